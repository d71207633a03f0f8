/*
 * Lets the user edit a list of vote options and returns them to the caller as one string. Options
 * arrive in the "content" extra and are split on "|"; when the extra is absent, the screen starts
 * with two blank options. They are shown through a ChoiceAdapter backed by the options list. Row
 * edits are copied into that list only by saveCurrentOption, so it runs before a row is added and
 * before the screen is left. finishWithResult then joins the non-empty options and sets the
 * result, and the back button, the right button and the back key all lead there.
 */
package com.solrano.sendtopic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.adapter.ChoiceAdapter;
import com.solrano.sendtopic.view.ResListView;

import java.util.ArrayList;
import java.util.List;

public class VoteOptionActivity extends BaseActivity implements View.OnClickListener{
	final String tag = "VoteOptionActivity";
	
	private ImageView backButton;
	private TextView titleView;
	
	ResListView optionList;
	LinearLayout  continueAddLayout;
	Button rightButton;
	
	ChoiceAdapter optionAdapter;
	
	boolean ready = true;
	private List<String> options = new ArrayList<String>();
	int index = 0;
	
	// Stores the text of the option row being edited before the list is rebuilt or left
	private void saveCurrentOption() {
		try {
			// Reads only the row that has focus: the third child of its first child layout is
			// taken as the EditText, whose tag holds the option's position; any failure, such as
			// no row having focus, is printed and nothing is saved.
			LinearLayout layout1 = (LinearLayout) optionList.getFocusedChild();
			LinearLayout layout2 = (LinearLayout) layout1.getChildAt(0);
			int count = layout2.getChildCount();
			System.out.println("getChildCount: " + count);
			View view = layout2.getChildAt(2);
			if(view instanceof EditText) {
				EditText et = (EditText) view;
				int pos = (Integer)(et.getTag());
				System.out.println("pos:" + pos);
				// The range check skips tags that do not match a current position in options.
				if(pos >= 0 && pos < options.size())
					options.set(pos, et.getText().toString());
				
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void initViews() {
		backButton = (ImageButton) this.findViewById(ViewIds.phone_act_head_imbtn_back_id);
		backButton.setOnClickListener(this);
		titleView = (TextView) this.findViewById(ViewIds.phone_act_head_title_text_id);
		titleView.setText("选择投票选项");
		optionList = (ResListView)findViewById(ViewIds.ace_post_list_chosed_id);
		continueAddLayout = (LinearLayout) findViewById(ViewIds.ace_post_btn_continue_add_id);
		continueAddLayout.setOnClickListener(this);
		rightButton = (Button) this.findViewById(ViewIds.phone_act_head_imbtn_right_id);
		rightButton.setOnClickListener(this);
	}
	
	public void loadOptions() {
		String voteStr = this.getIntent().getStringExtra("content");
		if(!TextUtils.isEmpty(voteStr)) {
			// String.split drops trailing empty strings, so "Red|Blue|" gives two options,
			// matching the format finishWithResult writes.
			String[] vs = voteStr.split("\\|");
			System.out.println("voites  size:" + vs.length);
			for(String s : vs) {
				options.add(s);
			}
		} else {
			options.add("");
			options.add("");
		}
		
		optionAdapter = new ChoiceAdapter(this, options);
		optionList.setAdapter(optionAdapter);
		
	}

	public void initListeners() {
		
	}
	
	public void finishWithResult() {
		System.out.println("  goback ......");
		saveCurrentOption();						
		StringBuffer sb = new StringBuffer();
		
		// Empty options are dropped and each kept one gets a trailing "|"; for Red, an empty
		// option and Blue, the result is "Red|Blue|" with size 2.
		int num = 0;
		for(String op : options) {
			if(!TextUtils.isEmpty(op)) {
				sb.append(op + "|");
				num++;
			}
		}
		
		System.out.println("num:" + num + "--" + sb.toString());
		Intent i = new Intent();
		i.putExtra("size", num);
		i.putExtra("vote", sb.toString());
		setResult(RESULT_OK, i);
		this.finish();
	}
	@Override
	public void onClick(View v) {
		final int id = v.getId();
		
		if(id == ViewIds.ace_post_btn_continue_add_id) {
			System.out.println("pos:");
			saveCurrentOption();
			// Setting the same adapter again rebuilds every row, so the new blank option appears
			// and the text just saved is redrawn.
			options.add("");
			optionList.setAdapter(optionAdapter);
			
		} else if(id == ViewIds.phone_act_head_imbtn_back_id || id == ViewIds.phone_act_head_imbtn_right_id) {
			finishWithResult();
		} 
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.ace_post_setup_vote_g12_1);
		
		initViews();
		loadOptions();
		initListeners();
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {				
		// The back key ends the screen the same way as the header buttons, saving the options and
		// setting the result first.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.out.println("onKeyDown...KeyEvent.KEYCODE_BACK");
			finishWithResult();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}

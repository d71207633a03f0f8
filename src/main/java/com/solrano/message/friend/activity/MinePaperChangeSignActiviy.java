/*
 * Screen for editing the user's signature line. onCreate builds the views and the SignNameRequest,
 * binds the save and back listeners, and then reads USER_ID and SIGN_NAME from the launching
 * intent to prefill the edit box. On resume the cursor is moved to the end of the text and the
 * keyboard is opened. On pause the keyboard is hidden again. Saving and closing are handled by
 * SignSaveClickListener and CloseActivityClickListener. These work with the shared package-private
 * fields signEdit, signController, saveTask, pendingSign and userId.
 */
package com.solrano.message.friend.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.solrano.message.friend.customer_view.BlackNoticeDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.friendlib.network.SignNameRequest;
import com.solrano.message.friendlib.pagebean.EditSignNamePageBean;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

public class MinePaperChangeSignActiviy extends MessageBaseActivity {
	private Button submitButton;
	private ImageButton backButton;
	EditText signEdit;
	private BlackNoticeDialog loadingDialog = null;
	// 当前签名
	String signName;
	String pendingSign = null;
	/**
	 * This is a HideKeyboardRunnable bound to this screen, available for posting by the save flow.
	 */
	Runnable changeSignRunnable = new HideKeyboardRunnable(MinePaperChangeSignActiviy.this);
	int userId;
	SignNameRequest signController;
	EditSignNamePageBean pageBean;
	/**
	 * This handler is created in initViews, so it belongs to the thread that runs onCreate.
	 */
	SignResultHandler saveTask;
	Context context10;

	protected void initViews() {
		this.backButton = (ImageButton) this.findViewById(ViewIds.mine_paper_change_sign_go_back_button);
		this.signEdit = (EditText) this.findViewById(ViewIds.mine_paper_change_sign_edit_text);
		this.submitButton = (Button) this.findViewById(ViewIds.mine_paper_change_sign_btn);
		this.context10 = this;
		this.signController = new SignNameRequest(MinePaperChangeSignActiviy.this);
		this.saveTask = new SignResultHandler(MinePaperChangeSignActiviy.this);
	}

	private void bindListeners() {
		this.submitButton.setOnClickListener(new SignSaveClickListener(MinePaperChangeSignActiviy.this));
		this.backButton.setOnClickListener(new CloseActivityClickListener(MinePaperChangeSignActiviy.this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutRes.solrano_pmsg_mine_paper_change_sign_name_main);

		this.initViews();
		this.bindListeners();

		// Without extras, userId stays 0 and the box stays empty. An empty SIGN_NAME also leaves
		// the box untouched.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			userId = bundle.getInt("USER_ID");
			signName = bundle.getString("SIGN_NAME");
			if (signName != null && !"".equals(signName)) {
				this.signEdit.setText(signName);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		FriendUiUtils.hideSoftInputForView(MinePaperChangeSignActiviy.this, this.signEdit);
	}

	@Override
	protected void onResume() {
		super.onPostResume();
		CharSequence temp = this.signEdit.getText();

		// Puts the cursor after the last character so that typing continues the existing
		// signature. For example, "hello" gets the cursor at offset 5.
		if (temp instanceof Spannable) {
			Spannable text = (Spannable) temp;
			Selection.setSelection(text, temp.length());
		}
		FriendUiUtils.showSoftInput(context10, this.signEdit);
	}

}

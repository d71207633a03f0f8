/*
 * Second recovery screen, where the user types the verification code sent to a phone. onCreate
 * reads the phone extra and shows it masked inside the tip text. It also binds the next, resend
 * and back controls to listeners that each receive this activity. A ToastHandler tied to this
 * activity is created along with it, and dialog id 7 yields a tips dialog with an empty message.
 */
package com.solrano.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.common.util.ConsoleLog;
import com.solrano.login.dialog.DialogFactory;
import com.solrano.login.utils.CommonUtils;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

public class FindBackPwd2Act extends BaseFragmentActivity {
	EditText codeInput;
	private Button nextButton;
	private ImageView backButton;
	private TextView titleView;
	private TextView tipsView;
	private TextView getCodeAgainView;
	/**
	 * Overwritten in onCreate by the phone extra, so it becomes null if that extra is absent. Like
	 * codeInput it is package-private, so other classes in com.solrano.login can read it.
	 */
	String phone = "";

	Handler handler = new ToastHandler(this);

	private void bindListeners() {
		nextButton.setOnClickListener(new CodeSubmitListener(this));
		getCodeAgainView.setOnClickListener(new ResendCodeListener(this));
		backButton.setOnClickListener(new FindBackPwd2CloseListener(this));
	}

	/**
	 * 初始化视图
	 */
	public void initViews() {
		codeInput = (EditText) this.findViewById(ViewIds.tv_enter_code);
		nextButton = (Button) this.findViewById(ViewIds.next_one);
		tipsView = (TextView) this.findViewById(ViewIds.tv_tips_code);
		getCodeAgainView = (TextView) this.findViewById(ViewIds.get_a_code_again);
		backButton = (ImageView) this.findViewById(ViewIds.back);
		titleView = (TextView) this.findViewById(ViewIds.title);
		titleView.setText(StringResources.title_checkcode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.get_code);
		initViews();
		bindListeners();

		Intent intent = this.getIntent();
		phone = intent.getStringExtra("phone");
		// The tip is built as HTML: the tips_code text, then the masked phone in orange and
		// underlined, then tips_code2. Html.fromHtml turns the tags into styled spans.
		tipsView.setText(Html.fromHtml(this.getString(StringResources.tips_code)
				+"<font color='#fb7d32'><U>"
				+ CommonUtils.maskPhone(phone)
				+ "</U></font>" + this.getString(StringResources.tips_code2)));
		ConsoleLog.println("FindBackPwd2Act-->" + phone);

	}

	
	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 7) {
			return DialogFactory.createTipsDialog(this, "");
		}

		return super.onCreateDialog(id);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) // 是否返回键
		{
			// Back closes only this screen and does not go through the default key handling.
			this.finish();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}

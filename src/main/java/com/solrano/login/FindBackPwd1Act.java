/*
 * First screen of the password recovery flow, where the user enters a phone number. It wires the
 * input, clear, submit, back and service-terms controls to listener objects that each receive this
 * activity. The operate_type extra, default 1, is kept in operateType, and type 3 switches the
 * title to the phone-binding text. When an activity it started for a result returns RESULT_OK, it
 * hands the same data back as its own result and closes, so a completed flow unwinds through this
 * screen.
 */
package com.solrano.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

public class FindBackPwd1Act extends BaseActivity {
	ImageButton clearButton;
	EditText phoneInput;
	private Button getCodeButton;
	private Button linkButton;
	private ImageView backButton;
	private TextView titleView;
	int operateType = 1;

	/**
	 * Must run after initViews, because every listener is attached to a view field that initViews
	 * looks up; calling it first would throw a NullPointerException.
	 */
	private void bindListeners() {
		phoneInput.addTextChangedListener(new ClearButtonWatcher(this, ViewIds.ico_enter_delete));
		clearButton.setOnClickListener(new FindBackPwd1ClearListener(this));
		getCodeButton.setOnClickListener(new PhoneSubmitListener(this));
		backButton.setOnClickListener(new FindBackPwd1CloseListener(this));
		linkButton.setOnClickListener(new ServiceTermsClickListener(this));
	}

	/**
	 * 初始化控件
	 */
	public void initViews() {
		phoneInput = (EditText) this.findViewById(ViewIds.et_enter_pho_number);
		getCodeButton = (Button) this.findViewById(ViewIds.bt_get_a_code);
		backButton = (ImageView) this.findViewById(ViewIds.back);
		titleView = (TextView) this.findViewById(ViewIds.title);
		titleView.setText(StringResources.title_findpwd);
		linkButton = (Button) this.findViewById(ViewIds.bt_link);
		clearButton = (ImageButton) this
				.findViewById(ViewIds.ico_enter_delete);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println("......find1.................onActivityResult.......");
		if (resultCode == Activity.RESULT_OK) {
			System.out
					.println("......find1.................onActivityResult.......setResult");
			setResult(Activity.RESULT_OK, data);
			this.finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.site_findback_password);
		initViews();
		bindListeners();

		Intent intent = this.getIntent();
		operateType = intent.getIntExtra("operate_type", 1);
		if (operateType == 3) {
			titleView.setText(StringResources.title_bind_phone);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) // 是否返回键
		{
			this.finish();
			// The activity is already finishing, and returning false reports the key as unhandled
			// instead of passing it on to the default back handling.
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}

/*
 * Shows a form for entering a new password. onCreate inflates the layout and calls initViews,
 * which finds the fields and sets the password field's input type from the checkbox's starting
 * state. bindListeners then attaches the submit, close and show-password listeners, each given
 * this activity. Last, the phone, code, userid, nick and operate_type extras are stored in fields.
 */
package com.solrano.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

/**
 * 忘记密码重设密码界面
 */
public class NewPwdAct extends BaseActivity {

	/**
	 * code and userId are package-visible, while nick and phone are private to this class.
	 */
	String code;
	private String nick;
	private String phone;
	int userId;

	EditText newPwdEditText;
	CheckBox showPasswordCheck;

	boolean finishOnBack = true;

	/**
	 * Stays -1 when the operate_type extra is absent.
	 */
	int operateType = -1;

	private TextView titleView;
	private ImageView backView;

	private Button okButton;

	public void initViews() {
		newPwdEditText = ((EditText) findViewById(ViewIds.et_new_pas));
		okButton = (Button) findViewById(ViewIds.bt_ok);
		backView = (ImageView) findViewById(ViewIds.back);
		titleView = (TextView) findViewById(ViewIds.title);
		titleView.setText(StringResources.title_newpwd);
		showPasswordCheck = (CheckBox) findViewById(ViewIds.chk_show_password);
		// Applies only the checkbox's starting state; later toggles are handled by
		// PasswordVisibilityListener.
		if (showPasswordCheck.isChecked()) {
			newPwdEditText.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			newPwdEditText.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}

	}

	private void bindListeners() {
		okButton.setOnClickListener(new NewPwdSubmitListener(this));
		backView.setOnClickListener(new NewPwdCloseListener(this));

		showPasswordCheck
				.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.new_password);

		// initViews must run first because bindListeners calls methods on okButton, backView and
		// showPasswordCheck.
		initViews();
		bindListeners();

		Intent intent = getIntent();
		this.phone = intent.getStringExtra("phone");
		this.code = intent.getStringExtra("code");
		// userid falls back to 0 when absent, while missing string extras come back as null.
		this.userId = intent.getIntExtra("userid", 0);
		this.nick = intent.getStringExtra("nick");
		operateType = intent.getIntExtra("operate_type", -1);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes while finishOnBack is true and never reaches super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (finishOnBack) {
				finish();
			}
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

};

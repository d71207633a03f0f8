/*
 * Password-change form with an old-password field that can be hidden. onCreate reads the
 * solrano_setpwd extra first, because initViews hides the old-password layout when it is 1. Then
 * come the listeners, and populateViews fills in the title, the ID from AppConfig.userId and the
 * starting input types. submitPassword checks the fields in order and starts ChangePwdTask with
 * all three values. The progress dialog comes from onCreateDialog and is removed by dialogId in
 * onDestroy.
 */
package com.solrano.login;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.solrano.common.config.AppConfig;
import com.solrano.common.util.ConsoleLog;
import com.solrano.common.util.ToastUtils;
import com.solrano.login.dialog.DialogFactory;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

/**
 * 修改密码页面
 */
public class UpdatePwdAct extends Activity {

	// title内容，原密码，新密码，重复密码

	private TextView titleView;

	private View okView;
	private View backView;

	private TextView idText;
	private EditText oldPwdEditText;
	private EditText newPwdEditText;
	private EditText repeatPwdEditText;

	private CheckBox showPwdCheck;
	private View oldPwdLayout;
	/**
	 * onCreateDialog ignores the id it receives, so this value only matters for the removeDialog
	 * call in onDestroy.
	 */
	final private int dialogId = 1;
	/**
	 * The value comes from the solrano_setpwd extra; 1 hides the old-password field for a user who
	 * is setting a password for the first time.
	 */
	private int setPwdType = 0;// 1设置新密码

	/**
	 * Must run before initViews, which reads setPwdType.
	 */
	private void readIntentExtras() {
		this.setPwdType = getIntent().getIntExtra("solrano_setpwd", 0);
	}

	boolean finishOnBack = true;

	boolean updating = false;

	/**
	 * Replaced each time onCreateDialog builds a new dialog.
	 */
	ProgressDialog progressDialog = null;

	/*
	 * 显示/隐藏密码
	 */
	final void togglePasswordVisibility() {
		try {
			// The old-password field is switched too, even when its layout is hidden; an
			// exception, such as calling this before initViews, is only logged.
			if (showPwdCheck.isChecked()) {
				oldPwdEditText.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				newPwdEditText.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				repeatPwdEditText.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			} else {
				oldPwdEditText.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				newPwdEditText.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				repeatPwdEditText.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
		} catch (Exception e) {
			ConsoleLog.printStackTrace(e);
		}
	}

	/*
	 * 检查并重设密码
	 */
	final void submitPassword() {

		try {
			String oldPwd = oldPwdEditText.getText().toString();
			String newPwd = newPwdEditText.getText().toString();
			String repeatPwd = repeatPwdEditText.getText().toString();
			// The old password is required only while its layout is visible, so in first-time mode
			// an empty old password is accepted. The checks stop at the first failure: new "abc"
			// and repeat "abd" pass both emptiness checks, then fail equals and show the mismatch
			// toast.
			if (oldPwdLayout.getVisibility() == View.VISIBLE
					&& TextUtils.isEmpty(oldPwd)) {
				ToastUtils.showShortToast(this, "请输入原密码");
			} else if (TextUtils.isEmpty(newPwd)) {
				ToastUtils.showShortToast(this, "请输入新密码");
			} else if (TextUtils.isEmpty(repeatPwd)) {
				ToastUtils.showShortToast(this, "请输入确认密码");
			} else if (!newPwd.equals(repeatPwd)) {
				ToastUtils.showShortToast(this, "确认密码与新密码不一致");
			} else {

				// The repeat value goes to the task as well, although it equals newPwd at this
				// point.
				ChangePwdTask cpt = new ChangePwdTask(this, this, oldPwd,
						newPwd, repeatPwd);
				cpt.execute();
			}
		} catch (Exception e) {
			ConsoleLog.printStackTrace(e);
		}
	}

	private void bindListeners() {
		// A click listener on the checkbox sees the toggled state, because the checked state flips
		// before onClick runs.
		showPwdCheck.setOnClickListener(new UpdatePwdVisibilityListener(this));
		okView.setOnClickListener(new UpdatePwdNextListener(this));

		backView.setOnClickListener(new UpdatePwdClickListener(this));
	}

	public void initViews() {
		this.titleView = (TextView) findViewById(ViewIds.title);
		idText = ((TextView) findViewById(ViewIds.et_id_new_id));
		oldPwdLayout = findViewById(ViewIds.et_new_pas_old_layout_id);
		oldPwdEditText = (EditText) findViewById(ViewIds.et_new_pas_old_id);
		newPwdEditText = (EditText) findViewById(ViewIds.et_new_pas_new_id);
		repeatPwdEditText = (EditText) findViewById(ViewIds.et_new_pas_repeat_id);
		showPwdCheck = (CheckBox) findViewById(ViewIds.chk_show_password);
		this.backView = findViewById(ViewIds.back);
		okView = findViewById(ViewIds.bt_ok);
		if (setPwdType == 1) {
			oldPwdLayout.setVisibility(View.GONE);
		}
		// A placeholder that populateViews replaces with the actual user id.
		idText.setText("ID:");
	}

	/*
	 * 填充字段
	 */
	public void populateViews() {

		titleView.setText("修改密码");

		idText.setText("ID:" + AppConfig.userId);
		// Applies the checkbox's starting state so the fields open masked or visible to match it.
		togglePasswordVisibility();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.new_password_revise);
		readIntentExtras();

		initViews();
		bindListeners();
		populateViews();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Returns the same kind of progress dialog for any id, using the message passed here.
		progressDialog = DialogFactory.createProgressDialog(
				this, "正在更新密码...");

		return progressDialog;
	}

	@Override
	protected void onDestroy() {
		// Drops the managed dialog before the activity goes away.
		removeDialog(dialogId);

		super.onDestroy();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes while finishOnBack is true and is never passed to super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (finishOnBack) {
				finish();
			}
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		super.onPrepareDialog(id, dialog, args);

	}
};

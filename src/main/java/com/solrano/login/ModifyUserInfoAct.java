/*
 * Edits either the nickname or the signature, chosen by the VIEW_TYPE extra: 1, the default,
 * selects the nickname and 2 selects the signature. onCreate inflates the layout for that mode and
 * calls the matching init method, so only one of the two edit fields is ever assigned. onClick
 * checks that the text is not empty, then hands it to ModifyUserInfoTask together with viewType.
 * returnResult puts a value under the "name" extra, sets RESULT_OK and finishes.
 */
package com.solrano.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.common.util.ConsoleLog;
import com.solrano.common.util.ToastUtils;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

/**
 * 修改昵称或签名页面
 * 
 * 
 */
public class ModifyUserInfoAct extends BaseActivity implements View.OnClickListener {
	/**
	 * Holds 1 for the nickname or 2 for the signature; any other value inflates no layout, yet it
	 * is still passed to the task as the modify type.
	 */
	int viewType;

	EditText nickEditText;
	ImageView deleteButton;

	private EditText signEditText;

	/**
	 * While this is true, Back finishes the activity; when false, Back is swallowed without
	 * finishing.
	 */
	boolean finishOnBack = true;

	private TextView titleView;
	private ImageView backView;
	private Button submitButton;

	/**
	 * Built when the object is created, with the clear button's id, but attached only in nickname
	 * mode.
	 */
	TextWatcher textWatcher = new ClearButtonWatcher(this, ViewIds.ico_enter_delete);

	/**
	 * The signature layout gets no clear button or text watcher, unlike the nickname layout.
	 */
	private void initSignView() {
		this.titleView = (TextView) findViewById(ViewIds.title);
		titleView.setText(StringResources.title_modify_sign);
		backView = (ImageView) findViewById(ViewIds.back);
		backView.setOnClickListener(this);
		signEditText = (EditText) findViewById(ViewIds.mine_paper_change_sign_edit_text);
		submitButton  = (Button)  findViewById(ViewIds.mine_paper_change_sign_btn);
		submitButton.setOnClickListener(this);
	}

	private void initNickView() {
		this.titleView = (TextView) findViewById(ViewIds.title);
		titleView.setText(StringResources.title_modify_nick);
		backView = (ImageView) findViewById(ViewIds.back);
		backView.setOnClickListener(this);
		nickEditText = ((EditText) findViewById(ViewIds.solrano_enter_nickname_id));
		submitButton = (Button) findViewById(ViewIds.mine_paper_change_nick_btn);
		deleteButton = (ImageButton) findViewById(ViewIds.ico_enter_delete);

		nickEditText.addTextChangedListener(textWatcher);
		submitButton.setOnClickListener(this);
		deleteButton.setOnClickListener(new ClearInputListener(this));
	}

	/**
	 * 返回
	 * 
	 * @param sign
	 */
	public void returnResult(String sign) {
		ConsoleLog.println("returnResult:  " + sign);
		Intent intent = new Intent();
		intent.putExtra("name", sign);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.back) {
			ConsoleLog.println("back-->");
			finish();
		} else if (id == ViewIds.mine_paper_change_sign_btn) {// sign
			ConsoleLog.println("签名-->");
			// signEditText is assigned only in signature mode, and the null check keeps a stray
			// click from throwing.
			if (signEditText != null) {
				ConsoleLog.println("--"+ signEditText.getText().toString());
				String sign = signEditText.getText().toString();
				// isEmpty only checks for length 0, so input made only of spaces, such as "  ",
				// passes and is submitted.
				if (TextUtils.isEmpty(sign)) {
					ToastUtils.showShortToast(this,
							getResources().getString(StringResources.no_sign));
				} else {
					ModifyUserInfoTask mic = new ModifyUserInfoTask(this, this);
					// setModifyType returns the task itself, so the call chains into execute with
					// the text as its single argument.
					mic.setModifyType(viewType).execute(sign);
				}
			}

		} else if (id == ViewIds.mine_paper_change_nick_btn) {// nick
			ConsoleLog.println("昵称-->");
			if (nickEditText != null) {
				ConsoleLog.println("--" + nickEditText.getText().toString());
				String nick = nickEditText.getText().toString();
				if (TextUtils.isEmpty(nick)) {
					ToastUtils.showShortToast(this,
							getResources().getString(StringResources.no_nick));
				} else {
					ModifyUserInfoTask mic = new ModifyUserInfoTask(this, this);
					mic.setModifyType(viewType).execute(nick);
				}
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any setContentView call, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		viewType = getIntent().getIntExtra("VIEW_TYPE", 1);

		// 此处根据viewtype 加载不同布局的view
		if (viewType == 1) {
			//nick
			ConsoleLog.println(" 修改 nick..");
			setContentView(LayoutRes.login_changed_solrano_nickname);
			initNickView();

		} else if (viewType == 2) {
			// sign 
			ConsoleLog.println(" 修改 sign....");

			setContentView(LayoutRes.login_changed_solrano_signature);
			initSignView();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For Back, super.onKeyDown is never reached, so its default handling is skipped, whether
		// or not finishOnBack finishes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (finishOnBack) {
				finish();
			}
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

};

/*
 * Screen for adding another account under a main user. It checks the typed id and password,
 * rejects an id that equals the main user or is already stored under it, and hands valid input to
 * AddNewUserTask. The main user id comes from the Intent's user_id extra and defaults to 10000.
 * Each input has a clear button, and a ClearButtonWatcher is given that button's id.
 */
package com.solrano.message.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.solrano.login.ClearButtonWatcher;
import com.solrano.message.lexunframemessageback.bean.MessageUser;
import com.solrano.message.lexunframemessageback.dao.MessageUserDao;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.util.List;

/**
 * 添加用户页面
 */
public class MessageAddNewUserActivity extends MessageBaseActivity
		implements View.OnClickListener {

	private View backButton = null;
	private View addButton = null;
	
	EditText userIdInput = null;
	EditText passwordInput = null;
	
	/**
	 * Main user id; the 10000 default stays when the Intent lacks user_id. It is used both to
	 * refuse adding the main account itself and to load the stored sub-users.
	 */
	int userId = 10000;
	
	View clearUserButton = null;
	View clearPasswordButton = null;
	
	/**
	 * Hides the soft keyboard only when the window has a focused view, because that view's window
	 * token is needed.
	 */
	final void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (this.getWindow() != null && this.getWindow().
                getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(this.getWindow().
                    getCurrentFocus().getWindowToken(), 0);
        }		
	}
	
	/**
	 * Each watcher is added before its clear button is looked up; both refer to the same view id.
	 */
	public void initViews() {
		backButton = this.findViewById(ViewIds.message_back_id);
		backButton.setOnClickListener(this);
		addButton = this.findViewById(ViewIds.message_add_new_id);
		addButton.setOnClickListener(this);
		
		userIdInput = (EditText) findViewById(ViewIds.message_user_id);
		userIdInput.addTextChangedListener(new ClearButtonWatcher(this, ViewIds.enter_delete));
		
		passwordInput = (EditText) findViewById(ViewIds.message_user_pass_id);
		passwordInput.addTextChangedListener(new ClearButtonWatcher(this, ViewIds.enter_delete_two));
		
		clearUserButton = findViewById(ViewIds.enter_delete);
		clearUserButton.setOnClickListener(new ClearNameClickListener(this));
		
		clearPasswordButton = findViewById(ViewIds.enter_delete_two);
		clearPasswordButton.setOnClickListener(new ClearIdClickListener(this));
	}
	
	/**
	 * Checks run in order and stop at the first failure, each showing a tip for two seconds. The
	 * order is: empty id, empty password, password shorter than 6 characters ("abc12" fails,
	 * "abc123" passes), id equal to the main user id, id already among the stored users. For the
	 * first three checks, focus moves back to the field at fault.
	 */
	public void addUser(String userid, String password) {
		if (TextUtils.isEmpty(userid)) {
			AutoDismissDialog dialog = new AutoDismissDialog(this.context,
					0.5f, 0, DrawableResources.messager_ico120_tip,
					context.getString(StringResources.message_user_name_empty_tips));
			dialog.setDelay(2000L);
			dialog.show();
			userIdInput.requestFocus();
		} else if (TextUtils.isEmpty(password)) {
			AutoDismissDialog dialog = new AutoDismissDialog(this.context,
					0.5f, 0, DrawableResources.messager_ico120_tip,
					context.getString(StringResources.message_password_empty_tips));
			dialog.setDelay(2000L);
			dialog.show();
			passwordInput.requestFocus();
		} else if (password.length() < 6) {
			AutoDismissDialog dialog = new AutoDismissDialog(this.context,
					0.5f, 0, DrawableResources.messager_ico120_tip,
					context.getString(StringResources.message_password_short_tips));
			dialog.setDelay(2000L);
			dialog.show();
			passwordInput.requestFocus();
		} else if (userid.equals(userId + "")) {
			AutoDismissDialog dialog = new AutoDismissDialog(this.context,
					0.5f, 0, DrawableResources.messager_ico120_tip,
					context.getString(StringResources.message_account_have_exist));
			dialog.setDelay(2000L);
			dialog.show();
		} else {
			// Sub-users are loaded for this main user through MessageUserDao; a null list is
			// treated as none.
			List<MessageUser> users = new MessageUserDao(context)
					.getUsersByMainUserId(this.userId);
			if (users != null) {
				for(MessageUser user : users) {
					// A match shows the same exists tip and returns before any task starts.
					if (userid.equals(user.userid + "")) {
						AutoDismissDialog dialog = new AutoDismissDialog(this.context,
								0.5f, 0, DrawableResources.messager_ico120_tip,
								context.getString(StringResources.message_account_have_exist));
						dialog.setDelay(2000L);
						dialog.show();
						return;
					}
				}
			}
			// The task receives the id and the password as its two execute arguments.
			AddNewUserTask task = new AddNewUserTask(this);
			task.execute(userid, password);
		}
	}
	
	/**
	 * Runs after initViews in onCreate. It only changes userId, which is not read until a click.
	 */
	public void readIntent() {
		Intent intent = this.getIntent();
		if (intent != null) {
			userId = intent.getIntExtra("user_id", userId);
		}
	}
	
	/**
	 * The null checks allow this to be called before initViews has found the fields.
	 */
	public void clearInputs() {
		if (userIdInput != null) {
			userIdInput.setText("");
		}
		if (passwordInput != null) {
			passwordInput.setText("");
		}
	}

	@Override
	public void onClick(View v) {
		// Back hides the keyboard before finishing. Add reads both fields exactly as typed,
		// without trimming, and passes them to addUser.
		int id = v.getId();
		if (id == ViewIds.message_back_id) {
			hideKeyboard();
			MessageAddNewUserActivity.this.finish();
		} else if (id == ViewIds.message_add_new_id) {
			String userid = userIdInput.getText().toString();
			String password = passwordInput.getText().toString();
			addUser(userid,password);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutRes.solrano_pmsg_message_add_new_user_main);
		this.initViews();
		this.readIntent();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
}

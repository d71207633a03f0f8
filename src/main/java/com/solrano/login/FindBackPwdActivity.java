/*
 * Hosts the verification step of password recovery, phone rebinding and phone binding, with the
 * case chosen by operateType, inside the id_containerBody container. onCreate reads the extras
 * first, then puts a ValidateCodeFragment into the container and binds the back button. The
 * AccountListCallback methods drive the next step: onResult ends a binding flow with the phone as
 * its result. onUserListLoaded either opens NewPwdAct or, when several accounts share the phone,
 * swaps in an AccountListFragment. isFormShown records which fragment is showing, so back steps
 * from the list to the form before closing.
 */
package com.solrano.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.common.json.bean.BaseUserBean;
import com.solrano.common.util.ConsoleLog;
import com.solrano.login.dialog.DialogFactory;
import com.solrano.login.utils.LoginHelper;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.util.List;

public class FindBackPwdActivity extends BaseFragmentActivity implements
		View.OnClickListener, AccountListCallback {

	/**
	 * 显示帐号列表还是表单
	 */
	boolean isFormShown = true;

	private ImageView backButton;
	private TextView titleView;
	String phone = "";
	String showPhone = "";// 显示用的，有可能与phone不同
	/**
	 * 操作方式1找回密码 2转手机重设密码3绑定手机号
	 */
	int operateType;

	/**
	 * Both this and replaceFragment ignore a null fragment and log any exception instead of
	 * throwing. commitAllowingStateLoss lets the commit go through even after the activity state
	 * has been saved.
	 */
	private void addFragment(Fragment fragment) {
		try {
			if (fragment != null) {
				FragmentManager fm = this.getSupportFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				ft.add(ViewIds.id_containerBody, fragment);
				ft.commitAllowingStateLoss();
			}
		} catch (Exception ex) {
			ConsoleLog.printStackTrace(ex);
		}
	}

	/**
	 * 替换视图
	 * 
	 * @param fragment
	 */
	private void replaceFragment(Fragment fragment) {
		try {
			if (fragment != null) {
				FragmentManager fm = this.getSupportFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				ft.replace(ViewIds.id_containerBody, fragment);
				ft.commitAllowingStateLoss();
			}
		} catch (Exception ex) {
			ConsoleLog.printStackTrace(ex);
		}

	}

	/**
	 * 初始化视图
	 */
	public void initViews() {
		// The commit is scheduled, not run at once, so the values set on fg right after
		// addFragment are in place before the fragment is attached.
		ValidateCodeFragment fg = new ValidateCodeFragment();
		addFragment(fg);
		fg.setPhone(this.phone);
		fg.operateType = this.operateType;
		fg.defaultPhone = this.showPhone;
		backButton = (ImageView) this.findViewById(ViewIds.back);
		titleView = (TextView) this.findViewById(ViewIds.title);
		titleView.setText(StringResources.title_checkcode);
	}

	@Override
	public void onResult(Object obj) {
		ConsoleLog.println("done(Object obj)  ......");
		// Only binding (type 3) reacts here: the phone goes back as the phone extra with
		// RESULT_OK, and other types ignore the call.
		if (this.operateType == 3) {
			ConsoleLog.println("done(Object obj)  ......setResult   ");
			Intent it = new Intent();
			it.putExtra("phone", phone);
			setResult(RESULT_OK, it);
			this.finish();
		}

	}

	@Override
	public void onUserListLoaded(List<BaseUserBean> userlist, String verifyCode) {
		ConsoleLog.println("      done       ");
		// For type 2 the list is not used: the user id and nick come from LoginHelper after
		// checkLoginChange, and the verification code is forwarded to NewPwdAct.
		if (this.operateType == 2) {
			LoginHelper help = new LoginHelper(this);
			help.checkLoginChange(this);
			Intent fi = new Intent(this, NewPwdAct.class);
			fi.putExtra("operate_type", this.operateType);
			fi.putExtra("userid", help.getUserId());
			fi.putExtra("phone", phone);
			fi.putExtra("code", verifyCode);
			fi.putExtra("nick", help.getNick());
			this.startActivity(fi);
		} else {
			// Several accounts lead to a selection list and exactly one goes straight to
			// NewPwdAct; a null or empty list does nothing.
			if (userlist != null && userlist.size() > 1) {
				isFormShown = false;
				this.titleView.setText(StringResources.title_select_account);
				AccountListFragment fg = new AccountListFragment();
				fg.setUsers(userlist);
				replaceFragment(fg);
				fg.phone = this.phone;
				fg.verifyCode = verifyCode;
			} else if (userlist != null && userlist.size() == 1) {
				Intent intent = new Intent(this, NewPwdAct.class);
				BaseUserBean user = userlist.get(0);
				intent.putExtra("userid", user.userid);
				intent.putExtra("phone", phone);
				intent.putExtra("code", verifyCode);
				intent.putExtra("nick", user.nick);
				this.startActivity(intent);
			}

		}

	}

	/**
	 * 读取传递过来的参数
	 */
	public void readIntentExtras() {
		// Must run before initViews, which hands these values to the fragment. Missing extras
		// leave phone and showPhone null and operateType at 1.
		Intent intent = this.getIntent();
		phone = intent.getStringExtra("phone");
		showPhone = intent.getStringExtra("show_phone");
		operateType = intent.getIntExtra("operate_type", 1);
		ConsoleLog.println("FindBackPwd2Act-->" + phone);
	}

	/**
	 * 绑定返回点击事件
	 */
	public void bindBackClick() {
		backButton.setOnClickListener(new FindBackPwdClickListener(this));

	}

	public void goBack() {
		ConsoleLog.println("  goback ......");
		if (isFormShown) {
			this.finish();
		} else {
			isFormShown = true;
			// Unlike in initViews, only the phone is set on this new fragment, so operateType and
			// defaultPhone keep the fragment's own defaults.
			ValidateCodeFragment fg = new ValidateCodeFragment();
			this.replaceFragment(fg);
			fg.setPhone(phone);
		}
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * 加载界面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.findback_pwd);
		readIntentExtras();
		initViews();
		bindBackClick();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 5) {
			return DialogFactory.createTipsDialog(this, "");
		}
		return super.onCreateDialog(id);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) // 是否返回键
		{
			ConsoleLog.println("onKeyDown...KeyEvent.KEYCODE_BACK");
			this.goBack();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}

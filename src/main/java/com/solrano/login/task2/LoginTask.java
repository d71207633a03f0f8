/*
 * Runs a two-step login in the background. doWork fetches user XML, using the account string as
 * the URL, then passes the first parsed user's id, password and lxt to LoginRequest.login and
 * keeps the reply in loginResult. On success the fetched password is copied onto the reply's first
 * user. On the UI thread, onTaskResult marks the task cancelable when errortype is 0, hands
 * loginResult (possibly null) to the LoginTaskListener and then lets DialogAsyncTask dismiss the
 * dialog; onPreExecute calls the listener's onStart after the base class.
 */
package com.solrano.login.task2;

import android.app.Activity;

import com.solrano.common.util.ConsoleLog;
import com.solrano.common.json.bean.BaseUserBean;
import com.solrano.common.json.bean.LoginJsonBean;
import com.solrano.login.task.LoginTaskListener;
import com.solrano.loginlib.api.LoginRequest;

import java.io.IOException;
import java.net.MalformedURLException;

import org.xmlpull.v1.XmlPullParserException;

public class LoginTask  extends TextDialogAsyncTask {
	
	protected String account;
	protected boolean showProgress;
	private LoginTaskListener loginListener;
	LoginJsonBean  loginResult ;
	
	public LoginTask(Activity activity,String account) {
		this(activity, account,true);
	}
	
	/**
	 * When showProgress is true, setMessage creates the WaitingDialog here, so dialog is non-null
	 * before setCancelable(false); otherwise the dialog flag is turned off.
	 */
	public LoginTask(Activity activity,String account,boolean showProgress) {
		super(activity);
		this.account = account;
		this.showProgress=showProgress;
		if (showProgress) {
		this.setMessage("正在验证账号...");
		dialog.setCancelable(false);
		}else{
		this.setShowDialog(false);
		}
		
	}
	
	/**
	 * Overload taking a LoginTaskListener, stored apart from the base TaskListener; unlike
	 * setListener(TaskListener), it leaves the dialog on.
	 */
	public LoginTask setListener(LoginTaskListener listener){
		this.loginListener = listener;
		return this;
	}
	@Override
	protected String doWork(String... params) {
		ConsoleLog.println("开始获取数据。。。。。。");
	LoginJsonBean loginJsonBean = null;
		// Any fetch or parse failure leaves loginJsonBean null, so no login request is made and
		// loginResult stays null.
		try {
			loginJsonBean = LoginXmlFetcher.fetchLogin(account);
		} catch (MalformedURLException e) {
			ConsoleLog.printStackTrace(e);
		} catch (IOException e) {
			ConsoleLog.printStackTrace(e);
		} catch (XmlPullParserException e) {
			ConsoleLog.printStackTrace(e);
		} catch (Exception e) {
			ConsoleLog.printStackTrace(e);
		}
		ConsoleLog.println("获取数据。success。。。。。");

		LoginRequest loginRequest = new LoginRequest(context);
		
		
		
		if(loginJsonBean  != null){
			if(loginJsonBean.userlist != null && loginJsonBean.userlist.size()>0){
				BaseUserBean user = loginJsonBean.userlist.get(0);
			
				// userid is an int; appending "" turns it into the string login expects.
				loginResult = loginRequest.login(user.userid+"",user.password,user.lxt);
				
				if(loginResult != null && 
						loginResult.userlist != null
						&& loginResult.userlist.size() > 0){
					
					 if (loginResult != null
							 && loginResult.userlist != null
							 && loginResult.userlist.size() > 0) {
					 if(loginJsonBean != null && loginJsonBean.userlist != null && loginJsonBean.userlist.size()>0){
						// The reply's password is replaced with the one read from the fetched XML.
						loginResult.userlist.get(0).password = loginJsonBean.userlist.get(0).password;
						}
						}
				}
				
				
			}
		}
	
		// The returned string is not used; the outcome travels in loginResult.
		return "";
	}
	
	@Override
	protected void onTaskResult(String result) {
		//成功登录，可以下一步动作
		
		try {
			if (loginResult != null
					&& loginResult.errortype == 0) {

				// This sets ViewAsyncTask's flag, which super.onTaskResult passes to
				// TaskListener.onFinished, so it has to run before the super call below.
				setCancelable(true);
			}
		} catch (Exception e) {
		}
		
		if (loginListener!=null){
			loginListener.onResult(loginResult);
		}
		super.onTaskResult(result);
	}
	
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (loginListener!=null){
			loginListener.onStart();
		}
	}
	
}

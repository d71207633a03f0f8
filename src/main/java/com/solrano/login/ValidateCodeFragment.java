/*
 * Shows the code-entry step inside a host activity and wires its buttons. onAttach takes the host
 * as AccountListCallback, and onCreateView inflates the layout. onActivityCreated stores the host,
 * fills the tip text from phone and binds the submit and resend listeners. Those listeners and the
 * tasks they start read this fragment's fields directly: codeEdit, phone, operateType, activity,
 * callback and handler.
 */
package com.solrano.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solrano.common.util.ConsoleLog;
import com.solrano.login.utils.CommonUtils;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

/**
 * 验证码输入
 */
public class ValidateCodeFragment extends Fragment implements View.OnClickListener{
	View rootView;
	Activity activity;
	AccountListCallback callback;
	EditText codeEdit;
	public String phone = "";
	public String defaultPhone = "";
	private Button nextButton;
	private TextView tipsText;
	private TextView resendText;
	public int operateType;
	
	/**
	 * Receives the resend outcome that CodeFragmentResendRunnable posts from its worker thread.
	 */
	Handler handler = new CodeFragmentToastHandler(
			ValidateCodeFragment.this);
	
	public void initView(){
		codeEdit= (EditText) rootView.findViewById(ViewIds.tv_enter_code);
		nextButton = (Button) rootView.findViewById(ViewIds.next_one);
		tipsText = (TextView) rootView.findViewById(ViewIds.tv_tips_code);
		resendText = (TextView) rootView.findViewById(ViewIds.get_a_code_again);
		
		ConsoleLog.println("code  initview  phone : "+phone);
		
		// Only an 11-character phone is shown through CommonUtils.maskPhone; any other value,
		// including an empty one, shows defaultPhone as given.
		if(!TextUtils.isEmpty(phone) && phone.length() == 11){
			tipsText.setText(Html.fromHtml(activity.getString(StringResources.tips_code)+"<font color='#fb7d32'><U>"+ CommonUtils.maskPhone(phone) +"</U></font>"+activity.getString(StringResources.tips_code2)));
		}else{
			tipsText.setText(Html.fromHtml(activity.getString(StringResources.tips_code)+"<font color='#fb7d32'><U>"+ defaultPhone +"</U></font>"+activity.getString(StringResources.tips_code2)));
		}	
	}
	/**
	 * Must run before onActivityCreated, since initView reads phone only once, when it builds the
	 * tip.
	 */
	public void setPhone(String _phone){
		phone = _phone;
	}
	
	public void bindListeners(){
		nextButton.setOnClickListener(new CodeFragmentSubmitListener(this));
		resendText.setOnClickListener(new CodeFragmentResendListener(this));
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// activity is set before initView because the tip text is built with activity.getString.
		activity = getActivity();
		initView();
		bindListeners();
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity _activity) {
		try {
			// If the host does not implement AccountListCallback, the cast fails, the exception is
			// logged and callback stays null.
			callback = (AccountListCallback) _activity;
		} catch (Exception e) {
			ConsoleLog.printStackTrace(e);
		}
		super.onAttach(_activity);
	}

	@Override
	public void onClick(View v) {
		ConsoleLog.println("click....................");
		v.getId();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(LayoutRes.findpwd_get_code, container, false);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}

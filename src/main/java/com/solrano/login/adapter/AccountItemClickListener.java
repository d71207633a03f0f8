/*
 * Opens NewPwdAct for the tapped account. It passes the user's id and nick, together with the
 * phone and code the adapter was built with, as intent extras under the keys userid, nick, phone
 * and code.
 */
package com.solrano.login.adapter;

import android.content.Intent;
import android.view.View;

import com.solrano.common.json.bean.BaseUserBean;
import com.solrano.common.util.ConsoleLog;
import com.solrano.login.NewPwdAct;

class AccountItemClickListener implements View.OnClickListener {

	final AccountAdapter adapter;
	private final BaseUserBean user;
	
	AccountItemClickListener(AccountAdapter adapter, BaseUserBean user){
		this.adapter = adapter;
		this.user =  user;
		
	}
	
	@Override
	public void onClick(View v) { 
		ConsoleLog.println(" convertView  onclick... startActivity   ");
		Intent intent = new Intent(adapter.activity, NewPwdAct.class);
		intent.putExtra("userid", user.userid); 
		intent.putExtra("phone", adapter.phone);			
		intent.putExtra("code", adapter.code);			
		intent.putExtra("nick", user.nick);	
		adapter.activity.startActivity(intent);
	}
}

/*
 * Shows a list of accounts for the user to pick from, each row built by AccountAdapter from the
 * users, phone and verifyCode set on this fragment. The host must set those before
 * onActivityCreated, because initListView hands them to the adapter at that point. The Android
 * lifecycle runs onCreateView first, so rootView is already inflated when initListView looks up
 * the list.
 */
package com.solrano.login;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solrano.common.json.bean.BaseUserBean;
import com.solrano.common.util.ConsoleLog;
import com.solrano.login.adapter.AccountAdapter;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 帐号列表页面，用于显示多个帐号
 * 
 */
public class AccountListFragment extends Fragment implements  View.OnClickListener{ 
	AccountAdapter adapter;
	ListView listView;
	Activity activity;
	/**
	 * Starts empty, so the adapter shows zero rows if setUsers is never called.
	 */
	List<BaseUserBean> users = new ArrayList<BaseUserBean>();
	// 验证码
	public String verifyCode;
	public String phone;
	/**
	 * Android re-creates fragments through this public no-argument constructor, so data arrives
	 * through setUsers and the public fields instead.
	 */
	public AccountListFragment(){
	}

	View rootView;

	public void initListView(){
		listView = (ListView)rootView.findViewById(ViewIds.id_list_user);
		adapter = new AccountAdapter(activity, users, phone, verifyCode);
		listView.setAdapter(adapter);
	}

	/**
	 * Swaps the reference only; once initListView has run, the adapter keeps the list it was
	 * given.
	 */
	public void setUsers(List<BaseUserBean> users){
		this.users = users;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) { 
		rootView = inflater.inflate(LayoutRes.login_chose_account, container, false); 
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		activity = getActivity();
		
		initListView();
		
		setupViews();
		
		super.onActivityCreated(savedInstanceState);
	}

	public void setupViews(){

	}

	@Override
	public void onClick(View v) {
		ConsoleLog.println("click....................");
		int id = v.getId();

	} 

	@Override
	public void onPause() { 
		super.onPause();
	}

	@Override
	public void onDestroy() { 
		super.onDestroy();
	}

	
}

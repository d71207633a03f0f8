/*
 * Fragment that lists installed apps, with a per-row uninstall and a batch mode that either
 * uninstalls or backs up the checked apps. onCreateView builds the views, the backup-result
 * handler and the adapter, then starts LoadAppsTask. That task fills the shared apps list and
 * reads adapter, headView, handler and getItemColor. The package receiver is registered in
 * onStart, unregistered in onDestroy, and removes uninstalled apps from the list. Batch backup
 * runs BackupRunnable on a new thread, which reports back through handler with message code 15.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrano.lxsystemmanager.util.BackupPaths;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.parts.util.FileCopier;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 显示所有安装的应用
 */
public class AppManagerFragment extends Fragment implements View.OnClickListener{
	/**
	 * Request code for the system uninstall screen, matched again in onActivityResult.
	 */
	private static final int ACTIVITY_UNINSTALL_RESULTCODE = 1;
	private View rootView;
	private ListView listView;
	private BroadcastReceiver packageReceiver;
	AppListAdapter adapter;
	List<AppEntry> apps;// 应用集合
	Handler handler;
	TextView headView;
	private View   oneKeyView;
	public int mode=0;//0 一键卸载，1 一键备份
	/**
	 * Filled on the first getItemColor call and not refreshed afterwards, so backups made later do
	 * not change row colours.
	 */
	private File[] backupFiles;//备份目录下的应用
	public AppManagerFragment() {
		
		// Created once per fragment instance but only registered between onStart and onDestroy.
		packageReceiver = new PackageChangeReceiver(this);
		
	}

	/**
	* @Title: 获取安装包的版本号
	*/
	private int getArchiveVersion(String file) {
		// Returns -1 for an empty path or an archive that cannot be parsed, so getItemColor then
		// treats any installed version code above -1 as newer.
		if (file == null || file.equals(""))
			return -1;
		PackageInfo info = getActivity().getPackageManager().getPackageArchiveInfo(file, PackageManager.GET_ACTIVITIES);
		if (info == null)
			return -1;
		return info.versionCode;
	}

	/**
	* @Title: 卸载应用 
	*/
	void uninstallApp(AppEntry appEntry){
		if(appEntry==null)
			return;
		Intent uninstallInfo = new Intent();
		uninstallInfo.setAction(Intent.ACTION_DELETE);
		System.out.println("package:"+appEntry.packageName);
		uninstallInfo.setData(Uri.parse("package:"+appEntry.packageName));
		// The result arrives in onActivityResult under this request code; PackageChangeReceiver is
		// what removes the entry from the list.
		startActivityForResult(uninstallInfo, ACTIVITY_UNINSTALL_RESULTCODE);
	}
	/**
	* @Title: 显示Toast
	*/
	void showToast(String info){
		Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
	}
	
	/**
	* @Title: 备份应用
	*/
	boolean backupApp(AppEntry appEntry){
		// Returns false when the entry or its source path is null, when no backup directory is
		// available, or when FileCopier reports failure. The copy keeps the source file name, for
		// example a source of /data/app/x.apk is copied to the backup directory plus "/x.apk".
		boolean result=false;
		if(appEntry!=null&&appEntry.sourceDir!=null){
			String appBackDir=BackupPaths.getPhoneAppsBackupDir();
			if(appBackDir!=null){
				File file=new File(appEntry.sourceDir);
				result=FileCopier.copyFile(file, new File(appBackDir+"/"+file.getName()));	
			}
		}
		return result;
	}
	/***
	 * 如果应用未备份则为黑色
	 * 如果当前安装的应用版本比备份的应用版本新则为红色,否则为蓝色
	 */
	final int getItemColor(AppEntry item){
		int color=Color.BLACK;
		if(item!=null){
			if(backupFiles==null){
				String backupDir=BackupPaths.getPhoneAppsBackupDir();//备份目录
				if(backupDir!=null){
					backupFiles=new File(backupDir).listFiles();
				}
			}
			if(backupFiles!=null){
				// Every backup file whose name occurs in the source path is compared, and a later
				// match overwrites the colour set by an earlier one. For example, an installed
				// versionCode of 12 against a backup code of 10 gives red, while 10 against 10
				// gives blue.
				for (File file : backupFiles) {
					if(item.sourceDir.contains(file.getName())){//比较安装目录下的app和备份目录下的app版本,比较版本
						int backupCode=getArchiveVersion(file.getAbsolutePath());//备份apk的版本号
						if(item.versionCode>backupCode){
							color=Color.RED;
						}else{
							color=Color.BLUE;
						}
					}
				}
			}
		}
		return color;
	}
	/**
	* @Title: 初始化Handler
	*/
	private void initHandler(){
		// Must exist before LoadAppsTask runs, because the size queries and BackupRunnable are
		// given this handler.
		handler=new BackupResultHandler(this);
	}
	
	/**
	* @Description: 初始化适配器
	 */
	private void initAdapter() {
		apps = new ArrayList<AppEntry>();// 显示于listview中
		adapter = new AppListAdapter(getActivity(), apps);
		AppItemClickListener appItemClickListener = new AppItemClickListener(this);
		adapter.setClickListener(appItemClickListener);
		CheckChangeListener checkChangeListener = new CheckChangeListener(this);
		adapter.setCheckListener(checkChangeListener);
		listView.setAdapter(adapter);
		
		loadApps();		
	}

	/**
	 * 加载手机应用
	 */
	public void loadApps(){
		LoadAppsTask loadAppsTask = new LoadAppsTask(this);
		loadAppsTask.execute(new String[0]);	
	}
	
	/**
	 * Stores the mode in every case, but toggles the checkboxes and the batch button only once the
	 * adapter exists, so calls made before onCreateView just record the mode.
	 */
	public void updateMode(boolean isEditMode, int mode){
		this.mode = mode;
		if(adapter!=null){
			adapter.setEditMode(isEditMode);
			adapter.notifyDataSetChanged();
			this.oneKeyView.setVisibility(isEditMode?View.VISIBLE:View.GONE);
			Button button = (Button)oneKeyView.findViewById(ViewIds.sys_app_btn_onekey_clear_id);
			// The button is made non-clickable so taps reach oneKeyView, which carries this
			// fragment's click listener.
			button.setFocusable(false);
			button.setClickable(false);
			button.setText(this.mode == 0?"一键卸载":"一键备份");
		}
	}
	
	public boolean isEditMode(){
		// Requires onCreateView to have run, since the adapter is created there.
		return adapter.isEditMode();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case ACTIVITY_UNINSTALL_RESULTCODE:
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	
	@Override
	public void onClick(View v) {
		if(v.getId() == ViewIds.sys_app_onekeyuninstall){
			if(mode == 0){//一键卸载
				// Each checked entry opens its own uninstall screen, and all of them use the same
				// request code.
				for(AppEntry item: adapter.getItems()){
					if(item.checked)//表示选中
						uninstallApp(item);
				}
			}else if(mode == 1){//一键备份
				// The backup runs off the main thread; its completion toast comes back through
				// handler.
				showToast("请稍候...");
				new Thread(new BackupRunnable(this)).start();
			}
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(LayoutRes.fragment_phoneapp, null);
		listView = (ListView)rootView.findViewById(ViewIds.app_listview);
		headView = (TextView)rootView.findViewById(ViewIds.app_head_id);
		oneKeyView = (View)rootView.findViewById(ViewIds.sys_app_onekeyuninstall);
		oneKeyView.setOnClickListener(this);
		initHandler();
		initAdapter();
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		// Pairs with the registration made in onStart.
		getActivity().unregisterReceiver(packageReceiver);
		super.onDestroy();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		//注册广播
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		intentFilter.addDataScheme("package");
		getActivity().registerReceiver(packageReceiver, intentFilter);
		
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
}

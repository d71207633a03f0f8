/*
 * Fragment that lists the apps loaded by SystemAppLoadTask. Tapping an entry's delete control
 * opens a full-screen confirmation popup, and confirming copies the app's file to the system-app
 * backup directory and then deletes it. The adapter, apps list, headView and handler are shared
 * with the load task and with RefreshHandler, which refreshes the list when sent "OK". Only one
 * popup exists at a time.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.solrano.lxsystemmanager.util.BackupPaths;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.parts.util.FileCopier;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/***
 * @Description: 显示应用列表, 卸载系统应用前先备份到sd卡.
 */
public class RecycleBinFragment extends Fragment {
	
	private View rootView;
	private ListView listView;
	Handler handler; 
	TextView headView;
	List<AppEntry> apps;// 应用集合
	AppListAdapter adapter;
	PopupWindow popupWindow;

	public RecycleBinFragment() {
		// Created in the constructor, so the handler exists before onCreateView runs.
		this.handler = new RefreshHandler(this);
	}

	/**
	 * @Description:卸载的确认提示
	 */
	void showConfirmDialog(AppEntry appEntry) {
		if(appEntry!=null){
			// Any previous popup is dismissed and dropped before a new one is built.
			if (popupWindow != null) {
				popupWindow.dismiss();
				popupWindow = null;
			}
			View v = View.inflate(getActivity(), LayoutRes.ring_hint_page, null);
			TextView textView_1 = (TextView) v.findViewById(ViewIds.sys_app_dialog_content_2_id);
			TextView textView_2 = (TextView) v.findViewById(ViewIds.sys_app_dialog_content_1_id);
			String str=" 卸载系统应用功能需要获取ROOT权限，请允许手机高手获取ROOT权限，获取失败时，请点击右上角更多图标，查看ROOT教程，尝试获取ROOT权限。卸载系统应用有风险，请谨慎卸载！若有疑问你可以在论坛中发帖子反馈，谢谢！";
			textView_1.setText(str);

			if (textView_2 != null)
				textView_2.setText("确定卸载" + appEntry.label + "?");

			Button confirmPopupWindow = (Button) v.findViewById(ViewIds.preserve_ring_confirm_text_id);
			Button  cancelPopupWindow = (Button) v.findViewById(ViewIds.preserve_ring_cancel_text_id);
			// The entry reaches ConfirmClickListener through this button's tag.
			confirmPopupWindow.setTag(appEntry);
			confirmPopupWindow.setOnClickListener(new ConfirmClickListener(this));

			cancelPopupWindow.setOnClickListener(new CancelClickListener(this));

			// Width and height of -1 mean MATCH_PARENT, so the popup covers the screen; true makes
			// it focusable.
			this.popupWindow = new PopupWindow(v, -1, -1, true);
			this.popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
		}
	}

	/**
	* @Title:  显示toast
	 */
	void showToast(String text) {
		Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
	}
	
	/**
	* @Description: 初始化适配器
	 */
	private void initAdapter() {
		apps = new ArrayList<AppEntry>();// 显示于listview中
		adapter = new AppListAdapter(getActivity(), apps);
		RecycleItemClickListener recycleItemClickListener = new RecycleItemClickListener(this);
		adapter.setClickListener(recycleItemClickListener);
		listView.setAdapter(adapter);
		
		loadApps();		
	}

	/**
	* @Title: 备份并卸载系统应用
	*/
	final void restoreApp(AppEntry appEntry) {
		if(appEntry!=null){
			// uninstallType 1 marks entries that cannot be removed; RecycleItemClickListener
			// applies the same check before opening the popup.
			if(appEntry.uninstallType == 1){
				showToast("不可卸载");		
			}else{//删除
				File file = new File(appEntry.sourceDir);// 应用路径
				String name = file.getName();
				if (BackupPaths.getSystemAppsBackupDir() == null)// sd卡备份目录
					showToast("没有有效的sd卡存储路径");			
				else if (file.canRead()) {// 该文件具有可读属性
					// The backup keeps the file name, for example /system/app/Foo.apk is copied to
					// the system backup directory plus "/Foo.apk".
					FileCopier.copyFile(file, new File(BackupPaths.getSystemAppsBackupDir() + "/" + name));// 备份
					// The deletion result decides which toast is shown; the list is not refreshed
					// here.
					if (BackupPaths.deleteSystemApp(appEntry.sourceDir))
						showToast("卸载成功");		
					else
						showToast("卸载失败,卸载系统应用需要root权限,请检查是否获得root权限");	
				}
			}		
		}	
	}
	
	/**
	 * 加载应用
	 */
	public void loadApps(){
		SystemAppLoadTask systemAppLoadTask = new SystemAppLoadTask(this);
		systemAppLoadTask.execute(new String[0]);	
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(LayoutRes.fragment_phoneapp, null);
		listView = (ListView)rootView.findViewById(ViewIds.app_listview);
		headView = (TextView)rootView.findViewById(ViewIds.app_head_id);
		
		// initAdapter needs listView, so it must run after the view lookups above.
		initAdapter();
		return rootView;
	}
		
	
}

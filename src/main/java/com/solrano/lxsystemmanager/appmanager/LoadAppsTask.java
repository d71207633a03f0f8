/*
 * Loads installed apps off the main thread, then, on the main thread, replaces the fragment's
 * list, updates the header count and starts a size query for each entry using the fragment's
 * handler. It reads the fragment's apps, adapter, headView and handler, so it must run after
 * onCreateView has set them.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.os.AsyncTask;

import java.util.List;

class LoadAppsTask extends AsyncTask{
	
	final AppManagerFragment fragment;
	LoadAppsTask(AppManagerFragment fragmeent){
		this.fragment = fragmeent;
	}
	
	/**
	 * @Description: 查询应用集合
	 */
	protected List<AppEntry> queryApps(String...params){
		List<AppEntry> appList = null;
		try {
			// Any exception yields null, which showApps treats the same as an empty result.
			appList = PackageHelper.getInstalledApps(fragment.getActivity(), 1);
		} catch (Exception e) {
			e.getMessage();
		}
		return appList;
	}
	
	/**
	 * @Description: 显示应用集合
	 */
	protected void showApps(List<AppEntry> appList){
		// A null or empty result keeps the previous list and header instead of clearing them.
		if (appList != null && appList.size() > 0) {
			fragment.apps.clear();
			fragment.apps.addAll(appList);
			fragment.adapter.notifyDataSetChanged();// 刷新listview适配器
			fragment.headView.setText("当前手机应用：共"+ fragment.apps.size() + "个");
		}
		if (fragment.apps.size() > 0) {//显示应用占用内存大小
			for (int i = 0; i < fragment.apps.size(); i++) {
				try {
					fragment.apps.get(i).textColor=fragment.getItemColor(fragment.apps.get(i));//设置item 颜色
					// Only the last entry's size query passes true as its final argument; all
					// earlier ones pass false.
					if (i != fragment.apps.size() - 1) {
						PackageHelper.queryPackageSize(fragment.getActivity(), fragment.apps.get(i).packageName,
								fragment.apps.get(i), 2, fragment.handler,false);
					} else {
						PackageHelper.queryPackageSize(fragment.getActivity(), fragment.apps.get(i).packageName,
								fragment.apps.get(i), 2, fragment.handler,true);
					}
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				}
			}				
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return queryApps((String[])params);
	}
	@Override
	protected void onPostExecute(Object result) {
		showApps((List<AppEntry>)result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}

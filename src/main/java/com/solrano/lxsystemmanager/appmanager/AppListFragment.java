/*
 * Fragment listing apps in a ListView whose header text and list are filled by an AllAppsScanTask
 * started when the view is created. Its package-private fields (apps, appAdapter, headerText,
 * scanHandler, scanState, lastScanTime) are open to the task and the two handlers, each of which
 * is built with this fragment. startScan separately asks PackageHelper to free storage and report
 * back to the refresh handler.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class AppListFragment extends Fragment {

	private View rootView;
	private ListView listView;

	/**
	 * Package-private so other classes in this package can reach the list state.
	 */
	TextView headerText;
	List<AppEntry> apps;
	AppCacheAdapter appAdapter;
	Handler scanHandler;
	int scanState;
	long lastScanTime;
	private Handler refreshHandler;

	/**
	 * Runs before initList, so both handlers already exist when the first scan starts.
	 */
	private void initHandlers() {
		scanHandler = new CacheScanHandler(this);
		refreshHandler = new ClearResultHandler(this);
	}

	private void initList() {
		apps = new ArrayList<AppEntry>();
		appAdapter = new AppCacheAdapter(getActivity(), apps);
		listView.setAdapter(appAdapter);
		loadApps();
	}

	/**
	 * Resets lastScanTime to 0 before each full rescan.
	 */
	public void loadApps() {
		lastScanTime = 0;
		new AllAppsScanTask(this).execute(new String[0]);
	}

	/**
	 * The refresh handler passed here is the one built in initHandlers, so startScan needs
	 * onCreateView to have run first.
	 */
	public void startScan() {
		PackageHelper.freeStorage(getActivity(), refreshHandler);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(LayoutRes.fragment_phoneapp, null);

		listView = (ListView) rootView.findViewById(ViewIds.app_listview);
		headerText = (TextView) rootView.findViewById(ViewIds.app_head_id);
		// listView and headerText must be assigned before initList, which binds the adapter and
		// launches the scan.
		initHandlers();
		initList();
		return rootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
}

/*
 * Fragment that lists per-app dalvik cache files when root access is available and deletes the
 * checked ones on demand. DalvikScanTask fills dalvikItems, scanResult and headerText after the
 * view is built. toggleSelectAll switches the adapter's edit mode and shows the clear button only
 * while editing. clearSelected then deletes and removes the checked entries.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrano.lxsystemmanager.util.DalvikCacheUtil;
import com.solrano.lxsystemmanager.util.RootUtil;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class DalvikFragment extends Fragment {

	private View rootView;
	private ListView listView;

	TextView headerText;
	List<AppEntry> dalvikItems;
	DalvikCacheAdapter adapter;
	SizeInfo scanResult;
	private View clearButton;

	private void showToast(String msg) {
		Toast.makeText(this.getActivity(), msg, Toast.LENGTH_SHORT).show();
	}

	private void initList() {
		dalvikItems = new ArrayList<AppEntry>();
		adapter = new DalvikCacheAdapter(getActivity(), dalvikItems);
		listView.setAdapter(adapter);
		// scanResult is created before loadCache because the scan task passes it to PackageHelper
		// and reads its size for the header.
		scanResult = new SizeInfo();
		if (RootUtil.hasRootAccess()) {
			loadCache();
		} else {
			headerText.setText("需要root权限");
		}

		clearButton.setOnClickListener(new ClearClickListener(this));
	}

	/**
	 * Checked entries go into a separate list and are removed after the loop. Calling remove
	 * inside the for-each would throw ConcurrentModificationException.
	 */
	final void clearSelected() {
		List<AppEntry> deleted = new ArrayList<AppEntry>();
		for (AppEntry appEntry : dalvikItems) {
			if (appEntry.checked) {
				deleted.add(appEntry);
				// The cache is deleted by the entry's label.
				DalvikCacheUtil.deleteDalvikCache(appEntry.label);
			}
		}
		dalvikItems.removeAll(deleted);
		adapter.notifyDataSetChanged();
		// Worked example: with 3 of 5 entries checked, 3 caches are deleted, 2 rows remain and the
		// toast reports 3.
		showToast("共清除" + deleted.size() + "个dalvik缓存");
	}

	public void loadCache() {
		new DalvikScanTask(this).execute(new String[0]);
	}

	/**
	 * Example: with edit mode off, it turns on and the clear button becomes VISIBLE. The next call
	 * turns it off and hides the button.
	 */
	public void toggleSelectAll() {
		boolean editMode = adapter.getEditMode();
		adapter.setEditMode(!editMode);
		adapter.notifyDataSetChanged();
		int visibility = View.GONE;
		if (!editMode) {
			visibility = View.VISIBLE;
		}
		clearButton.setVisibility(visibility);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(LayoutRes.fragment_phoneapp, null);
		listView = (ListView) rootView.findViewById(ViewIds.app_listview);
		headerText = (TextView) rootView.findViewById(ViewIds.app_head_id);

		// Must be found before initList, which attaches the click listener to it.
		clearButton = rootView.findViewById(ViewIds.sys_app_onekeyuninstall);

		initList();
		return rootView;
	}
}

/*
 * Shows the about screen: initListeners sets the title when a title view exists, and initData
 * writes the app's version name into the version text.
 */
package com.solrano.htc;

import android.os.Bundle;
import android.widget.TextView;

import com.solrano.parts.util.AppInfoUtils;

/**
 * @description 关于我们
 *
 */
public class AboutAct extends BaseActivity {

	/** 显示版本号 **/
	private TextView versionText;

	@Override
	protected void initViews() {
		super.initViews();
		versionText = (TextView)findViewById(R.id.phone_ace_version_id);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		if(titleView != null){
			titleView.setText("关于我们");
		}
	}

	@Override
	protected void initData() {
		super.initData();
		String versionStr = AppInfoUtils.getVersionName(activity);
		versionText.setText(versionStr);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must run before initViews, whose findViewById lookups need the layout,
		// and initViews before initData, which writes into versionText.
		setContentView(R.layout.set_up_about);
		useTitleBar = false;
		initViews();
		initListeners();
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}

/*
 * About screen that shows the installed package's version name and closes through
 * AboutCloseClickListener on the back button. The lifecycle overrides only call through to the
 * base class.
 */
package com.solrano.message.message;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

/**
 * 关于
 */
public class MessageAboutAct extends MessageBaseActivity {
	
	private View backButton = null;
	private TextView versionText = null;
	
	/**
	 * Reads the version name of this app's own package. If the package manager cannot find it, the
	 * error is logged and an empty string is shown instead.
	 */
	private String getVersionName() {
		PackageManager pm = this.getPackageManager();
		String versionName = "";
		try {
			versionName = pm.getPackageInfo(this.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutRes.solrano_pmsg_about);
		backButton = this.findViewById(ViewIds.bt_back);
		backButton.setOnClickListener(new AboutCloseClickListener(this));
		versionText = (TextView) findViewById(ViewIds.message_version_id);
		String versionName = getVersionName();
		versionText.setText(versionName);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}

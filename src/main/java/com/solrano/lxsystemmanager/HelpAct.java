/*
 * Shows one of two help layouts under the shared header, chosen by an int extra named "type" on
 * the launching intent.
 */
package com.solrano.lxsystemmanager;

import android.os.Bundle;

import com.solrano.parts.LayoutRes;

/**
 * 帮助说明
 */
public class HelpAct extends BaseAct {

	private void setupHeader() {
		super.setHeaderTitle("帮助说明");
		super.initBackButton();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing extra defaults to 0, the app help. Any value other than 0 or 1 sets no layout.
		switch (getIntent().getIntExtra("type", 0)) {
		case 0:
			setContentView(LayoutRes.sys_app_help);
			break;
		case 1:
			setContentView(LayoutRes.sys_font_help);
			break;

		}

		// Must follow setContentView so the header title and back views can be found.
		setupHeader();
	}
}

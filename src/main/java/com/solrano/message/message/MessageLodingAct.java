/*
 * Shows only the loading layout and starts SplashLoadTask with this activity and an empty argument
 * array.
 */
package com.solrano.message.message;

import android.app.Activity;
import android.os.Bundle;

import com.solrano.parts.LayoutRes;

/**
 * 闪屏: shows the loading page while SplashLoadTask waits, then closes.
 */
public class MessageLodingAct extends Activity {
	Activity currentActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.solrano_pmsg_solrano_pmsg_loading_page_main);
		currentActivity = this;
		new SplashLoadTask(this).execute(new Integer[0]);
	}
}

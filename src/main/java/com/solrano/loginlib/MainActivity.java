/*
 * Starts the loader thread on creation, then shows the main layout.
 */
package com.solrano.loginlib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class MainActivity extends Activity {
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before start() so the loader thread sees it when it builds its DataRequest.
		context=this;
		new Thread(new AccountLoader(this)).start();
		setContentView(ResourceIds.activity_main);
	}

}

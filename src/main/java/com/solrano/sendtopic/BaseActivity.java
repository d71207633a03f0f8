/*
 * Common base for the screens. On create it hides the title bar and registers the activity with
 * SendTopicActivityManager under its class name, and on destroy it removes the activity under that
 * same name. It also closes the screen on the back key and restores screen brightness on each
 * resume.
 */
package com.solrano.sendtopic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.solrano.sendtopic.activity.SendTopicActivityManager;
import com.solrano.sendtopic.face.AndroidUtil;

public abstract class BaseActivity extends Activity {
	public String className = "BaseActivity";
	public Context context;
	protected int state = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before any setContentView, and subclasses call
		// setContentView after super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;
		state = 0;
		// The manager key is getLocalClassName(), whatever className held before this call;
		// onDestroy removes by the same key.
		className = this.getLocalClassName();
		SendTopicActivityManager.getInstance().addActivity(className, this);
	}

	@Override
	protected void onDestroy() {
		SendTopicActivityManager.getInstance().removeActivity(className);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		System.out.println("onKeyDown...");
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.out.println("onKeyDown...KeyEvent.KEYCODE_BACK    finish");
			// Back finishes the activity directly instead of handing the key to the framework.
			finish();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AndroidUtil.restoreScreenBrightness(this);
	}
}

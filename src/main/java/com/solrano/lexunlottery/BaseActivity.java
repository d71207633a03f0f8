/*
 * Base for the lottery screens. It removes the title bar, stores the activity as context and its
 * local class name as log tag, applies a saved screen brightness on each resume, and finishes on
 * Back. After each setContentView it looks up an optional sliding layout, which initSlidingFinish
 * gives a SlidingFinishListener. Subclasses call initSlidingFinish again after setting content,
 * because the call in onCreate runs before any layout is set.
 */
package com.solrano.lexunlottery;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.solrano.lexunspecalwindow.customerview.AnimLinearlayoutNew;
import com.solrano.parts.ViewIds;

public abstract class BaseActivity extends FragmentActivity {

	public Context context;
	public String logTag = "BaseActivity";
	protected AnimLinearlayoutNew slidingLayout = null;

	/**
	 * Reads the brightness saved under ALL_ACT_SCREEM_LIGHT. The default -1, like any negative
	 * value, makes the window follow the system brightness. Failures are ignored.
	 */
	public static void restoreBrightness(Activity context) {
		try {
			SharedPreferences preferences = PreferenceManager
					.getDefaultSharedPreferences(context);
			float brightness = preferences
					.getFloat("ALL_ACT_SCREEM_LIGHT", -1);
			Window window = context.getWindow();
			WindowManager.LayoutParams localLayoutParams = window
					.getAttributes();
			localLayoutParams.screenBrightness = brightness;
			context.getWindow().setAttributes(localLayoutParams);
		} catch (Exception e) {
		}
	}

	protected void initSlidingFinish() {
		try {
			if (slidingLayout != null) {
				slidingLayout.setOnSildingFinishListener(new SlidingFinishListener(
						this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before any content is added, and subclasses call setContentView only after
		// this onCreate returns.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;
		logTag = this.getLocalClassName();
		// 添加侧滑
		initSlidingFinish();
	}

	/** Sets the layout and finds its swipe-to-finish frame, if it has one. */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		slidingLayout = (AnimLinearlayoutNew) findViewById(ViewIds.lottery_slidingwindow_id);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		System.out.println("onKeyDown...");
		// Back finishes the activity directly, and the superclass handler is not called for this
		// key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.out.println("onKeyDown...KeyEvent.KEYCODE_BACK    finish");
			finish();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		restoreBrightness(this);
	}
}

/*
 * Hides the title bar of every activity that extends it; because requestWindowFeature must precede
 * setContentView, subclasses must call super.onCreate before setting their layout.
 */
package com.solrano.webview;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Base of the browser: its layout draws the whole screen, so the window shows no title.
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}

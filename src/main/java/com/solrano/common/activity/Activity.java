/*
 * Base screen that overwrites the static context with the application context on every onCreate,
 * then calls initView, an empty hook that subclasses override to build their views after
 * super.onCreate.
 */
package com.solrano.common.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

/**
 * Base screen: keeps the app context for code that has none and builds its views in initView.
 */
public class Activity extends android.app.Activity {
	public static Context context;
	protected Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getApplicationContext();
		initView();
	}

	public void initView() {
	}
}

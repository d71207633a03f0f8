/*
 * Base activity that runs a fixed setup sequence in onCreate and keeps process-wide bookkeeping of
 * live activities. onCreate stores the saved state and intent extras, calls preInit, applies the
 * title and status-bar flags, calls initViews, and then registers a FirstDrawListener. That
 * listener posts message -1 to uiHandler, and ActivityHandler turns it into onReady while passing
 * every other message to onMessage. The static activeCount, finishing and current fields are
 * shared by every subclass instance.
 */
package com.app.common;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;

/**
 * 
 * 活动基类，处理通用逻辑。
 * 应用创建抽象子类时，实现以下方法
 * {@link Activity#preInit}
 * {@link Activity#initViews}
 * {@link Activity#onMessage(int, Message)}
 * {@link Activity#onReady()}
 * 
 *
 */
public abstract class Activity extends android.app.Activity {
	
	/**
	 * Always set to this instance in onCreate, so subclasses can pass it as the Context when they
	 * build views.
	 */
	protected Activity host;
	
	protected Bundle savedState = null;
	protected Bundle intentExtras = null;
	
	/**
	 * 标识页面是否显示标题栏
	 */
	protected boolean showTitle = false;
	
	/**
	 * 标识页面是否显示系统状态栏
	 */
	protected boolean showStatusBar = true;
	
	/**
	 * 消息处理器
	 */
	protected Handler uiHandler = new ActivityHandler(this);
	
	/**
	 * 初始化前调用
	 */
	protected void preInit() {}
	
	/**
	 * 初始化页面的各子组件
	 */
	public void initViews() {}
	
	/**
	 * 处理what不为-1的其它Message
	 * @param what message对象的what字段
	 * @param msg message 对象
	 */
	protected void onMessage(int what, Message msg) { }
	
	/**
	 * 渲染完页面布局后调用
	 */
	public void onReady() {}
	

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if(getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE ){
			int orientation = getResources().getConfiguration().orientation;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null on a fresh start and non-null when the system recreates the activity.
		savedState = savedInstanceState;
		final Intent intent = getIntent();
		if (intent != null) {
			intentExtras = intent.getExtras();
		} else {
			// Guarantees that intentExtras is never null after onCreate, even without an intent.
			intentExtras = new Bundle();
		}
		this.host = this;
		activeCount ++;
		// preInit runs before the window features are applied, so a subclass can change showTitle
		// or showStatusBar there; requestWindowFeature must also come before initViews calls
		// setContentView.
		preInit();
		if(!showTitle) {
			requestWindowFeature(Window.FEATURE_NO_TITLE); //不显示系统标题
		}	
		if(!showStatusBar) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
					WindowManager.LayoutParams.FLAG_FULLSCREEN); // 不显示系统状态栏
		}
		initViews();
		/**
		 * 只有在第一次draw后才发送onReady消息
		 */
		this.getWindow().getDecorView() .getViewTreeObserver().addOnPreDrawListener(new FirstDrawListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Every onCreate increments this counter and every onDestroy decrements it, so it counts
		// the instances that are still alive.
		activeCount --;
		// This clears current whenever any activity is destroyed, even when current points to a
		// different one.
		current = null;
		if(activeCount == 0) {
			finishing = false;
		}
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// While finishing is true, each activity that resumes closes itself instead of becoming
		// current, so the activities close one by one until activeCount reaches zero.
		if(finishing) {
			this.finish();
		} else {
			current = this;
		}
	}



	/**
	 * 活动页面计数器，当为0时，表示全部退出
	 */
	private static int activeCount = 0;
	
	/**
	 * 当为true时，退出页面
	 */
	private static volatile boolean finishing = false;
	
	/**
	 * 当前的活动
	 */
	public static Activity current = null;
	
}

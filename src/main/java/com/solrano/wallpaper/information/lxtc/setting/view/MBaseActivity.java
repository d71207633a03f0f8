/*
 * Base activity for the wallpaper screens. onCreate fills the activity, context, application,
 * class-name and identity fields, then starts a background thread that runs BackgroundInitTask.
 * Subclasses override the empty loadData, bindViews and bindListeners hooks and call
 * initImageLoader themselves; onDestroy releases that loader. Every gesture callback returns
 * false, so no gesture is consumed here, and the key, touch and lifecycle overrides only pass
 * through to Activity.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.solrano.lexunspecalwindow.dialog.DialogHelper;
import com.solrano.wallpaper.information.lxtc.setting.util.ImageLoader;

/**
 * 壁纸Activity基类
 */

public class MBaseActivity extends Activity implements
		GestureDetector.OnGestureListener {
	/** activity */
	protected Activity activity = null;
	/** context */
	protected Context context = null;
	protected Application application = null;
	/** 类名 */
	protected String simpleName = "";
	/** 标识 */
	protected String identity = null;
	protected ImageLoader imageLoader = null;
 
 
	private static int[] sizeBuffer = new int[2];


	protected void initImageLoader() {
		// Subclasses must call this before any hook that hands imageLoader on. Only the latest
		// instance is kept in the field, so only that one is released in onDestroy.
		imageLoader = new ImageLoader(this);
	}

	protected void loadData() {

	}

	protected void bindViews() {

	}
	protected void bindListeners() {

	}
	
	 
 
	/***
	 * 启动加载线程
	 */
	private void startBackgroundInit() {
		// Each call starts a new thread. onCreate calls this from inside a subclass's
		// super.onCreate, so the task starts before the subclass has set its content view.
		new Thread(new BackgroundInitTask(this)).start();
	}


	public void showProgress(){
		// Reads the activity field, which stays null until onCreate has run.
		DialogHelper.showLoadingDialogAutoDismiss(activity);
		
	}
	public void hideProgress(){
		DialogHelper.dismissLoadingDialog();
	}


	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		activity = this;
		context = activity;
		application = getApplication();
		simpleName = getClass().getSimpleName();
		// identity comes from Object.toString, so two instances of the same class get different
		// values.
		identity = toString();
		startBackgroundInit();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// imageLoader is null when the subclass never called initImageLoader.
		if(imageLoader != null){
			imageLoader.release();
		}

	}

	/**
	 * 当用户轻按触摸屏，由1个MotionEvent ACTION_DOWN触发
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	/**
	 * 用户按下触摸屏、快速移动后松开时触发
	 * 
	 * @param e1
	 *            第1个ACTION_DOWN MotionEvent
	 * @param e2
	 *            最后一个MotionEvent
	 * @param velocityX
	 *            X轴上的移动速度，像素/秒
	 * @param velocityY
	 *            Y轴上的移动速度，像素/秒
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	/**
	 * 用户长按触摸屏时触发
	 */
	@Override
	public void onLongPress(MotionEvent e) {

	}

	/**
	 * 用户按下触摸屏，并拖动，由1个MotionEvent ACTION_DOWN, 多个ACTION_MOVE触发
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	/**
	 * 用户轻触触摸屏，尚未松开或拖动时触发
	 */
	@Override
	public void onShowPress(MotionEvent e) {

	}

	/**
	 * 用户轻触触摸屏，由1个MotionEvent ACTION_UP触发
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	public boolean onKeyDown(int keyCode, KeyEvent msg)
	{
		return super.onKeyDown(keyCode, msg);
	}

	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
	 
		return super.onKeyUp(keyCode, event);
	}

 
	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	public boolean onTouchEvent(MotionEvent event)
	{
 
		return super.onTouchEvent(event);

	}

 
}

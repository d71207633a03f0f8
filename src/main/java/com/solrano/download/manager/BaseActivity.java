package com.solrano.download.manager;

import android.app.Activity;

/**
 * 下载管理界面的基类
 */
public class BaseActivity extends Activity {
	/** 界面进入过 onPause，回到前台时据此重新加载列表 */
	protected boolean wasPaused = false;
}

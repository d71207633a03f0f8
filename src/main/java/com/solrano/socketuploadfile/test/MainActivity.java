/*
 * Test screen that uploads a file on a button press and shows the result. The listener and handler
 * are built with the activity itself when it is constructed on the main thread: results reach
 * ResultForwarder, which posts them to ResultHandler, and that writes them into resultView.
 * onCreate must finish before any click, since the click listener reads the executor and context
 * it sets.
 */
package com.solrano.socketuploadfile.test;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrano.socketuploadfile.IdRes;
import com.solrano.socketuploadfile.LayoutRes;
import com.solrano.socketuploadfile.UploadListener;
import com.solrano.socketuploadfile.a.UploadRecordStore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainActivity extends Activity {
	/**
	 * 文件名输入框
	 */
	EditText filenameField;
	/**
	 * 结果显示文本框
	 */
	TextView resultView;
	
	private ProgressBar progressBar;
	
	private UploadRecordStore recordStore;
	/**
	 * 上传监听器
	 */
	UploadListener listener = new ResultForwarder(this);
	
	/**
	 * 主线程handler，用于收到结果后转发给主线程使用
	 */
	Handler handler = new ResultHandler(this);
	
	public Context context;
	
	public ExecutorService executor;
	
	public Application application;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.main);
		// Three worker threads, handed to UploadManager on each click.
		executor= Executors.newFixedThreadPool(3);
		// Uses the application context, which outlives this activity.
		recordStore = new UploadRecordStore(getApplication());
		//设置文件名输入框
		filenameField = (EditText)findViewById(IdRes.filename);
		//设置进度条
		progressBar = (ProgressBar)findViewById(IdRes.uploadbar);
		//设置结果显示文本框
		resultView = (TextView)findViewById(IdRes.result);
		//设置上传按钮
		Button uploadButton = (Button)findViewById(IdRes.button);
		context = MainActivity.this;
		application = getApplication();
		uploadButton.setOnClickListener(new UploadClickListener(this));
		
	}
	
	
	
}

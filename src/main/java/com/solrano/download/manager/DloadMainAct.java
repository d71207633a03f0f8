/*
 * Download manager screen with two collapsible sections, one for pending downloads and one for
 * finished ones, each with a count label, an empty view and an arrow checkbox. Task lists, both
 * adapters and the executor live in static AppConfig fields, so they outlive this activity.
 * onCreate, and onResume after a pause, reload the lists from DownloadTasks and re-point the
 * adapters at this activity, context and handler. An optional "url" extra queues a new download
 * or, if a task for that url exists, offers to download it again.
 */
package com.solrano.download.manager;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.solrano.download.manager.adapter.DownloadListAdapter;
import com.solrano.download.manager.adapter.DownloadingAdapter;
import com.solrano.download.manager.dao.DownloadTasks;
import com.solrano.download.manager.model.FileInfo;
import com.solrano.download.manager.util.AppConfig;

import java.util.ArrayList;
import java.util.concurrent.Executors;

/**
 * 下载管理主入口
 * 
 */
public class DloadMainAct extends BaseActivity {
	/**
	 * Handed to both adapters as their handler each time they are created or re-pointed.
	 */
	private final Handler handler = new MainHandler(this);
	public Context context;
	public Application application;

	public LinearLayout emptyView_downloading;

	public LinearLayout emptyView_downloaded;

	/**
	 * Each listener is set on both a section header and its arrow checkbox in bindClickListeners.
	 */
	private View.OnClickListener onClickListener_downloading = new FirstTabListener(this);
	private View.OnClickListener onClickListener_downloaded = new SecondTabListener(this);

	public TextView titile_loaded;
	public TextView titile_downloading;

	public ListView downloading_list;
	public CheckBox right_arrow;
	public CheckBox right_arrow_02;
	public ListView downloaded_list;
	public TextView clean_all;
	public String storagePath;
	/**
	 * Read from the isShowLoadedFinish extra, default true; refreshListState sets it back to true
	 * after one pass.
	 */
	private boolean showLoadedFinish = true;
	private long lastClickTime = 0;
	/**
	 * Track whether each section is expanded; the toggle methods read and flip them.
	 */
	public boolean isDownloaded_list = false;
	public boolean isDownloading_list = false;
	private RemoteViews remoteViews = null;
	private Notification notification = new Notification();
	public String url;
	private Intent intent = null;
	
	private void initExtras(){
	}
	/**
	 * Lays out both sections from the current lists. With no pending tasks and no url, the
	 * downloading list and its empty view are both hidden. With pending tasks and showLoadedFinish
	 * false, that section opens. Any other case leaves the downloading section as it is.
	 */
	public void refreshListState() {
			if (AppConfig.pendingTasks.size() == 0 && TextUtils.isEmpty(url)) {
				downloading_list.setVisibility(View.GONE);
				emptyView_downloading.setVisibility(View.GONE);
				isDownloading_list = true;
			}else if(AppConfig.pendingTasks.size() >0 && showLoadedFinish != true ){
				downloading_list.setVisibility(View.VISIBLE);
				emptyView_downloading.setVisibility(View.GONE);
				isDownloading_list = true;
				right_arrow.setChecked(true);
			}
			// The finished section opens only when showLoadedFinish is true and finished tasks
			// exist. Otherwise it closes, showing its empty view only when the finished list is
			// empty.
			if (this.showLoadedFinish == true
					&& AppConfig.finishedTasks.size() > 0) {
				isDownloaded_list = true;
				downloaded_list.setVisibility(View.VISIBLE);
				emptyView_downloaded.setVisibility(View.GONE);
				clean_all.setVisibility(View.VISIBLE);
				right_arrow_02.setChecked(true);
			} else {
				isDownloaded_list = false;
				downloaded_list.setVisibility(View.GONE);
				if (AppConfig.finishedTasks.size() > 0) {
					emptyView_downloaded.setVisibility(View.GONE);
				} else {
					emptyView_downloaded.setVisibility(View.VISIBLE);
				}
				clean_all.setVisibility(View.GONE);
			}
			if (showLoadedFinish != true) {
				showLoadedFinish = true;
			}
		}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		try {
			// 设置界面的视图布局
			setContentView(LayoutIds.administer_down);
		} catch (Exception e) {
			finish();
			e.printStackTrace();
		}
		
		application = this.getApplication();
		context = application.getApplicationContext();
		// A null executor marks first setup of the shared state. Tasks are reset once through
		// DownloadTasks, and a pool of ten threads is created for both adapters.
		if (AppConfig.executor == null) {
			new DownloadTasks().resetTasks(application, context);
			
			AppConfig.executor = Executors.newFixedThreadPool(10);
			
		}

		// All downloads go under the solranoDownLoad folder at the root of external storage.
		StringBuilder sb = new StringBuilder(Environment
						.getExternalStorageDirectory().getAbsolutePath());
		sb.append("/solranoDownLoad/");
		storagePath = sb.toString();
		// Tasks are saved under AppConfig.prefix; without DownloadManager.init it is this folder.
		if (TextUtils.isEmpty(AppConfig.prefix)) {
			AppConfig.prefix = storagePath;
		}

		titile_downloading = (TextView) findViewById(IdRes.down_loadingnum);
		titile_loaded = (TextView) findViewById(IdRes.down_loadednum);

		downloading_list = (ListView) this.findViewById(IdRes.app_listdownloading);
		downloaded_list = (ListView) this.findViewById(IdRes.app_listdownloaded);
		// Must run before the adapters are built or refreshed, since they take the static lists.
		loadDownloadLists();
		// The engine is static and may outlive an earlier activity. A reused instance is therefore
		// re-pointed at this activity, its context and handler, and given the fresh pending list.
		if (AppConfig.downloadEngine == null) {
			AppConfig.downloadEngine = new DownloadingAdapter(application, this,
					AppConfig.pendingTasks, AppConfig.executor, handler);
		} else {
			AppConfig.downloadEngine.context = context;
			AppConfig.downloadEngine.application = application;
			AppConfig.downloadEngine.callbackHandler = handler;
			AppConfig.downloadEngine.activity = this;
			AppConfig.downloadEngine.setItems(AppConfig.pendingTasks);
		}

		if (AppConfig.downloadedAdapter == null) {
			AppConfig.downloadedAdapter = new DownloadListAdapter(application, this,
					AppConfig.finishedTasks, AppConfig.executor, handler);
		} else {
			AppConfig.downloadedAdapter.context = context;
			AppConfig.downloadedAdapter.application = application;
			AppConfig.downloadedAdapter.handler = handler;
			AppConfig.downloadedAdapter.activity = this;
			AppConfig.downloadedAdapter.setTasks(AppConfig.finishedTasks);
		}

		// These views must be found before refreshListState and bindClickListeners, which use them
		// without null checks.
		emptyView_downloading = (LinearLayout) findViewById(IdRes.linearlayout_downlodingno);
		emptyView_downloaded = (LinearLayout) findViewById(IdRes.linearlayout_downlodedno);

		clean_all = (TextView) findViewById(IdRes.clean_all);

		right_arrow = (CheckBox) findViewById(IdRes.right_arrow);
		right_arrow_02 = (CheckBox) findViewById(IdRes.right_arrow_03);

		this.showLoadedFinish = this.getIntent().getBooleanExtra(
				"isShowLoadedFinish", true);
		
		// refreshListState runs before handleIntentUrl reads the extra, so its url check still
		// sees the field unset here.
		refreshListState();
		bindClickListeners();
		handleIntentUrl();
		AppConfig.init(application);
		initExtras();
	}

	/**
	 * 将指定任务加入下载完成列表
	 */
	public void deleteItem(int position) {
		FileInfo fileInfo = new DownloadTasks().getTask(application,
				position, context);
		AppConfig.downloadedAdapter.addTask(fileInfo);
		refreshCounts();
	}

	/**
	 * 切换正在下载的列表显示
	 */
	public void toggleDownloading(boolean isOpenDownloaded) {
		if (isDownloaded_list && isOpenDownloaded) {
			toggleDownloaded(false);
		}
		loadDownloadLists();
		if (isDownloading_list) {
			emptyView_downloading.setVisibility(View.GONE);
			downloading_list.setVisibility(View.GONE);
			isDownloading_list = false;
			right_arrow.setChecked(false);
		} else {
			// Opening with no pending tasks shows the empty view instead of the list.
			if (AppConfig.pendingTasks.size() == 0) {
				downloading_list.setVisibility(View.GONE);
				emptyView_downloading.setVisibility(View.VISIBLE);
			} else {
				downloading_list.setVisibility(View.VISIBLE);
				emptyView_downloading.setVisibility(View.GONE);
			}
			isDownloading_list = true;
			right_arrow.setChecked(true);
		}
		refreshCounts();
	}

	/**
	 * 刷新下载数
	 */
	public void refreshCounts() {
		// 下载完成
		StringBuilder sb = new StringBuilder();
		sb.append("(");
		sb.append(Integer.toString(AppConfig.downloadedAdapter.getCount()));
		sb.append(")");
		titile_loaded.setText(sb.toString());

		// 正在下载
		sb = new StringBuilder();
		sb.append("(");
		sb.append(Integer.toString(AppConfig.downloadEngine.getCount()));
		sb.append(")");
		titile_downloading.setText(sb.toString());
		titile_loaded.refreshDrawableState();
		titile_downloading.refreshDrawableState();
	}

	/**
	 * 切换完成列表显示
	 */
	public void toggleDownloaded(boolean isOpenDownloading) {
		if (isDownloading_list && isOpenDownloading) {
			toggleDownloading(false);
		}
		loadDownloadLists();
		// Gives the adapter the freshly loaded list, which replaced the one it held.
		AppConfig.downloadedAdapter.setTasks(AppConfig.finishedTasks);
		if (isDownloaded_list) {
			downloaded_list.setVisibility(View.GONE);
			emptyView_downloaded.setVisibility(View.GONE);
			isDownloaded_list = false;
			if (AppConfig.finishedTasks.size() == 0) {
				clean_all.setVisibility(View.GONE);
			} else {
				clean_all.setVisibility(View.VISIBLE);
			}
			right_arrow_02.setChecked(false);
		} else {
			if (AppConfig.finishedTasks.size() == 0) {
				downloaded_list.setVisibility(View.GONE);
				emptyView_downloaded.setVisibility(View.VISIBLE);
				clean_all.setVisibility(View.GONE);
			} else {
				downloaded_list.setVisibility(View.VISIBLE);
				emptyView_downloaded.setVisibility(View.GONE);
				clean_all.setVisibility(View.VISIBLE);
			}
			isDownloaded_list = true;
			right_arrow_02.setChecked(true);
		}
		refreshCounts();
	}

	/**
	 * clean_all is looked up again here; it is the same view as the clean_all field.
	 */
	public void bindClickListeners() {
		LinearLayout btndownloading = (LinearLayout) findViewById(IdRes.btndownloading);
		LinearLayout btndownloaded = (LinearLayout) findViewById(IdRes.btndownloaded);
		TextView cleanAll = (TextView) findViewById(IdRes.clean_all);
		ImageButton deleteButton = (ImageButton) findViewById(IdRes.maincencel);
		deleteButton.setOnClickListener(new FinishListener(this));

		btndownloading.setOnClickListener(onClickListener_downloading);
		right_arrow.setOnClickListener(onClickListener_downloading);
		btndownloaded.setOnClickListener(onClickListener_downloaded);
		right_arrow_02.setOnClickListener(onClickListener_downloaded);
		cleanAll.setOnClickListener(new RefreshListener(this));
	}

	/**
	 * Opens the finished section without toggling, unlike toggleDownloaded; any exception is
	 * printed and ignored.
	 */
	public void showDownloadedList() {
		try {
			loadDownloadLists();
			AppConfig.downloadedAdapter.setTasks(AppConfig.finishedTasks);
			if (AppConfig.finishedTasks.size() == 0) {
				downloaded_list.setVisibility(View.GONE);
				emptyView_downloaded.setVisibility(View.VISIBLE);
				clean_all.setVisibility(View.GONE);
			} else {
				downloaded_list.setVisibility(View.VISIBLE);
				emptyView_downloaded.setVisibility(View.GONE);
				clean_all.setVisibility(View.VISIBLE);
			}
			isDownloaded_list = true;
			right_arrow_02.setChecked(true);
			refreshCounts();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加载下载列表
	 */
	public void loadDownloadLists() {
		DownloadTasks downloadTasks = new DownloadTasks();
		AppConfig.pendingTasks = downloadTasks.getPendingTasks(application,
				context);
		AppConfig.finishedTasks = downloadTasks.getCompletedTasks(application,
				context);
		if (AppConfig.finishedTasks == null) {
			AppConfig.finishedTasks = new ArrayList<FileInfo>();
		}
		if (AppConfig.pendingTasks == null) {
			AppConfig.pendingTasks = new ArrayList<FileInfo>();
		}
	}

	/**
	 * 处理传入的url
	 */
	public void handleIntentUrl() {
		Intent intent = getIntent();
		if (intent != null) {
			try {
				url = intent.getStringExtra("url");
			} catch (Exception e) {
				// On failure url becomes empty, which the check below treats the same as no url.
				url = "";
			}
		}
		if (!TextUtils.isEmpty(url)) {
			DownloadTasks downloadTask = new DownloadTasks();
			int taskid = downloadTask.findTaskId(application, url);
			if (taskid == -1) {
				AppConfig.downloadEngine.addDownloadTask(url);
				downloading_list.setVisibility(View.VISIBLE);
				StringBuilder sb = new StringBuilder();
				sb.append("(");
				sb.append(Integer
						.toString(AppConfig.downloadEngine.getCount()));
				sb.append(")");
				titile_downloading.setText(sb.toString());
			} else {

				showRedownloadDialog();

			}
		}
	}

	/**
	 * 传入路径重复，是否要重新下载对话框
	 */
	public void showRedownloadDialog() {
		View dialogView = getLayoutInflater().inflate(LayoutIds.point_no_memory,
				null);
		
		Dialog dialog = new Dialog(this, StyleRes.dialog);
		dialog.addContentView(dialogView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.setCancelable(true);
		dialog.show();
		int dw = dialog.getWindow().getAttributes().width;
		int dh = dialog.getWindow().getAttributes().height;
		dialog.getWindow().setLayout(dw, dh);

		TextView title = (TextView)dialogView.findViewById(IdRes.point_03);
		Button yes = (Button)dialogView.findViewById(IdRes.clean);
		Button no = (Button)dialogView.findViewById(IdRes.no);

		yes.setText("重新下载");
		no.setText("取消下载");
		title.setText("此文件已经下载过，是否要重新下载？");

		yes.setOnClickListener(new ConfirmDownloadListener(this, dialog));
		no.setOnClickListener(new DismissDialogListener(this, dialog));

	}

	/**
	 * 清楚下载完成历史记录对话框
	 */
	public void showClearAllDialog() {
		TwoButtonDialog dialog = new TwoButtonDialog(this,
				"是否要清除所有下载过的文件的历史记录?");
		dialog.setCallback(new DownloadConfirmCallback(this, dialog));
	}

	public void scrollToBottom() {
		if(downloaded_list != null){
			downloaded_list.setSelection(downloaded_list.getBottom());

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Back finishes the activity, and the key is still passed on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
				finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Tells onResume to reload the lists and re-point the adapters the next time it runs.
		wasPaused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.v("LIVE","onResume");
		
		// Lists and adapters are refreshed here only after a pause.
		if (wasPaused) {
			loadDownloadLists();
			refreshListState();
			if (AppConfig.downloadEngine == null) {
				AppConfig.downloadEngine = new DownloadingAdapter(application, this,
						AppConfig.pendingTasks, AppConfig.executor, handler);
			} else {
				AppConfig.downloadEngine.context = context;
				AppConfig.downloadEngine.application = application;
				AppConfig.downloadEngine.callbackHandler = handler;
				AppConfig.downloadEngine.activity = this;
				AppConfig.downloadEngine.setItems(AppConfig.pendingTasks);
			}

			if (AppConfig.downloadedAdapter == null) {
				AppConfig.downloadedAdapter = new DownloadListAdapter(application, this,
						AppConfig.finishedTasks, AppConfig.executor, handler);
			} else {
				AppConfig.downloadedAdapter.context = context;
				AppConfig.downloadedAdapter.application = application;
				AppConfig.downloadedAdapter.handler = handler;
				AppConfig.downloadedAdapter.activity = this;
				AppConfig.downloadedAdapter.setTasks(AppConfig.finishedTasks);
			}
			wasPaused = false;
		}
		// The adapters are bound on every resume, and this is where the lists first get them after
		// onCreate.
		downloading_list.setAdapter(AppConfig.downloadEngine);
		downloading_list.setDivider(null);
		downloaded_list.setAdapter(AppConfig.downloadedAdapter);
		downloaded_list.setDivider(null);
		refreshCounts();
	}

	

	
}

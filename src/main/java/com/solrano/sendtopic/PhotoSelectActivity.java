/*
 * Single-photo picker over one folder. It loads the folder's pictures through PictureQuery's
 * filtered query and shows them in a grid whose thumbnails load on a five-thread pool. onCreate
 * reads dirpath and headtext from the intent, then finds the views, loads the files and sets the
 * adapter, in that order. The scroll listener and PhotoSelectHandler each receive this activity,
 * and refreshVisibleItems narrows loading to the cells near the screen.
 */
package com.solrano.sendtopic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.adapter.PictureGridAdapter;
import com.solrano.sendtopic.file.FileItem;
import com.solrano.sendtopic.util.image.PictureQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PhotoSelectActivity extends BaseActivity implements View.OnClickListener {

	public GridView gridView;

	public String dirPath, headText;
	/** 要显示的照片 */
	public List<FileItem> files = new ArrayList<FileItem>();
	private ImageButton backButton;
	public PictureGridAdapter adapter;

	public ExecutorService executor;
	private final int poolSize = 5;

	/** 标题内容 */
	private TextView titleView;

	private final Handler handler = new PhotoSelectHandler(this);

	AbsListView.OnScrollListener scrollListener = new PhotoSelectScrollListener(
			this);

	/**
	 * 根据dirPath 读取里面所有的图片
	 */
	public void loadFiles() {
		files = PictureQuery.getPictureListByDirFiltered(this, dirPath);
	}

	/**
	 * 设置Adapter 并监听滑动事件
	 */
	public void initAdapter() {
		// Needs executor from onCreate and files from loadFiles, so onCreate's order has to be
		// kept.
		adapter = new PictureGridAdapter(this, files, handler, executor);
		gridView.setAdapter(adapter);
		gridView.setOnScrollListener(scrollListener);
	}

	public void refreshVisibleItems() {
		int firstVisiblePosition = gridView.getFirstVisiblePosition();
		int lastVisiblePosition = gridView.getLastVisiblePosition();
		// Three cells of margin each way, clamped by the grid's own count. For example, visible
		// cells 6..20 out of 22 give start 3 and end 23, which is clamped to 21. The adapter must
		// already be set.
		int startPosition = firstVisiblePosition - 3;
		startPosition = startPosition < 0 ? 0 : startPosition;
		int endPosition = lastVisiblePosition + 3;
		endPosition = endPosition >= gridView.getCount() ? gridView.getCount() - 1
				: endPosition;
		adapter.imageLoader.setSizeRange(startPosition, endPosition);
		adapter.imageLoader.resume();
	}

	public void initViews() {
		this.backButton = (ImageButton) findViewById(ViewIds.phone_act_head_imbtn_back_id);
		this.titleView = (TextView) findViewById(ViewIds.phone_act_head_title_text_id);
		titleView.setText(headText);
		this.backButton.setOnClickListener(this);
		gridView = (GridView) this.findViewById(ViewIds.id_pic_gridview);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.phone_act_head_imbtn_back_id) {
			this.finish();
		}
	}

	/**
	 * 初始化操作： 1.初始化按钮 2.初始化listview 3.加载文件列表 4.设置adapter
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.chose_folder_one_photo);
		// A plain fixed pool, so a task submitted after shutdownNow throws
		// RejectedExecutionException.
		executor = Executors.newFixedThreadPool(poolSize);
		Intent intent = getIntent();
		if (intent != null) {
			dirPath = intent.getExtras().getString("dirpath");
			headText = intent.getExtras().getString("headtext");
		}
		// className here holds the value that BaseActivity.onCreate assigned.
		Log.d(className, "dirpath:" + dirPath);
		initViews();
		loadFiles();
		initAdapter();
	}

	@Override
	protected void onDestroy() {
		System.out.println(className + "   onDestroy");
		try {
			// Any exception is printed so that super.onDestroy still runs.
			executor.shutdownNow();
			executor = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	/**
	 * 重新渲染界面
	 */
	@Override
	protected void onResume() {
		// Redraws the grid each time the screen comes back to the front.
		adapter.notifyDataSetChanged();
		super.onResume();
	}

}

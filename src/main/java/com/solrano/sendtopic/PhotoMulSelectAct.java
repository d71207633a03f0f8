/*
 * Multi-photo picker for one folder: a grid of the folder's pictures above a gallery strip of
 * files already chosen. The chosen set lives in the static CAPP.uploadfileList and
 * CAPP.uploadfileMap, which this screen reads to fill the strip and the count on the confirm
 * button. onCreate reads the folder path and title from the intent, then runs initViews,
 * initSelected and initAdapters in that order. Grid images load on a five-thread pool, and both
 * adapters also receive the PhotoMulSelectHandler.
 */
package com.solrano.sendtopic;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.adapter.FileGalleryAdapter;
import com.solrano.sendtopic.adapter.MultiSelectPhotoAdapter;
import com.solrano.sendtopic.bean.CAPP;
import com.solrano.sendtopic.bean.CFileM;
import com.solrano.sendtopic.util.image.PictureQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PhotoMulSelectAct extends BaseActivity implements View.OnClickListener {

	public GridView gridView;
	public String dirPath, headText;
	public List<CFileM> pickedFiles = null;
	List<CFileM> files;
	private ImageButton backButton;
	public Button confirmButton;
	public MultiSelectPhotoAdapter gridAdapter;
	public FileGalleryAdapter selectedAdapter;
	private final Map<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();
	private final Handler handler = new PhotoMulSelectHandler(this);
	private final int poolSize = 5;
	public ExecutorService executor;

	private TextView titleView;

	public Application application;
	public Gallery gallery;
	private ArrayList<CFileM> selectedFiles;

	AbsListView.OnScrollListener scrollListener = new PhotoMulSelectScrollListener(
			this);

	public void initSelected() {
		// The label shows the current pick count out of 10; for example, three entries in
		// uploadfileMap give "确定\n(3/10)".
		String text = "确定" + "\n" + "(" + CAPP.uploadfileMap.size() + "/10)";
		confirmButton.setText(text);
		pickedFiles = new ArrayList<CFileM>();
		files = new ArrayList<CFileM>();
		selectedFiles = new ArrayList<CFileM>();
		// Follows the order of uploadfileList and skips any name that has no map entry or an empty
		// path.
		for (String name : CAPP.uploadfileList) {
			CFileM file = CAPP.uploadfileMap.get(name);
			if (file != null && !TextUtils.isEmpty(file.filepathandName))
				selectedFiles.add(file);
		}
		// Pictures come from PictureQuery for dirPath, which onCreate sets before this method
		// runs.
		files = PictureQuery.getPictureListByDir(this, dirPath);
	}

	public void initAdapters() {
		// Needs files from initSelected and executor from onCreate.
		gridAdapter = new MultiSelectPhotoAdapter(this, files, 0, handler,
				executor);
		gridView.setAdapter(gridAdapter);
		gridView.setOnScrollListener(scrollListener);
		selectedAdapter = new FileGalleryAdapter(this, selectedFiles, handler);
		gallery.setAdapter(selectedAdapter);
	}

	public void refreshVisibleItems() {
		if (gridAdapter != null) {
			int firstVisiblePosition = gridView.getFirstVisiblePosition();
			int lastVisiblePosition = gridView.getLastVisiblePosition();
			// Keeps a margin of three cells on each side. For example, visible cells 10..25 out of
			// 30 give 7..28, while visible 0..27 gives start 0 and end 30, which is clamped to 29.
			int startPosition = firstVisiblePosition - 3;
			startPosition = startPosition < 0 ? 0 : startPosition;
			int endPosition = lastVisiblePosition + 3;
			endPosition = endPosition >= gridAdapter.getCount() ? gridAdapter
					.getCount() - 1 : endPosition;
			gridAdapter.imageLoader.setSizeRange(startPosition, endPosition);
			gridAdapter.imageLoader.resume();
		}
	}

	public void initViews() {
		backButton = (ImageButton) findViewById(ViewIds.phone_act_head_imbtn_back_id);
		titleView = (TextView) findViewById(ViewIds.phone_act_head_title_text_id);
		titleView.setText(headText);
		backButton.setOnClickListener(this);
		confirmButton = (Button) findViewById(ViewIds.ace_btn_chose_photos_yes_id);
		confirmButton.setOnClickListener(this);
		gallery = (Gallery) findViewById(ViewIds.ace_gallery_chose_photos_id);
		gridView = (GridView) findViewById(ViewIds.phone_ace_gridview_chose_phonts_id);
	}

	@Override
	public void onClick(View v) {
		System.out.println("onClick...................");
		final int id = v.getId();
		if (id == ViewIds.phone_act_head_imbtn_back_id) {
			finish();
		} else if (id == ViewIds.ace_btn_chose_photos_yes_id) {
			// Confirm does nothing while no file is picked. Otherwise it returns "num", the size
			// of uploadfileMap.
			if (CAPP.uploadfileMap.size() > 0) {
				Intent intent = new Intent();
				intent.putExtra("num", CAPP.uploadfileMap.size());
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.className = "PhotoMulSelectAct";
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.phone_photos_chose_photos);
		// Same pool setup as PhotoListAct: with the unbounded queue, only tasks submitted after
		// shutdown are rejected, and those are dropped silently.
		executor = new ThreadPoolExecutor(poolSize, poolSize, 0L,
				TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
				new ThreadPoolExecutor.DiscardOldestPolicy());
		onCreateDialog(0);
		application = this.getApplication();
		Intent intent = getIntent();
		if (intent != null) {
			// dirpath selects the folder, and headtext becomes the title in initViews.
			dirPath = intent.getExtras().getString("dirpath");
			headText = intent.getExtras().getString("headtext");
		}
		Log.d(className, "dirpath:" + dirPath);
		// initViews finds confirmButton before initSelected writes its label, and initSelected
		// builds the lists that the adapters use.
		initViews();
		initSelected();
		initAdapters();
	}

	@Override
	protected void onDestroy() {
		try {
			// shutdownNow interrupts image work; any exception is printed so that super.onDestroy
			// still runs.
			executor.shutdownNow();
			executor = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}

/*
 * Lists picture folders for the user to pick from. onCreate builds a five-thread image pool, finds
 * the views, and creates a PhotoDirAdapter over an initially empty dirList. It then starts
 * PicScanTask on a new thread while a progress bar and a bouncing arrow are shown. The handler,
 * the scroll listener and the scan task each receive this activity. refreshVisibleItems limits
 * image loading to the rows on screen plus one on each side, and any data returned by a child
 * screen is passed straight back to this screen's caller.
 */
package com.solrano.sendtopic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.adapter.PhotoDirAdapter;
import com.solrano.sendtopic.bitmap.BitmapCache;
import com.solrano.sendtopic.bean.CPicdir;
import com.solrano.sendtopic.database.PicdirDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PhotoListAct extends BaseActivity implements View.OnClickListener {
	ListView listView;
	LinearLayout loadingTips;
	TranslateAnimation arrowAnimation;
	ProgressBar progressBar;
	ImageView imageView;
	public ImageButton backButton;
	TextView titleView;
	PhotoDirAdapter adapter;
	/**
	 * Display mode given to the adapter; it stays 0 within this class.
	 */
	public int mode = 0;
	public List<CPicdir> dirList = null;
	public ExecutorService executor;
	private final int poolSize = 5;
	final Handler handler = new PhotoListHandler(this);
	public boolean loading;
	List<CPicdir> picDirs;
	boolean firstLoad = true;
	boolean scrolling = false;
	LinearLayout emptyView;

	AbsListView.OnScrollListener scrollListener = new PhotoListScrollListener(
			this);

	public void bindScrollListener() {
		listView.setOnScrollListener(scrollListener);
	}

	public void showError(String message) {
		emptyView.setVisibility(View.VISIBLE);
		final TextView tv = (TextView) emptyView
				.findViewById(ViewIds.show_error_status_text);
		tv.setText(message);
	}

	public void initAdapter() {
		dirList = new ArrayList<CPicdir>();
		picDirs = new ArrayList<CPicdir>();
		// The executor must already exist because the adapter receives it here; onCreate creates
		// it before calling initAdapter.
		adapter = new PhotoDirAdapter(this, dirList, mode, executor, handler);
		listView.setAdapter(adapter);
		int sel_goal = 0;
		Intent intent = getIntent();
		if (intent != null) {
			// sel_goal defaults to 0 when absent and sets the adapter's pick mode.
			sel_goal = intent.getIntExtra("sel_goal", 0);
			adapter.setPickMode(sel_goal);
		}
		progressBar.setVisibility(View.VISIBLE);
		startLoading();
	}

	public void initViews() {
		backButton = (ImageButton) findViewById(ViewIds.phone_act_head_imbtn_back_id);
		titleView = (TextView) findViewById(ViewIds.phone_act_head_title_text_id);
		titleView.setText(StringResources.title_photo);
		backButton.setOnClickListener(this);
		listView = (ListView) findViewById(ViewIds.ace_list_photo_gallery_id);
		loadingTips = (LinearLayout) findViewById(ViewIds.id_loading_tips);
		progressBar = (ProgressBar) findViewById(ViewIds.id_loading_process);
		imageView = (ImageView) findViewById(ViewIds.id_img);
		int[] position = new int[2];
		imageView.getLocationOnScreen(position);
		// Moves the arrow 50 px up and back every 300 ms without end, since REVERSE plays each
		// repeat backwards.
		arrowAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -50.0f);
		arrowAnimation.setDuration(300); // 动画时间
		arrowAnimation.setRepeatCount(Animation.INFINITE); // 设置循环次数
		arrowAnimation.setRepeatMode(Animation.REVERSE); // 设置循环样式
		imageView.setAnimation(arrowAnimation);
		arrowAnimation.start();
		emptyView = (LinearLayout) findViewById(ViewIds.id_no_result);
	}

	public List<CPicdir> loadDirs() {
		List<CPicdir> tmpList = new ArrayList<CPicdir>();
		PicdirDao picDao = new PicdirDao(getApplication());
		// The DAO returns a raw List. Each element is cast to CPicdir, so an element of any other
		// type throws ClassCastException.
		List items = picDao.queryPicdirs();
		Log.d("lx", "d  " + items.size());
		for (int i = 0; i < items.size(); i++) {
			tmpList.add((CPicdir) items.get(i));
		}
		return tmpList;
	}

	public void startLoading() {
		new Thread(new PicScanTask(this)).start();
	}

	public void refreshVisibleItems() {
		if (adapter != null) {
			int firstVisiblePosition = listView.getFirstVisiblePosition();
			int lastVisiblePosition = listView.getLastVisiblePosition();
			// Widens the loading window by one row on each side and clamps it to the adapter. For
			// example, visible rows 4..12 with 13 items give start 3 and end 13, clamped to 12,
			// and a first visible row of 0 gives start 0. With no items the end becomes -1.
			int startPosition = firstVisiblePosition - 1;
			startPosition = startPosition < 0 ? 0 : startPosition;
			int endPosition = lastVisiblePosition + 1;
			endPosition = endPosition >= adapter.getCount() ? adapter.getCount() - 1
					: endPosition;
			adapter.imageLoader.setSizeRange(startPosition, endPosition);
			adapter.imageLoader.resume();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any non-null result from a child screen is forwarded with RESULT_OK, whatever its result
		// code, and this screen closes, so a pick reaches the screen that opened the list.
		if (data != null) {
			int num = data.getIntExtra("num", -1);
			System.out.println("....list........onActivityResult................"
					+ num);
			setResult(Activity.RESULT_OK, data);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.phone_act_head_imbtn_back_id) {
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.className = "PhotoListAct";
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.phone_photo_gallery_g7_1);
		// Five fixed threads with an unbounded queue, so a rejection can only happen after
		// shutdown. At that point DiscardOldestPolicy drops the task silently instead of throwing.
		executor = new ThreadPoolExecutor(poolSize, poolSize, 0L,
				TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
				new ThreadPoolExecutor.DiscardOldestPolicy());
		initViews();
		initAdapter();
		bindScrollListener();
		loading = false;
	}

	@Override
	protected void onDestroy() {
		// Drops cached bitmaps whose keys start with className or with either picker name, then
		// interrupts image work. Any exception is printed so that super.onDestroy still runs.
		arrowAnimation.cancel();
		try {
			BitmapCache.removeByPrefix(className);
			BitmapCache.removeByPrefix("com.solrano.sendtopic.PhotoSelectActivity");
			BitmapCache.removeByPrefix("com.solrano.sendtopic.PhotoMulSelectAct");
			executor.shutdownNow();
			executor = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		System.out.println(className + "      onResume");
		// The adapter exists from onCreate, so the list can be redrawn each time the screen comes
		// back to the front.
		adapter.notifyDataSetChanged();
		super.onResume();
	}
}

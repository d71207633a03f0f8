/*
 * Full-screen image browser. onCreate reads a serializable list of photo items and a start
 * position from the intent, passes the list to the gallery adapter and selects that position. Each
 * selection updates the page counter and description, re-arms a one-second cache check and frees
 * bitmaps of pages far from the visible range. Taps, the menu key, zooming and swiping show or
 * hide the bottom control bar. Swiping past either end twice within three seconds closes the
 * activity. The loaded-URL list and position map are static, shared with the helper tasks, and
 * cleared in onDestroy.
 */
package com.solrano.lexungallery.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solrano.lexungallery.adapter.GalleryAdapter;
import com.solrano.lexungallery.cache.ImageCache;
import com.solrano.lexungallery.customerview.DetailGallery;
import com.solrano.lexungallery.customerview.GalleryListener;
import com.solrano.lexungallery.customerview.TapListener;
import com.solrano.lexungallery.model.PhotoItem;
import com.solrano.lexungallery.storage.StoragePaths;
import com.solrano.lexungallery.util.ToastUtil;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 图片浏览 detailedgallery是自己定义的一个组件.
 */
public class PhotoDetilActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemSelectedListener, GalleryListener, TapListener {
	/**
	 * Screen size in pixels, filled in by initViews from the default display.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	/**
	 * Paths whose bitmaps are currently held in ImageCache. CacheCheckTask tests membership here,
	 * and releaseDistantBitmaps and onDestroy remove entries.
	 */
	public static final LinkedList<String> loadedUrls = new LinkedList<String>();
	/**
	 * Maps a gallery position to its loaded path, so bitmaps can be found and freed by position.
	 */
	public static final Map<Integer, String> positionUrls = new HashMap<Integer, String>();
	/**
	 * 10 MB in bytes: 1024 * 1024 * 10 = 10485760.
	 */
	public final int maxCacheBytes = 1024 * 1024 * 10;
	private Context context;
	/**
	 * The last selected position, read by CacheCheckTask when it runs.
	 */
	int currentPosition = 0;
	private int spareCounter = 0;
	private boolean controlsVisible = true;
	/**
	 * Swipes past the first or last page. A background task resets these to 0 after three seconds,
	 * and a second swipe resets them when it closes the activity.
	 */
	int firstPressCount = 0;
	int lastPressCount = 0;
	private Handler handler = new Handler();
	/**
	 * A single shared instance, so removeCallbacks can cancel a check that is still pending.
	 */
	Runnable cacheCheckTask = new CacheCheckTask(this);
	Handler uiHandler = new UiHandler(this);
	Activity activity;
	public DetailGallery gallery;
	public TextView descText;
	private View backButton;
	private View downButton;
	ViewGroup controlBar;
	public TextView numberText;
	private List<PhotoItem> items;
	GalleryAdapter adapter;

	/**
	 * Must run after initViews, because the buttons and gallery are looked up there.
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);
		downButton.setOnClickListener(this);
		gallery.setOnItemSelectedListener(this);
	}

	/**
	 * Must run after setContentView, or findViewById finds none of these views.
	 */
	private void initViews() {
		activity = this;
		context = this;
		// 获取手机屏幕的宽高
		screenWidth = ((WindowManager) getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getWidth();
		screenHeight = screenHeight;
		controlBar = (ViewGroup) findViewById(ViewIds.see_big_pic_bottom);
		backButton = (View) findViewById(ViewIds.bottom_back_bt);
		downButton = (View) findViewById(ViewIds.bottom_down_bt);
		numberText = (TextView) findViewById(ViewIds.gallery_btygirl_img_num_text);
		descText = (TextView) findViewById(ViewIds.gallery_bottom_img_des);

		gallery = (DetailGallery) this.findViewById(ViewIds.gallery_btygirl);

		gallery.setVerticalFadingEdgeEnabled(false);
		gallery.setHorizontalFadingEdgeEnabled(false);
		gallery.setDetector(new GestureDetector(context,
				new DoubleTapListener(this)));
		adapter = new GalleryAdapter(this, context);
		gallery.setAdapter(adapter);
		gallery.setListeners(this, this);

		// Width and height are read again from the window's display, replacing the width set
		// above.
		screenWidth = getWindow().getWindowManager().getDefaultDisplay()
				.getWidth();
		screenHeight = getWindow().getWindowManager().getDefaultDisplay()
				.getHeight();
		createCacheDirs();
	}

	/**
	 * 下载原图存储位置
	 */
	private void createCacheDirs() {
		File dir = new File(StoragePaths.cachePath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		dir = new File(StoragePaths.imagesPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	/**
	 * Keeps bitmaps for positions from 3 before the first visible page to 6 after the last one,
	 * and frees every loaded bitmap outside that range. For example, with page 10 visible and 12
	 * items, start is 7 and end is 16, capped to 11. Positions 0 to 6 are freed and none after.
	 */
	private synchronized void releaseDistantBitmaps() {
		int start = gallery.getFirstVisiblePosition() - 3;
		int end = gallery.getLastVisiblePosition() + 6;
		start = start < 0 ? 0 : start;
		// The end is raised to at least 5, so the first pages are kept even near the start.
		end = end < 5 ? 5 : end;
		// Capping at count - 1 keeps the second loop from running past the last item. With no
		// items, end becomes -1 and neither loop frees anything.
		end = end >= adapter.getCount() ? adapter.getCount() - 1 : end;
		Log.v("lx", "start:" + start);
		Log.v("lx", "end:" + end);
		for (int i = 0; i < start; i++) {
			String url = positionUrls.get(i);
			if (url != null && loadedUrls.contains(url)) {
				Log.v("lx", "release position:" + i);
				ImageCache.removeBitmap(url);
				synchronized (loadedUrls) {
					loadedUrls.remove(url);
				}
				synchronized (positionUrls) {
					positionUrls.remove(i);
				}
				System.out.println("releaseBitmap------已经回收第" + i
						+ "个-----缓存还剩-" + loadedUrls.size());
			}
		}

		for (int i = end + 1; i < adapter.getCount(); i++) {
			String url = positionUrls.get(i);
			if (url != null && loadedUrls.contains(url)) {
				ImageCache.removeBitmap(url);
				loadedUrls.remove(url);
				positionUrls.remove(i);
				System.out.println("releaseBitmap------已经回收第" + i
						+ "个-----缓存还剩-" + loadedUrls.size());
			}
		}
	}

	@Override
	public void onTap() {
		if (controlsVisible) {
			controlBar.setVisibility(View.GONE);
			controlsVisible = false;
		} else {
			controlBar.setVisibility(View.VISIBLE);
			controlsVisible = true;
		}
	}

	@Override
	public void onNextPage() {
		controlBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPreviousPage() {
		controlBar.setVisibility(View.GONE);
	}

	/**
	 * The first call shows a hint and starts a three-second reset. A second call before the reset
	 * closes the activity.
	 */
	@Override
	public void onFirstPage() {
		if (firstPressCount == 1) {
			firstPressCount = 0;
			this.finish();
		} else {
			firstPressCount++;
			ToastUtil.showToast(context,
					"亲，这是第一张哦\n再滑一下就返回了");
			new Thread(new ResetFirstPressTask(this)).start();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * The same two-step exit as onFirstPage, applied at the last page.
	 */
	@Override
	public void onLastPage() {
		if (lastPressCount == 1) {
			lastPressCount = 0;
			this.finish();
		} else {
			lastPressCount++;
			ToastUtil
					.showToast(context,
							"亲，已经是最后一张了哦\n再滑一下就返回了");
			new Thread(new ResetLastPressTask(this)).start();
		}
	}

	@Override
	public void onZooming() {
		// Only the flag is cleared here, not the bar, so the next tap or menu press shows the bar
		// again.
		controlsVisible = false;
	}

	@Override
	public void finish() {
		// Cancels any pending toast, such as the end-of-list hints, before closing.
		ToastUtil.cancelToast();
		super.finish();
	}

	@Override
	public void onSwiping() {
		controlsVisible = false;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == ViewIds.bottom_back_bt) {
			this.finish();
		} else if (view.getId() == ViewIds.bottom_down_bt) {
			// Saves only when the selected item has a non-empty path. SaveImageTask builds the
			// target file name in onPreExecute.
			final PhotoItem item = (PhotoItem) gallery.getSelectedItem();

			if (item != null) {
				String url = item.path;
				if (url != null && url.length() > 0) {
					new SaveImageTask(PhotoDetilActivity.this, this, url)
							.execute(new String[0]);
				}
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Either orientation refreshes the adapter, so the gallery redraws its pages.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}

		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (adapter != null) {
				adapter.notifyDataSetChanged();

			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView to take effect.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.gallery_see_big_pic);
		initViews();
		bindListeners();
		try {
			Bundle bundle = this.getIntent().getExtras();
			Serializable ser = bundle.getSerializable("RESULT_LIST");
			// A missing list closes the activity at once. Any other failure in this block is
			// caught and ignored.
			if (ser == null) {
				this.finish();
				return;
			}
			items = (List<PhotoItem>) ser;
			// POSITION defaults to 0 when it is absent.
			int position = bundle.getInt("POSITION");

			adapter.setItems(items);
			gallery.setSelection(position);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Frees every loaded bitmap, then clears the shared lists. Because they are static,
			// they would otherwise carry over into the next instance.
			for (int i = 0; i < loadedUrls.size(); i++) {
				String url = loadedUrls.get(i);
				ImageCache.removeBitmap(url);
				Log.d("lx", "内存回收:" + url);

			}
			ImageCache.protectedKeys.clear();
			loadedUrls.clear();
			positionUrls.clear();
			adapter.shutdown();
		} catch (Exception e) {
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		currentPosition = position;
		// Removing the pending check first means fast swiping runs only one check, 1000 ms after
		// the last selection.
		handler.removeCallbacks(cacheCheckTask);
		handler.postDelayed(cacheCheckTask, 1000);

		// Shown 1-based, so position 0 of 12 items reads 1/12.
		numberText.setText(position + 1 + "/" + adapter.items.size());
		// The description follows the selected page; the adapter only sets it for that page.
		descText.setText(adapter.items.get(position).name);

		releaseDistantBitmaps();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key toggles the control bar and is consumed. Other keys go to the default
		// handling.
		boolean consumed = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			if (controlsVisible) {
				controlBar.setVisibility(View.GONE);
				controlsVisible = false;
			} else {
				controlBar.setVisibility(View.VISIBLE);
				controlsVisible = true;
			}
			break;

		default:
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		controlBar.setVisibility(View.VISIBLE);
	}
}

/*
 * Grid page whose content depends on mode. Modes 0 and 1 request paged picture lists, mode 2 lists
 * files through LocalWallpaperAdapter without a request, and mode 3 requests a category list.
 * loadPage checks the flags and the network, sets loading, creates the adapter for the mode and
 * sends the request. PicListCallback or PicClassCallback then fills the list, advances page and
 * clears loading. resetState drops every adapter and returns to page 1, so the next loadPage
 * starts over with new adapters.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.StringResources;
import com.solrano.wallpaper.information.lxtc.setting.bean.PicClassBean;
import com.solrano.wallpaper.information.lxtc.setting.bean.PicListBean;
import com.solrano.wallpaper.information.lxtc.setting.thumbnail.GridAdapter;
import com.solrano.wallpaper.information.lxtc.setting.thumbnail.LocalWallpaperAdapter;
import com.solrano.wallpaper.information.lxtc.setting.thumbnail.PicListAdapter;
import com.solrano.wallpaper.information.lxtc.setting.task.PicClassController;
import com.solrano.wallpaper.information.lxtc.setting.task.PicListController;
import com.solrano.wallpaper.information.lxtc.setting.view.MBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PicGridPage extends BaseRefreshView {
	public List<PicListBean> picList;
	private List<PicListBean> tempPicList;// 暂时存储的Bean
	List<PicClassBean> picClassList;
	PicListAdapter picAdapter;
	GridAdapter classAdapter;
	private LocalWallpaperAdapter listAdapter;
	private PicListController dataCache;// 用来加载数据
	private PicClassController dataLoader;// 用来加载数据
	private String category;// 类型

	private Context context;
	private int pageSizeHint = 6;
	private int columnMode = 0;// 几张图一行 0无效值 1横屏 两张 2竖屏 三张
	Handler handler = new Handler();
	private int screenWidth;
	private int screenHeight;
	/**
	 * initViews must run before initListeners, because the listeners attach to gridView and the
	 * status panel. initData creates the list controller before any load. The screen size is read
	 * only here and sent with every request.
	 */
	public PicGridPage(MBaseActivity activity, ImageLoader loader, int mode,
			int columnMode, String category, int page,String sourceType) {
		super(activity);
		this.loader = loader;
		this.mode = mode;
		this.sourceType =sourceType;
		this.category = category;
		initViews();
		initListeners();
		initData();
		this.context = activity;

		WindowManager wm = activity.getWindowManager();
		this.screenWidth = wm.getDefaultDisplay().getWidth();
		this.screenHeight = wm.getDefaultDisplay().getHeight();
		this.page = page;
		this.columnMode = columnMode;
		applyColumns();
	}

	/**
	 * Mode 3 always uses one column. In other modes, columnMode 1 gives 2 columns and 2 gives 3
	 * columns, and any other value leaves the grid's current setting unchanged.
	 */
	private void applyColumns() {
		try {
			if (mode != 3) {
				if (columnMode == 1) {
					gridView.setNumColumns(2);
					gridView.setHorizontalSpacing(8);
					gridView.setVerticalSpacing(2);
				} else if (columnMode == 2) {
					gridView.setNumColumns(3);
					gridView.setHorizontalSpacing(9);
					gridView.setVerticalSpacing(2);
				}
			} else {
				gridView.setNumColumns(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void loadData() {
		super.loadData();
		if (((mode == 0 || mode == 1) && picAdapter == null)
				|| (mode == 3 && classAdapter == null)) {
			resetState();
			reload();
		} else {
			if (mode == 2) {
				resetState();
				reload();
			} else {
				pauseLoading();
			}
		}
	}

	public void loadPage(boolean silentMode) {
		try {
			// A running load blocks a second one, and so does the exhausted flag.
			if (loading != true && exhausted != true) {
				boolean connected = CacheUtils.isNetworkConnected(activity);
				// Mode 2 ignores connectivity. When offline, page 1 shows the clickable retry
				// panel, while a later page, for example page 3, only shows a toast; loading stays
				// false, so scrolling can try again.
				if (page == 1 && connected == false && mode != 2) {
					super.showMessageRes(StringResources.lexunwallpaper_click_to_refresh, true);
				} else if (connected == false && mode != 2) {
					ToastUtils.showShortToast(activity, "网络异常");
				} else {
					// Set before the request so that the scroll listener cannot start a duplicate;
					// the callbacks clear it.
					loading = true;
					super.hideEmptyView();
					// silentMode suppresses the progress indicator, which would otherwise appear
					// only for page 1.
					if (page == 1 && silentMode == false) {
						activity.showProgress();
					}
					if (mode == 0 || mode == 1) {
						
						if (picList == null) {
							picList = new ArrayList<PicListBean>();
						}
						// The adapter must exist before the PicListCallback is built, because the
						// callback captures picAdapter and ignores any answer once it differs.
						if (picAdapter == null) {
							picAdapter = new PicListAdapter(activity, loader,
									columnMode,sourceType);
							gridView.setAdapter(picAdapter);
						}
						dataCache.requestPicList(new PicListCallback(this), page+"", pageSize+"",
								this.columnMode+"", category,sourceType, this.screenWidth+"", this.screenHeight+"");

					} else if (mode == 2) {
						if (listAdapter == null) {
							listAdapter = new LocalWallpaperAdapter(activity,
									loader, gridView, columnMode);
						}
						listAdapter.refreshFiles();
						gridView.setAdapter(listAdapter);
						// Local files load synchronously, so loading is cleared at once, and
						// pauseLoading is posted to run 500 ms later on this page's handler.
						loading = false;
						activity.hideProgress();
						if (listAdapter.files == null
								|| listAdapter.files.size() <= 0) {
							super.showMessage(null, false);
						}
						handler.postDelayed(new RefreshRunnable(this), 500);
					} else if (mode == 3) {
						if (picClassList == null) {
							picClassList = new ArrayList<PicClassBean>();
						}
						if (dataLoader == null) {
							dataLoader = new PicClassController(activity);
						}
						if (classAdapter == null) {
							classAdapter = new GridAdapter(activity, gridView,
									columnMode);
							classAdapter.setClassList(picClassList);
							gridView.setAdapter(classAdapter);
						}

						// PicClassCallback fills picClassList and then notifies classAdapter; it
						// never advances page.
						dataLoader.requestPicClass(new PicClassCallback(this),
								page+"", pageSize+"", this.columnMode+"",
								this.screenWidth+"", this.screenHeight+"");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initData() {
		super.initData();
		picList = new ArrayList<PicListBean>();
		tempPicList = new ArrayList<PicListBean>();
		dataCache = new PicListController(activity);
	}

	/**
	 * 改变横竖屏模式
	 * 
	 * @param columnMode
	 * @param autoLoad
	 */
	public void changeOrientation(int columnMode, boolean autoLoad) {
		// A new mode applies the columns and resets the paging. With autoLoad false, the grid is
		// left without adapters until the caller loads. Asking for the current mode only shows a
		// toast.
		if (this.columnMode != columnMode) {
			this.columnMode = columnMode;
			applyColumns();
			resetState();
			if (autoLoad == true) {
				reload();
			}
		} else {
			if (this.columnMode == 1) {
				ToastUtils.showShortToast(activity, "当前已经是横屏壁纸");
			} else if (this.columnMode == 2) {
				ToastUtils.showShortToast(activity, "当前已经是竖屏壁纸");
			}
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		// A click on the status panel resets the page and reloads from page 1.
		super.setRetryListener(new RetryClickListener(this));
		gridView.setOnScrollListener(new PicGridScrollListener(this));
	}

	public void reload() {
		loadPage(false);
	}

	/**
	 * Clears loading so that reload is not blocked by a request still in flight. Nulling
	 * picAdapter makes that request's PicListCallback see a different adapter and drop its answer.
	 * picList is not cleared here.
	 */
	public void resetState() {
		loading = false;
		exhausted = false;
		hasError = false;
		page = 1;
		picAdapter = null;
		classAdapter = null;
		listAdapter = null;

	}

	/**
	 * Asks the current adapter to load its images, in modes 0 and 1 or in mode 2; mode 3 does
	 * nothing. Exceptions are printed and swallowed.
	 */
	public void pauseLoading() {
		try {
			if ((mode == 0 || mode == 1) && picAdapter != null) {
				picAdapter.loadImages();
			}
			if (mode == 2 && listAdapter != null) {
				listAdapter.loadImages();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

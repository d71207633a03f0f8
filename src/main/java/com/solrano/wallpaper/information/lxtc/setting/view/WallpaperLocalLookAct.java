/*
 * Full-screen viewer for a list of local image files, stepped through by horizontal swipes, with a
 * drop-down menu for share, set-as-wallpaper, crop and delete. The file list and the current index
 * are static. Callers fill imageFiles through setImageFiles before starting the activity, and
 * bindViews then shows the file at the "position" extra. Each file goes through loadFile to the
 * ImageLoader with an ImageLoadCallback. onDestroy drops the list only when the activity is
 * finishing.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.wallpaper.information.framework.cache.BitmapCache;
import com.solrano.wallpaper.information.lxtc.setting.task.WallpaperSetController;
import com.solrano.common.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WallpaperLocalLookAct extends MBaseActivity {
	ImageView imageView;
	/**
	 * Static, so it is shared by every instance and outlives each one; bindViews resets it from
	 * the intent.
	 */
	static int currentPosition = 0;
	public static List<File> imageFiles;
	private ImageButton closeButton, moreButton;
	Button setButton;
	private Context activityContext;
	private Intent intent;
	private Bitmap preloadBitmap;
	private int screenWidth;
	private int screenHeight;
	BitmapCache imageManager;
	float downX = 0;
	float upX = 0;
	float downY = 0;
	float upY = 0;
	String currentPath = "";
	private int totalSize = 0;
	private long loadedSize = 0;
	int wallpaperType = 0;
	ProgressBar progressBar;

	Handler loadHandler = new LookHandler(this);

	boolean loading = false;

	void loadImage(String url) {
		// While loading is true, further calls are ignored, and no code in this class clears the
		// flag.
		if (!loading) {
			loading = true;
			new WallpaperSetController().setWallPaper(activity, url, url,
					new WallpaperSetListener(this));

		}

	}

	public static void setImageFiles(List<File> imageFilePaths) {
		if (imageFiles != null) {
			// The static list is reused and refilled element by element, so later changes to the
			// caller's list do not reach it.
			imageFiles.clear();
		} else {
			imageFiles = new ArrayList<File>();
		}
		for (File path : imageFilePaths) {
			imageFiles.add(path);
		}
	}

	final int scaleProgress(int currentProgress) {
		if (totalSize > 0) {
			// Scales loadedSize against totalSize in double arithmetic. With 500 of 1000 loaded
			// and currentProgress 100, the result is 50; a totalSize of zero or less returns 0
			// instead of dividing.
			int value = (int) ((loadedSize * currentProgress * 1.0) / totalSize);
			return value;
		} else {
			return 0;
		}
	}

	final void setDefaultImage() {
		try {
			// Types other than 1 and 2 leave the current image as it is.
			if (wallpaperType == 1) {
				imageView.setImageDrawable(activity.getResources().getDrawable(
						DrawableResources.solrano_wallpaper_heng_defalut));
			} else if (wallpaperType == 2) {
				imageView.setImageDrawable(activity.getResources().getDrawable(
						DrawableResources.solrano_wallpaper_shu_defalut));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void showPopupMenu() {
		View contentView = LayoutInflater.from(getApplicationContext())
				.inflate(LayoutRes.lexunwallpaper_sjbz_set_list, null);
		final PopupWindow pw = new PopupWindow(contentView, // 设置View
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		Button shareButton = (Button) contentView
				.findViewById(ViewIds.lexunwallpaper_sjbz_list_btn_fenxiang_id);
		// 点击事件
		File nowFile = imageFiles.get(currentPosition);
		shareButton.setOnClickListener(new ShareClickListener(this,nowFile,pw));
		// 删除按钮
		Button deleteButton = (Button) contentView
				.findViewById(ViewIds.lexunwallpaper_sjbz_list_btn_del_id);
		// 下载按钮
		Button downButton = (Button) contentView
				.findViewById(ViewIds.lexunwallpaper_sjbz_list_btn_xiazai_id);
		// 裁剪按钮
		Button clipButton = (Button) contentView
				.findViewById(ViewIds.lexunwallpaper_sjbz_list_btn_cj_id);
		Button wallpauperOpenButton = (Button) contentView
				.findViewById(ViewIds.lexunwallpaper_sjbz_list_btn_swsp_id);
		// When the file exists and all three buttons are found, set, crop and delete get
		// listeners; otherwise those buttons are hidden.
		if (nowFile.exists() && deleteButton != null && downButton != null
				&& wallpauperOpenButton != null) {
			downButton.setVisibility(View.GONE);
			wallpauperOpenButton.setOnClickListener(new MenuSetWallpaperListener(this, nowFile, pw ));
			clipButton.setOnClickListener(new WallpaperLookCropListener(this, nowFile,pw));
			deleteButton.setOnClickListener(new WallpaperDeleteClickListener(this,pw,nowFile));

		} else {
			deleteButton.setVisibility(View.GONE);
			downButton.setVisibility(View.VISIBLE);
			clipButton.setVisibility(View.GONE);
			wallpauperOpenButton.setVisibility(View.GONE);
		}
		// Hides the download button after either branch, so it never shows.
		downButton.setVisibility(View.GONE);
		contentView.setOnTouchListener(new OutsideTouchDismissListener(this,pw));
		pw.setContentView(contentView);
		// 设置此参数获得焦点，否则无法点击
		pw.setFocusable(true);
		// The popup is anchored below the more button.
		pw.showAsDropDown(moreButton);
	}

	/**
	 * 根据文件加载图片
	 * 
	 * @param file
	 */
	public void loadFile(File file) {
		if (file != null) {
			// currentPath is updated even when the file is missing and nothing gets loaded.
			currentPath = file.getPath();
			try {
				String filePath = file.getPath();
				if (imageView != null && !TextUtils.isEmpty(filePath)
						&& (new File(filePath).exists())) {
					// The zero sizes and false flag go straight to ImageLoader, and the result
					// arrives through ImageLoadCallback, which is given the path.
					imageLoader.loadBitmap(filePath, 0, 0, false,
							new ImageLoadCallback(this, filePath));
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Only failures thrown during this call fall back to the default image for
				// wallpaperType.
				setDefaultImage();
			} catch (java.lang.OutOfMemoryError e) {
				e.printStackTrace();
				setDefaultImage();
			}
		}
	}

	@Override
	protected void loadData() {
		super.loadData();
		intent = getIntent();
		imageView = (ImageView) findViewById(ViewIds.imageView_look);
		setButton = (Button) findViewById(ViewIds.btn_set_wallpaper);

		closeButton = (ImageButton) findViewById(ViewIds.lexunwallpaper_btn_close_id);
		moreButton = (ImageButton) findViewById(ViewIds.popupwindow_btn);
		progressBar = (ProgressBar) findViewById(ViewIds.down_pic_progressbar);
		progressBar.setVisibility(View.GONE);
		activityContext = this;
	}

	@Override
	protected void bindViews() {
		super.bindViews();
		
		// Both extras default to 0. With no position the first file is shown, and with type 0
		// setDefaultImage draws nothing.
		currentPosition = intent.getIntExtra("position", 0);
		wallpaperType = intent.getIntExtra("wallpapertype", 0);

		if (preloadBitmap == null) {
			loadFile(imageFiles.get(currentPosition));
		} else {
			imageView.setImageBitmap(preloadBitmap);
		}
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		moreButton.setOnClickListener(new PopupNextClickListener(this));// 更多事件
		closeButton.setOnClickListener(new CloseClickListener(this));// 关闭事件
		setButton.setOnClickListener(new SetWallpaperClickListener(this));// 设置为壁纸
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.lexunwallpaper_btn_setwallpaper);
		initImageLoader();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		// Falls back to 480 by 850 when the display reports a non-positive size.
		screenWidth = (screenWidth <= 0) ? 480 : screenWidth;
		screenHeight = (screenHeight <= 0) ? 850 : screenHeight;
		imageManager = BitmapCache.getInstance();
		try {
			// Any exception here, such as an empty or unset imageFiles in bindViews, is printed
			// and skips the remaining steps, so listeners may stay unbound.
			loadData();
			bindViews();
			bindListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the static list when the viewer closes means a new launch needs setImageFiles to
		// be called again; a viewer recreated on rotation keeps it.
		if (imageFiles != null && isFinishing()) {
			imageFiles.clear();
			imageFiles = null;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		System.out.println("当前数据量 = ===" + imageFiles.size());
		// imageView is looked up again on every touch event.
		imageView = (ImageView) findViewById(ViewIds.imageView_look);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 记录按下位置
			downX = event.getX();
			downY = event.getY();
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
			upX = event.getX();
			upY = event.getY();
			// Vertical travel of more than 1200 pixels cancels the swipe. Otherwise, more than 100
			// pixels of horizontal travel counts as a swipe, with a left swipe checked first.
			if ((downY - upY) > 1200 || (upY - downY) > 1200) {
				// 上下滑动幅度过大时不处理
			}
			// 向左滑动
			else if (downX - upX > 100) {
				// The index stops at the last file. With 5 files at position 3, it moves to 4,
				// file 4 loads, and the toast below shows because 4 >= 4. At position 4 the same
				// file reloads and the toast shows again.
				if (currentPosition < imageFiles.size() - 1) {
					currentPosition++;
				}
				if (currentPosition >= 0
						&& currentPosition < imageFiles.size()) {
					File temp = imageFiles.get(currentPosition);
					if (temp != null) {
						loadFile(temp);
					}

				}
				if (currentPosition >= imageFiles.size() - 1) {
					Toast.makeText(this, "没有图片了...", Toast.LENGTH_SHORT).show();
				}

			}
			// 向右滑动
			else if (upX - downX > 100) {
				// This check runs before the decrement, so moving from 1 to 0 also shows the
				// first-image toast. At position 0 only the toast shows.
				if (currentPosition <= 1) {
					ToastUtils.showShortToast(this, "已经是第一张图片了...");
				}
				if (currentPosition > 0) {
					currentPosition--;
					if (currentPosition >= 0
							&& currentPosition < imageFiles.size()) {
						File temp = imageFiles.get(currentPosition);
						if (temp != null) {
							loadFile(temp);
						}

					}

				}
			}
		}
		return super.onTouchEvent(event);
	}

}

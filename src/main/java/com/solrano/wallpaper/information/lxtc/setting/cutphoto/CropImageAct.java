/*
 * onCreate decodes the file named by the intent's data, works out the wallpaper's proportions, and
 * puts a CropView beneath the set button. A tap on the button cuts the frame out of the decoded
 * bitmap and hands it to WallpaperManager. The activity finishes in every outcome, with RESULT_OK
 * or RESULT_CANCELED.
 */
package com.solrano.wallpaper.information.lxtc.setting.cutphoto;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.io.IOException;

/**
 * Crops a picture file (the intent's data) to the wallpaper's proportions and sets the cut as the
 * wallpaper. The frame starts centred and as large as the picture allows; dragging moves it.
 */
public class CropImageAct extends Activity implements View.OnClickListener {
	/** Longest side a picture is decoded at. */
	private static final int maxSide = 2048;

	private Bitmap bitmap;
	CropView cropView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.lexunwallpaper_act_crop_image);
		Uri uri = getIntent().getData();
		// Only the uri's path is used, so the data must name a file on disk; any failure to decode
		// shows the toast and ends the screen.
		bitmap = uri == null ? null : decode(uri.getPath());
		if (bitmap == null) {
			ToastUtils.showShortToast(this, "图片不存在");
			finish();
			return;
		}
		DisplayMetrics dm = getResources().getDisplayMetrics();
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
		int width = wallpaperManager.getDesiredMinimumWidth();
		int height = wallpaperManager.getDesiredMinimumHeight();
		// WallpaperManager can report 0 or less for the desired size, and then the screen's size
		// gives the proportions instead.
		if (width <= 0 || height <= 0) {
			width = dm.widthPixels;
			height = dm.heightPixels;
		}
		cropView = new CropView(this, bitmap, width, height);
		// The crop view is added at index 0 of the button's parent, so it is drawn first and the
		// button stays on top.
		View button = findViewById(ViewIds.btn_set_cut_and_wallpaper);
		((ViewGroup) button.getParent()).addView(cropView, 0,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		button.setOnClickListener(this);
	}

	private static Bitmap decode(String path) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, bounds);
		if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		// Halves until the longest side fits: a 5000 by 3000 picture gets inSampleSize 4 and
		// decodes at about 1250 by 750.
		while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > maxSide) {
			options.inSampleSize *= 2;
		}
		return BitmapFactory.decodeFile(path, options);
	}

	/** The "crop and set as wallpaper" button. */
	public void onClick(View view) {
		Rect crop = cropView.getCropRect();
		// CropView keeps the frame inside the decoded bitmap, so these bounds are valid for
		// createBitmap.
		Bitmap cut = Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
		try {
			WallpaperManager.getInstance(this).setBitmap(cut);
			ToastUtils.showShortToast(this, "设置壁纸成功");
			setResult(RESULT_OK);
		} catch (IOException e) {
			e.printStackTrace();
			ToastUtils.showShortToast(this, "设置壁纸失败");
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}

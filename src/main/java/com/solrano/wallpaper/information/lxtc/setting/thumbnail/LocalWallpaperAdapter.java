/*
 * Grid adapter for wallpapers already saved on the device: refreshFiles lists the type's wallpaper
 * folder, skipping files DownBitmapService still reports as downloading, and getView binds
 * ThumbHolder cells to them. Screen metrics worked out once in the constructor sit in package
 * fields for the holders, and loadImages asks each registered holder to load its image.
 */
package com.solrano.wallpaper.information.lxtc.setting.thumbnail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.solrano.parts.LayoutRes;
import com.solrano.wallpaper.information.framework.cache.BitmapCache;
import com.solrano.wallpaper.information.framework.util.PathUtil;
import com.solrano.wallpaper.information.lxtc.setting.service.DownBitmapService;
import com.solrano.wallpaper.information.lxtc.setting.util.ImageLoader;
import com.solrano.wallpaper.information.lxtc.setting.view.MBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalWallpaperAdapter extends BaseAdapter {

	int typeId = 0;
	public List<File> files = new ArrayList<File>();
	private LayoutInflater inflater;
	Context context;
	int screenWidth, halfWidth, contentWidth;
	private int screenHeight;
	ImageLoader loader = null;
	List<ThumbHolder> holders = new ArrayList<ThumbHolder>();
	MBaseActivity activity;
	private GridView gridView;
	private BitmapCache bitmapCache;

	/**
	 * The no-argument form only empties the file list; loader, inflater and activity stay null.
	 */
	public LocalWallpaperAdapter() {
		if (this.files != null)
			this.files.clear();
	}

	public LocalWallpaperAdapter(MBaseActivity activity,
			ImageLoader loader, GridView gridView,
			int typeId) {
		this.loader = loader;
		this.activity = activity;
		this.typeId = typeId;
		this.gridView = gridView;
		inflater = LayoutInflater.from(activity);
		screenWidth = activity.getWindowManager().getDefaultDisplay()
				.getWidth();
		screenHeight = activity.getWindowManager().getDefaultDisplay()
				.getHeight();
		// Display sizes of zero or less fall back to 480 by 850.
		screenWidth = screenWidth > 0 ? screenWidth : 480;
		screenHeight = screenHeight > 0 ? screenHeight : 850;
		halfWidth = (screenWidth / 2);
		// The screen width rounded down to an even number: 481 gives halfWidth 240 and
		// contentWidth 480.
		contentWidth = halfWidth * 2;
		context = activity.getApplicationContext();
		bitmapCache = BitmapCache.getInstance();
		refreshFiles();
	}

	public File getFile(int position) {
		return files != null ? files.get(position) : null;
	}

	public void refreshFiles() {

		if (this.files == null) {
			this.files = new ArrayList<File>();
		}
		// A null URL makes PathUtil return the folder itself, creating it if missing.
		File dir = new File(PathUtil.getWallpaperPath(null, this.typeId));

		// rescan only when the list is empty or the file count changed
		if (dir != null && dir.exists()
				&& (this.files.size() <= 0 || dir.list().length != this.files.size())) {
			// dir.list counts in-progress downloads that the filter below leaves out, so with 5
			// entries and 1 downloading the list holds 4 and every call rescans until that
			// download ends.
			System.out.println("正更新本地图片数量listfile");
			this.files.clear();
			File[] listf = dir.listFiles();
			if (listf != null && listf.length > 0) {
				for (File f : listf) {
					// findDownload returning non-null marks a file still being written, so it is
					// left out; contains guards against duplicates.
					if (f != null && !this.files.contains(f)
							&& DownBitmapService.findDownload(f.getPath()) == null)
						this.files.add(f);
				}
			}

		}
	}

	public void loadImages() {
		try {
			if (holders == null || holders.size() <= 0) {
				return;
			}
			// Each holder decides for itself whether it still needs a load.
			for (ThumbHolder holder : holders) {
				if (holder != null)
					holder.loadImage();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {

		return files != null ? files.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		return getFile(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		try {
			ThumbHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(
						LayoutRes.lexunwallpaper_gridview_item,
						null);
				holder = new ThumbHolder(this, convertView);
				convertView.setTag(holder);

			} else {
				holder = (ThumbHolder) convertView.getTag();
			}

			// The same holder is rebound on every call, so position changes after scrolling reach
			// it here.
			holder.bindItem(position);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// After an exception the view is returned as it stands, which is null if inflation itself
		// threw.
		return convertView;
	}

}

/*
 * Backs the photo multi-select grid. Each CFileM becomes a GridItem sized to a third of the screen
 * width, showing a cached or asynchronously loaded bitmap and a check mark. Selection lives in
 * three places kept in step by MultiSelectClickListener: the entry's check flag, the shared upload
 * map, and the activity's selectedAdapter. Loaded thumbnails come back through loadListener, which
 * stores them on the entry.
 */
package com.solrano.sendtopic.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solrano.parts.DrawableResources;
import com.solrano.sendtopic.PhotoMulSelectAct;
import com.solrano.sendtopic.bean.CAPP;
import com.solrano.sendtopic.bean.CFileM;
import com.solrano.sendtopic.bitmap.ImageCallback;
import com.solrano.sendtopic.bitmap.ImageLoader;
import com.solrano.sendtopic.view.GridItem;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class MultiSelectPhotoAdapter extends BaseAdapter {
	public List<CFileM> files;
	public LayoutInflater inflater;
	final PhotoMulSelectAct activity;
	private final int screenWidth;
	int itemSize;
	public ImageLoader imageLoader = null;
	public ExecutorService executor;

	Handler handler;

	public MultiSelectPhotoAdapter(PhotoMulSelectAct activity, List<CFileM> list, int itemSizeVal, Handler handler, ExecutorService executor) {
		this.activity = activity;
		this.files = list;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.handler = handler;
		this.screenWidth = this.activity.getWindowManager().getDefaultDisplay()
				.getWidth();
		// Three columns less spacing: a 1080 px wide screen gives 360 - 20 = 340 px per item.
		itemSize = screenWidth / 3 - 20;
		imageLoader = new ImageLoader("");
		this.executor = executor;
	}

	public void addFile(CFileM file) {
		files.add(file);
		Log.d("lx", file.filepathandName);
		notifyDataSetChanged();

	}

	/**
	 * Clears the tick of the first entry whose prevpath matches, ignoring case, then redraws.
	 * Unlike markAdded, it compares prevpath rather than filepathandName.
	 */
	public void clearCheck(String filepathAndName) {
		
		for(int i=0;i<files.size();i++)
		{	
			
			if(files.get(i).prevpath.equalsIgnoreCase(filepathAndName))
			{
				files.get(i).check=0;
				break;
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Ticks the first file whose path matches, then redraws.
	 */
	public void markAdded(String filepathAndName) {
		for (int i = 0; i < files.size(); i++) {
			if (files.get(i).filepathandName.equalsIgnoreCase(filepathAndName)) {
				files.get(i).check = 1;
				break;
			}
		}
		notifyDataSetChanged();
	}

	public int getCount() {
		Log.i("PicMulSelectAdapter", "size" + files.size());
		return files == null ? 0 : files.size();
	}

	/**
	 * Returns the CFileM itself, unlike FileGalleryAdapter, which returns the position.
	 */
	public Object getItem(int arg0) {
		return files.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(final int index, View convertView, ViewGroup arg2) {
		System.out.println("getView......................" + index);
		GridItem item;
		if (convertView == null) {
			item = new GridItem(activity);
			item.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
			item.setAdjustViewBounds(true);
			item.setScaleType(ImageView.ScaleType.CENTER_CROP);
			item.setPadding(1, 1, 1, 1);
		} else {
			item = (GridItem) convertView;
		}
		CFileM tinfo = files.get(index);
		if (tinfo != null) {
			// A missing or recycled bitmap triggers an asynchronous load at itemSize square on the
			// shared executor. The placeholder shows until loadListener delivers the bitmap.
			if (tinfo.bitmap == null || tinfo.bitmap.isRecycled()) {
				Log.e("PicMulSelectAdapter", "mContext.getLocalClassName()"
						+ activity.getLocalClassName());
				imageLoader.display(item.image, index, activity.getLocalClassName(),
						tinfo.filepathandName, loadListener, itemSize,
						itemSize, executor,false);
				// 占位图

				item.setImgResId(DrawableResources.post_bg_default_img);
			} else {
				item.setImageBitmap(tinfo.bitmap);
			}
			// Presence in the shared upload map forces the entry's flag to checked. This code only
			// sets the flag and never clears it.
			if(CAPP.uploadfileMap.containsKey(tinfo.filepathandName))
			{
				tinfo.check=1;
			}
			if (tinfo.check == 1) {
				item.setChecked(true);
			} else {
				
				item.setChecked(false);
			}

			// A new listener per bind captures the current position and view, so recycled items
			// never act on an old position.
			item.setOnClickListener(new MultiSelectClickListener(this, item, index));
		}
		return item;
	}

	/**
	 * Field initialisers run before the constructor body, so this callback exists before any
	 * getView call.
	 */
	ImageCallback loadListener = new MultiSelectImageListener(this);
}

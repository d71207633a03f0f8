/*
 * Shows the chosen files as square thumbnails in a Gallery, each 50 dp wide and high. Callers add
 * or remove CFileM entries through addFile and removeFile, and both redraw the strip. getView
 * reuses a bitmap already cached on the entry and otherwise hands loading to
 * FileAttachmentAdapter.loadFileThumbnail.
 */
package com.solrano.sendtopic.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.solrano.sendtopic.bean.CFileM;
import com.solrano.sendtopic.face.AndroidUtil;
import com.solrano.parts.view.MyImageView;

import java.util.ArrayList;

public class FileGalleryAdapter extends BaseAdapter {

	int itemSize;

	ArrayList<CFileM> files;

	private final Activity activity;
	Handler handler;

	public FileGalleryAdapter(Activity activity, ArrayList<CFileM> files, Handler handler) {

		this.activity = activity;
		this.files = files;
		itemSize = AndroidUtil.dipToPx(this.activity, 50.0F);
		this.handler = handler;
	}

	public void addFile(CFileM file) {
		files.add(file);
		this.notifyDataSetChanged();
	}

	/**
	 * Removes only the first entry whose prevpath equals the given one, ignoring case. When none
	 * matches, the list stays as it is, but the view still refreshes.
	 */
	public void removeFile(CFileM file) {
		for (int i = 0; i < this.files.size(); i++) {
			if (files.get(i).prevpath.equalsIgnoreCase(file.prevpath)) {
				files.remove(i);
				break;
			}

		}

		this.notifyDataSetChanged();
	}

	public int getCount() {
		return files.size();
	}

	/**
	 * Returns the position itself, not the CFileM at it.
	 */
	public Object getItem(int arg) {
		return arg;
	}

	public long getItemId(int arg) {
		return arg;
	}

	public View getView(int index, View convertView, ViewGroup parent) {
		ImageView i;
			
		if (convertView == null) {
			i = new MyImageView(activity);
			// Recomputes the 50 dp size if the field holds a negative value.
			if(itemSize<0)
			{		itemSize = AndroidUtil.dipToPx(activity, 50.0F);}
			i.setLayoutParams(new Gallery.LayoutParams(itemSize, itemSize));
			i.setAdjustViewBounds(true);
			i.setScaleType(ImageView.ScaleType.CENTER_CROP);
			i.setPadding(1, 1, 1, 1);

		} else {
			i = (ImageView) convertView;
		}
		CFileM tinfo = files.get(index);
		if (tinfo != null) {
			if (tinfo.bitmap == null || tinfo.bitmap.isRecycled()) {
				FileAttachmentAdapter.loadFileThumbnail(this.activity, null, null, i, null,tinfo.filepathandName, "", index);
			} else {
				i.setImageBitmap(tinfo.bitmap);
			}

		}
		return i;
	}

}

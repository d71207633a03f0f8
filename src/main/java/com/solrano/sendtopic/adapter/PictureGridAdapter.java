/*
 * Grid adapter that shows a list of picture files as square cells, each about a third of the
 * display wide. A cell shows the item's cached bitmap when it is present and not recycled.
 * Otherwise it shows a placeholder and asks ImageLoader to load the file on the given executor.
 * PictureLoadCallback then stores the loaded bitmap back on the item, so later binds skip the
 * load. Taps go out through PictureClickListener as messages on the Handler passed in.
 */
package com.solrano.sendtopic.adapter;

import android.app.Activity;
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
import com.solrano.sendtopic.bitmap.ImageCallback;
import com.solrano.sendtopic.bitmap.ImageLoader;
import com.solrano.sendtopic.file.FileItem;
import com.solrano.sendtopic.view.GridItem;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class PictureGridAdapter extends BaseAdapter 
{
	public List<FileItem> pictures;
	public LayoutInflater inflater;
	private final Activity activity;
	Handler handler;
	private final int displayWidth;
	public ImageLoader imageLoader = null;
	public ExecutorService executor;
	int itemSize;
	public PictureGridAdapter(Activity ma,
			List<FileItem> pas, Handler hand,
			ExecutorService executorService) {
		this.activity = ma;
		this.pictures = pas;

		this.inflater = (LayoutInflater) (ma)
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.handler = hand;
		displayWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		imageLoader = new ImageLoader("");
		this.executor = executorService;
		// Three cells per row, less 20 pixels each: on a 720-pixel display, 720/3-20 = 220, used
		// as both width and height.
		itemSize = displayWidth / 3-20;
	}

	@Override
	public int getCount() {
		Log.i("PictureAdapter", "size" + pictures.size());
		return pictures.size();
	}

	@Override
	public Object getItem(int position) {
		return pictures.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * One callback is shared by every load, so all results land in this adapter's pictures list.
	 */
	ImageCallback loadCallback  = new PictureLoadCallback(this);

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GridItem gridItem;
		if(convertView == null){
			gridItem = new GridItem(activity);
			gridItem.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
			gridItem.setAdjustViewBounds(true);
			gridItem.setScaleType(ImageView.ScaleType.CENTER_CROP);
			gridItem.setPadding(1, 1, 1, 1);
		}
		else{
			gridItem = (GridItem) convertView;
		}
		
		FileItem picture = pictures.get(position);
		if (picture != null) {
			// A recycled bitmap counts as missing and is loaded again.
			if (picture.bitmap == null||picture.bitmap.isRecycled()) {
				System.out.println(""+activity.getLocalClassName());
				Log.e("PictureAdapter",
						"mContext.getLocalClassName()"
								+ activity.getLocalClassName());
				// The position is passed through to the callback so the loaded bitmap is stored on
				// the matching item.
				imageLoader.display(gridItem.image, position,
						activity.getLocalClassName(), picture.path, loadCallback,
						itemSize, itemSize, executor, false);
				gridItem.setImgResId(DrawableResources.post_bg_default_img);
			} 
			else {
				gridItem.setImageBitmap(picture.bitmap);
			}
			// A new listener is set on each bind, so a recycled cell reports its current position.
			gridItem.setOnClickListener(new PictureClickListener(this,
					picture, position));
		}
		return gridItem;

	}


}

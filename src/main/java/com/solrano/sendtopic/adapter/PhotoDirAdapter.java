/*
 * Lists photo albums, each row showing a thumbnail, a short name and a picture count. Thumbnails
 * load asynchronously at 200 by 200 through imageLoader and are cached on the CPicdir by
 * loadListener. Tapping a row opens the album in the single- or multi-select screen, depending on
 * pickMode.
 */
package com.solrano.sendtopic.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.bean.CPicdir;
import com.solrano.sendtopic.bitmap.ImageCallback;
import com.solrano.sendtopic.bitmap.ImageLoader;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class PhotoDirAdapter extends BaseAdapter {
	public List<CPicdir> dirs;
	public LayoutInflater inflater;
	final Activity activity;
	private final int itemSize;
	public ImageLoader imageLoader = null;
	public ExecutorService executor;
	/**
	 * Zero by default, which opens the multi-select screen; 10 switches to single select.
	 */
	int pickMode = 0;

	public PhotoDirAdapter(Activity activity, List<CPicdir> list,
			int itemSizeVal, ExecutorService executor, Handler handler) {
		this.activity = activity;
		this.dirs = list;
		this.itemSize = itemSizeVal;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader("");
		this.executor = executor;
		this.handler = handler;
	}
	Handler handler;

	/**
	 * 设置选择模式，为 10 时打开单选页面
	 * 
	 * @param pickModeval
	 */
	public void setPickMode(int pickModeval) {
		this.pickMode = pickModeval;
	}

	public int getCount() {
		// A null album list shows no rows.
		return dirs == null ? 0 : dirs.size();
	}

	public Object getItem(int arg0) {
		return dirs.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(int index, View convertView, ViewGroup arg2) {
		System.out.println("---------------getview");
		PhotoDirViewHolder holder;
		// The first use of a row inflates the layout and caches its views in a holder set as the
		// tag. Recycled rows just read the holder back.
		if (convertView == null) {
			holder = new PhotoDirViewHolder(this);
			convertView = inflater.inflate(LayoutRes.phone_photo_gallery_item, null);
			
			holder.thumbView = (ImageView) convertView.findViewById(ViewIds.phone_ace_phontos_img_id);
			holder.nameView = (TextView) convertView.findViewById(ViewIds.phone_ace_text_gallery_name_id);
			holder.countView = (TextView) convertView.findViewById(ViewIds.phone_ace_photos_number_id);
			holder.switchLayout = (LinearLayout) convertView.findViewById(ViewIds.phone_ace_layout_switch_id);
			convertView.setTag(holder);
		} else {
			holder = (PhotoDirViewHolder) convertView.getTag();
		}
		CPicdir tinfo = dirs.get(index);
		if (tinfo != null) {
			// Until the album's bitmap is loaded, the default image shows. The loader later
			// replaces it through loadListener, which also stores it as mbitmap.
			if (tinfo.mbitmap == null || tinfo.mbitmap.isRecycled()) {
				System.out.println("PhotoCataAdapter::---------:" + activity.getLocalClassName());
				imageLoader.display(holder.thumbView, index, activity.getLocalClassName(), tinfo.prevpath, loadListener, 200, 200, executor,false);
				holder.thumbView.setImageResource(DrawableResources.post_bg_default_img);				
			} else {
				System.out.println("------------!tinfo.mbitmap.isRecycled()---");
				holder.thumbView.setImageBitmap(tinfo.mbitmap);
			}
			holder.nameView.setText(tinfo.dirshortname);
			// An album of 37 pictures shows as ( 37 ).
			holder.countView.setText("( " + Integer.toString(tinfo.nums) + " )");
			// A new listener is bound on each call, so it always carries the album now shown in
			// this recycled row.
			holder.switchLayout.setOnClickListener(new PhotoDirClickListener(this, tinfo));
		}
		return convertView;
	}

	ImageCallback loadListener = new PhotoDirImageListener(this);
}

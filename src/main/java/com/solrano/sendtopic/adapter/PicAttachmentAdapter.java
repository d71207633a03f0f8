/*
 * Shows the pictures attached to a topic as a grid of thumbnails with delete buttons. An entry
 * whose localurl is null is drawn as the add tile, which starts the photo picker through
 * AddPicClickListener. Other entries load a 200 by 200 thumbnail from BitmapCache synchronously
 * and get a RemovePicClickListener, which reports removals to handler with what 10.
 */
package com.solrano.sendtopic.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;

import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.bitmap.BitmapCache;
import com.solrano.sendtopic.bitmap.ImageLoader;
import com.solrano.parts.view.MyImageView;
import com.solrano.sjgslib.bean.TopicAttachmentBean;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class PicAttachmentAdapter extends BaseAdapter {
	public List<TopicAttachmentBean> items;
	public LayoutInflater inflater;
	final Activity activity;
	private final int screenWidth;
	int itemSize;
	public ImageLoader imageLoader = null;
	public ExecutorService executor;
	Handler handler;
	/**
	 * Used to start the picker, so its result reaches this fragment.
	 */
	Fragment fragment;
	
	public PicAttachmentAdapter(Activity activity, List<TopicAttachmentBean> list, Handler handler, ExecutorService executor,Fragment fragment) {
		this.activity = activity;
		this.items = list;
		inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.handler = handler;
		this.screenWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth();
		// Four columns less spacing: a 1080 px screen gives 270 - 20 = 250.
		itemSize = screenWidth / 4 - 20;
		imageLoader = new ImageLoader("");
		this.executor = executor;
		this.fragment=fragment;
	}

	public int getCount() {
		Log.i("PicMulSelectAdapter", "size" + items.size());
		return items.size();
	}

	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(final int index, View convertView, ViewGroup arg2) {
		System.out.println("getView......................" + index);
		ImageItemHolder holder;
		// New rows inflate the layout once and keep their views in an ImageItemHolder stored as
		// the tag; recycled rows reuse it.
		if (convertView == null) {
			holder = new ImageItemHolder(this);
			convertView = LayoutInflater.from(activity).inflate(LayoutRes.phone_ace_post_add_pic_item, null);
			holder.image = (MyImageView) convertView.findViewById(ViewIds.phone_ace_catt_img_id);
			holder.button = (ImageButton) convertView.findViewById(ViewIds.phone_ace_att_img_delete_id);
			convertView.setTag(holder);
		} else {
			holder = (ImageItemHolder) convertView.getTag();
		}
		TopicAttachmentBean tinfo = items.get(index);
		if (tinfo != null) {
			// The null-path entry is the add tile, with no delete button and a click that opens
			// the picker.
			if(tinfo.localurl==null){
				holder.image.setImageResource(DrawableResources.messager_icon_myphoto);
				holder.button.setVisibility(View.GONE);
				
				holder.image.setOnClickListener(new AddPicClickListener(this));
			}else {
				holder.button.setVisibility(View.VISIBLE);
				holder.image.setImageBitmap(BitmapCache.getThumbnail("WriteTopicActivity", tinfo.localurl, 200, 200));
				// Clears any add-tile listener left over from when this recycled view showed the
				// add entry.
				holder.image.setOnClickListener(null);
				// The listener captures index at bind time. notifyDataSetChanged after a removal
				// rebinds rows with fresh indexes.
				holder.button.setOnClickListener(new RemovePicClickListener(this, index, tinfo));
			}
		}
		return convertView;
	}

}

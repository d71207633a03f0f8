/*
 * Lists topic attachments as rows with a name, an icon and a delete button, followed by one extra
 * row that acts as the add button. Tapping a row's icon toggles its isshow flag, delete removes it
 * and messages handler, and the add row opens the web link screen. All three actions go through
 * listeners that hold this adapter and refresh it.
 */
package com.solrano.sendtopic.adapter;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.sjgslib.bean.TopicAttachmentBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicAttachmentAdapter extends BaseAdapter {
	public List<TopicAttachmentBean> attachments;
	public Activity activity;
	Fragment fragment;
	Handler handler;
	public Map<String, Integer> indexMap = new HashMap<String, Integer>();

	public TopicAttachmentAdapter(Activity activity, Fragment fragment, List<TopicAttachmentBean> attachments, Handler handler) {
		this.attachments = attachments;
		this.activity = activity;
		this.fragment = fragment;
		this.handler = handler;
	}

	public int getCount() {
		System.out.println(attachments.size() + "  =getCount.......");
		// One more than the attachment count, for the trailing add row; an empty list still shows
		// that row.
		return attachments.size()+1;
	}

	/**
	 * Valid only for indices below attachments.size(), since the add row has no bean.
	 */
	public Object getItem(int index) {
		return attachments.get((index));
	}

	public long getItemId(int id) {
		return id;
	}

	public View getView(int index, View convertView, ViewGroup arg2) {
		System.out.println(index + "  getview.......");
		AttachmentViewHolder holder;
		// Recycled rows carry their AttachmentViewHolder as the tag. New rows inflate the layout
		// and fill the holder once.
		if (convertView != null) {
			holder = (AttachmentViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(activity).inflate(LayoutRes.phone_ace_post_add_att_item, null);
			holder = new AttachmentViewHolder(this);
			holder.logoView = (ImageView) convertView.findViewById(ViewIds.phone_ace_img_att_logo_id);
			holder.showIconView = (ImageView) convertView.findViewById(ViewIds.phone_ace_img_att_isshow_id);
			holder.deleteButton = (ImageButton) convertView.findViewById(ViewIds.phone_ace_att_img_delete_id);
			holder.nameView = (TextView) convertView.findViewById(ViewIds.phone_ace_att_file_name_id);
			holder.sizeView = (TextView) convertView.findViewById(ViewIds.phone_ace_att_file_size_id);
			holder.layoutView=convertView.findViewById(ViewIds.view_layout);
			convertView.setTag(holder);
		}
		// The position just past the last attachment is the add row: with two attachments, that is
		// index 2.
		if (index == attachments.size()) {
			holder.logoView.setImageResource(DrawableResources.messager_icon_myphoto);
			holder.deleteButton.setVisibility(View.GONE);
			holder.nameView.setVisibility(View.GONE);
			holder.sizeView.setVisibility(View.GONE);
			holder.logoView.setOnClickListener(new AddUrlClickListener(this));
		} else {
			TopicAttachmentBean tb = attachments.get(index);
			if (tb != null) {
				// Resets the add-row click in case this view was recycled from the add row, and
				// restores the views the add row hid.
				holder.logoView.setOnClickListener(null);
				holder.deleteButton.setVisibility(View.VISIBLE);
				holder.nameView.setVisibility(View.VISIBLE);
				holder.sizeView.setVisibility(View.GONE);
				holder.nameView.setText(tb.title);
				holder.logoView.setImageResource(DrawableResources.solrano_sjgs_operate_icon_line);


				// The bean is stored as a tag so the shared delete and toggle listeners know which
				// attachment was clicked.
				holder.deleteButton.setTag(tb);
				holder.deleteButton.setOnClickListener(new DeleteAttachmentListener(this));
				holder.logoView.setTag(tb);
				holder.logoView.setOnClickListener(new ToggleShowListener(this));
				holder.showIconView.setVisibility(tb.isshow == 1? View.VISIBLE : View.GONE);
			}
		}
		return convertView;
	}
}

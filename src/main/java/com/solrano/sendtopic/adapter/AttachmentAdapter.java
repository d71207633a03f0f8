/*
 * Adapter for a post's attachment list. An entry with a null localurl is drawn as an add button
 * that uses AddAttachmentListener. Any other entry shows its file name, an icon from
 * FileAttachmentAdapter.showFileIcon, its formatted size, a delete button, and a marker that is
 * visible when isshow is 1. The remove and toggle listeners are created per bind with the row's
 * position.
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
import com.solrano.sendtopic.file.FileNameUtil;
import com.solrano.sendtopic.face.FileUtils;
import com.solrano.sjgslib.bean.TopicAttachmentBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttachmentAdapter extends BaseAdapter {
	public List<TopicAttachmentBean> attachments;
	Handler handler;
	public Activity activity;
	Fragment fragment;
	public Map<String, Integer> indexMap = new HashMap<String, Integer>();

	public AttachmentAdapter(Activity activity, Fragment fragment,
			List<TopicAttachmentBean> attachments, Handler handler) {
		// The list is stored by reference, so getCount and getView see the caller's changes after
		// notifyDataSetChanged.
		this.attachments = attachments;
		this.activity = activity;
		this.fragment = fragment;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		System.out.println(attachments.size() + "  =getCount.......");
		return attachments.size();
	}

	@Override
	public Object getItem(int position) {
		return attachments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		System.out.println(position + "  getview.......");
		LocalFileAttachmentViewHolder holder = null;
		// Because rows are recycled, each branch below resets the visibility and listeners it
		// relies on, since the reused view may have shown the other kind of entry.
		if (view != null) {
			holder = (LocalFileAttachmentViewHolder) view.getTag();
		} else {
			view = LayoutInflater.from(activity).inflate(
					LayoutRes.phone_ace_post_add_att_item, null);
			holder = new LocalFileAttachmentViewHolder(this);
			holder.thumbView = (ImageView) view
					.findViewById(ViewIds.phone_ace_img_att_logo_id);
			holder.iconView = (ImageView) view
					.findViewById(ViewIds.phone_ace_img_att_isshow_id);
			holder.contentView = view.findViewById(ViewIds.view_layout);
			holder.deleteButton = (ImageButton) view
					.findViewById(ViewIds.phone_ace_att_img_delete_id);
			holder.nameView = (TextView) view
					.findViewById(ViewIds.phone_ace_att_file_name_id);
			holder.sizeView = (TextView) view
					.findViewById(ViewIds.phone_ace_att_file_size_id);
			view.setTag(holder);
		}
		TopicAttachmentBean attach = attachments.get(position);
		if (attach != null) {
			if (attach.localurl == null) {
				// entry without a file: acts as the "add attachment" button
				holder.thumbView
						.setImageResource(DrawableResources.messager_icon_myphoto);
				// Delete, name and size are hidden, leaving only the thumbnail as the tap target.
				holder.deleteButton.setVisibility(View.GONE);
				holder.nameView.setVisibility(View.GONE);
				holder.sizeView.setVisibility(View.GONE);
				holder.thumbView.setOnClickListener(new AddAttachmentListener(
						this));
			} else {
				holder.thumbView.setOnClickListener(null);
				holder.deleteButton.setVisibility(View.VISIBLE);
				holder.nameView.setVisibility(View.VISIBLE);
				holder.sizeView.setVisibility(View.VISIBLE);
				// The name is taken from the local path by FileNameUtil, not stored on the bean.
				holder.nameView.setText(FileNameUtil.getFileName(attach.localurl));
				// Passing null as the optional view makes showFileIcon draw only the thumbnail,
				// and sizeView is filled separately below.
				FileAttachmentAdapter.showFileIcon(activity, holder.thumbView,
						null, attach.localurl);
				String sizeStr = FileUtils.formatFileSize(attach.filesize);
				holder.sizeView.setText(sizeStr);
				// Both listeners capture the position at bind time. After the list is changed,
				// rows must be rebound for those positions to match the entries again.
				holder.deleteButton.setOnClickListener(new AttachmentRemoveListener(this, position, attach));
				holder.thumbView.setOnClickListener(new AttachmentToggleListener(this, position));
				// An isshow of 1 shows the marker; any other value hides it.
				holder.iconView.setVisibility(attach.isshow == 1 ? View.VISIBLE : View.GONE);
			}
		}
		return view;
	}

}

/*
 * Binds SpecialListAct's items, a list of ZtItemBean, to list rows, reading them directly from the
 * activity on every call. Each row is inflated once, its views cached in a SpecialListViewHolder
 * kept as the view tag, and then refilled from the bean at that position. The logo comes from the
 * remote pagelogo through the shared ImageLoader or from a bundled default drawable, and the title
 * and about texts are either set or cleared.
 */
package com.solrano.phoneacespecial;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.common.util.BitmapUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ZtItemBean;
import com.nostra13.universalimageloader.core.ImageLoader;

class SpecialListAdapter extends BaseAdapter{
	
	private LayoutInflater inflater;
	/**
	 * Holder of the row most recently bound; it is reassigned on every getView call, so it is only
	 * meaningful inside that call.
	 */
	private SpecialListViewHolder holder;
	final SpecialListAct activity;
	
	public SpecialListAdapter(SpecialListAct activity){
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(activity.context);
	}
	
	@Override
	public int getCount() {
		return activity.items != null ? activity.items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.items != null ? activity.items
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new SpecialListViewHolder(this);
			convertView = inflater.inflate(LayoutRes.forum_page_zhuanti, null);
			holder.logoView = (ImageView) convertView.findViewById(ViewIds.forum_page_content_rylt_img_id);
			holder.titleView = (TextView) convertView.findViewById(ViewIds.forum_page_content_title_id);
			holder.timeView = (TextView) convertView.findViewById(ViewIds.special_forum_item_mian_6_footer_time_id);
			holder.aboutView = (TextView) convertView.findViewById(ViewIds.forum_page_content_rylt_tv_id);
			convertView.setTag(holder);
		} else {
			holder = (SpecialListViewHolder) convertView.getTag();
		}
		if (activity.items != null){
			ZtItemBean bean = activity.items.get(position);
			if (bean != null){
				// Rows without a pagelogo get the bundled default picture, which replaces whatever
				// image a recycled row was showing.
				if (!TextUtils.isEmpty(bean.pagelogo)) {
					ImageLoader.getInstance().displayImage(bean.pagelogo, holder.logoView);
				} else {
				    // If loadBitmap throws, loadHalfSizeBitmap is tried as a fallback with the same
				    // resource; an error there is not caught.
				    try {
						holder.logoView.setImageBitmap(BitmapUtils.loadBitmap(activity.context, DrawableResources.default_show_pic_form));
					} catch (Exception e) {
					    holder.logoView.setImageBitmap(BitmapUtils.loadHalfSizeBitmap(activity.context, DrawableResources.default_show_pic_form));
					    e.printStackTrace();
					}
				}
				// Empty strings are set instead of skipping the call, because a recycled row would
				// otherwise keep the previous item's title and about text.
				if (!TextUtils.isEmpty(bean.pagetitle)) {
					holder.titleView.setText(bean.pagetitle);
				} else {
					holder.titleView.setText("");
				}
				if (!TextUtils.isEmpty(bean.pageabout)) {
					holder.aboutView.setText(bean.pageabout);
				} else {
					holder.aboutView.setText("");
				}
			}
		}
		return convertView;
	}

}

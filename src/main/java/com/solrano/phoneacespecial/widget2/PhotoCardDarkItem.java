/*
 * Shows a photo card in a dark style, filled from one WidgetsEntity. The card holds an image, a
 * title, a line with update time and view count, and a description. init() inflates the layout and
 * finds the views, then calls bindData(), which fills them and calls bindListeners(). The image
 * and the surrounding layout can each open a different link, and onClick() tells them apart by
 * view id.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;

import java.util.List;

/**
 * 深色主题图片格式。
 * 
 * @see WidgetsEntity
 */
public class PhotoCardDarkItem extends BaseItem {
	/**
	 * The outer layout, which takes taps meant for the text part of the card.
	 */
	private View layoutView;
	private ImageView imageView;
	private TextView photoTitle, timeView, depictView;

	public PhotoCardDarkItem(Context activity, WidgetsEntity entity, List<ImageBean> imgList) {
		super(activity, entity, imgList);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.lx_special_item_photo_dark_69, null);
		layoutView = rootView.findViewById(ViewIds.lx_special_layout_id);
		imageView = (ImageView) rootView.findViewById(ViewIds.lx_special_img_shown);
		photoTitle = (TextView) rootView.findViewById(ViewIds.lx_special_photo_title);
		timeView = (TextView) rootView.findViewById(ViewIds.lx_special_text_watch_and_update_time);
		depictView = (TextView) rootView.findViewById(ViewIds.lx_special_photo_depict);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		addImage(imageView, entity.picpath);
		photoTitle.setText(entity.texttitle);
		// With readtotal 12, the line reads "更新: " plus updatetime, then five spaces, then "游览:
		// 12次".
		timeView.setText("更新: " + entity.updatetime + "     游览: " + entity.readtotal + "次");
		depictView.setText(entity.textcontent);
		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		// Listeners are attached only for non-empty links, so onClick() never sees a tap on a view
		// whose link is empty.
		if (!isTextEmpty(entity.piclink)) {
			imageView.setOnClickListener(this);
		}
		if (!isTextEmpty(entity.textlink)) {
			layoutView.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == ViewIds.lx_special_layout_id) {
			// 点击主文字
			linkOpener.handleUrl(entity.textlink);
		} else if (v.getId() == ViewIds.lx_special_img_shown) {
			// 点击顶图
			linkOpener.handleUrl(entity.piclink);
		}
	}
}

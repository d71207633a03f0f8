/*
 * Shows a text row with an optional image on its left, from one WidgetsEntity. init() inflates the
 * layout and finds the text view, then bindData() fills it and calls bindListeners(). Tapping the
 * text opens textlink.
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
 * 带标题的文字格式，可带左侧图片。
 * 
 * @see WidgetsEntity
 */
public class RadioTitleItem extends BaseItem {
	private ImageView imageView;

	public RadioTitleItem(Context activity, WidgetsEntity entity, List<ImageBean> imgList) {
		super(activity, entity, imgList);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_8, null);
		titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_title_rbtn_tp_id);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		titleView.setText(entity.textcontent);
		if (!isTextEmpty(entity.textpicpath)) {
			// The image view is looked up and made visible only when textpicpath is non-empty.
			// Otherwise imageView stays null and nothing is queued in imageBeans.
			imageView = (ImageView) rootView.findViewById(ViewIds.special_forum_item_title_left_image_id);
			imageView.setVisibility(View.VISIBLE);
			imageBeans.add(createImageBean(imageView, entity.textpicpath));
		}
		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		// The listener is always attached. onClick() skips the link when textlink is empty, so
		// such taps do nothing.
		titleView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (!isTextEmpty(entity.textlink)) {
			linkOpener.handleUrl(entity.textlink);
		}
	}
}

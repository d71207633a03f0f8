/*
 * Shows an image with a title strip over a colored background, filled from one WidgetsEntity.
 * init() inflates the layout and finds the image and title views, then hands off to bindData().
 * bindData() writes the text, color and image and then calls bindListeners(). A tap on either view
 * opens piclink.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;

import java.util.List;

/**
 * 背景上带文字的条格式。
 * 
 * @see WidgetsEntity
 */
public class ColorTitleItem extends BaseItem {
	private ImageView imageView;

	public ColorTitleItem(Context activity, WidgetsEntity entity, List<ImageBean> imgList) {
		super(activity, entity, imgList);
	}

	@Override
	public void init() {
		super.init();
		rootView = (LinearLayout) inflater.inflate(LayoutRes.special_forum_item_part_45, null);
		imageView = (ImageView) rootView.findViewById(ViewIds.special_forum_item_part_37_image_id);
		titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_part_37_text_id);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		titleView.setText(entity.pictitle);
		// An empty color leaves the layout's background unchanged. A non-empty one must be in a
		// form Color.parseColor accepts, such as "#RRGGBB", or it throws.
		if (!isTextEmpty(entity.color)) {
			titleView.setBackgroundColor(Color.parseColor(entity.color));
		}
		// Without a picpath, no image bean is queued and the image view keeps whatever the layout
		// gives it.
		if (!isTextEmpty(entity.picpath)) {
			imageBeans.add(createImageBean(imageView, entity.picpath));
		}
		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		// Listeners are attached only when a link exists, so onClick() is reached only with a
		// non-empty piclink.
		if (!isTextEmpty(entity.piclink)) {
			titleView.setOnClickListener(this);
			imageView.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(!isTextEmpty(entity.piclink)) {
			linkOpener.handleUrl(entity.piclink);
		}
	}
}

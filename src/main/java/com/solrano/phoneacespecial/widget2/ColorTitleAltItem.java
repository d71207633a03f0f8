/*
 * Renders one strip made of an image and a title on a colored background, all taken from one
 * WidgetsEntity. init() inflates the layout and looks up both views, then calls bindData(), which
 * fills them and ends by calling bindListeners(). The views must be found before any data is
 * written to them. Both views share one click path that opens the entity's single piclink.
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
 * 背景上带文字的条格式，第二种样式。
 * 
 * @see WidgetsEntity
 */
public class ColorTitleAltItem extends BaseItem {
	private ImageView imageView;

	public ColorTitleAltItem(Context activity, WidgetsEntity entity, List<ImageBean> imgList) {
		super(activity, entity, imgList);
	}

	@Override
	public void init() {
		super.init();
		rootView = (LinearLayout) inflater.inflate(LayoutRes.special_forum_item_part_46, null);
		imageView = (ImageView) rootView.findViewById(ViewIds.special_forum_item_part_38_image_id);
		titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_part_38_text_id);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		titleView.setText(entity.pictitle);
		// Color.parseColor reads strings such as "#RRGGBB" and throws on text it cannot parse. An
		// empty color keeps the layout's own background.
		if (!isTextEmpty(entity.color)) {
			titleView.setBackgroundColor(Color.parseColor(entity.color));
		}
		if (!isTextEmpty(entity.picpath)) {
			// The image is queued in imageBeans rather than set on the view here. It is skipped
			// when picpath is empty.
			imageBeans.add(createImageBean(imageView, entity.picpath));
		}
		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		// With no piclink, neither view gets this item as its listener, so taps do nothing.
		if (!isTextEmpty(entity.piclink)) {
			imageView.setOnClickListener(this);
			titleView.setOnClickListener(this);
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

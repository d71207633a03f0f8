/*
 * Shows a line of text with an optional image on its left, from one WidgetsEntity. init() inflates
 * the layout and finds both views before bindData() fills them and calls bindListeners(). A tap on
 * the text opens piclink.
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

public class TextImageItem extends BaseItem {
	private ImageView imageView;
	private TextView textView;

	public TextImageItem(Context activity, WidgetsEntity entity, List<ImageBean> imgList) {
		super(activity, entity, imgList);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_14, null);
		imageView = (ImageView) rootView.findViewById(ViewIds.special_forum_item_title_left_image_id);
		textView = (TextView) rootView.findViewById(ViewIds.special_forum_item_part_13_tv_id);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		// Empty textcontent leaves the layout's own text in place.
		if (!isTextEmpty(entity.textcontent)) {
			textView.setText(entity.textcontent);
		}
		if (!isTextEmpty(entity.textpicpath)) {
			// The image is shown and queued in imageBeans only when textpicpath has a value.
			imageView.setVisibility(View.VISIBLE);
			imageBeans.add(createImageBean(imageView, entity.textpicpath));
		} else {
			// GONE rather than INVISIBLE, so a row without a picture takes no space for it.
			imageView.setVisibility(View.GONE);
		}
		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		textView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The text view always listens, but only a non-empty piclink is opened.
		if (!isTextEmpty(entity.piclink)) {
			linkOpener.handleUrl(entity.piclink);
		}
	}
}

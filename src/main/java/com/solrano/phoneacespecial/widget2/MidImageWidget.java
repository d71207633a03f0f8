/*
 * Lays out one item with a heading, a body text and a middle image, all taken from the
 * WidgetsEntity, and opens a link when the text block or the image is tapped. init inflates the
 * layout and finds the views before it calls bindData, which needs them. bindData queues the image
 * and then calls bindListeners. Links travel as view tags: bindListeners stores textlink on the
 * content layout and piclink on the image, and onClick reads the tag of whichever view was tapped.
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
 * class with picture in middle
 */
public class MidImageWidget extends BaseItem {
	public MidImageWidget(Context context, WidgetsEntity entity, List<ImageBean> images) {
		super(context, entity, images);
	}

	private ImageView imageView;
	private TextView textTitleView;
	private View contentLayout;

	@Override
	public void init() {
		super.init();

		rootView = inflater.inflate(LayoutRes.special_forum_item_part_36, null);
		textTitleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_mian_4_mid_text_id);
		titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_mian_4_mid_texts_id);
		imageView = (ImageView) rootView.findViewById(ViewIds.special_forum_item_mian_4_img_id);
		contentLayout = rootView.findViewById(ViewIds.special_forum_item_mian_4_mid_layout_id);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();

		textTitleView.setText(entity.texttitle);
		titleView.setText(entity.textcontent);

		if (!isTextEmpty(entity.picpath)) {
			// A view with no picpath gets no entry in imageBeans.
			imageBeans.add(createImageBean(imageView, entity.picpath));
		}

		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		// A view gets a listener only when it has a link, so every view from this widget that
		// reaches onClick carries a link tag.
		if (!isTextEmpty(entity.textlink)) {
			contentLayout.setTag(entity.textlink);
			contentLayout.setOnClickListener(this);
		}

		if (!isTextEmpty(entity.piclink)) {
			imageView.setTag(entity.piclink);
			imageView.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		String link = (String) v.getTag();
		if (!isTextEmpty(link)) {
			linkOpener.handleUrl(link);
		}
	}
}

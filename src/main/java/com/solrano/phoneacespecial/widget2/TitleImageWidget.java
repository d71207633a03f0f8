/*
 * Shows a heading and a body text above an image. Tapping either text view opens the text link,
 * and tapping the image opens the picture link. init finds the views and calls bindData, which
 * sets the texts, registers the image and then calls bindListeners. Each clickable view holds its
 * link as a tag, which onClick reads.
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
 * class titled with picture
 */
public class TitleImageWidget extends BaseItem {

	public TitleImageWidget(Context context, WidgetsEntity entity, List<ImageBean> images) {
		super(context, entity, images);
	}

	private ImageView imageView;
	private TextView textTitleView;

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_35, null);
		textTitleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_mian_4_up_text_id);
		titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_mian_4_up_texts_id);
		imageView = (ImageView) rootView.findViewById(ViewIds.special_forum_item_mian_4_up_image_id);

		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		textTitleView.setText(entity.texttitle);
		titleView.setText(entity.textcontent);

		if (!isTextEmpty(entity.picpath)) {
			// The image becomes clickable only when it has both a path and a link; a piclink
			// without a picpath is not used.
			if (!isTextEmpty(entity.piclink)) {
				imageView.setTag(entity.piclink);
				imageView.setOnClickListener(this);
			}

			imageBeans.add(createImageBean(imageView, entity.picpath));
		}

		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();

		// Both text views carry the same link, so a tap on either one opens the same address.
		if (!isTextEmpty(entity.textlink)) {
			titleView.setOnClickListener(this);
			titleView.setTag(entity.textlink);
			textTitleView.setTag(entity.textlink);
			textTitleView.setOnClickListener(this);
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

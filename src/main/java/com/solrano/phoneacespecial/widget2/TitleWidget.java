/*
 * Shows a title line with an optional icon and opens the entity's text link when the title is
 * tapped. init inflates the layout and calls bindData, which sets the text, shows the icon only
 * when there is a textpicpath, and then calls bindListeners.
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
 * class title widget
 */
public class TitleWidget extends BaseItem {

	private ImageView imageView;

	public TitleWidget(Context context, WidgetsEntity entity, List<ImageBean> images) {
		super(context, entity, images);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_13, null);
		titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_title_rbtn_dhsjb_id);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();

		titleView.setText(entity.textcontent);

		if (!isTextEmpty(entity.textpicpath)) {

			// The icon view is looked up only in this branch, so imageView stays null when there
			// is no textpicpath.
			imageView = (ImageView) rootView.findViewById(ViewIds.special_forum_item_title_left_image_id);
			imageView.setVisibility(View.VISIBLE);
			imageBeans.add(createImageBean(imageView, entity.textpicpath));
		}

		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();

		// The listener is set even when there is no link. onClick reads entity.textlink directly
		// instead of a tag, so with an empty link a tap does nothing.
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

/*
 * Nav row that shows entity.textcontent in one title view, with an optional left icon, and opens
 * entity.textlink when the title is tapped. init() must find the title view before it calls
 * bindData(), because bindData() writes to that view at once.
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

public class ForumNavItem extends BaseItem {

	private ImageView leftImage;

	public ForumNavItem(Context context, WidgetsEntity entity, List<ImageBean> imageBeans) {
		super(context, entity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_5, null);
		titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_nav_texts_id);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		titleView.setText(entity.textcontent);
		// The left image is looked up and shown only when textpicpath is set. Otherwise the
		// layout's own visibility for it stays in place.
		if (!isTextEmpty(entity.textpicpath)) {
			leftImage = (ImageView) rootView.findViewById(ViewIds.special_forum_item_title_left_image_id);
			leftImage.setVisibility(View.VISIBLE);
			ImageBean imageBean = createImageBean(leftImage, entity.textpicpath);
			imageBeans.add(imageBean);
		}

		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		titleView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		// The title always gets a listener, so this guard is what turns a tap with no textlink
		// into a no-op.
		if (!isTextEmpty(entity.textlink)) {
			linkOpener.handleUrl(entity.textlink);
		}
	}
}

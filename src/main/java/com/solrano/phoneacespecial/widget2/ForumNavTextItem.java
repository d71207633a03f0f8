/*
 * Single-line nav text row. textcontent goes into the title view, an optional left icon comes from
 * textpicpath, and a tap on the title opens textlink. init() inflates the layout and finds the
 * title, and only then calls bindData().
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

public class ForumNavTextItem extends BaseItem {

	private ImageView leftImage;

	public ForumNavTextItem(Context context, WidgetsEntity entity, List<ImageBean> imageBeans) {
		super(context, entity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_4, null);
		titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_nav_text_id);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		titleView.setText(entity.textcontent);
		// When textpicpath is empty the left image is never looked up, so its visibility stays
		// whatever the layout sets.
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

		// The title always gets a listener, so this guard makes a tap with an empty or null
		// textlink do nothing.
		if (!isTextEmpty(entity.textlink)) {
			linkOpener.handleUrl(entity.textlink);
		}
	}
}

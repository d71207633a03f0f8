/*
 * Section title row. init() inflates the layout and finds the title view. bindData() then sets
 * textcontent and queues the optional left icon from textpicpath. Finally bindListeners() makes
 * the title open textlink when tapped.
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

public class ForumTitleItem extends BaseItem {
	private ImageView leftImage;

	public ForumTitleItem(Context context, WidgetsEntity entity, List<ImageBean> imageBeans) {
		super(context, entity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_12, null);
		titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_title_rbtn_tpxxm_id);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		titleView.setText(entity.textcontent);
		// The icon is queued as an ImageBean only for a non-empty textpicpath; nothing in this
		// class loads it.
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
		// An empty or null textlink turns the tap into a no-op, even though the listener is always
		// attached.
		if (!isTextEmpty(entity.textlink)) {
			linkOpener.handleUrl(entity.textlink);
		}
	}
}

/*
 * Shows a single block of text, built the same way as the other text items. init inflates the
 * layout, finds the text view and calls bindData, which shows the entity's textcontent; bindData
 * therefore depends on init having set titleView first.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;

import java.util.List;

public class UpIntroItem extends BaseItem {

	public UpIntroItem(Context context, WidgetsEntity entity,
			List<ImageBean> imageBeans) {
		super(context, entity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_3, null);
		titleView = (TextView) rootView
				.findViewById(ViewIds.special_forum_item_introduction_up_text_id);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		titleView.setText(entity.textcontent);
	}
}

/*
 * Shows a single block of text. init inflates the layout, finds the text view and then calls
 * bindData itself, which shows the entity's textcontent; bindData therefore needs init to have set
 * titleView first.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;

import java.util.List;

public class ImageWidgetView extends BaseItem {

	public ImageWidgetView(Context context, WidgetsEntity entity,
			List<ImageBean> imageBeans) {
		super(context, entity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_2, null);
		titleView = (TextView) rootView
				.findViewById(ViewIds.special_forum_item_introduction_mid_text_id);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		titleView.setText(entity.textcontent);
	}
}

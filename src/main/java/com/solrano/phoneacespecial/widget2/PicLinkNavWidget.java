/*
 * Builds a one-line navigation title as its root view. init inflates the layout and finds the
 * title. bindData fills it and may add an inline image through addTextImage, and a tap opens
 * piclink through the inherited linkOpener.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;

import java.util.List;

/**
 * Navigation bar widget: a single title line with an optional inline image, opening piclink on
 * tap.
 */
public class PicLinkNavWidget extends BaseItem {
	
	public PicLinkNavWidget(Context context, WidgetsEntity widgetsEntity,
			List<ImageBean> imageBeans) {
		super(context, widgetsEntity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.lx_special_photo_title_pk_16,
				null);
		titleView = (TextView) rootView
				.findViewById(ViewIds.special_forum_item_part_16_nav_id);

		bindData();
	}
	
	@Override
	public void bindData() {
		super.bindData();
		// An empty textcontent keeps whatever text the layout supplies.
		if (!isTextEmpty(entity.textcontent)) {
			titleView.setText(entity.textcontent);
		}
		if(!isTextEmpty(entity.textpicpath)){
			addTextImage(titleView, entity.textpicpath, 2);
		}
		bindListeners();
	}
	
	@Override
	public void bindListeners() {
		super.bindListeners();
		// The title is always clickable; onClick does nothing when piclink is empty.
		titleView.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Unlike the title widgets that follow textlink, this one opens piclink.
		if(!isTextEmpty(entity.piclink)){
			linkOpener.handleUrl(entity.piclink);
		}
	}
}

/*
 * Builds a single banner image view from the widget entity: init inflates the layout and finds the
 * image, then bindData loads the picture and calls bindListeners, which makes the image clickable
 * only when a link is present, so a click opens that link.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;

import java.util.List;

public class BannerWidget extends BaseItem {
	
	private ImageView bannerImage;

	public BannerWidget(Context context, WidgetsEntity widgetsEntity,
			List<ImageBean> imageBeans) {
		super(context, widgetsEntity, imageBeans);
	}
	
	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_47, null);
		// The image view must be found before bindData runs, because both image loading and
		// listener binding use it.
		bannerImage = (ImageView) rootView.findViewById(ViewIds.special_forum_item_mian_banner_img_id);
		
		bindData();
	}
	
	@Override
	public void bindData() {
		super.bindData();
		if(!isTextEmpty(entity.picpath)){
			addImageWithNum(bannerImage, entity.picpath, 1, 1);
		}
		bindListeners();
	}
	
	@Override
	public void bindListeners() {
		super.bindListeners();
		if(!isTextEmpty(entity.piclink)){
			bannerImage.setOnClickListener(this);
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (!isTextEmpty(entity.piclink)) {
			linkOpener.handleUrl(entity.piclink);
		}
	}
}

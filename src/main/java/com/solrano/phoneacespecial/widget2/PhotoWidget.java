/*
 * Shows one photo card with an image, a title and a description, taken from the entity's top-level
 * fields. init finds the three views and then calls bindData. bindData shows the image view,
 * queues an ImageBean for entity.picpath and calls bindListeners. onClick opens textlink for a
 * description tap and piclink for an image tap, each only when that link is non-empty.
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

public class PhotoWidget extends BaseItem {

	public PhotoWidget(Context context, WidgetsEntity entity,
			List<ImageBean> images) {
		super(context, entity, images);
	}

	private ImageView imageView;
	private TextView titleText;

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.lx_special_item_photo_43, null);
		imageView = (ImageView) rootView
				.findViewById(ViewIds.lx_special_img_shown);
		titleText = (TextView) rootView
				.findViewById(ViewIds.lx_special_photo_title);
		titleView = (TextView) rootView
				.findViewById(ViewIds.lx_special_photo_depict);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		titleView.setText(entity.textcontent);
		// The image view is made visible here; the bitmap itself is not set in this class, only
		// queued through imageBeans.
		imageView.setVisibility(View.VISIBLE);
		imageBeans.add(createImageBean(imageView, entity.picpath));
		titleText.setText(entity.texttitle);
		titleView.setText(entity.textcontent);
		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		imageView.setOnClickListener(this);
		titleView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == ViewIds.lx_special_photo_depict) {
			if (!isTextEmpty(entity.textlink)) {
				linkOpener.handleUrl(entity.textlink);
			}
		} else if (v.getId() == ViewIds.lx_special_img_shown) {
			if (!isTextEmpty(entity.piclink)) {
				linkOpener.handleUrl(entity.piclink);
			}
		}
	}
}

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
 * Header row made of an optional left icon, a nav text and a "more" text. A click on the nav text
 * opens piclink; any other click opens textlink.
 */
public class ForumImageNavItem extends BaseItem {

	private ImageView leftImage;
	private TextView navView;
	private TextView moreView;

	public ForumImageNavItem(Context context, WidgetsEntity entity, List<ImageBean> imageBeans) {
		super(context, entity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_22, null);
		leftImage = (ImageView) rootView.findViewById(ViewIds.special_forum_item_title_left_image_id);
		navView = (TextView) rootView.findViewById(ViewIds.special_forum_item_part_12_nav_id);
		moreView = (TextView) rootView.findViewById(ViewIds.special_forum_item_part_12_more_id);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		if (!isTextEmpty(entity.textpicpath)) {
			leftImage.setVisibility(View.VISIBLE);
			ImageBean imageBean = createImageBean(leftImage, entity.textpicpath);
			imageBeans.add(imageBean);
		} else {
			leftImage.setVisibility(View.GONE);
		}
		if (!isTextEmpty(entity.textcontent)) {
			navView.setText(entity.textcontent);
		}
		// With no texttitle, a non-empty piclink makes navView clickable, and the click
		// opens piclink.
		if (isTextEmpty(entity.texttitle)) {
			if (isTextEmpty(entity.piclink)) {
				moreView.setVisibility(View.GONE);
			} else {
				navView.setOnClickListener(this);
			}
		} else {
			moreView.setText(entity.texttitle);
			moreView.setOnClickListener(this);
			// moreView gets a listener, but it is hidden whenever textlink is empty.
			if (isTextEmpty(entity.textlink)) {
				moreView.setVisibility(View.GONE);
			}
		}
		// This override adds nothing, so the listeners come only from the branches above.
		bindListeners();

	}

	@Override
	public void bindListeners() {
		super.bindListeners();
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		linkOpener.handleUrl(view == navView ? entity.piclink : entity.textlink);
	}
}

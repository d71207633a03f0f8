/*
 * Shows a title row with an optional left image and a "more" label. init inflates the layout,
 * finds the title and more views, and calls bindData, which sets the text and decides which view
 * is tappable. onClick opens the entity's textlink whichever view was tapped.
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

public class TitleWithImageItem extends BaseItem {
	private ImageView leftImage;
	private TextView moreView;

	public TitleWithImageItem(Context context, WidgetsEntity entity,
			List<ImageBean> imageBeans) {
		super(context, entity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_18, null);
		titleView = (TextView) rootView
				.findViewById(ViewIds.special_forum_item_title_rbtn_xmt_id);
		moreView = (TextView) rootView
				.findViewById(ViewIds.special_forum_item_part_10_more_id);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		titleView.setText(entity.textcontent);
		// The left image is looked up, shown and queued in imageBeans only when textpicpath is
		// non-empty; otherwise leftImage stays unset.
		if (!isTextEmpty(entity.textpicpath)) {
			leftImage = (ImageView) rootView
					.findViewById(ViewIds.special_forum_item_title_left_image_id);
			leftImage.setVisibility(View.VISIBLE);
			imageBeans.add(createImageBean(leftImage, entity.textpicpath));
		}
		// With a texttitle, the more label shows it and is tappable, but it is hidden when
		// textlink is empty. With no texttitle and no textlink, the label is hidden. With no
		// texttitle but a textlink, the title itself becomes tappable.
		if (!isTextEmpty(entity.texttitle)) {
			moreView.setText(entity.texttitle);
			moreView.setOnClickListener(this);
			if (isTextEmpty(entity.textlink)) {
				moreView.setVisibility(View.GONE);
			}
		} else if (isTextEmpty(entity.textlink)) {
			moreView.setVisibility(View.GONE);
		} else {
			titleView.setOnClickListener(this);
		}
		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		linkOpener.handleUrl(entity.textlink);
	}
}

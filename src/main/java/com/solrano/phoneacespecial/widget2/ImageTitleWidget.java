/*
 * Shows a section title bar with an optional left image, a title text and a "more" label, and
 * opens a link when the title or the label is clicked. init inflates the layout, finds the three
 * views and calls bindData. onClick tells the two clickable views apart by object identity.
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

public class ImageTitleWidget extends BaseItem {
	private TextView navView, moreView;
	private ImageView leftImage;

	public ImageTitleWidget(Context context, WidgetsEntity entity,
			List<ImageBean> imageBeans) {
		super(context, entity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_21, null);
		leftImage = (ImageView) rootView
				.findViewById(ViewIds.special_forum_item_title_left_image_id);

		navView = (TextView) rootView
				.findViewById(ViewIds.special_forum_item_part_11_nav_id);
		moreView = (TextView) rootView
				.findViewById(ViewIds.special_forum_item_part_11_more_id);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		// 左侧标题图片
		if (!isTextEmpty(entity.textpicpath)) {
			leftImage.setVisibility(View.VISIBLE);
			// The image is not set here; a bean built by createImageBean is appended to imageBeans
			// instead.
			imageBeans.add(createImageBean(leftImage, entity.textpicpath));
		} else {
			leftImage.setVisibility(View.GONE);
		}
		// 绑定标题名称和more
		if (!isTextEmpty(entity.textcontent)) {
			navView.setText(entity.textcontent);
		}

		// With no texttitle, the more label is hidden if piclink is also empty; otherwise the
		// title text becomes clickable and opens piclink. With a texttitle, the label shows it and
		// opens textlink, and it is hidden when textlink is empty.
		if (isTextEmpty(entity.texttitle)) {
			if (isTextEmpty(entity.piclink)) {
				moreView.setVisibility(View.GONE);
			} else {
				navView.setOnClickListener(this);
			}
		} else {
			moreView.setText(entity.texttitle);
			moreView.setOnClickListener(this);
			if (isTextEmpty(entity.textlink)) {
				moreView.setVisibility(View.GONE);
			}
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
		// A click on navView opens piclink; any other click, which can only come from moreView,
		// opens textlink.
		linkOpener.handleUrl(v == navView ? entity.piclink : entity.textlink);
	}

}

/*
 * Builds a two-column list of cards from the entity's sub-entries. Each card shows an image, a
 * name, a circle text and a grade text. The first half of the list fills the left column and the
 * second half the right, and an odd last entry gets a row of its own. Every row view is appended
 * to childViews. Clickable views store their link as a tag, and one onClick() opens whatever tag
 * the tapped view holds.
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
import com.solrano.phoneacespecial.databean.WidgetsSubEntity;

import java.util.ArrayList;
import java.util.List;

public class PairGridItem extends BaseItem {
	/**
	 * These fields are reused for each card in turn, so after init() they point at the views of
	 * the last card built.
	 */
	private ImageView imageView;
	private TextView nameView, circleView;

	public PairGridItem(Context activity, WidgetsEntity entity, List<ImageBean> imgList) {
		super(activity, entity, imgList);
	}

	@Override
	public void init() {
		super.init();
		childViews = new ArrayList<View>();
		if (entity.widgetssublist == null) {
			return;
		}
		// 前一半放左边，后一半放右边
		int size = entity.widgetssublist.size() / 2;
		for (int i = 0; i < size; i++) {
			rootView = inflater.inflate(LayoutRes.special_forum_item_part_31, null);
			WidgetsSubEntity left = entity.widgetssublist.get(i);
			WidgetsSubEntity right = entity.widgetssublist.get(i + size);
			
			imageView = (ImageView) rootView.findViewById(ViewIds.special_forum_item_part_28_left_img_id);
			nameView = (TextView) rootView.findViewById(ViewIds.special_forum_item_part_28_left_name_id);
			circleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_part_28_left_circle_id);
			titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_part_28_left_grade_id);
			// Each card's image is queued in imageBeans rather than loaded here, in the order
			// left, then right.
			imageBeans.add(createImageBean(imageView, left.picpath));
			imageView.setOnClickListener(this);
			imageView.setTag(left.piclink);
			nameView.setText(left.pictitle);
			nameView.setOnClickListener(this);
			nameView.setTag(left.piclink);
			// The circle view links to textlink, while the image and the name both link to
			// piclink.
			circleView.setText(left.texttitle);
			circleView.setOnClickListener(this);
			circleView.setTag(left.textlink);
			// The grade view shows textcontent but gets no listener or tag, so tapping it opens
			// nothing.
			titleView.setText(left.textcontent);
			
			imageView = (ImageView) rootView.findViewById(ViewIds.special_forum_item_part_28_right_img_id);
			nameView = (TextView) rootView.findViewById(ViewIds.special_forum_item_part_28_right_name_id);
			circleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_part_28_right_circle_id);
			titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_part_28_right_grade_id);
			imageBeans.add(createImageBean(imageView, right.picpath));
			imageView.setOnClickListener(this);
			imageView.setTag(right.piclink);
			nameView.setText(right.pictitle);
			nameView.setOnClickListener(this);
			nameView.setTag(right.piclink);
			circleView.setText(right.texttitle);
			circleView.setOnClickListener(this);
			circleView.setTag(right.textlink);
			titleView.setText(right.textcontent);
			
			childViews.add(rootView);
		}
		// This branch runs only for an odd count and takes the last entry. The loop above stops at
		// index 2*size-1 and never reaches it.
		if (entity.widgetssublist.size() % 2 != 0) {
			// 有落单的情况，奇数情况
			rootView = inflater.inflate(LayoutRes.special_forum_item_part_28_item, null);
			WidgetsSubEntity entity = this.entity.widgetssublist.get(this.entity.widgetssublist.size() - 1);
			imageView = (ImageView) rootView.findViewById(ViewIds.special_forum_item_part_28_img_id);
			nameView = (TextView) rootView.findViewById(ViewIds.special_forum_item_part_28_name_id);
			circleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_part_28_circle_id);
			titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_part_28_grade_id);
			imageBeans.add(createImageBean(imageView, entity.picpath));
			imageView.setOnClickListener(this);
			imageView.setTag(entity.piclink);
			nameView.setText(entity.pictitle);
			nameView.setOnClickListener(this);
			nameView.setTag(entity.piclink);
			circleView.setText(entity.texttitle);
			circleView.setOnClickListener(this);
			circleView.setTag(entity.textlink);
			titleView.setText(entity.textcontent);
			
			childViews.add(rootView);
		}
	}

	@Override
	public void bindData() {
		super.bindData();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		String link = (String) v.getTag();
		// A tag that is null or empty makes the tap a no-op.
		if (isTextEmpty(link)) {
			return;
		}
		linkOpener.handleUrl(link);
	}
}

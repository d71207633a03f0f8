/*
 * Builds up to three stacked sections from the entity's title, picture and content lists,
 * collecting each in childViews instead of a single rootView. The build runs only when the title
 * list is non-null; each section is then added only if its own list is non-empty. Title and
 * content rows get a LinkClickListener carrying their own link, while the two pictures use this
 * widget as listener with the link in the view tag. Pictures are queued as beans on the shared
 * imageBeans list rather than loaded here.
 */
package com.solrano.phoneacespecial.widget2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.databean.WidgetsSubEntity;
import com.solrano.phoneacespecial.databean.WidgetsTextEntity;

import java.util.ArrayList;
import java.util.List;

public class TitleListWidget extends BaseItem {

	public List<WidgetsTextEntity> titleList;
	public List<WidgetsTextEntity> contentList;
	public List<WidgetsSubEntity> subList; // 图片
	
	private View titleItemView;
	private TextView titleNameText;
	
	private TextView titleItemText;
	private ImageView subImageOne;
	private ImageView subImageTwo;
	private View subView;
	private LinearLayout contentLayout;
	private LinearLayout titleLayout;
	private TextView contentTitleText;
	private TextView contentText;
	private View contentItemView;

	public TitleListWidget(Context context, WidgetsEntity widgetsEntity,
			List<ImageBean> imageBeans) {
		super(context, widgetsEntity, imageBeans);
	}

	@SuppressLint("NewApi")
	@Override
	public void init() {
		super.init();

		if (entity.widgetstitlelist != null) {
			titleList = entity.widgetstitlelist;
			subList = entity.widgetssublist;
			contentList = entity.widgetscontentlist;
			// childViews is replaced on each init, so sections from an earlier call are dropped;
			// sections are added in the order title, pictures, content.
			childViews = new ArrayList<View>();

			// ---------------------标题条目------------------------
			titleLayout = (LinearLayout) inflater.inflate(
					LayoutRes.special_forum_item_part_57, null);
			titleNameText = (TextView) titleLayout
					.findViewById(ViewIds.special_forum_item_title_name_id);
			

			if (titleList != null && titleList.size() > 0) {

				for (int i = 0; i < titleList.size(); i++) {

					// Entry 0 fills the section header itself; each later entry inflates its own
					// row appended under it. For three titles the header shows entry 0 and two
					// rows follow.
					if (i == 0) {
						if (!isTextEmpty(titleList.get(0).textcontent)) {
							titleNameText.setText(titleList.get(0).textcontent);
						}
						if (!isTextEmpty(titleList.get(0).textpicpath)) {
							addTextImage(titleNameText,titleList.get(0).textpicpath,3);
						}
					} else {

						titleItemView = inflater.inflate(
								LayoutRes.special_forum_item_part_57_item,
								null);
						titleItemText = (TextView) titleItemView
								.findViewById(ViewIds.special_forum_title_content_item_id);
						if (!isTextEmpty(titleList.get(i).textcontent)) {
							titleItemText.setText(titleList.get(i).textcontent);
						}

						// The listener is attached even when the link is empty; LinkClickListener
						// then does nothing on click.
						titleItemText.setOnClickListener(new LinkClickListener(
								TitleListWidget.this, titleList.get(i).textlink));
						
						titleLayout.addView(titleItemView);
					}
				}
				childViews.add(titleLayout);
			}

			// ---------------------图片模块------------------
			if (subList != null && subList.size() > 0) {

				subView = inflater.inflate(
						LayoutRes.special_forum_item_part_57m, null);

				subImageOne = (ImageView) subView
						.findViewById(ViewIds.special_forum_item_image_show_one_id);
				subImageTwo = (ImageView) subView
						.findViewById(ViewIds.special_forum_item_image_show_two_id);

				// Index 1 is read below only when the sub list holds at least two entries.
				if (!isTextEmpty(subList.get(0).picpath)) {
					imageBeans.add(createImageBean(subImageOne,
							subList.get(0).picpath));
				}
				// The first image gets a listener whenever the view exists, its link possibly
				// empty; onClick then skips it.
				if (subImageOne != null) {
					subImageOne.setOnClickListener(this);
					subImageOne.setTag(subList.get(0).piclink);
				}

				if (subList.size() > 1 && !isTextEmpty(subList.get(1).picpath)) {
					imageBeans.add(createImageBean(subImageTwo,
							subList.get(1).picpath));
				}

				// The size check stops index 1 from being read for a one-entry list, which leaves
				// the second image without picture or listener.
				if (subImageTwo != null && subList.size() > 1) {
					subImageTwo.setOnClickListener(this);
					subImageTwo.setTag(subList.get(1).piclink);
				}
				childViews.add(subView);
			}

			// ---------------------带颜色标题+内容模块------------------------
			if (contentList != null && contentList.size() > 0) {

				contentLayout = (LinearLayout) inflater.inflate(LayoutRes.special_forum_item_part_57_content,null);

				for (int i = 0; i < contentList.size(); i++) {

					contentItemView = inflater.inflate(LayoutRes.special_forum_item_part_57s, null);
					contentTitleText = (TextView) contentItemView.findViewById(ViewIds.special_forum_item_title_id);
					contentText = (TextView) contentItemView.findViewById(ViewIds.special_forum_item_content_id);

					if (!isTextEmpty(contentList.get(i).textcontent)) {
						contentText.setText(contentList.get(i).textcontent);
						contentText.setTag(contentList.get(i).textlink);
					}

					// The coloured title bar shows only when the entry has a title; color goes
					// through Color.parseColor, which throws on a string it cannot parse.
					if (!isTextEmpty(contentList.get(i).texttitle)) {
						contentTitleText.setVisibility(View.VISIBLE);
						if (!isTextEmpty(contentList.get(i).color)) {
							contentTitleText.setBackgroundColor(Color
									.parseColor(contentList.get(i).color));
						}
					} else {
						contentTitleText.setVisibility(View.GONE);
					}

					// Clicks are taken on the whole row, not on the content text whose tag holds
					// the same link.
					contentItemView.setOnClickListener(new LinkClickListener(TitleListWidget.this,contentList.get(i).textlink));
					contentLayout.addView(contentItemView);
				}
				childViews.add(contentLayout);
			}
			bindData();
		}
	}

	@Override
	public void bindData() {
		super.bindData();
		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// In this class only the two pictures have this widget as listener, so the tag read here
		// is a picture link.
		String tag = (String) v.getTag();
		if (!isTextEmpty(tag)) {
			linkOpener.handleUrl(tag);
		}
	}
}

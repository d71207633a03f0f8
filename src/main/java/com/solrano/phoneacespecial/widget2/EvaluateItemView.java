/*
 * Builds a list item from layout 38 that shows an image, a picture title, an author-and-time line,
 * text content and a read link, all filled from the widget entity. init inflates the layout, looks
 * up the views and calls bindData. bindData fills the texts, queues the image and calls
 * bindListeners. onClick then maps the clicked view's id to one of the entity's links.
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

/**
 * Item with an image, a title, author and time, content and a read link.
 */
public class EvaluateItemView extends BaseItem {
	private ImageView image;
	private TextView title;
	private TextView authorTime;
	private TextView readButton;

	public EvaluateItemView(Context context, WidgetsEntity widget,
			List<ImageBean> imageBeans) {
		super(context, widget, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.lx_special_item_evaluate_38, null);
		image = (ImageView) rootView
				.findViewById(ViewIds.lx_special_photo_note_img_id);
		title = (TextView) rootView
				.findViewById(ViewIds.lx_special_text_noto_title_id);
		authorTime = (TextView) rootView
				.findViewById(ViewIds.lx_special_text_author_and_time);
		// The content text goes into the inherited titleView field, so it is the view that onClick
		// matches by the lx_special_text_noto_content id.
		titleView = (TextView) rootView
				.findViewById(ViewIds.lx_special_text_noto_content);
		readButton = (TextView) rootView
				.findViewById(ViewIds.lx_special_text_read_complete_id);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		titleView.setText(entity.textcontent);
		image.setVisibility(View.VISIBLE);
		// Appends an image record for picpath to the caller's list instead of loading the picture
		// here.
		imageBeans.add(createImageBean(image, entity.picpath));
		title.setText(entity.pictitle);
		// The author-and-time line is filled from texttitle.
		authorTime.setText(entity.texttitle);
		titleView.setText(entity.textcontent);
		readButton.setText(entity.button1title);
		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		image.setOnClickListener(this);
		titleView.setOnClickListener(this);
		readButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		// Each branch opens its link through linkOpener only when isTextEmpty reports it
		// non-empty; otherwise only the base class handling runs.
		if (view.getId() == ViewIds.lx_special_text_noto_content) {
			if (!isTextEmpty(entity.textlink)) {
				linkOpener.handleUrl(entity.textlink);
			}
		} else if (view.getId() == ViewIds.lx_special_text_read_complete_id) {
			if (!isTextEmpty(entity.button1link)) {
				linkOpener.handleUrl(entity.button1link);

			}
		} else if (view.getId() == ViewIds.lx_special_btn_look_for_right) {
			if (!isTextEmpty(entity.button2link)) {
				linkOpener.handleUrl(entity.button2link);

			}
		} else if (view.getId() == ViewIds.lx_special_photo_note_img_id) {
			if (!isTextEmpty(entity.piclink)) {
				linkOpener.handleUrl(entity.piclink);

			}
		}

	}
}

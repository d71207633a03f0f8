/*
 * Builds a list item from layout 39 showing an image, a title, text content and a read button, all
 * taken from the widget entity. init inflates the layout, finds the views and calls bindData.
 * bindData fills the texts, records the image and calls bindListeners, so listeners are attached
 * each time init runs. onClick routes each click by view id to the matching link.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;

import java.util.List;

/**
 * Item with an image, a title, content and a read button.
 */
public class PhoneContentItemView extends BaseItem {
	private ImageView image;
	private Button readButton;
	private TextView title;

	public PhoneContentItemView(Context context, WidgetsEntity widget,
			List<ImageBean> imageBeans) {
		super(context, widget, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.lx_special_item_phone_content_39, null);
		image = (ImageView) rootView
				.findViewById(ViewIds.lx_special_img_phone_id);
		title = (TextView) rootView
				.findViewById(ViewIds.lx_special_phone_note_title);
		// titleView is inherited and here holds the content text, not the title.
		titleView = (TextView) rootView
				.findViewById(ViewIds.lx_special_phone_note_content);
		readButton = (Button) rootView
				.findViewById(ViewIds.lx_special_text_read_complete_id);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		titleView.setText(entity.textcontent);
		image.setVisibility(View.VISIBLE);
		// The image is queued by appending an ImageBean for picpath to the caller's list; this
		// class does not load it.
		imageBeans.add(createImageBean(image, entity.picpath));
		title.setText(entity.texttitle);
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
		// Clicks on the content, the read button or the image open textlink, button1link or
		// piclink respectively, each only when isTextEmpty reports it non-empty.
		if (view.getId() == ViewIds.lx_special_phone_note_content) {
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
		} else if (view.getId() == ViewIds.lx_special_img_phone_id) {
			if (!isTextEmpty(entity.piclink)) {
				linkOpener.handleUrl(entity.piclink);
			}
		}

	}
}

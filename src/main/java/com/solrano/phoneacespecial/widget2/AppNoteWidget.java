/*
 * Shows an app note card: a logo, a red title, content text, a "look all" button and a download
 * button, filled from a WidgetsEntity. The constructor stores the Application and calls bindData.
 * bindData depends on the views found in init, and it ends by wiring every view to this class's
 * onClick through bindListeners. onClick matches the tapped view's id to one entity link and skips
 * the action when that link is empty.
 */
package com.solrano.phoneacespecial.widget2;

import android.app.Application;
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

public class AppNoteWidget extends BaseItem {
	public AppNoteWidget(Application app, Context context,
			WidgetsEntity entity, List<ImageBean> images) {
		super(context, entity, images);
		// The Application is needed later by openWithFallback for the download button.
		this.application = app;
		bindData();
	}

	private Application application;
	private ImageView logoView;
	private TextView titleText;
	private Button lookAllButton;
	private Button downloadButton;

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.lx_special_phone_note_42, null);
		logoView = (ImageView) rootView
				.findViewById(ViewIds.lx_special_item_4_logo_id);
		titleText = (TextView) rootView
				.findViewById(ViewIds.lx_special_item_red_title);
		titleView = (TextView) rootView
				.findViewById(ViewIds.lx_special_item_red_content);
		lookAllButton = (Button) rootView
				.findViewById(ViewIds.lx_special_btn_look_for_all);
		downloadButton = (Button) rootView
				.findViewById(ViewIds.lx_special_btn_click_down);
	}

	@Override
	public void bindData() {
		super.bindData();
		titleView.setText(entity.textcontent);
		logoView.setVisibility(View.VISIBLE);
		// The logo is only queued as an ImageBean with entity.picpath; no image is set on the view
		// here.
		imageBeans.add(createImageBean(logoView, entity.picpath));
		titleText.setText(entity.texttitle);
		titleView.setText(entity.textcontent);
		// The second button fields (button2title, button2link) belong to "look all", and the first
		// fields (button1title, button1link) to download; onClick keeps the same pairing.
		lookAllButton.setText(entity.button2title);
		downloadButton.setText(entity.button1title);
		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		logoView.setOnClickListener(this);
		titleView.setOnClickListener(this);
		lookAllButton.setOnClickListener(this);
		downloadButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == ViewIds.lx_special_item_red_content) {
			if (!isTextEmpty(entity.textlink)) {
				linkOpener.handleUrl(entity.textlink);
			}
		} else if (v.getId() == ViewIds.lx_special_btn_click_down) {
			if (!isTextEmpty(entity.button1link)) {
				// Download is the one action that uses openWithFallback with the Application and
				// context; the text, "look all" and logo links use handleUrl.
				linkOpener.openWithFallback(application, context, entity.button1link);
			}
		} else if (v.getId() == ViewIds.lx_special_btn_look_for_all) {
			if (!isTextEmpty(entity.button2link)) {
				linkOpener.handleUrl(entity.button2link);
			}
		} else if (v.getId() == ViewIds.lx_special_item_4_logo_id) {
			if (!isTextEmpty(entity.piclink)) {
				linkOpener.handleUrl(entity.piclink);
			}
		}
	}
}

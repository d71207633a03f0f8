/*
 * Shows one app promotion card (a logo, a title, body text and an install button) filled from a
 * WidgetsEntity, and sends taps on it to linkOpener. The constructor stores the Application and
 * then calls bindData. bindData uses the views looked up in init, so init must have run first, and
 * it ends by calling bindListeners. onClick chooses the entity link for the tapped view by its id
 * and does nothing when that link is empty.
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

public class AppAdWidget extends BaseItem {

	public AppAdWidget(Application app, Context context, WidgetsEntity entity,
			List<ImageBean> images) {
		super(context, entity, images);
		// The Application is kept for the install button, whose link goes through openWithFallback
		// rather than handleUrl.
		this.application = app;
		bindData();
	}

	private Application application;
	private ImageView logoView;
	private TextView titleText;
	private Button installButton;

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.lx_special_zyfl_41, null);
		logoView = (ImageView) rootView
				.findViewById(ViewIds.lx_special_item_4_logo_id);
		titleText = (TextView) rootView
				.findViewById(ViewIds.lx_special_item_4_app_name_id);
		titleView = (TextView) rootView
				.findViewById(ViewIds.lx_special_phone_note_content);
		installButton = (Button) rootView
				.findViewById(ViewIds.lx_special_item_4_btn_install_id);
	}

	@Override
	public void bindData() {
		super.bindData();
		titleView.setText(entity.textcontent);
		logoView.setVisibility(View.VISIBLE);
		// The logo bitmap is not set in this class; only an ImageBean pairing the view with
		// entity.picpath is added to imageBeans.
		imageBeans.add(createImageBean(logoView, entity.picpath));
		titleText.setText(entity.texttitle);
		titleView.setText(entity.textcontent);
		// The button's label comes from button1title, and its tap uses button1link in onClick.
		installButton.setText(entity.button1title);
		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		logoView.setOnClickListener(this);
		titleView.setOnClickListener(this);
		installButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == ViewIds.lx_special_phone_note_content) {
			if (!isTextEmpty(entity.textlink)) {
				linkOpener.handleUrl(entity.textlink);
			}
		} else if (v.getId() == ViewIds.lx_special_item_4_btn_install_id) {
			if (!isTextEmpty(entity.button1link)) {
				// Only the install link passes the Application and context; every other link goes
				// through handleUrl with just the URL.
				linkOpener.openWithFallback(application, context, entity.button1link);
			}
		} else if (v.getId() == ViewIds.lx_special_btn_look_for_right) {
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

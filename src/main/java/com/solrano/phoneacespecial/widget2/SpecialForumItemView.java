/*
 * Builds a list item from layout 37 with an image, a title, a description and two buttons, filled
 * from the widget entity. Unlike the other items here, init only inflates the layout and finds the
 * views. Data binding is started by the four-argument constructor after it stores the Application.
 * bindData then fills the texts, queues the image and attaches listeners. onClick routes clicks by
 * view id, and it sends the first button's link through openWithFallback with the Application and
 * the context.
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

/**
 * Item with an image, a title, a description and two buttons.
 */
public class SpecialForumItemView extends BaseItem {

	private ImageView image;
	/**
	 * Set only by the four-argument constructor; the three-argument one leaves it null.
	 */
	private Application application;
	private TextView title;
	private Button button1, button2;

	public SpecialForumItemView(Application application, Context context,
			WidgetsEntity widget, List<ImageBean> imageBeans) {
		// Binding waits until application is assigned, because a click on the first button passes
		// application to openWithFallback.
		this(context, widget, imageBeans);
		this.application = application;
		bindData();
	}

	public SpecialForumItemView(Context context, WidgetsEntity widget,
			List<ImageBean> imageBeans) {
		super(context, widget, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_37, null);
		image = (ImageView) rootView.findViewById(ViewIds.lx_special_img_shown);
		title = (TextView) rootView
				.findViewById(ViewIds.lx_special_photo_title_2);
		titleView = (TextView) rootView
				.findViewById(ViewIds.lx_special_photo_depict);
		button1 = (Button) rootView
				.findViewById(ViewIds.lx_special_btn_down_now_right);
		button2 = (Button) rootView
				.findViewById(ViewIds.lx_special_btn_look_for_right);

	}

	@Override
	public void bindData() {
		super.bindData();
		titleView.setText(entity.textcontent);
		image.setVisibility(View.VISIBLE);
		// Appends an image record for picpath to the caller's list; the picture is not loaded
		// here.
		imageBeans.add(createImageBean(image, entity.picpath));
		title.setText(entity.texttitle);
		titleView.setText(entity.textcontent);
		button1.setText(entity.button1title);
		button2.setText(entity.button2title);
		bindListeners();

	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		image.setOnClickListener(this);
		titleView.setOnClickListener(this);
		button1.setOnClickListener(this);
		button2.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		// Each link is followed only when isTextEmpty reports it non-empty.
		if (view.getId() == ViewIds.lx_special_photo_depict) {
			if (!isTextEmpty(entity.textlink)) {
				linkOpener.handleUrl(entity.textlink);
			}

		} else if (view.getId() == ViewIds.lx_special_btn_down_now_right) {
			if (!isTextEmpty(entity.button1link)) {
				linkOpener.openWithFallback(application, context, entity.button1link);
			}
		} else if (view.getId() == ViewIds.lx_special_btn_look_for_right) {
			if (!isTextEmpty(entity.button2link)) {
				linkOpener.handleUrl(entity.button2link);
			}
		} else if (view.getId() == ViewIds.lx_special_img_shown) {
			if (!isTextEmpty(entity.piclink)) {
				linkOpener.handleUrl(entity.piclink);
			}
		}

	}

}

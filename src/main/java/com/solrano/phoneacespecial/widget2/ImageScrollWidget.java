/*
 * Shows a rotating image carousel built from the entity's sub-entity list. Only the four-argument
 * constructor stores the host Activity and calls bindData; the three-argument one does neither.
 * bindData passes widgetssublist to setupScroll. setupScroll makes one captioned page view per
 * entry and hands the pages, the indicator layout and two helpers to MyImgScroll. ScrollPageBinder
 * fills in a page's image when that page is selected, and ScrollPageClickListener opens the
 * picture link of a tapped page.
 */
package com.solrano.phoneacespecial.widget2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.databean.WidgetsSubEntity;
import com.solrano.phoneacespecial.ui.widget.MyImgScroll;

import java.util.ArrayList;
import java.util.List;

public class ImageScrollWidget extends BaseItem {
	private Activity hostActivity;
	private MyImgScroll imageScroll;
	private LinearLayout tagLayout;

	public ImageScrollWidget(Activity activity, Context context,
			WidgetsEntity entity, List<ImageBean> images) {
		// hostActivity is assigned only after this(...) returns, and bindData runs after that, so
		// setData receives the stored activity.
		this(context, entity, images);
		hostActivity = activity;
		bindData();
	}

	public ImageScrollWidget(Context context, WidgetsEntity entity,
			List<ImageBean> images) {
		super(context, entity, images);
	}

	private void setupScroll(List<WidgetsSubEntity> list) {
		try {
			// A null or empty list returns before the reset, so whatever the carousel already
			// showed stays in place.
			if (list == null || list.size() <= 0) {
				return;
			}
			// Clearing old pages and indicators first lets a second call rebuild the carousel
			// without stacking old views.
			imageScroll.reset();
			tagLayout.removeAllViews();

			List<View> imgList = new ArrayList<View>();
			LayoutInflater inflater = LayoutInflater.from(context);
			for (int i = 0; i < list.size(); i++) {
				int index = i;
				if (index >= list.size())
					index = list.size() - 1;
				WidgetsSubEntity tmp = list.get(index);
				View view = null;
				view = inflater.inflate(LayoutRes.mtfsy_img_item, null);
				TextView textView = (TextView) view
						.findViewById(ViewIds.lxsqxg_mtcfsy_text_item_id);
				// Color.BLACK is 0xFF000000; masking it with 0x80000000 keeps alpha 0x80 with zero
				// RGB, which gives a half-transparent black caption background.
				textView.setBackgroundColor(Color.BLACK & 0x80000000);
				// A null entry still gets a page with an empty caption, so page positions stay in
				// line with list indices for the binder and click listener.
				if (tmp != null) {
					textView.setText(tmp.pictitle);
				} else {
					textView.setText("");
				}
				imgList.add(view);
				ScrollPageClickListener onPageClick = new ScrollPageClickListener(
						this, list);
				imageScroll.setOnPageClickListener(onPageClick);
			}
			// Both helpers hold the same list the pages were built from, so a page index maps
			// straight to its sub-entity.
			imageScroll.setData(hostActivity, imgList, 4 * 1000, tagLayout,
					LayoutRes.mtfsy_ad_bottom_item,
					ViewIds.lxsqxg_mtcfsy_ad_item_v,
					DrawableResources.xiaoyuan_foc,
					DrawableResources.xiaoyuan_nor, new ScrollPageBinder(this,
							list));
		} catch (Exception e) {
			// Any exception during the build is printed and swallowed, so the widget is left
			// without a working carousel instead of failing its construction.
			e.printStackTrace();
		}
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.lx_special_scroll_view_51, null);
		imageScroll = (MyImgScroll) rootView
				.findViewById(ViewIds.solrano_client_post_layout);
		tagLayout = (LinearLayout) rootView
				.findViewById(ViewIds.solrano_client_post_tag);
		titleView = (TextView) rootView
				.findViewById(ViewIds.lx_special_photo_depict);
	}

	@Override
	public void bindData() {
		super.bindData();
		setupScroll(entity.widgetssublist);
		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == ViewIds.lx_special_photo_depict) {
			if (!isTextEmpty(entity.textlink)) {
				linkOpener.handleUrl(entity.textlink);
			}
		} else if (v.getId() == ViewIds.lx_special_btn_down_now_right) {
			if (!isTextEmpty(entity.button1link)) {
				linkOpener.handleUrl(entity.button1link);
			}
		} else if (v.getId() == ViewIds.lx_special_btn_look_for_right) {
			if (!isTextEmpty(entity.button2link)) {
				linkOpener.handleUrl(entity.button2link);
			}
		} else if (v.getId() == ViewIds.lx_special_img_shown) {
			if (!isTextEmpty(entity.piclink)) {
				linkOpener.handleUrl(entity.piclink);
			}
		}
	}
}

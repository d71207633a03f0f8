/*
 * Shows one downloadable app taken from the widget entity. init inflates a single layout, finds
 * the icon, name, date, size and install views, then calls bindData, which fills them and calls
 * bindListeners. Only the install button is given this class as its click listener. onClick opens
 * the entity's button1link when it is non-empty.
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

public class AppInstallWidget extends BaseItem {
	private TextView nameView, dateView, sizeView;
	private ImageView iconView;

	private View installButton;

	public AppInstallWidget(Context context, WidgetsEntity entity,
			List<ImageBean> imageBeans) {
		super(context, entity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(
				LayoutRes.lx_special_item_zyfl_other_76, null);
		iconView = (ImageView) rootView
				.findViewById(ViewIds.lx_special_item_ios_recommend_log_left);
		nameView = (TextView) rootView.findViewById(ViewIds.lx_special_item_app_name_left);
		dateView = (TextView) rootView.findViewById(ViewIds.lx_special_item_text_date_left);
		installButton = rootView
				.findViewById( ViewIds.lx_special_item_4_btn_install_id);

		sizeView = (TextView) rootView
				.findViewById(ViewIds.lx_special_text_app_size_id);
		// bindData writes into the views found above, so it must run after every lookup.
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();

		addImage(iconView, entity.picpath);
		nameView.setText(entity.texttitle);
		dateView.setText(entity.textcontent);
		// Two integer divisions give whole mebibytes: 5,242,880 bytes gives "5M", and anything
		// under 1,048,576 bytes shows "0M".
		sizeView.setText(entity.filesize / 1024 / 1024
				+ "M");

		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		installButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == ViewIds.lx_special_item_4_btn_install_id) {
			if (!isTextEmpty(entity.button1link)) {
				linkOpener.openWithFallback(activity.getApplication(), context, entity.button1link);
			}
		}
	}
}

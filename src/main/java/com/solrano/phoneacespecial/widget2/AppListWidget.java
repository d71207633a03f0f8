/*
 * Turns each entry of the entity's sub-list into its own app row. init takes the sub-list and a
 * fresh childViews list. bindData then inflates one row per entry, fills its icon, title, score,
 * type and size, gives its install button an AppListClickListener carrying the entry's index, and
 * adds the row to childViews. The view fields are reassigned for every row, so after binding they
 * point at the last row only.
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
import com.solrano.phoneacespecial.databean.WidgetsSubEntity;

import java.util.ArrayList;
import java.util.List;

public class AppListWidget extends BaseItem {
	private TextView nameView, noAdView, freeView, scoreView, sizeView,
			downView, typeView;
	private ImageView iconView;
	private Button installButton;
	private View itemView;

	/**
	 * Package-visible so AppListClickListener can look up the link of the clicked row.
	 */
	List<WidgetsSubEntity> subItems;

	public AppListWidget(Context context, WidgetsEntity entity,
			List<ImageBean> imageBeans) {
		super(context, entity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		subItems = entity.widgetssublist;
		childViews = new ArrayList<View>();
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();

		// A null or empty sub-list leaves childViews empty and skips bindListeners.
		if (subItems == null || subItems.size() <= 0)
			return;
		for (int i = 0; i < subItems.size(); i++) {
			itemView = inflater
					.inflate(LayoutRes.lx_special_item_zyfl_74, null);
			iconView = (ImageView) itemView
					.findViewById(ViewIds.lx_special_item_ios_recommend_log_left);
			nameView = (TextView) itemView
					.findViewById(ViewIds.lx_special_item_app_name_left);

			scoreView = (TextView) itemView
					.findViewById(ViewIds.lx_special_item_pingfen_left);

			freeView = (TextView) itemView
					.findViewById(ViewIds.lx_special_item_text_free);
			noAdView = (TextView) itemView
					.findViewById(ViewIds.lx_special_item_text_no_ad);

			typeView = (TextView) itemView
					.findViewById(ViewIds.lx_special_item_text_type);

			downView = (TextView) itemView
					.findViewById(ViewIds.lx_special_item_text_down_left);

			installButton = (Button) itemView
					.findViewById(ViewIds.lx_special_item_4_btn_install_id);

			sizeView = (TextView) itemView
					.findViewById(ViewIds.lx_special_text_app_size_id);

			addImage(iconView, subItems.get(i).picpath);
			installButton.setText(subItems.get(i).button1title);
			nameView.setText(subItems.get(i).texttitle);

			scoreView.setText(subItems.get(i).score + "");

			typeView.setText(subItems.get(i).textcontent);
			// A size of zero hides the label with INVISIBLE, which keeps its layout space;
			// otherwise 3,145,728 bytes shows as "3M".
			if (subItems.get(i).filesize == 0) {
				sizeView.setVisibility(View.INVISIBLE);
			} else {
				sizeView.setVisibility(View.VISIBLE);
				sizeView.setText(subItems.get(i).filesize / 1024 / 1024 + "M");
			}
			// Each row's listener holds its own index i, so buttons on different rows open
			// different entries' links.
			installButton.setOnClickListener(new AppListClickListener(this, i));
			childViews.add(itemView);

		}
		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
	}

}

/*
 * Builds a grid of app cells, four per row, from the entity's sub-entity list, with each row a
 * separately inflated layout kept in childViews. init sets the cell layout params and works out
 * the row count, addRows inflates each row, and addCells fills a row with a logo, title and
 * download button for each sub-entity. Logo taps come back to this item's onClick, which opens the
 * tagged link through handleUrl. Download taps go to AppDownListener, which opens the same tagged
 * link through openWithFallback.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.databean.WidgetsSubEntity;
import com.solrano.phoneacespecial.task.PageLoader;

import java.util.ArrayList;
import java.util.List;

public class AppGridItem extends BaseItem {

	private PageLoader loader;
	private LinearLayout.LayoutParams itemLayoutParams;

	public AppGridItem(Context context, WidgetsEntity entity,
			List<ImageBean> imageBeans) {
		super(context, entity, imageBeans);
	}

	/**
	 * 添加行，每行4个，最后一行为剩余个数
	 */
	private void addRows(int rowsCount, int noImgCount) {
		// rootView is reassigned for every row, so after the loop it holds the last row inflated;
		// every row is also kept in childViews.
		for (int i = 0; i < rowsCount; i++) {
			rootView = inflater.inflate(
					LayoutRes.special_forum_item_part_49, null);
			LinearLayout layout = (LinearLayout) rootView;
			// Only the last row takes noImgCount cells; for example, 10 sub-entities give 3 rows
			// holding 4, 4 and 2 cells.
			if (i != rowsCount - 1) {
				addCells(layout, i, 4);
			} else {
				addCells(layout, i, noImgCount);
			}
			childViews.add(rootView);
		}
	}

	private void addCells(LinearLayout layout, int rowIndex, int rowCellsCount) {
		for (int i = 0; i < rowCellsCount; i++) {
			// Cells are numbered row by row, so row 2, column 1 reads index 2*4+1 = 9.
			WidgetsSubEntity subEntity = entity.widgetssublist
					.get(rowIndex * 4 + i);

			View appView = inflater.inflate(
					LayoutRes.lx_special_item_down_app_48, null);
			ImageView img = (ImageView) appView
					.findViewById(ViewIds.lx_special_item_img_app_logo);
			img.setOnClickListener(this);
			// The logo and the download button carry the same piclink, but each sends it through a
			// different opener.
			img.setTag(subEntity.piclink);
			layout.addView(appView, itemLayoutParams);
			addImageWithNum(img, subEntity.picpath, 0, 4);
			TextView titleText = (TextView) appView
					.findViewById(ViewIds.lx_special_item_text_pingfen_left);
			titleText.setText(subEntity.pictitle);

			View downApp = appView
					.findViewById(ViewIds.lx_special_item_btn_down);
			downApp.setTag(subEntity.piclink);
			downApp.setOnClickListener(new AppDownListener(this));
		}
	}

	@Override
	public void init() {
		super.init();
		loader = new PageLoader(activity);
		// Every cell is added with weight 0.9 and a 6-pixel left margin; addCells uses these
		// params, so they must exist before addRows runs.
		itemLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, (float) 0.9);
		itemLayoutParams.leftMargin = 6;
		childViews = new ArrayList<View>();
		if (entity.widgetssublist != null) {
			int totalCells = entity.widgetssublist.size();
			// A size that divides by 4 gives only full rows; size 0 gives addRows(0, 4) and no
			// rows, and a null list leaves childViews empty.
			if (totalCells % 4 == 0) {
				addRows(totalCells / 4, 4);
			} else {
				addRows(totalCells / 4 + 1, totalCells % 4);
			}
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
		// The tag holds the piclink that addCells set on the logo.
		String link = (String) v.getTag();
		if (!isTextEmpty(link)) {
			linkOpener.handleUrl(link);
		}
	}
}

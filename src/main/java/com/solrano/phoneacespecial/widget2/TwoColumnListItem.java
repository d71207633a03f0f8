/*
 * Shows a titled list whose sub-entities are laid out two per row, with each row inflated and
 * added to listLayout. init sets the title and works out the row count. addRows inflates each row,
 * addCells picks its left and right sub-entities, and fillCell sets the name, queues the logo in
 * imageBeans and attaches a CellClickListener that opens the cell's piclink.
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

import java.util.List;

public class TwoColumnListItem extends BaseItem {
	private PageLoader loader;
	private LinearLayout listLayout;
	private TextView listTitle;
	private LinearLayout.LayoutParams itemLayoutParams;

	public TwoColumnListItem(Context context, WidgetsEntity entity,
			List<ImageBean> imageBeans) {
		super(context, entity, imageBeans);
	}

	/**
	 * 添加行，每行2个，最后一行为剩余个数
	 */
	private void addRows(int rowCount, int cellCount) {
		for (int i = 0; i < rowCount; i++) {
			LinearLayout row = (LinearLayout) inflater.inflate(
					LayoutRes.lx_special_item_zyfl_2, null);
			// Only the last row takes cellCount cells; for example, 5 sub-entities give 3 rows,
			// and the last holds 1 cell.
			if (i != rowCount - 1) {
				addCells(row, i, 2);
			} else {
				addCells(row, i, cellCount);
			}
			listLayout.addView(row);
		}
	}

	private void addCells(LinearLayout layout, int rowIndex, int colCount) {
		View rightCell = layout
				.findViewById(ViewIds.lx_special_layout_item_2_right);
		// Row r starts at index r*2, so row 2 reads indices 4 and 5.
		WidgetsSubEntity leftEntity = entity.widgetssublist.get(rowIndex * 2);
		WidgetsSubEntity rightEntity;
		// A one-cell row hides the right cell with INVISIBLE, not GONE, so it still takes up its
		// space in the row.
		if (colCount < 2) {
			rightCell.setVisibility(View.INVISIBLE);
			rightEntity = null;
		} else {
			rightEntity = entity.widgetssublist.get(rowIndex * 2 + 1);
		}
		// A null entry in the sub-list leaves that cell as inflated.
		if (leftEntity != null) {
			TextView title;
			ImageView img = (ImageView) layout
					.findViewById(ViewIds.lx_special_item2_logo_left);
			title = (TextView) layout
					.findViewById(ViewIds.lx_special_item2_name_left);
			fillCell(leftEntity, title, img);
		}
		if (rightEntity != null) {
			TextView title;
			ImageView img = (ImageView) layout
					.findViewById(ViewIds.lx_special_item2_logo_right);
			title = (TextView) layout
					.findViewById(ViewIds.lx_special_item2_name_right);
			fillCell(rightEntity, title, img);
		}
	}

	private void fillCell(WidgetsSubEntity subEntity, TextView textView,
			ImageView imageView) {
		textView.setText(subEntity.pictitle);
		imageBeans.add(createImageBean(imageView, subEntity.picpath));
		// The tag carries piclink for CellClickListener to read on a tap.
		imageView.setTag(subEntity.piclink);
		imageView.setOnClickListener(new CellClickListener(this));
	}

	@Override
	public void init() {
		super.init();
		loader = new PageLoader(activity);
		itemLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, (float) 0.9);
		itemLayoutParams.leftMargin = 6;
		rootView = inflater.inflate(LayoutRes.lx_special_lb_56, null);
		listLayout = (LinearLayout) rootView
				.findViewById(ViewIds.list_layout);
		listTitle = (TextView) rootView.findViewById(ViewIds.list_title);
		// The title is set even when the sub-list is null.
		listTitle.setText(entity.texttitle);

		if (entity.widgetssublist != null) {
			int totalCells = entity.widgetssublist.size();
			// A null list leaves only the title; an empty list gives addRows(0, 2) and no rows.
			if (totalCells % 2 == 0) {
				addRows(totalCells / 2, 2);
			} else {
				addRows(totalCells / 2 + 1, totalCells % 2);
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
		String link = (String) v.getTag();
		if (!isTextEmpty(link)) {
			linkOpener.handleUrl(link);
		}
	}
}

/*
 * Lays out the entity's sub-entries as a grid of image cells, four per row. init() works out how
 * many rows are needed and how many cells go in the last one. addRows() inflates one row layout
 * per line and appends it to childViews, and addCells() fills each row with clickable images. Each
 * cell stores its own link as its tag, which onClick() reads back.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrano.parts.LayoutRes;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.databean.WidgetsSubEntity;
import com.solrano.phoneacespecial.task.PageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 网格格式，一行四个。
 * 
 * @see com.solrano.phoneacespecial.databean.WidgetsEntity
 */
public class FourColumnGridItem extends BaseItem {
	private PageLoader loader;
	private android.widget.LinearLayout.LayoutParams itemLayoutParams;

	public FourColumnGridItem(Context activity, WidgetsEntity entity, List<ImageBean> imgList) {
		super(activity, entity, imgList);
	}
	
	private void addRows(int lines, int lastLineCount) {
		for (int i = 0; i < lines; i++) {
			rootView = inflater.inflate(LayoutRes.special_forum_item_part_49, null);
			LinearLayout layout = (LinearLayout) rootView;
			if (i != lines - 1) {
				// 不是最后一行
				addCells(layout, i, 4);
			} else {
				addCells(layout, i, lastLineCount);
			}
			childViews.add(layout);
		}
	}
	
	private void addCells(LinearLayout layout, int currentRow, int count) {
		for (int i = 0; i < count; i++) {
			// Row r, cell i maps to list index r*4+i, so row 1 starts at index 4 and row 2 at
			// index 8.
			WidgetsSubEntity entity = this.entity.widgetssublist.get(currentRow * 4 + i);
			ImageView sub = (ImageView) inflater.inflate(LayoutRes.special_forum_item_part_49_item, null);
			sub.setOnClickListener(this);
			sub.setTag(entity.piclink);
			layout.addView(sub, itemLayoutParams);
			// The image goes through addImageWithNum with the cell's picpath rather than being set
			// directly.
			addImageWithNum(sub, entity.picpath, 0, 4);
		}
	}
	
	@Override
	public void init() {
		super.init();
		loader = new PageLoader(activity);
		// 0xfffffffe is -2, Android's WRAP_CONTENT, used for both width and height. Weight 1 gives
		// every cell an equal share of the row's spare width.
		itemLayoutParams = new LinearLayout.LayoutParams(0xfffffffe, 0xfffffffe, 1);
		itemLayoutParams.leftMargin = 6;
		childViews = new ArrayList<View>();
		if (entity.widgetssublist == null) {
			// 没有任何东西
			return;
		}
		final int size = entity.widgetssublist.size();
		// Example: 10 entries give 10%4=2, so 3 rows, with entries 0-7 in the first two rows and
		// 8-9 in the last. 8 entries give 2 full rows, and an empty list gives none.
		if (size % 4 == 0) {
			// 每行都是4个
			addRows(size / 4, 4);
		} else {
			// 最后一行不足4个
			final int lines = size / 4 + 1;
			final int last = size % 4;
			addRows(lines, last);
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
		// A cell whose piclink was null or empty ignores taps.
		if (isTextEmpty(link)) {
			return;
		}
		linkOpener.handleUrl(link);
	}
}

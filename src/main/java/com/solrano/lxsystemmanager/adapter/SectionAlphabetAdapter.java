/*
 * Array adapter that shows app entries as list rows and puts a letter heading above the first row
 * of each alphabet group. An AlphabetIndexer over a cursor view of this same adapter maps rows to
 * groups. getView asks it, for each row, whether that row opens its group.
 */
package com.solrano.lxsystemmanager.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.solrano.lxsystemmanager.model.AppSortItem;
import com.solrano.lxsystemmanager.model.SortKeyItemSource;
import com.solrano.parts.ViewIds;

import java.util.List;

public class SectionAlphabetAdapter extends ArrayAdapter<AppSortItem> {

	private int itemLayoutRes;
	private Resources resources;
	private SectionIndexer sectionIndexer;
	/**
	 * 27 sections: "#" first, then A to Z. AlphabetIndexer expects the indexed column to be sorted
	 * in this order.
	 */
	private String sectionLetters = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ"; // 字母分组

	/**
	 * The indexer reads column 1 of the cursor that SortKeyItemSource builds over this adapter,
	 * grouped by sectionLetters. Item order therefore has to match the letter order for the
	 * headings to land correctly.
	 */
	public SectionAlphabetAdapter(Context context, int layoutRes,
			List<AppSortItem> items) {
		super(context, layoutRes, items);

		itemLayoutRes = layoutRes;
		resources = context.getResources();

		/** 创建分隔索引 **/
		sectionIndexer = new AlphabetIndexer(new SortKeyItemSource(this), 1,
				sectionLetters);
	}

	/** 返回分隔索引 **/
	public SectionIndexer getSectionIndexer() {
		return sectionIndexer;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 根据位置取数据
		AppSortItem item = getItem(position);

		// ViewHolder模式，提高 View的加载效率
		ViewHolder holder;
		// Rows are inflated only when there is no recycled view to reuse. The holder stored in the
		// tag then saves the three findViewById lookups on every later bind.
		if (convertView == null) {
			holder = new ViewHolder(this);

			// 用LayoutInflater引入布局
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// The item layout's root must be a LinearLayout, or this cast throws.
			LinearLayout layout = (LinearLayout) inflater.inflate(
					itemLayoutRes, null); // 参数：自定义布局，ViewGroup容器

			holder.title = (TextView) layout.findViewById(ViewIds.row_title);
			holder.sortKeyLayout = (LinearLayout) layout
					.findViewById(ViewIds.sort_key_layout);
			holder.sortKey = (TextView) layout.findViewById(ViewIds.sort_key);

			layout.setTag(holder);

			convertView = layout;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 显示数据
		holder.title.setText(item.getTitle() == null ? "" : item.getTitle());

		// Worked example: if rows 0 and 1 fall in section A and row 2 in B, getPositionForSection
		// gives 0 for A and 2 for B. Rows 0 and 2 show a heading and row 1 hides it.
		int section = sectionIndexer.getSectionForPosition(position);

		// 每组第一项显示分组字母
		if (position == sectionIndexer.getPositionForSection(section)) {
			// The visible heading is the item's own sort key, not the section letter string.
			holder.sortKey.setText(item.getSortKey());
			holder.sortKeyLayout.setVisibility(View.VISIBLE);
		} else {
			holder.sortKeyLayout.setVisibility(View.GONE);
		}

		return convertView;
	}

}

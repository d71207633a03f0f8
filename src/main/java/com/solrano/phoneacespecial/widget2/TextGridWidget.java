/*
 * Arranges the entity's content list as a grid of text links, five cells to a row. All of the work
 * happens in init. Each row is a freshly inflated container, each entry gets its own inflated cell
 * added with the shared LayoutParams, and finished rows go into childViews. A cell with an entry
 * shows its text, stores its link in the view tag and sends clicks to onClick. A null entry gives
 * a blank cell with no listener and its divider hidden. bindData and bindListeners add nothing
 * here.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.databean.WidgetsTextEntity;

import java.util.ArrayList;
import java.util.List;

public class TextGridWidget extends BaseItem {

	private LinearLayout.LayoutParams mLayoutParams;

	private View mLine, view;

	public TextGridWidget(Context context, WidgetsEntity entity,
			List<ImageBean> imageBeans) {
		super(context, entity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		// This single params object, with weight 1, is reused for every cell added below.
		mLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

		childViews = new ArrayList<View>();
		// A null list leaves childViews empty.
		if (entity.widgetscontentlist != null) {
			int size = entity.widgetscontentlist.size();
			// five entries per row; the last cell of each row hides its divider
			if (size % 5 == 0) {

				// For example, 10 entries give count 2, reading indices 0-4 and then 5-9; an empty
				// list gives count 0 and no rows.
				int count = size / 5;
				for (int i = 0; i < count; i++) {
					rootView = inflater.inflate(LayoutRes.special_forum_item_part_29, null);
					LinearLayout line_lay = null;
					line_lay = (LinearLayout) rootView;

					for (int k = 0; k < 5; k++) {

						// Cell k of row i maps to list index i * 5 + k.
						WidgetsTextEntity bean = entity.widgetscontentlist
								.get(i * 5 + k);
						view = inflater.inflate(
								LayoutRes.special_forum_item_part_29_item, null);
						if (bean != null) {
							titleView = (TextView) view
									.findViewById(ViewIds.special_forum_item_part_26_tvmj_id);
							titleView.setText(bean.textcontent);
							titleView.setOnClickListener(this);
							titleView.setTag(bean.textlink);
						} else {
							titleView = (TextView) view
									.findViewById(ViewIds.special_forum_item_part_26_tvmj_id);
							titleView.setText("");
							mLine = view
									.findViewById(ViewIds.special_forum_item_part_26_line_id);
							mLine.setVisibility(View.GONE);
						}

						line_lay.addView(view, mLayoutParams);
						// Hiding the divider on the fifth cell leaves no divider after the row's
						// last cell.
						if (k == 4) {
							mLine = view
									.findViewById(ViewIds.special_forum_item_part_26_line_id);
							mLine.setVisibility(View.GONE);
						}

					}
					childViews.add(line_lay);
				}

			} else {
				// For example, 12 entries give count 3 and subCount 2: rows 0 and 1 are full
				// (indices 0-9) and the last row holds only indices 10 and 11.
				int count = size / 5 + 1;
				int subCount = size % 5;
				for (int i = 0; i < count; i++) {
					rootView = inflater.inflate(LayoutRes.special_forum_item_part_29, null);
					LinearLayout line_lay = null;
					line_lay = (LinearLayout) rootView;
					if (i != count - 1) {
						for (int k = 0; k < 5; k++) {
							WidgetsTextEntity bean = entity.widgetscontentlist
									.get(i * 5 + k);
							view = inflater
									.inflate(LayoutRes.special_forum_item_part_29_item,
											null);
							if (bean != null) {
								titleView = (TextView) view
										.findViewById(ViewIds.special_forum_item_part_26_tvmj_id);
								titleView.setText(bean.textcontent);
								titleView.setOnClickListener(this);
								titleView.setTag(bean.textlink);
							} else {
								titleView = (TextView) view
										.findViewById(ViewIds.special_forum_item_part_26_tvmj_id);
								titleView.setText("");
								mLine = view
										.findViewById(ViewIds.special_forum_item_part_26_line_id);
								mLine.setVisibility(View.GONE);
							}

							line_lay.addView(view, mLayoutParams);
							if (k == 4) {
								mLine = view
										.findViewById(ViewIds.special_forum_item_part_26_line_id);
								mLine.setVisibility(View.GONE);
							}

						}
					} else {
						// The last row adds only subCount cells and hides the divider on its final
						// cell, k = subCount - 1.
						for (int k = 0; k < subCount; k++) {
							WidgetsTextEntity bean = entity.widgetscontentlist
									.get(i * 5 + k);
							view = inflater
									.inflate(LayoutRes.special_forum_item_part_29_item,
											null);
							if (bean != null) {
								titleView = (TextView) view
										.findViewById(ViewIds.special_forum_item_part_26_tvmj_id);
								titleView.setText(bean.textcontent);
								titleView.setOnClickListener(this);
								titleView.setTag(bean.textlink);
							} else {
								titleView = (TextView) view
										.findViewById(ViewIds.special_forum_item_part_26_tvmj_id);
								titleView.setText("");
								mLine = view
										.findViewById(ViewIds.special_forum_item_part_26_line_id);
								mLine.setVisibility(View.GONE);
							}

							line_lay.addView(view, mLayoutParams);
							if (k == subCount - 1) {
								mLine = view
										.findViewById(ViewIds.special_forum_item_part_26_line_id);
								mLine.setVisibility(View.GONE);
							}

						}
					}
					// rootView is the same object as line_lay, so this adds the row just filled.
					childViews.add(rootView);
				}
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
		// A cell whose tag is an empty link does nothing; otherwise the tag is passed to
		// linkOpener.handleUrl.
		if(isTextEmpty((String) v.getTag())){
			return;
		}
		String tag = (String) v.getTag();
		if (!isTextEmpty(tag)) {
			linkOpener.handleUrl(tag);
		}
	}

}

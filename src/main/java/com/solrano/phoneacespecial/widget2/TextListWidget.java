/*
 * Stacks the text entries of a WidgetsEntity as equal-weight rows inside one LinearLayout, with a
 * divider under every row except the last. Tapping a row opens its link, with the row's text
 * handed over as the title. All of the building happens in init, while bindData and bindListeners
 * only defer to the base class. Each row's link is stored as the tag of its text view.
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

import java.util.List;

/**
 * class point
 */
public class TextListWidget extends BaseItem {
	public TextListWidget(Context context, WidgetsEntity entity, List<ImageBean> images) {
		super(context, entity, images);
	}

	private LinearLayout.LayoutParams itemLayoutParams;
	private View itemView;

	@Override
	public void init() {
		super.init();

		// Weight 1 with MATCH_PARENT shares the layout's space equally among the rows. One params
		// object is reused for every row.
		itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

		rootView = inflater.inflate(LayoutRes.special_forum_item_part_27, null);
		LinearLayout viewRoot = (LinearLayout) rootView;

		if (entity.widgetscontentlist != null) {
			int max = entity.widgetscontentlist.size();

			// max is read once, and rows are added in list order.
			for (int i = 0; i < max; i++) {
				WidgetsTextEntity textEntity = entity.widgetscontentlist.get(i);

				itemView = inflater.inflate(LayoutRes.special_forum_item_part_27_item, null);

				// A null entry still takes a row slot, but that row is blank, has no divider and
				// gets no click listener.
				if (textEntity != null) {
					titleView = (TextView) itemView.findViewById(ViewIds.special_forum_item_part_24_text_id);
					titleView.setText(textEntity.textcontent);

					titleView.setOnClickListener(this);
					titleView.setTag(textEntity.textlink);
				} else {
					// titleView is pointed at this row's own text view, which is cleared.
					titleView = (TextView) itemView.findViewById(ViewIds.special_forum_item_part_24_text_id);
					titleView.setText("");
					View viewLine = itemView.findViewById(ViewIds.special_forum_item_part_24_line_id);
					viewLine.setVisibility(View.GONE);
				}

				viewRoot.addView(itemView, itemLayoutParams);

				// Hides the divider of the final row; e.g. with three entries only the first two
				// keep their lines. If the final entry is null, its divider is already hidden.
				if (i == max - 1) {
					View viewLine = itemView.findViewById(ViewIds.special_forum_item_part_24_line_id);
					viewLine.setVisibility(View.GONE);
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

		String link = (String) v.getTag();
		// Only text views get this widget as their listener, so the cast holds for clicks set up
		// here.
		TextView textView = (TextView) v;

		if (!isTextEmpty(link)) {
			// The row's visible text is handed to linkOpener as a title before the URL is opened.
			linkOpener.setTitle(textView.getText().toString());
			linkOpener.handleUrl(link);
		}
	}
}

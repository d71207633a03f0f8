/*
 * Builds two rows of two rated apps from the entity's first four sub-items. init stores the
 * sub-list and a new childViews list before it calls bindData. For each row, bindData inflates one
 * layout and fills the left half from item i and the right half from item i + 1: icon, title, date
 * text, star rating and button. It wires a RatedAppPairClickListener to each button and appends
 * the row.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.databean.WidgetsSubEntity;

import java.util.ArrayList;
import java.util.List;

public class RatedAppPairWidget extends BaseItem {

	/**
	 * Package-visible so RatedAppPairClickListener can read the clicked item's link.
	 */
	List<WidgetsSubEntity> subItems;
	private View row;

	private ImageView leftIcon, rightIcon;
	private TextView leftName, rightName, leftDate, rightDate;
	private RatingBar leftRating, rightRating;

	private Button leftButton, rightButton;

	public RatedAppPairWidget(Context context, WidgetsEntity entity,
			List<ImageBean> imageBeans) {
		super(context, entity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		childViews = new ArrayList<View>();
		subItems = entity.widgetssublist;
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		// With fewer than four items no rows are added and bindListeners is not called; items
		// after the fourth are ignored.
		if (subItems == null || subItems.size() < 4)
			return;

		// i takes only the values 0 and 2, so the rows hold items 0 and 1, then items 2 and 3.
		for (int i = 0; i < 4; i += 2) {
			row = (LinearLayout) inflater
					.inflate(LayoutRes.lx_special_item_zyfl_73, null);
			leftIcon = (ImageView) row
					.findViewById(ViewIds.lx_special_item_ios_recommend_log_left);
			rightIcon = (ImageView) row
					.findViewById(ViewIds.lx_special_item_ios_recommend_log_right);
			leftName = (TextView) row
					.findViewById(ViewIds.lx_special_item_app_name_left);
			rightName = (TextView) row
					.findViewById(ViewIds.lx_special_item_app_name_right);
			leftDate = (TextView) row
					.findViewById(ViewIds.lx_special_item_text_date_left);
			rightDate = (TextView) row
					.findViewById(ViewIds.lx_special_item_text_date_right);
			leftRating = (RatingBar) row
					.findViewById(ViewIds.lx_special_item_rating_star_left);
			rightRating = (RatingBar) row
					.findViewById(ViewIds.lx_special_item_rating_star_right);
			leftButton = (Button) row
					.findViewById(ViewIds.lx_special_item_btn_down_left);
			rightButton = (Button) row
					.findViewById(ViewIds.lx_special_item_btn_down_right);


			addImage(leftIcon, subItems.get(i).picpath);
			addImage(rightIcon, subItems.get(i + 1).picpath);
			leftButton.setText(subItems.get(i).button1title);
			rightButton.setText(subItems.get(i + 1).button1title);
			leftName.setText(subItems.get(i).texttitle);
			rightName.setText(subItems.get(i + 1).texttitle);
			leftDate.setText(subItems.get(i).textcontent);
			rightDate.setText(subItems.get(i + 1).textcontent);
			// Progress runs from 0 to 10, and the int cast drops any fraction, so a score of 7.8
			// sets progress 7.
			leftRating.setMax(10);
			rightRating.setMax(10);
			leftRating.setProgress((int) subItems.get(i).score);
			rightRating.setProgress((int) subItems.get(i + 1).score);

			// The left and right buttons carry i and i + 1, for example 0 and 1 on the first row.
			leftButton.setOnClickListener(new RatedAppPairClickListener(this,
					i));
			rightButton.setOnClickListener(new RatedAppPairClickListener(this,
					i + 1));
			childViews.add(row);
		}

		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
	}

}

/*
 * Lays out the entity's first four sub-items as two rows of two apps. init only prepares
 * childViews. bindData reads the sub-list and, for each row, inflates one layout, fills the left
 * half from item i and the right half from item i + 1, attaches an AppPairClickListener to each
 * button, and appends the row to childViews. The view fields are overwritten per row, so after
 * binding they point at the second row.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.databean.WidgetsSubEntity;

import java.util.ArrayList;
import java.util.List;

public class AppPairWidget extends BaseItem {
	private ImageView leftIcon, rightIcon;
	private TextView leftName, rightName, leftScore, rightScore, leftType,
			rightType;
	private RelativeLayout leftContainer, rightContainer;
	private Button leftButton, rightButton;
	/**
	 * Package-visible so AppPairClickListener can read the clicked item's link.
	 */
	List<WidgetsSubEntity> subItems;
	private LinearLayout row;

	public AppPairWidget(Context context, WidgetsEntity entity,
			List<ImageBean> imageBeans) {
		super(context, entity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		childViews = new ArrayList<View>();
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		// The sub-list is read here rather than in init, so each bindData call sees the entity's
		// current list.
		subItems = entity.widgetssublist;
		// Fewer than four items gives no rows and skips bindListeners; items after the fourth are
		// never shown.
		if (subItems == null || subItems.size() < 4)
			return;

		// i takes only the values 0 and 2, which pairs item 0 with 1 and item 2 with 3.
		for (int i = 0; i < 4; i += 2) {
			row = (LinearLayout) inflater
					.inflate(LayoutRes.lx_special_item_zyfl_72, null);
			leftContainer = (RelativeLayout) row
					.findViewById( ViewIds.lx_special_item_ios_left_id);
			rightContainer = (RelativeLayout) row
					.findViewById( ViewIds.lx_special_item_ios_right_id);
			leftIcon = (ImageView) row
					.findViewById( ViewIds.lx_special_item_ios_recommend_log_left);
			rightIcon = (ImageView) row
					.findViewById( ViewIds.lx_special_item_ios_recommend_log_right);
			leftName = (TextView) row
					.findViewById( ViewIds.lx_special_item_app_name_left);
			rightName = (TextView) row
					.findViewById( ViewIds.lx_special_item_app_name_right);
			leftScore = (TextView) row
					.findViewById( ViewIds.lx_special_item_pingfen_left);
			rightScore = (TextView) row
					.findViewById( ViewIds.lx_special_item_pingfen_right);
			leftType = (TextView) row
					.findViewById( ViewIds.lx_special_item_text_type_left);
			rightType = (TextView) row
					.findViewById( ViewIds.lx_special_item_text_type_right);
			leftButton = (Button) row
					.findViewById( ViewIds.lx_special_item_btn_down_left);
			rightButton = (Button) row
					.findViewById( ViewIds.lx_special_item_btn_down_right);

			addImage(leftIcon, subItems.get(i).picpath);
			addImage(rightIcon, subItems.get(i + 1).picpath);
			leftName.setText(subItems.get(i).texttitle);
			rightName.setText(subItems.get(i + 1).texttitle);
			leftScore.setText(subItems.get(i).score + "");
			rightScore.setText(subItems.get(i + 1).score + "");
			leftType.setText(subItems.get(i).textcontent);
			rightType.setText(subItems.get(i + 1).textcontent);
			leftButton.setText(subItems.get(i).button1title);
			rightButton.setText(subItems.get(i + 1).button1title);
			// The listeners get i and i + 1, for example 2 and 3 on the second row, matching the
			// halves they were filled from.
			leftButton.setOnClickListener(new AppPairClickListener(this, i));
			rightButton.setOnClickListener(new AppPairClickListener(this, i + 1));
			childViews.add(row);
		}
		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
	}

}

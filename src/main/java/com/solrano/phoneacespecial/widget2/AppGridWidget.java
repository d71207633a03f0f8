/*
 * Builds a block of app tiles laid out as two rows of two. Each tile shows an icon, name, score
 * and download count from the entity's sub-list, and a tap opens that entry's textlink. init
 * creates the childViews list and then calls bindData. bindData inflates one row layout per pair
 * of entries, appends each row to childViews, and then calls bindListeners. Each tile gets a
 * GridItemClickListener that holds its index and reads items again when the tile is tapped.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.view.View;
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

public class AppGridWidget extends BaseItem {

	/**
	 * Points at the most recently inflated row. bindData reassigns this and the view fields below
	 * on every loop pass, so after binding they all refer to the second row.
	 */
	private LinearLayout row;

	private RelativeLayout leftContainer;
	private RelativeLayout rightContainer;

	private ImageView leftIcon;
	private ImageView rightIcon;

	private TextView leftName;
	private TextView rightName;
	
	private TextView leftScore;
	private TextView rightScore;
	
	private TextView leftDownloads;
	private TextView rightDownloads;

	/**
	 * Package-visible so GridItemClickListener can look up the tapped entry by index. It is set
	 * from entity.widgetssublist in bindData.
	 */
	List<WidgetsSubEntity> items;

	public AppGridWidget(Context context, WidgetsEntity widgetsEntity,
			List<ImageBean> imageBeans) {
		super(context, widgetsEntity, imageBeans);
	}

	@Override
	public void init() {
		super.init();

		// Must exist before bindData runs, because bindData appends each row to it.
		childViews = new ArrayList<View>();

		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();

		items = entity.widgetssublist;

		// With fewer than four entries, no rows are shown and bindListeners is skipped. Only the
		// first four entries are used, so with six entries, entries 4 and 5 are dropped.
		if (items == null || items.size() < 4) {
			return;
		}
		
		// Each row starts at entry i and shows entries i and i+1, so the rows are (0,1) and then
		// (2,3).
		for (int i = 0; i < 4; i += 2) {
			row = (LinearLayout) inflater.inflate(
					LayoutRes.lx_special_item_ios_recommend_71, null);

			leftContainer = (RelativeLayout) row
					.findViewById(ViewIds.lx_special_item_ios_left_id);
			rightContainer = (RelativeLayout) row
					.findViewById(ViewIds.lx_special_item_ios_right_id);

			leftIcon = (ImageView) row
					.findViewById(ViewIds.lx_special_item_ios_recommend_log_left);
			rightIcon = (ImageView) row
					.findViewById(ViewIds.lx_special_item_ios_recommend_log_right);

			leftName = (TextView) row
					.findViewById(ViewIds.lx_special_item_app_name_left);
			rightName = (TextView) row
					.findViewById(ViewIds.lx_special_item_app_name_right);

			leftScore = (TextView) row
					.findViewById(ViewIds.lx_special_item_pingfen_left);
			rightScore = (TextView) row
					.findViewById(ViewIds.lx_special_item_pingfen_right);

			leftDownloads = (TextView) row
					.findViewById(ViewIds.lx_special_item_text_down_left);
			rightDownloads = (TextView) row
					.findViewById(ViewIds.lx_special_item_text_down_right);

			addImage(leftIcon, items.get(i).picpath);
			addImage(rightIcon, items.get(i+1).picpath);

			leftName.setText(items.get(i).texttitle);
			rightName.setText(items.get(i+1).texttitle);
			
			// Concatenating with "" turns the score into a String, so the text overload of setText
			// is used whatever numeric type score has.
			leftScore.setText(items.get(i).score + "");
			rightScore.setText(items.get(i+1).score + "");
			
			// Wraps the count in a fixed prefix and suffix, so a count of 120 shows as "下载： 120次".
			leftDownloads.setText("下载： " + items.get(i).downloads
					+ "次");
			
			rightDownloads.setText("下载： " + items.get(i+1).downloads
					+ "次");

			// Tapping anywhere in a tile's container opens that tile's entry. The listener keeps
			// only the index, not the entry itself.
			leftContainer.setOnClickListener(new GridItemClickListener(this, i));
			rightContainer.setOnClickListener(new GridItemClickListener(this, i+1));

			childViews.add(row);
		}

		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
	}
}

/*
 * Side-by-side vote card for the first two entries of entity.widgetssublist. Each side shows a
 * picture, a title and its vote total, and a tap on a picture casts a vote for that side.
 * bindData() fills the views and attaches listeners only when the list holds at least two entries,
 * so with fewer the pictures are not clickable and onClick is never reached. A vote sends both
 * comma-joined id pairs plus the chosen side's own ids through PageLoader.vote. It passes a
 * VotePairCallback with 1 for the left side or 2 for the right.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.databean.WidgetsSubEntity;
import com.solrano.phoneacespecial.task.PageLoader;

import java.util.List;

public class VotePairItem extends BaseItem {
	/**
	 * themeIds and voteIds hold the pair's ids as "first,second" strings: theme ids 12 and 34 give
	 * "12,34". They stay null until bindData() sees two entries.
	 */
	private StringBuffer themeIds;
	private StringBuffer voteIds;
	private ImageView rightImage;
	private ImageView leftImage;

	ImageView leftLoveImage;
	ImageView rightLoveImage;
	TextView leftLoveNum;
	TextView rightLoveNum;
	private TextView leftTitle;
	private TextView rightTitle;
	private PageLoader voteRequester;
	private List<WidgetsSubEntity> subEntities;

	public VotePairItem(Context context, WidgetsEntity entity, List<ImageBean> imageBeans) {
		super(context, entity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.lx_special_item_phone_pk_67, null);
		leftImage = (ImageView) rootView.findViewById(ViewIds.lx_special_img_shown_2);
		rightImage = (ImageView) rootView.findViewById(ViewIds.lx_special_img_shown);
		leftTitle = (TextView) rootView.findViewById(ViewIds.lx_special_photo_title);
		rightTitle = (TextView) rootView.findViewById(ViewIds.lx_special_photo_title_2);
		leftLoveImage = (ImageView) rootView.findViewById(ViewIds.lx_special_img_redlove_left);
		rightLoveImage = (ImageView) rootView.findViewById(ViewIds.lx_special_img_redlove_right);
		leftLoveNum = (TextView) rootView.findViewById(ViewIds.lx_special_img_redlove_num_left);
		rightLoveNum = (TextView) rootView.findViewById(ViewIds.lx_special_img_redlove_num_right);
		voteRequester = new PageLoader(activity);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();

		subEntities = entity.widgetssublist;
		// Index 0 and index 1 are both read below, so the list must hold at least two entries.
		if (subEntities != null && subEntities.size() > 1) {
			themeIds = new StringBuffer();
			voteIds = new StringBuffer();
			themeIds.append(entity.widgetssublist.get(0).themeid).append(",")
					.append(entity.widgetssublist.get(1).themeid);

			voteIds.append(entity.widgetssublist.get(0).voteid).append(",")
					.append(entity.widgetssublist.get(1).voteid);

			addImage(leftImage, subEntities.get(0).picpath);
			addImage(rightImage, subEntities.get(1).picpath);
			leftTitle.setText(subEntities.get(0).pictitle);
			rightTitle.setText(subEntities.get(1).pictitle);
			// Joining with "" always gives setText a string, so a numeric total is shown as text
			// and never taken as a resource id.
			leftLoveNum.setText(subEntities.get(0).votetotal + "");
			rightLoveNum.setText(subEntities.get(1).votetotal + "");
			bindListeners();
		}
	}

	@Override
	public void bindListeners() {
		// These listeners are attached only from bindData()'s two-entry branch, which guarantees
		// that themeIds, voteIds and subEntities are set when onClick reads them.
		leftImage.setOnClickListener(this);
		rightImage.setOnClickListener(this);
		super.bindListeners();
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		// The view id picks the side. lx_special_img_shown_2 is the left picture (index 0) and
		// lx_special_img_shown the right (index 1), matching how init() found them.
		if (view.getId() == ViewIds.lx_special_img_shown_2) {
			// Voting requires login; without it the tap sends nothing.
			if (checkLogin()) {
				voteRequester.vote(new VotePairCallback(this, 1),
						this.themeIds.toString(),
						this.voteIds.toString(),
						subEntities.get(0).themeid + "",
						subEntities.get(0).voteid + "");
			}
		} else if (view.getId() == ViewIds.lx_special_img_shown) {
			if (checkLogin()) {
				voteRequester.vote(new VotePairCallback(this, 2),
						this.themeIds.toString(),
						this.voteIds.toString(),
						subEntities.get(1).themeid + "",
						subEntities.get(1).voteid + "");
			}
		}
	}
}

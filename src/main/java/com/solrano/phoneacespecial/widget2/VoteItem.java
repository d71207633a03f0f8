/*
 * Shows a two-sided vote made of a title, a progress bar and two options. Each option has an
 * image, a caption, a colored vote button and a vote count, and the bar compares the two sides.
 * init() finds all views and creates the PageLoader, then bindData() fills them from the first two
 * sub-entries and calls bindListeners(). A button tap sends a vote through the loader once
 * checkLogin() passes and the ids exist. Taps on the title or the images open links instead.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.databean.WidgetsSubEntity;
import com.solrano.phoneacespecial.task.PageLoader;

import java.util.List;

/**
 * 正反方投票格式。
 * 
 * @see WidgetsEntity
 */
public class VoteItem extends BaseItem {
	private ImageView leftImage, rightImage;
	private TextView voteTitle, leftTitle, rightTitle;
	private Button leftButton, rightButton;
	/**
	 * These fields are declared without private, so other code in this package can reach these
	 * views.
	 */
	TextView leftVotesView, rightVotesView;
	ProgressBar progressBar;
	/**
	 * Comma-joined ids of both options, built in bindData().
	 */
	private StringBuffer themeIds, voteIds;
	private PageLoader loader;
	/** 代表左边的选项 */
	private WidgetsSubEntity leftSubEntity;
	/** 代表右边的选项 */
	private WidgetsSubEntity rightSubEntity;
	
	public VoteItem(Context activity, WidgetsEntity entity, List<ImageBean> imgList) {
		super(activity, entity, imgList);
	}
	
	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_66, null);
		voteTitle = (TextView) rootView.findViewById(ViewIds.special_forum_item_mian_9_text_id);
		leftImage = (ImageView) rootView.findViewById(ViewIds.special_forum_item_mian_9_lftimg_id);
		rightImage = (ImageView) rootView.findViewById(ViewIds.special_forum_item_mian_9_rightimg_id);
		leftTitle = (TextView) rootView.findViewById(ViewIds.special_forum_item_mian_9_lftimg_tv_id);
		rightTitle = (TextView) rootView.findViewById(ViewIds.special_forum_item_mian_9_rightim_tv_id);
		leftButton = (Button) rootView.findViewById(ViewIds.special_forum_item_mian_9_lftimg_btn_id);
		rightButton = (Button) rootView.findViewById(ViewIds.special_forum_item_mian_9_rightim_btn_id);
		progressBar = (ProgressBar) rootView.findViewById(ViewIds.special_forum_item_mian_9_pbr_id);
		leftVotesView = (TextView) rootView.findViewById(ViewIds.special_forum_item_mun_one_id);
		rightVotesView = (TextView) rootView.findViewById(ViewIds.special_forum_item_mun_two_id);
		loader = new PageLoader(activity);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		// A null title is shown as empty text.
		if (entity.texttitle == null) {
			voteTitle.setText("");
		} else {
			voteTitle.setText(entity.texttitle);
		}
		if (!isTextEmpty(entity.textpicpath)) {
			// The text picture is attached to the title view through addTextImage, only when
			// textpicpath is non-empty.
			addTextImage(voteTitle, entity.textpicpath, 2);
		}
		// Indexes 0 and 1 are both read, so the list must hold at least two elements.
		if (entity.widgetssublist != null && entity.widgetssublist.size() > 1) {
			themeIds = new StringBuffer();
			voteIds = new StringBuffer();
			// Example: themeids 11 and 12 give "11,12", and voteids 3 and 4 give "3,4". Both
			// strings go with every vote, whichever side is chosen.
			themeIds.append(entity.widgetssublist.get(0).themeid).append(",")
					.append(entity.widgetssublist.get(1).themeid);
			voteIds.append(entity.widgetssublist.get(0).voteid).append(",")
					.append(entity.widgetssublist.get(1).voteid);
			leftSubEntity = entity.widgetssublist.get(0);
			rightSubEntity = entity.widgetssublist.get(1);
			imageBeans.add(createImageBean(leftImage, leftSubEntity.picpath));
			imageBeans.add(createImageBean(rightImage, rightSubEntity.picpath));
			if (!isTextEmpty(leftSubEntity.pictitle)) {
				leftTitle.setText(leftSubEntity.pictitle);
			}
			if (!isTextEmpty(rightSubEntity.pictitle)) {
				rightTitle.setText(rightSubEntity.pictitle);
			}
			if (!isTextEmpty(leftSubEntity.color)) {
				// A non-empty color must be a string Color.parseColor accepts, such as "#RRGGBB",
				// or parsing throws.
				leftButton.setBackgroundColor(Color.parseColor(leftSubEntity.color));
			}
			if (!isTextEmpty(rightSubEntity.color)) {
				rightButton.setBackgroundColor(Color.parseColor(rightSubEntity.color));
			}
			// Counts are shown with the suffix 人, so 35 becomes "35人".
			leftVotesView.setText(leftSubEntity.votetotal + "人");
			rightVotesView.setText(rightSubEntity.votetotal + "人");
			// The bar's maximum is the entity's overall votetotal and its fill is the left side's
			// count. With a total of 200 and 120 left votes, the bar is 60% full.
			progressBar.setMax(entity.votetotal);
			progressBar.setProgress(leftSubEntity.votetotal);
		}
		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		// All five views always listen, and onClick() decides per view id whether anything
		// happens.
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		voteTitle.setOnClickListener(this);
		leftImage.setOnClickListener(this);
		rightImage.setOnClickListener(this);
	}

	/**
	 * If widgetssublist held fewer than two options, themeIds and the sub-entities stay null. A
	 * vote click then sends nothing.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == ViewIds.special_forum_item_mian_9_lftimg_btn_id) {
			// 投票左边按钮
			if (checkLogin() && themeIds != null) {
				// The callback is given this item. The last two arguments are the chosen side's
				// themeid and voteid turned into strings.
				loader.vote(new ProConVoteCallback(this), themeIds.toString(), voteIds.toString(), 
						leftSubEntity.themeid + "", leftSubEntity.voteid + "");
			}
		} else if (v.getId() == ViewIds.special_forum_item_mian_9_rightim_btn_id) {
			// 投票右边按钮
			if (checkLogin() && themeIds != null) {
				loader.vote(new ProConVoteCallback(this), themeIds.toString(), voteIds.toString(), 
						rightSubEntity.themeid + "", rightSubEntity.voteid + "");
			}
		} else if (v.getId() == ViewIds.special_forum_item_mian_9_text_id) {
			// 大标题
			if (!isTextEmpty(entity.textlink)) {
				linkOpener.handleUrl(entity.textlink);
			}
		} else if (v.getId() == ViewIds.special_forum_item_mian_9_lftimg_id) {
			// 左边项
			if (entity.widgetssublist != null && entity.widgetssublist.size() > 0) {
				if (!isTextEmpty(entity.widgetssublist.get(0).piclink)) {
					linkOpener.handleUrl(entity.widgetssublist.get(0).piclink);
				}
			}
		} else if (v.getId() == ViewIds.special_forum_item_mian_9_rightimg_id) {
			// 右边项
			if (entity.widgetssublist != null && entity.widgetssublist.size() > 1) {
				if (!isTextEmpty(entity.widgetssublist.get(1).piclink)) {
					linkOpener.handleUrl(entity.widgetssublist.get(1).piclink);
				}
			}
		}
	}
}

/*
 * Builds a two-option vote widget as one root view. init inflates the layout, finds both buttons
 * and creates a PageLoader before bindData. bindData joins both options' theme and vote IDs into
 * comma-separated strings and labels each button with its title and count. A tap on either button,
 * after checkLogin, sends the joined IDs together with the tapped option's own IDs, and
 * TwoButtonVoteResultCallback relabels the buttons from the reply.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.task.PageLoader;

import java.util.List;

/**
 * Two-option vote widget; widgetssublist entries 0 and 1 back the two buttons.
 */
public class TwoButtonVoteWidget extends BaseItem {
	
	/**
	 * Package-visible so that TwoButtonVoteResultCallback can relabel them.
	 */
	Button sacrificeButton;
	Button mayButton;
	
	// 两个选项的主题ID, 用逗号隔开
	private StringBuffer themeIds;
	
	// 两个选项的投票ID, 用逗号隔开
	private StringBuffer voteIds;
	
	/**
	 * Built from the inherited activity and used for every vote request.
	 */
	private PageLoader voteService;

	public TwoButtonVoteWidget(Context context, WidgetsEntity widgetsEntity,
			List<ImageBean> imageBeans) {
		super(context, widgetsEntity, imageBeans);
	}
	
	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_64, null);
		
		sacrificeButton = (Button) rootView.findViewById(ViewIds.special_forum_item_btn_sacrifice_id);
		
		mayButton = (Button) rootView.findViewById(ViewIds.special_forum_item_btn_may_id);
		
		// Created before bindData, which calls bindListeners, so it exists before any click can
		// arrive.
		voteService = new PageLoader(activity);
		
		bindData();
	}
	
	@Override
	public void bindData() {
		super.bindData();
		// Indexes 0 and 1 are both read, so at least two entries are required.
		if (entity.widgetssublist != null && entity.widgetssublist.size() > 1) {
			
			// Fresh buffers on each bind, so a rebind does not append to the previous IDs.
			themeIds = new StringBuffer();
			voteIds = new StringBuffer();
			
			// Both options are always sent together, e.g. theme ids 12 and 34 give "12,34"; the
			// chosen option is passed separately.
			themeIds.append(entity.widgetssublist.get(0).themeid).append(",").append(entity.widgetssublist.get(1).themeid);
			voteIds.append(entity.widgetssublist.get(0).voteid).append(",").append(entity.widgetssublist.get(1).voteid);
			
			if(! isTextEmpty(entity.widgetssublist.get(0).pictitle)) {       // 按钮文字
				// Button label is the option title followed by its count, e.g. "Yes(5)".
				sacrificeButton.setText(entity.widgetssublist.get(0).pictitle + "(" + entity.widgetssublist.get(0).votetotal +")");              
			}
			
			// An empty title leaves the layout's own text, with no count.
			if(! isTextEmpty(entity.widgetssublist.get(1).pictitle)) {
				mayButton.setText(entity.widgetssublist.get(1).pictitle + "(" + entity.widgetssublist.get(1).votetotal+")");
			}
			
			if(! isTextEmpty(entity.widgetssublist.get(0).picpath)) { // 文字图片
				addTextImage(sacrificeButton, entity.widgetssublist.get(0).picpath, 2);
			}
			
			if(!isTextEmpty(entity.widgetssublist.get(1).picpath)) {
				addTextImage(mayButton, entity.widgetssublist.get(1).picpath, 2);
			}
			
		}

		// Runs even when the list is short, so the buttons are clickable then, but onClick sends
		// nothing.
		bindListeners();
	}
	
	@Override
	public void bindListeners() {
		super.bindListeners();
		sacrificeButton.setOnClickListener(this);
		mayButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The two buttons are told apart by view ID, since this widget is the listener for both.
		if(ViewIds.special_forum_item_btn_sacrifice_id == v.getId()){
			// No vote request is sent unless checkLogin passes.
			if(themeIds != null && checkLogin()) {
				// themeIds is null if bindData skipped a short list, so no vote is sent then.
				voteService.vote(new TwoButtonVoteResultCallback(this), themeIds.toString(), voteIds.toString(), entity.widgetssublist.get(0).themeid + "", entity.widgetssublist.get(0).voteid + "");
			}
		} else if(ViewIds.special_forum_item_btn_may_id == v.getId()) {
	         // Same as the first button, but option 1's IDs are sent as the chosen ones.
	         if(themeIds != null && checkLogin()) {
	        	 // With theme IDs 12 and 34 and vote IDs 5 and 6, the request carries "12,34",
	        	 // "5,6", "34" and "6".
	        	 voteService.vote(new TwoButtonVoteResultCallback(this), themeIds.toString(), voteIds.toString(), entity.widgetssublist.get(1).themeid + "", entity.widgetssublist.get(1).voteid + "");
			 }
		}
	}
}

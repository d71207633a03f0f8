/*
 * Shows a single clickable navigation title taken from textcontent, optionally with an inline
 * image from textpicpath. init inflates the layout, finds the title and calls bindData. bindData
 * fills the title and calls bindListeners, which makes the title the click target. A tap opens
 * textlink, or does nothing when textlink is empty.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;

import java.util.List;

/**
 * Navigation line; same flow as SecondLevelTitleWidget with a different layout.
 */
public class NavWidget extends BaseItem {

	public NavWidget(Context context, WidgetsEntity widgetsEntity,
			List<ImageBean> imageBeans) {
		super(context, widgetsEntity, imageBeans);
	}

	@Override
	public void init(){
		super.init();
		
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_6, null);
		titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_part_20_nav_id);
		
		bindData();
	}
	
	@Override
	public void bindData(){
		super.bindData();
		
		titleView.setText(entity.textcontent);
		
		if(!isTextEmpty(entity.textpicpath)){
			addTextImage(titleView, entity.textpicpath, 2);
		}
		
		bindListeners();
	}
	
	@Override
	public void bindListeners(){
		super.bindListeners();
		
		titleView.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v){
		super.onClick(v);
		
		if(!isTextEmpty(entity.textlink)){
			linkOpener.handleUrl(entity.textlink);
		}
	}
}

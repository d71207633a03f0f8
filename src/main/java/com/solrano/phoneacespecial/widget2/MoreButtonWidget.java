/*
 * Renders a single "more" button whose label is the entity's textcontent, with an optional left
 * icon when textpicpath is set. init inflates the layout, finds the label and calls bindData.
 * bindData fills the view and then calls bindListeners. The whole root view is clickable and opens
 * textlink when it is not empty.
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

import java.util.List;

public class MoreButtonWidget extends BaseItem {

	private ImageView iconView;
	
	public MoreButtonWidget(Context context, WidgetsEntity widgetsEntity,
			List<ImageBean> imageBeans) {
		super(context, widgetsEntity, imageBeans);
	}
	
	@Override
	public void init(){
		super.init();
		
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_9, null);
		titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_btn_more_id);
		
		bindData();
	}
	
	@Override
	public void bindData(){
		super.bindData();
		
		titleView.setText(entity.textcontent);
		
		// The icon view is looked up and made visible only when an icon path exists. With no path
		// it keeps the visibility set in the layout, and nothing is queued for loading.
		if(!isTextEmpty(entity.textpicpath)){
			iconView = (ImageView) rootView.findViewById(ViewIds.special_forum_item_title_left_image_id);
			iconView.setVisibility(View.VISIBLE);
			
			imageBeans.add(createImageBean(iconView, entity.textpicpath));
		}
		
		bindListeners();
	}
	
	@Override
	public void bindListeners(){
		super.bindListeners();
		
		rootView.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v){
		super.onClick(v);
		
		if(!isTextEmpty(entity.textlink)){
			linkOpener.handleUrl(entity.textlink);
		}
	}
}

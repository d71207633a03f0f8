/*
 * Shows a title row as a single root view, with a left icon when the entity gives textpicpath.
 * init inflates the layout and finds the title. bindData sets the text and queues the icon as an
 * ImageBean, and bindListeners makes the title open textlink.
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

/**
 * Title with an optional left icon; the title text opens textlink.
 */
public class LeftIconTitleImageWidget extends BaseItem {
	
	private ImageView iconView;
	
	public LeftIconTitleImageWidget(Context context, WidgetsEntity widgetsEntity,
			List<ImageBean> imageBeans) {
		super(context, widgetsEntity, imageBeans);
	}
	
	@Override
	public void init(){
		super.init();
		
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_11, null);
		titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_title_rbtn_xwjjs_id);
		
		bindData();
	}
	
	@Override
	public void bindData(){
		super.bindData();
		
		// Set without an emptiness check, so an empty textcontent replaces any text from the
		// layout.
		titleView.setText(entity.textcontent);
		
		if(!isTextEmpty(entity.textpicpath)){
			// iconView is set only here; with no textpicpath it stays null.
			iconView = (ImageView) rootView.findViewById(ViewIds.special_forum_item_title_left_image_id);
			iconView.setVisibility(View.VISIBLE);
			
			// The icon is not loaded here; an ImageBean for it is appended to imageBeans.
			imageBeans.add(createImageBean(iconView, entity.textpicpath));
		}
		
		bindListeners();
	}
	
	@Override
	public void bindListeners(){
		super.bindListeners();
		
		// The title is always clickable; onClick ignores the click when textlink is empty.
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

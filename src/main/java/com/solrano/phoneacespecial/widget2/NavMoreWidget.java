/*
 * Draws a navigation title with an optional "more" label on the right; both lead to piclink. init
 * inflates the layout, finds the two text views and calls bindData. bindData sets the text, the
 * optional inline image and the click targets, then calls bindListeners.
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

public class NavMoreWidget extends BaseItem {

	private TextView navTitleView;
	private TextView moreView;
	
	public NavMoreWidget(Context context, WidgetsEntity widgetsEntity,
			List<ImageBean> imageBeans) {
		super(context, widgetsEntity, imageBeans);
	}
	
	@Override
	public void init(){
		super.init();
		
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_24, null);
		navTitleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_part_17_nav_id);
		moreView = (TextView) rootView.findViewById(ViewIds.special_forum_item_part_12_more_id);
		
		bindData();
	}
	
	@Override
	public void bindData(){
		super.bindData();
		
		if(!isTextEmpty(entity.textpicpath))
			addTextImage(navTitleView, entity.textpicpath, 2);
		
		if(!isTextEmpty(entity.textcontent))
			navTitleView.setText(entity.textcontent);
		
		// The clickable view depends on texttitle. Without it, the title itself is the click
		// target, and the more label is hidden only if piclink is empty. With it, the more label
		// shows texttitle and becomes the click target, and it is hidden when piclink is empty.
		if(isTextEmpty(entity.texttitle)){
			if(isTextEmpty(entity.piclink)){
				moreView.setVisibility(View.GONE);
			}else{
				navTitleView.setOnClickListener(this);
			}
		} else {
			moreView.setText(entity.texttitle);
			moreView.setOnClickListener(this);
			
			if(isTextEmpty(entity.piclink)){
				moreView.setVisibility(View.GONE);
			}
		}
		
		bindListeners();
	}
	
	@Override
	public void bindListeners(){
		super.bindListeners();
		
	}
	
	@Override
	public void onClick(View v){
		super.onClick(v);
		
		linkOpener.handleUrl(entity.piclink);
	}
}

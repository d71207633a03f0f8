/*
 * Shows a section title with an optional left icon and an optional "more" label, all leading to
 * textlink. init inflates the layout, finds the title and more views, and calls bindData. bindData
 * sets the title and queues the icon, then calls bindListeners to pick the click target.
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

public class TitleMoreWidget extends BaseItem {

	private ImageView iconView;
	private TextView moreView;
	
	public TitleMoreWidget(Context context, WidgetsEntity widgetsEntity,
			List<ImageBean> imageBeans) {
		super(context, widgetsEntity, imageBeans);
	}
	
	@Override
	public void init(){
		super.init();
		
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_20, null);
		titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_title_rbtn_xwjj_id);
		moreView = (TextView) rootView.findViewById(ViewIds.special_forum_item_title_rbtn_more_id);
		
		bindData();
	}
	
	@Override
	public void bindData(){
		super.bindData();
		
		titleView.setText(entity.textcontent);
		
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
		
		// Without texttitle, the title itself is the click target when textlink is set. With
		// texttitle, the more label shows that text and becomes the target. Either way, an empty
		// textlink hides the more label and leaves nothing clickable.
		if(isTextEmpty(entity.texttitle)){
			if(isTextEmpty(entity.textlink)){
				moreView.setVisibility(View.GONE);
			}else{
				titleView.setOnClickListener(this);
			}
		} else {
			moreView.setText(entity.texttitle);
			if(isTextEmpty(entity.textlink)){
				moreView.setVisibility(View.GONE);
			} else {
				moreView.setOnClickListener(this);
			}
		}
	}
	
	@Override
	public void onClick(View v){
		super.onClick(v);
		
		linkOpener.handleUrl(entity.textlink);
	}

}

/*
 * Builds a second-level title row as its root view. init inflates the layout and finds the title
 * before calling bindData. bindData sets the text, adds an inline image when textpicpath is given,
 * and calls bindListeners so that a tap opens textlink through linkOpener.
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
 * Single title line whose text, optional image and link all come from the entity.
 */
public class SecondLevelTitleWidget extends BaseItem{

	public SecondLevelTitleWidget(Context context, WidgetsEntity widgetsEntity,
			List<ImageBean> imageBeans) {
		super(context, widgetsEntity, imageBeans);
	}
	
	@Override
	public void init(){
		super.init();
		
		// rootView and titleView must be set before bindData, which uses titleView.
		rootView = inflater.inflate(LayoutRes.lx_special_2nd_tiltle_normal_7, null);
		titleView = (TextView) rootView.findViewById(ViewIds.lx_special_2nd_title_text_id);
		
		bindData();
	}
	
	@Override
	public void bindData(){
		super.bindData();
		
		// Set without an emptiness check, so an empty textcontent clears the layout's text.
		titleView.setText(entity.textcontent);
		
		// The image is added only when a path is given; the text is always set.
		if(!isTextEmpty(entity.textpicpath))
			addTextImage(titleView, entity.textpicpath, 2);
		
		bindListeners();
	}
	
	@Override
	public void bindListeners(){
		super.bindListeners();
		
		// The title is clickable even without a link; onClick checks for the link.
		titleView.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v){
		super.onClick(v);
		
		if(!isTextEmpty(entity.textlink)){
			// The link is read at click time, so the entity's current textlink is used.
			linkOpener.handleUrl(entity.textlink);
		}
	}
}

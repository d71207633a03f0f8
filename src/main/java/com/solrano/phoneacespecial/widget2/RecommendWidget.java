/*
 * Shows a recommendation heading from textcontent next to a "more" image button, and both open
 * textlink. init inflates the layout, finds the two views and calls bindData. bindData sets the
 * text and the listeners before calling bindListeners.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;

import java.util.List;

public class RecommendWidget extends BaseItem {

	private ImageButton moreButton;
	
	public RecommendWidget(Context context, WidgetsEntity widgetsEntity,
			List<ImageBean> imageBeans) {
		super(context, widgetsEntity, imageBeans);
	}

	@Override
	public void init(){
		super.init();
		
		rootView = inflater.inflate(LayoutRes.lx_special_ios_recommend_17, null);
		titleView = (TextView) rootView.findViewById(ViewIds.lx_special_soft_recommend_text_id);
		moreButton = (ImageButton) rootView.findViewById(ViewIds.lx_special_btn_more);
		
		bindData();
	}
	
	@Override
	public void bindData(){
		super.bindData();
		
		titleView.setText(entity.textcontent);
		
		titleView.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		
		bindListeners();
	}
	
	@Override
	public void bindListeners(){
		super.bindListeners();
	}
	
	@Override
	public void onClick(View v){
		super.onClick(v);
		
		// Both registered views share this handler. A tap on either passes textlink to handleUrl
		// as it is, whether empty or not.
		linkOpener.handleUrl(entity.textlink);
	}
}

/*
 * Builds a titled row of radio buttons, one per non-null entry in widgetscontentlist. The first
 * entry is shown checked and styled from the theme, and every later entry opens its own link. init
 * inflates the layout, finds the title and the RadioGroup, and calls bindData. bindData fills them
 * and calls bindListeners, which makes the title clickable when textlink is set. Each clickable
 * view carries its link in its tag, and onClick opens the tapped view's tag.
 */
package com.solrano.phoneacespecial.widget2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ResourceIds;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.databean.WidgetsTextEntity;

import java.util.List;

public class RadioGroupWidget extends BaseItem {

	private RadioGroup radioGroup;
	
	public RadioGroupWidget(Context context, WidgetsEntity widgetsEntity,
			List<ImageBean> imageBeans) {
		super(context, widgetsEntity, imageBeans);
	}
	
	@Override
	public void init(){
		super.init();
		
		rootView = inflater.inflate(LayoutRes.lx_special_zyfl_25, null);
		titleView = (TextView) rootView.findViewById(ViewIds.lx_special_zyfl_25_title_id);
		radioGroup = (RadioGroup) rootView.findViewById(ViewIds.lx_special_zyfl_25_radiogroup_id);
		
		bindData();
	}
	
	@Override
	@SuppressLint("NewApi") 
	public void bindData(){
		super.bindData();
		
		// An empty title is set to "" explicitly, so whatever text the layout holds is replaced.
		if(!isTextEmpty(this.entity.texttitle)){
			titleView.setText(this.entity.texttitle);
		}else{
			titleView.setText("");
		}
		
		if(this.entity.widgetscontentlist != null){
			for(int i = 0; i < this.entity.widgetscontentlist.size(); i++){
				WidgetsTextEntity textItem = this.entity.widgetscontentlist.get(i);
				// Null entries are skipped but still use up an index, so if entry 0 is null, no
				// button is checked or themed.
				if(textItem != null){
					RadioButton radioButton = (RadioButton) inflater.inflate(LayoutRes.lx_special_zyfl_25_item, null);
					
					System.out.println("textcontent:" + textItem.textcontent);
					radioButton.setText(textItem.textcontent);

					// The first button gets no listener or tag, so tapping it opens nothing.
					if(i==0){
						radioButton.setChecked(true);
						
						Drawable radioButtonBg = context.obtainStyledAttributes(ResourceIds.special_theme).getDrawable(33);
						
						radioButton.setBackgroundDrawable(radioButtonBg);
						
					} else {
						radioButton.setOnClickListener(this);
						radioButton.setTag(textItem.textlink);
					}
					
					radioGroup.addView(radioButton);
				}
			}
		}
		
		bindListeners();
	}
	
	@Override
	public void bindListeners(){
		super.bindListeners();
		
		if (!isTextEmpty(entity.textlink)) {
			titleView.setOnClickListener(this);
			titleView.setTag(entity.textlink);
		}
	}
	
	@Override
	public void onClick(View v){
		super.onClick(v);
		String tag = (String) v.getTag();
		if (!isTextEmpty(tag))
			linkOpener.handleUrl(tag);
	}
}

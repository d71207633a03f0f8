/*
 * Builds a titled row of radio buttons from widgetscontentlist, one per non-null entry. The first
 * button is checked and themed, and every later one opens its own link. It follows the same init,
 * bindData, bindListeners order: init inflates the layout and finds the title and RadioGroup,
 * bindData fills them, and bindListeners makes the title clickable when textlink is set. Unlike
 * RadioGroupWidget, it uses its own layouts and themes the first button's text color as well as
 * its background.
 */
package com.solrano.phoneacespecial.widget2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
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

public class ThemedRadioGroupWidget extends BaseItem {

	private RadioGroup radioGroup;
	
	public ThemedRadioGroupWidget(Context context, WidgetsEntity widgetsEntity,
			List<ImageBean> imageBeans) {
		super(context, widgetsEntity, imageBeans);
	}
	
	@Override
	public void init(){
		super.init();
		
		rootView = inflater.inflate(LayoutRes.lx_special_zyfl_26, null);
		titleView = (TextView) rootView.findViewById(ViewIds.lx_special_zyfl_26_title_id);
		radioGroup = (RadioGroup) rootView.findViewById(ViewIds.lx_special_zyfl_26_radiogroup_id);
		
		bindData();
	}
	
	@Override
	@SuppressLint("NewApi") 
	public void bindData(){
		super.bindData();
		
		if(!isTextEmpty(this.entity.texttitle)){
			titleView.setText(this.entity.texttitle);
		}else{
			titleView.setText("");
		}
		
		if(this.entity.widgetscontentlist != null){
			for(int i = 0; i < this.entity.widgetscontentlist.size(); i++){
				WidgetsTextEntity textItem = this.entity.widgetscontentlist.get(i);
				if(textItem != null){
					RadioButton radioButton = (RadioButton) inflater.inflate(LayoutRes.lx_special_zyfl_26_item, null);
					
					System.out.println("textcontent:" + textItem.textcontent);
					radioButton.setText(textItem.textcontent);

					if(i==0){
						radioButton.setChecked(true);
						
						// The background and the text color for the first button both come from
						// this one styled-attribute array. If the theme has no color at index 5,
						// the text falls back to #666666.
						TypedArray ta = context.obtainStyledAttributes(ResourceIds.special_theme);

						radioButton.setBackgroundDrawable(ta.getDrawable(3));
						radioButton.setTextColor(ta.getColor(5, Color.parseColor("#666666")));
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
		// The first button has no tag, so only the later buttons and the title can open a link.
		if (!isTextEmpty(tag))
			linkOpener.handleUrl(tag);
	}
	
}

/*
 * Shows one forum entry: a title, a content line, a time line taken from pictitle, and an optional
 * image. init inflates the layout, finds every view and calls bindData. bindData fills the text
 * and registers the image, then calls bindListeners to make the text container clickable. Both
 * clickable views carry their link in the view tag, and onClick opens whichever tag the tapped
 * view holds.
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

public class ForumItemWidget extends BaseItem {
	
	private TextView textTitleView;
	private TextView timeView;
	private ImageView imageView;
	private View container;
	
	public ForumItemWidget(Context context, WidgetsEntity widgetsEntity,
			List<ImageBean> imageBeans) {
		super(context, widgetsEntity, imageBeans);
	}
	
	@Override
	public void init(){
		super.init();
		
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_34, null);
		textTitleView = (TextView)rootView.findViewById(ViewIds.special_forum_item_mian_10_up_text_id);
		// titleView is a base-class field; here it is bound to the content text, not the title.
		titleView = (TextView)rootView.findViewById(ViewIds.special_forum_item_mian_10_up_texts_id);
		timeView = (TextView)rootView.findViewById(ViewIds.special_forum_item_mian_10_up_time_id);
		imageView = (ImageView)rootView.findViewById(ViewIds.special_forum_item_mian_10_up_imgline_id);
		container = rootView.findViewById(ViewIds.special_forum_item_part_31_text_id);
		
		bindData();
	}
	
	@Override
	public void bindData(){
		super.bindData();
		
		textTitleView.setText(entity.texttitle);
		titleView.setText(entity.textcontent);
		timeView.setText(entity.pictitle);
		
		// With no picpath the image gets no listener and no tag, so tapping it does nothing.
		// Otherwise its tag holds piclink and the image is queued in imageBeans for loading.
		if (!isTextEmpty(entity.picpath)) {
			imageView.setOnClickListener(this);
			imageView.setTag(entity.piclink);

			imageBeans.add(createImageBean(imageView, entity.picpath));
		}
		
		bindListeners();
	}
	
	@Override
	public void bindListeners(){
		super.bindListeners();
		
		if (!isTextEmpty(entity.textlink)) {
			container.setOnClickListener(this);
			container.setTag(entity.textlink);
			
		}
	}
	
	@Override
	public void onClick(View v){
		super.onClick(v);
		// The link comes from the tag of the tapped view, so the image opens piclink and the
		// container opens textlink. An empty tag opens nothing.
		String tag = (String) v.getTag();
		if (!isTextEmpty(tag))
			linkOpener.handleUrl(tag);
	}
}

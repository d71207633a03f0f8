/*
 * Renders three labelled rows for time, place and incident content, filled by position from the
 * entity's content list. init inflates the layout, finds the title and content text views, and
 * calls bindData. bindData sets each row's title and content, tags the content view with its link
 * and makes it clickable when a link exists, and reveals the row's icon when a picture path
 * exists. The icon is not loaded directly: a bean pairing the view with the path is added to the
 * shared imageBeans list passed to the constructor. onClick opens whatever link is stored in the
 * clicked view's tag.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.databean.WidgetsTextEntity;

import java.util.List;

public class IncidentWidget extends BaseItem {

	private TextView timeTitleText; // 时间标题
	
	private TextView siteTitleText; // 地点标题
	
    private TextView incidentTitleText; // 事件内容标题
    
    
    private TextView timeContentText; // 时间
    
	private TextView siteContentText; // 地点
	
	private ImageView timeImage; // 时间图
	
	private ImageView siteImage; // 地点图
	
	private ImageView contentImage; // 事件图
	
	
	public IncidentWidget(Context context, WidgetsEntity widgetsEntity,
			List<ImageBean> imageBeans) {
		super(context, widgetsEntity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		rootView = (LinearLayout) inflater.inflate(LayoutRes.special_forum_item_part_32, null);
		
		timeContentText = (TextView) rootView.findViewById(ViewIds.special_forum_item_mian_time_incident_text_id);
		
		siteContentText = (TextView) rootView.findViewById(ViewIds.special_forum_item_mian_1_site_text_id);
		
		// The incident content view is kept in the inherited titleView field; case 2 of bindData
		// writes the content there.
		titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_mian_content_incident_text_id);
		
		 timeTitleText = (TextView) rootView.findViewById(ViewIds.special_forum_item_mian_1_time_id);
		
		 siteTitleText = (TextView) rootView.findViewById(ViewIds.special_forum_item_mian_1_site_id);
		
	     incidentTitleText = (TextView) rootView.findViewById(ViewIds.special_forum_item_mian_1_incident_id);

		bindData();
	}
	
	
	@Override
	public void bindData() {
		super.bindData();
		if (entity.widgetscontentlist != null) {
			WidgetsTextEntity textEntity;
			for (int i = 0; i < entity.widgetscontentlist.size(); i++) {
				textEntity = entity.widgetscontentlist.get(i);
				// Position decides the row: index 0 is time, 1 is place, 2 is incident content;
				// further entries are ignored and a short list leaves later rows as inflated.
				switch (i) {
				case 0: 
					timeTitleText.setText(textEntity.texttitle);  // 时间标题
					timeContentText.setText(textEntity.textcontent); // 时间
					
					if(!isTextEmpty(textEntity.textlink)){
				    	// Listener and tag are set together; onClick only opens a link when the
				    	// tag is non-empty.
				    	timeContentText.setOnClickListener(this);
				    	timeContentText.setTag(textEntity.textlink);
				    }
					
					if(!isTextEmpty(textEntity.textpicpath)){
				    	// The icon view is looked up only when a picture path exists, so timeImage
				    	// stays null otherwise.
				    	timeImage = (ImageView) rootView.findViewById(ViewIds.special_forum_item_mian_image_time);
				    	timeImage.setVisibility(View.VISIBLE);
				    	// The loading itself is left to whatever processes the shared imageBeans
				    	// list; this only makes the view visible and queues it.
				    	imageBeans.add(createImageBean(timeImage, textEntity.textpicpath));
				    }
					break;
				case 1: 
					siteTitleText.setText(textEntity.texttitle);  // 地点标题
					siteContentText.setText(textEntity.textcontent); // 地点内容
					
					if(!isTextEmpty(textEntity.textlink)){
				    	siteContentText.setOnClickListener(this);
				    	siteContentText.setTag(textEntity.textlink);
				    }
					
					if(!isTextEmpty(textEntity.textpicpath)){
				    	siteImage = (ImageView) rootView.findViewById(ViewIds.special_forum_item_mian_image_place);
				    	siteImage.setVisibility(View.VISIBLE);
				    	imageBeans.add(createImageBean(siteImage, textEntity.textpicpath));
				    }
					
					break;
				
				case 2: 
					incidentTitleText.setText(textEntity.texttitle);  // 事件标题
					titleView.setText(textEntity.textcontent); // 事件内容
					
					if(!isTextEmpty(textEntity.textlink)){
				    	titleView.setOnClickListener(this);
				    	titleView.setTag(textEntity.textlink);
				    }
					
					if(!isTextEmpty(textEntity.textpicpath)){
						
						contentImage = (ImageView) rootView.findViewById(ViewIds.special_forum_item_mian_image_content);
				    	contentImage.setVisibility(View.VISIBLE);
				    	imageBeans.add(createImageBean(contentImage, textEntity.textpicpath));
				    }
					
					break;

				default:
					break;
				}
			}
		}
	}
	
	@Override
	public void bindListeners() {
		super.bindListeners();
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		String link = (String) v.getTag();
		if(!isTextEmpty(link)){
			linkOpener.handleUrl(link);
		}
	}
}

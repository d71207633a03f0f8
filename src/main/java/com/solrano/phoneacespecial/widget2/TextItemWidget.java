/*
 * Shows one text line with an optional leading picture and an optional link label, all from the
 * entity's own text fields. init inflates and finds the views, bindData sets the content and
 * queues the picture on imageBeans, and bindListeners decides which view, if any, opens
 * entity.textlink.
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

public class TextItemWidget extends BaseItem {
	
	private TextView link;
	
	private ImageView picture;
	
	public TextItemWidget(Context context, WidgetsEntity widgetsEntity,
			List<ImageBean> imageBeans) {
		super(context, widgetsEntity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_19, null);
		titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_title_rbtn_tpxx_id);
		link = (TextView) rootView.findViewById(ViewIds.special_forum_item_title_rbtn_mores_id);
		bindData();
	}
	
	
	@Override
	public void bindData() {
		super.bindData();
		titleView.setText(entity.textcontent);
		
		if(!isTextEmpty(entity.textpicpath)){
			picture = (ImageView) rootView.findViewById(ViewIds.special_forum_item_title_left_image_id);
			picture.setVisibility(View.VISIBLE);
			imageBeans.add(createImageBean(picture, entity.textpicpath));
		}

		bindListeners();
	}
	
	@Override
	public void bindListeners() {
		super.bindListeners();
		// With no link title, the content line itself becomes clickable; with a title, the label
		// shows it and takes the clicks. Either way the label is hidden when there is no link.
		if(isTextEmpty(entity.texttitle)){
			if(isTextEmpty(entity.textlink)){
				link.setVisibility(View.GONE);
			} else {
				titleView.setOnClickListener(this);
			}
		} else {
			link.setText(entity.texttitle);
			if(isTextEmpty(entity.textlink)){
				link.setVisibility(View.GONE);
			} else {
				link.setOnClickListener(this);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// No emptiness check is made here because, in this class, a listener is attached only when
		// textlink is non-empty.
		linkOpener.handleUrl(entity.textlink);
	}
}

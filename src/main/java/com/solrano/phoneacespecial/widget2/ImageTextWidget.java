/*
 * Shows two side-by-side image-and-caption cells filled from the first two entries of the entity's
 * sub list. init inflates the layout, finds both images and captions, then assigns entry 0 to the
 * left cell and entry 1 to the right. Each image gets its link stored as the view tag, and this
 * widget as its click listener, only when a link exists. onClick reads the tag back and opens it,
 * so the tag is the only link between binding and clicking.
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
import com.solrano.phoneacespecial.databean.WidgetsSubEntity;

import java.util.List;

public class ImageTextWidget extends BaseItem {
	
	private ImageView leftImage;
	private ImageView rightImage;
	private TextView rightText;
	
	public ImageTextWidget(Context context, WidgetsEntity widgetsEntity,
			List<ImageBean> imageBeans) {
		super(context, widgetsEntity, imageBeans);
	}

	
	@Override
	public void init() {
		super.init();
		rootView = (LinearLayout) inflater.inflate(LayoutRes.special_forum_item_part_50, null);
		
		leftImage = (ImageView) rootView.findViewById(ViewIds.special_forum_item_mian_5_imglfte_id);
		rightImage = (ImageView) rootView.findViewById(ViewIds.special_forum_item_mian_5_imgright_id);
		
		// The left caption is kept in the inherited titleView field.
		titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_mian_5_imglfte_text_id);
		rightText = (TextView) rootView.findViewById(ViewIds.special_forum_item_mian_5_imgright_text_id);
		
		
		WidgetsSubEntity subEntity;
		if (entity.widgetssublist != null) {

			// Entries past index 1 fall to the default branch and are ignored; a list with one
			// entry leaves the right cell's views as inflated.
			for (int i = 0; i < entity.widgetssublist.size(); i++) {
				subEntity = entity.widgetssublist.get(i);

				switch (i) {
				case 0: // 左边
					titleView.setText(subEntity.pictitle);
					if (!isTextEmpty(subEntity.picpath)) {
						addImageWithNum(leftImage, subEntity.picpath, 1, 2);
					}
					if (!isTextEmpty(subEntity.piclink)) {
						leftImage.setTag(subEntity.piclink);
						leftImage.setOnClickListener(this);
					}
					
					break;
				case 1: // 右边
					rightText.setText(subEntity.pictitle);
					if (!isTextEmpty(subEntity.picpath)) {
						addImageWithNum(rightImage, subEntity.picpath, 1, 2);
					}
					if (!isTextEmpty(subEntity.piclink)) {
						rightImage.setTag(subEntity.piclink);
						rightImage.setOnClickListener(this);
					}
					
					break;

				default:
					break;
				}
			}
		}
	}
	
	@Override
	public void bindData() {
		super.bindData();
	}
	
	@Override
	public void bindListeners() {
		super.bindListeners();
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The tag is cast to String, so any view routed here must carry a String tag or none.
		String tag = (String) v.getTag();
		if(!isTextEmpty(tag)){
			linkOpener.handleUrl(tag);
		}
	}

}

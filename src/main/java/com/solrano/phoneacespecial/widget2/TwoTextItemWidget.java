/*
 * Fills a three-text layout from one entity: a top title, the content line kept in the inherited
 * titleView, and a picture title that may get an attached image. init inflates and finds the
 * views, then calls bindData to set all three texts.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;

import java.util.List;

public class TwoTextItemWidget extends BaseItem {
	
	private TextView titleText; // 顶部标题
	
	private TextView picTitleText; // 真相标题
	

	public TwoTextItemWidget(Context context, WidgetsEntity widgetsEntity,
			List<ImageBean> imageBeans) {
		super(context, widgetsEntity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_33, null);
		titleText = (TextView) rootView.findViewById(ViewIds.special_forum_item_mian_11_text_id);
		titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_mian_11_text_one_id);
		picTitleText = (TextView) rootView.findViewById(ViewIds.special_forum_item_mian_11_text_three_id);
		bindData();
	}
	
	
	@Override
	public void bindData() {
		super.bindData();
		// TextView.setText shows an empty view for null, so missing fields need no check here.
		titleText.setText(entity.texttitle); // 顶部标题
		titleView.setText(entity.textcontent);
		picTitleText.setText(entity.pictitle);  // 真相标题
		if(!isTextEmpty(entity.picpath)){
			addTextImage(picTitleText, entity.textpicpath, 3);
		}
	}

}

/*
 * Photo title row. Its icon is attached to the title TextView itself instead of a separate
 * ImageView. bindData() sets textcontent and, when textpicpath is set, queues a text-image bean; a
 * tap on the title then opens textlink.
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

public class PhotoTitleItem extends BaseItem {
	public PhotoTitleItem(Context context, WidgetsEntity entity, List<ImageBean> imageBeans) {
		super(context, entity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.lx_special_photo_10, null);
		titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_title_rbtn_tpxxs_id);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		titleView.setText(entity.textcontent);
		if (!isTextEmpty(entity.textpicpath)) {
			// The TextView, the URL and the fixed value 2 go to ImageBean's text-image
			// constructor.
			addTextImage(titleView, entity.textpicpath, 2);
		}

		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		titleView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		// The listener is always attached, so an empty textlink makes the tap do nothing.
		if (!isTextEmpty(entity.textlink)) {
			linkOpener.handleUrl(entity.textlink);
		}
	}
}

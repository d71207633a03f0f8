/*
 * Shows two photo cards side by side, each with an image, title, description and button, taken
 * from the first two sub-entities. Unlike most items here, the layout is inflated in bindData,
 * which the constructor calls after storing the layout variant; bindData therefore also looks up
 * every view. When the sub-list has at least two entries, bindData fills both cards, queues both
 * images in imageBeans and calls bindListeners. onClick then maps the tapped view's id to
 * sub-entity 0 or 1 and to the link that control uses.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.databean.WidgetsSubEntity;

import java.util.List;

public class PhotoItem extends BaseItem {
	private ImageView leftImage;
	private ImageView rightImage;
	private TextView leftTitle;
	private TextView rightTitle;
	private TextView leftDepict;
	private TextView rightDepict;
	private Button leftDownButton;
	private Button rightDownButton;
	/**
	 * Selects the layout: 54 and 55 each pick a layout in bindData, and the constructor overwrites
	 * this default with its layoutId argument.
	 */
	private int variant = 54;

	public PhotoItem(Context context, WidgetsEntity entity,
			List<ImageBean> imageBeans, int layoutId) {
		super(context, entity, imageBeans);
		variant = layoutId;
		bindData();
	}

	@Override
	public void init() {
		super.init();
	}

	@Override
	public void bindData() {
		super.bindData();
		// A variant other than 54 or 55 inflates nothing here, and the lookups below run against
		// whatever rootView already holds.
		if (variant == 54) {
			rootView = inflater
					.inflate(LayoutRes.lx_special_item_photo_54, null);
		} else if (variant == 55) {
			rootView = inflater.inflate(LayoutRes.lx_special_item_photo_app_55,
					null);
		}

		leftImage = (ImageView) rootView
				.findViewById(ViewIds.lx_special_img_shown);
		rightImage = (ImageView) rootView
				.findViewById(ViewIds.lx_special_img_shown_2);
		leftTitle = (TextView) rootView
				.findViewById(ViewIds.lx_special_photo_title);
		rightTitle = (TextView) rootView
				.findViewById(ViewIds.lx_special_photo_title_1);
		leftDepict = (TextView) rootView
				.findViewById(ViewIds.lx_special_photo_depict);
		rightDepict = (TextView) rootView
				.findViewById(ViewIds.lx_special_photo_depict_right);
		leftDownButton = (Button) rootView
				.findViewById(ViewIds.lx_special_photos_down_left);
		rightDownButton = (Button) rootView
				.findViewById(ViewIds.lx_special_photos_down_right);
		// With a null list or fewer than two entries, the cards stay unfilled and no listeners are
		// bound, so onClick cannot fire. This is why onClick can read indices 0 and 1 without
		// checking the size.
		if (entity.widgetssublist == null || entity.widgetssublist.size() <= 1) {
			return;
		}
		WidgetsSubEntity leftEntity;
		WidgetsSubEntity rightEntity;
		leftEntity = entity.widgetssublist.get(0);
		rightEntity = entity.widgetssublist.get(1);
		// Images are not set on the views here; each view is paired with its path and queued in
		// the shared imageBeans list.
		imageBeans.add(createImageBean(leftImage, leftEntity.picpath));
		imageBeans.add(createImageBean(rightImage, rightEntity.picpath));
		leftTitle.setText(leftEntity.texttitle);
		rightTitle.setText(rightEntity.texttitle);
		leftDepict.setText(leftEntity.textcontent);
		rightDepict.setText(rightEntity.textcontent);
		leftDownButton.setText(leftEntity.button1title);
		rightDownButton.setText(rightEntity.button1title);
		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		leftImage.setOnClickListener(this);
		rightImage.setOnClickListener(this);
		leftDepict.setOnClickListener(this);
		rightDepict.setOnClickListener(this);
		leftDownButton.setOnClickListener(this);
		rightDownButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Descriptions and images open their link through handleUrl, while the two buttons use
		// openWithFallback with the application and context; titles have no listener.
		if (v.getId() == ViewIds.lx_special_photo_depict) {
			if (!isTextEmpty(entity.widgetssublist.get(0).textlink)) {
				linkOpener.handleUrl(entity.widgetssublist.get(0).textlink);
			}
		} else if (v.getId() == ViewIds.lx_special_photo_depict_right) {
			if (!isTextEmpty(entity.widgetssublist.get(1).textlink)) {
				linkOpener.handleUrl(entity.widgetssublist
						.get(1).textlink);
			}
		} else if (v.getId() == ViewIds.lx_special_photos_down_left) {
			// Each branch skips an empty link, so a card without that link does nothing when
			// tapped.
			if (!isTextEmpty(entity.widgetssublist
					.get(0).button1link)) {
				linkOpener.openWithFallback(
						activity.getApplication(), context,
						entity.widgetssublist.get(0).button1link);
			}
		} else if (v.getId() == ViewIds.lx_special_photos_down_right) {
			if (!isTextEmpty(entity.widgetssublist
					.get(1).button1link)) {
				linkOpener.openWithFallback(
						activity.getApplication(), context,
						entity.widgetssublist.get(1).button1link);
			}
		} else if (v.getId() == ViewIds.lx_special_img_shown) {
			if (!isTextEmpty(entity.widgetssublist
					.get(0).piclink)) {
				linkOpener.handleUrl(entity.widgetssublist.get(0).piclink);
			}
		} else if (v.getId() == ViewIds.lx_special_img_shown_2) {
			if (!isTextEmpty(entity.widgetssublist
					.get(1).piclink)) {
				linkOpener.handleUrl(entity.widgetssublist.get(1).piclink);
			}
		}
	}
}

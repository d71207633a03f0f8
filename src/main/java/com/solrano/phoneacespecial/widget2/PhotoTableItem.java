/*
 * Shows two photo cards side by side, each with an image, title and two buttons, taken from the
 * first two sub-entities. init inflates the layout, looks up every view and then calls bindData.
 * bindData fills the cards only when the sub-list has at least two entries, and only then calls
 * bindListeners. onClick uses the tapped view's id to pick sub-entity 0 (left) or 1 (right).
 * Images and the second buttons open through handleUrl, and the first buttons open through
 * openWithFallback.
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

public class PhotoTableItem extends BaseItem {
	private ImageView leftImage;
	private ImageView rightImage;

	private TextView leftTitle;
	private TextView rightTitle;
	private TextView leftDepict;
	private TextView rightDepict;

	private Button leftDownButton;
	private Button leftLookButton;
	private Button rightDownButton;
	private Button rightLookButton;

	public PhotoTableItem(Context context, WidgetsEntity entity,
			List<ImageBean> imageBeans) {
		super(context, entity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.lx_special_item_photo_table_53,
				null);
		leftImage = (ImageView) rootView
				.findViewById(ViewIds.lx_special_img_shown);
		rightImage = (ImageView) rootView
				.findViewById(ViewIds.lx_special_img_shown_2);

		leftTitle = (TextView) rootView
				.findViewById(ViewIds.lx_special_photo_title);
		rightTitle = (TextView) rootView
				.findViewById(ViewIds.lx_special_photo_title_2);
		leftDepict = (TextView) rootView
				.findViewById(ViewIds.lx_special_photo_depict);
		rightDepict = (TextView) rootView
				.findViewById(ViewIds.lx_special_photo_depict_right);

		leftDownButton = (Button) rootView
				.findViewById(ViewIds.lx_special_photos_down_left);
		leftLookButton = (Button) rootView
				.findViewById(ViewIds.lx_special_btn_look_for_left);
		rightDownButton = (Button) rootView
				.findViewById(ViewIds.lx_special_photos_down_right);
		rightLookButton = (Button) rootView
				.findViewById(ViewIds.lx_special_btn_look_for_right);
		// bindData must come after the lookups above, because it writes into those views and
		// bindListeners registers on them.
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		// A null list, or one with fewer than two entries, leaves the cards as inflated and binds
		// no listeners. Every tap handled in onClick therefore comes after this check passed, and
		// get(0) and get(1) exist.
		if (entity.widgetssublist == null || entity.widgetssublist.size() <= 1) {
			return;
		}
		WidgetsSubEntity leftEntity = entity.widgetssublist.get(0);
		WidgetsSubEntity rightEntity = entity.widgetssublist.get(1);
		// Each image view is paired with its path and queued in the shared imageBeans list rather
		// than set directly.
		imageBeans.add(createImageBean(leftImage, leftEntity.picpath));
		imageBeans.add(createImageBean(rightImage, rightEntity.picpath));

		leftTitle.setText(leftEntity.texttitle);
		rightTitle.setText(rightEntity.texttitle);
		// The first button of each card shows button1title and opens button1link; the second shows
		// button2title and opens button2link.
		leftDownButton.setText(leftEntity.button1title);
		leftLookButton.setText(leftEntity.button2title);
		rightDownButton.setText(rightEntity.button1title);
		rightLookButton.setText(rightEntity.button2title);

		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		// Only the two images and the four buttons are registered, and all share this item's
		// onClick.
		leftImage.setOnClickListener(this);
		rightImage.setOnClickListener(this);

		leftDownButton.setOnClickListener(this);
		rightDownButton.setOnClickListener(this);
		leftLookButton.setOnClickListener(this);
		rightLookButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Every branch skips an empty link, so a card without a given link does nothing when that
		// control is tapped.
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
			// The first buttons go through openWithFallback with the application and context, not
			// through handleUrl.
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
		} else if (v.getId() == ViewIds.lx_special_btn_look_for_left) {
			// The second buttons, like the images, open through handleUrl.
			if (!isTextEmpty(entity.widgetssublist
					.get(0).button2link)) {
				linkOpener.handleUrl(entity.widgetssublist.get(0).button2link);
			}
		} else if (v.getId() == ViewIds.lx_special_btn_look_for_right) {
			if (!isTextEmpty(entity.widgetssublist
					.get(1).button2link)) {
				linkOpener
						.handleUrl(entity.widgetssublist.get(1).button2link);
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

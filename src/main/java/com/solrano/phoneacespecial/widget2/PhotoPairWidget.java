/*
 * Shows two photo cards side by side: the left one from the first sub-entity and the right one
 * from the second, each with an image, a title, a description and a download button. init finds
 * all eight views and then calls bindData. bindData stops when widgetssublist is null or has fewer
 * than two entries, and bindListeners is not reached in that case. Because of that, onClick, which
 * reads entries 0 and 1 directly, only receives clicks when both entries exist. Left-side view ids
 * map to entry 0 and right-side ids to entry 1; any entries after the second are ignored.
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

public class PhotoPairWidget extends BaseItem {
	public PhotoPairWidget(Context context, WidgetsEntity entity,
			List<ImageBean> images) {
		super(context, entity, images);
	}

	private ImageView imageLeft;
	private TextView titleLeft;
	private TextView depictLeft;
	private Button downLeftButton;

	private ImageView imageRight;
	private TextView titleRight;
	private TextView depictRight;
	private Button downRightButton;

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.lx_special_item_photo_52, null);
		imageLeft = (ImageView) rootView
				.findViewById(ViewIds.lx_special_img_shown);
		imageRight = (ImageView) rootView
				.findViewById(ViewIds.lx_special_img_shown_2);
		titleLeft = (TextView) rootView
				.findViewById(ViewIds.lx_special_photo_title);
		titleRight = (TextView) rootView
				.findViewById(ViewIds.lx_special_photo_title_1);
		depictLeft = (TextView) rootView
				.findViewById(ViewIds.lx_special_photo_depict);
		depictRight = (TextView) rootView
				.findViewById(ViewIds.lx_special_photo_depict_right);
		downLeftButton = (Button) rootView
				.findViewById(ViewIds.lx_special_photos_down_left);
		downRightButton = (Button) rootView
				.findViewById(ViewIds.lx_special_photos_down_right);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		// Example: a list with one entry has size 1, which is not above 1, so the method returns.
		// The views keep their layout defaults, no ImageBean is queued and no click listeners are
		// set.
		if (entity.widgetssublist == null || entity.widgetssublist.size() <= 1) {
			return;
		}
		WidgetsSubEntity leftEntity = entity.widgetssublist.get(0);
		WidgetsSubEntity rightEntity = entity.widgetssublist.get(1);

		// The two images are only queued as ImageBeans paired with their picpath values; nothing
		// is drawn here.
		imageBeans.add(createImageBean(imageLeft, leftEntity.picpath));
		imageBeans.add(createImageBean(imageRight, rightEntity.picpath));
		titleLeft.setText(leftEntity.texttitle);
		titleRight.setText(rightEntity.texttitle);
		depictLeft.setText(leftEntity.textcontent);
		depictRight.setText(rightEntity.textcontent);
		// Each side uses only its entry's button1 title and link.
		downLeftButton.setText(leftEntity.button1title);
		downRightButton.setText(rightEntity.button1title);
		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		imageLeft.setOnClickListener(this);
		imageRight.setOnClickListener(this);
		depictLeft.setOnClickListener(this);
		depictRight.setOnClickListener(this);
		downLeftButton.setOnClickListener(this);
		downRightButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Description and image taps open the entry's textlink and piclink through handleUrl, and
		// they are skipped when the link is empty.
		if (v.getId() == ViewIds.lx_special_photo_depict) {
			if (!isTextEmpty(entity.widgetssublist.get(0).textlink)) {
				linkOpener.handleUrl(entity.widgetssublist.get(0).textlink);
			}
		} else if (v.getId() == ViewIds.lx_special_photo_depict_right) {
			if (!isTextEmpty(entity.widgetssublist.get(1).textlink)) {
				linkOpener.handleUrl(entity.widgetssublist.get(1).textlink);
			}
		} else if (v.getId() == ViewIds.lx_special_photos_down_left) {
			if (!isTextEmpty(entity.widgetssublist.get(0).button1link)) {
				// The download buttons take the activity's Application here, where the other
				// widgets store one, and go through openWithFallback.
				linkOpener.openWithFallback(activity.getApplication(), context,
						entity.widgetssublist.get(0).button1link);
			}
		} else if (v.getId() == ViewIds.lx_special_photos_down_right) {
			if (!isTextEmpty(entity.widgetssublist.get(1).button1link)) {
				linkOpener.openWithFallback(activity.getApplication(), context,
						entity.widgetssublist.get(1).button1link);
			}
		} else if (v.getId() == ViewIds.lx_special_img_shown) {
			if (!isTextEmpty(entity.widgetssublist.get(0).piclink)) {
				linkOpener.handleUrl(entity.widgetssublist.get(0).piclink);
			}
		} else if (v.getId() == ViewIds.lx_special_img_shown_2) {
			if (!isTextEmpty(entity.widgetssublist.get(1).piclink)) {
				linkOpener.handleUrl(entity.widgetssublist.get(1).piclink);
			}
		}
	}
}

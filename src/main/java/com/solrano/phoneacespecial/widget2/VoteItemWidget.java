/*
 * Shows a vote item with text, an image, a vote button and a participant count. init inflates the
 * layout, finds the views and creates the PageLoader before it calls bindData, which fills the
 * views and calls bindListeners. Clicking the text opens textlink. Clicking the button sends a
 * vote when checkLogin passes, and VoteCallback then updates voteCountView from the reply.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.task.PageLoader;

import java.util.List;

public class VoteItemWidget extends BaseItem {

	private TextView textView;
	private Button button;
	private ImageView imageView;

	/**
	 * Package-visible so VoteCallback can write the new total into it.
	 */
	TextView voteCountView;

	private PageLoader voteService;

	public VoteItemWidget(Context context, WidgetsEntity entity,
			List<ImageBean> imageBeans) {
		super(context, entity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_68, null);
		textView = (TextView) rootView
				.findViewById(ViewIds.special_forum_item_mian_7_text_id);
		imageView = (ImageView) rootView
				.findViewById(ViewIds.special_forum_item_mian_7_img_id);
		button = (Button) rootView
				.findViewById(ViewIds.special_forum_item_mian_7_btn_id);
		voteCountView = (TextView) rootView
				.findViewById(ViewIds.special_forum_item_mian_7_tv_id);
		voteService = new PageLoader(activity);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		if (!isTextEmpty(entity.textcontent)) {
			textView.setText(entity.textcontent);
		}
		if (!isTextEmpty(entity.textpicpath)) {
			addTextImage(textView, entity.textpicpath, 2);
		}
		if (!isTextEmpty(entity.texttitle)) {
			button.setText(entity.texttitle);
		}
		// picpath is used twice: addTextImage applies it to the button, and it is also queued for
		// imageView as an image bean below.
		if (!isTextEmpty(entity.picpath)) {
			addTextImage(button, entity.picpath, 2);
		}
		if (!isTextEmpty(entity.picpath)) {
			imageBeans.add(createImageBean(imageView, entity.picpath));
		}
		if (!isTextEmpty(entity.color)) {
			// Color.parseColor throws IllegalArgumentException for a string it cannot parse; a
			// value such as "#FF8800" works.
			button.setBackgroundColor(Color.parseColor(entity.color));
		}
		voteCountView.setText("(" + entity.votetotal + "人参与)");
		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		textView.setOnClickListener(this);
		button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == ViewIds.special_forum_item_mian_7_text_id) {
			if (!isTextEmpty(entity.textlink)) {
				linkOpener.handleUrl(entity.textlink);
			}
		} else if (v.getId() == ViewIds.special_forum_item_mian_7_btn_id) {
			// No request is sent unless checkLogin returns true; themeid and voteid are each
			// passed twice, as strings.
			if(checkLogin()){
				voteService.vote(new VoteCallback(this), entity.themeid + "", entity.voteid
						+ "", entity.themeid + "", entity.voteid + "");
			}
		}
	}

}

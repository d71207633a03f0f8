/*
 * Builds a forum topic block as a list of child views: a header with a reply box and a publish
 * button, an optional list of reply rows, and a footer that opens the full comment list. init
 * builds everything and then calls bindData, which only wires the publish button through
 * bindListeners. Every click goes to onClick, which switches on the int stored under "type" in the
 * view's Bundle tag. The value -1 means publish, 0 means the footer, and any other value is
 * treated as a user id. Publishing reads the edit box, clears it and sends the text with the topic
 * id through the PageLoader.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.SpecialCommentListAct;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.TTopicRlyInfo;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.task.PageLoader;
import com.solrano.phoneacespecial.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ForumReplyWidget extends BaseItem {

	public ForumReplyWidget(Context context, WidgetsEntity entity,
			List<ImageBean> images) {
		super(context, entity, images);
	}

	private PageLoader replySender;

	@Override
	public void init() {
		super.init();
		// The PageLoader is created once per widget and reused for every reply posted from this
		// block.
		replySender = new PageLoader(activity);
		childViews = new ArrayList<View>();

		headerView = inflater.inflate(LayoutRes.special_forum_item_part_61,
				null);
		replyEdit = (EditText) headerView
				.findViewById(ViewIds.special_forum_item_mian_6_up_etv_id);
		titleText = (TextView) headerView
				.findViewById(ViewIds.special_forum_item_mian_all_message_id);
		publishButton = (Button) headerView
				.findViewById(ViewIds.special_forum_item_mian_publish_id);

		if (!isTextEmpty(entity.texttitle)) {
			// Example: texttitle "News" with topicrlytotal 12 shows "News(12)"; an empty title
			// leaves the header text as inflated.
			titleText.setText(entity.texttitle + "(" + entity.topicrlytotal
					+ ")");
		}

		// Order matters here: header, then the reply list if present, then the footer, which is
		// the order the views are shown in.
		childViews.add(headerView);
		// A null reply list leaves out the list view entirely; an empty one is added too, so a
		// first reply posted from here has a place to show.
		if (entity.topiclist != null) {
			replyListLayout = (LinearLayout) inflater.inflate(
					LayoutRes.special_forum_item_part_common_main, null);
			addReplyViews(entity.topiclist);
			childViews.add(replyListLayout);
		}

		footerView = inflater.inflate(LayoutRes.special_forum_item_part_61s,
				null);
		footerView.setOnClickListener(this);
		Bundle tag = new Bundle();
		// Type 0 routes footer taps to the comment-list branch of onClick.
		tag.putInt("type", 0);
		footerView.setTag(tag);
		childViews.add(footerView);

		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		publishButton.setOnClickListener(this);
		Bundle tag = new Bundle();
		// Type -1 marks the publish button; every tagged view in this widget must carry a Bundle,
		// because onClick casts the tag without checking.
		tag.putInt("type", -1);
		publishButton.setTag(tag);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Bundle tag = (Bundle) v.getTag();
		switch (tag.getInt("type")) {
		case -1:
			// Nothing happens unless checkLogin() passes; empty content shows a toast and leaves
			// the box unchanged.
			if (checkLogin()) {
				String content = replyEdit.getText().toString();
				if (isTextEmpty(content)) {
					ToastUtil.showToast(activity, "回复内容不能为空");
					return;
				}
				// The box is cleared before the request is made; the topic id is sent as a string.
				replyEdit.setText("");
				replySender.postTopicReply(new TopicListCallback(this),
						entity.topicid + "", content);
			}
			break;
		case 0:
			// The comment list screen receives the topic id, the total reply count, the title and
			// ifComment set to false.
			Intent intent = new Intent(context, SpecialCommentListAct.class);
			intent.putExtra("topicid", entity.topicid);
			intent.putExtra("totalRecords", entity.topicrlytotal);
			intent.putExtra("title", entity.texttitle);
			intent.putExtra("ifComment", false);
			context.startActivity(intent);
			break;
		default:
			linkOpener.openUserPage(tag);
			break;
		}
	}

	/**
	 * These fields describe only the row being built; addReplyViews overwrites them on each pass,
	 * so after the loop they point at the last row.
	 */
	private TTopicRlyInfo currentReply;
	private View headerView;
	private View footerView;
	private TextView titleText;
	private EditText replyEdit;
	private Button publishButton;
	LinearLayout replyListLayout;
	private View replyItemView;
	private TextView nickText;
	private TextView dateText;
	private TextView contentText;
	private TextView floorText;

	/**
	 * Inflates one row per non-null reply, fills it and appends it to replyListLayout, which must
	 * already be inflated. Null entries add no row but still use up an index.
	 */
	void addReplyViews(List<TTopicRlyInfo> replyList) {
		for (int i = 0; i < replyList.size(); i++) {
			currentReply = replyList.get(i);
			if (currentReply != null) {
				replyItemView = inflater.inflate(
						LayoutRes.special_forum_item_part_61m, null);
				floorText = (TextView) replyItemView
						.findViewById(ViewIds.special_forum_item_part_56_tvl_id);
				nickText = (TextView) replyItemView
						.findViewById(ViewIds.special_forum_item_part_56_tvname_id);
				dateText = (TextView) replyItemView
						.findViewById(ViewIds.special_forum_item_part_56_tvteday_id);
				contentText = (TextView) replyItemView
						.findViewById(ViewIds.special_forum_item_part_56_tv_id);

				// Floors count down from the total by list position. Example: topicrlytotal 10
				// gives "10楼" at index 0 and "8楼" at index 2, even when index 1 was null.
				floorText.setText((entity.topicrlytotal - i) + "楼");
				nickText.setText(currentReply.nick);
				nickText.setOnClickListener(this);
				Bundle tag = new Bundle();
				// The user id goes under "type" so that onClick passes this tag to
				// linkOpener.openUserPage.
				tag.putInt("type", currentReply.userid);
				tag.putString("nick", currentReply.nick);
				tag.putString("headimg", currentReply.headimg);
				nickText.setTag(tag);
				dateText.setText(currentReply.credate);
				contentText.setText(currentReply.content);
				replyListLayout.addView(replyItemView);
			}
		}
	}
}

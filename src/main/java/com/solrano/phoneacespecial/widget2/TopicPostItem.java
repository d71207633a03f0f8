/*
 * Topic block with a title, content, a reply box with a send button, and a list of numbered reply
 * floors. init() creates a PageLoader and finds the views. bindData() fills them and builds the
 * floors from entity.topiclist, and bindListeners() tags each clickable view with a Bundle. The
 * Bundle's "type" picks the onClick branch: 0 sends a reply, -1 opens textlink, and any other
 * value opens a user page. A sent reply goes to PageLoader.postTopicReply with a
 * TopicPostListCallback that holds this item, so a successful reply can rebuild the floors from
 * the returned list.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.TTopicRlyInfo;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.task.PageLoader;
import com.solrano.phoneacespecial.util.ToastUtil;

import java.util.List;

public class TopicPostItem extends BaseItem {
	/**
	 * Package-private so TopicPostListCallback can create, clear and refill it. It stays null
	 * until bindData() sees a non-null topiclist.
	 */
	LinearLayout topicListLayout;
	private PageLoader voteRequester;
	private View floorView;
	private TextView floorNumView;
	private TextView nickView;
	private TextView contentView;
	private TextView dateView;
	private Button sendButton;
	private TextView textTitleView;
	private EditText replyInput;
	private TTopicRlyInfo currentTopic;

	public TopicPostItem(Context context, WidgetsEntity entity, List<ImageBean> imageBeans) {
		super(context, entity, imageBeans);
	}

	/**
	 * Appends one floor view per non-null reply to topicListLayout, which must already exist. The
	 * floor number comes from the list index, so a null entry leaves a gap: for [a, null, b] the
	 * floors read 1楼 and 3楼.
	 */
	void addTopicReplies(List<TTopicRlyInfo> list) {
		int i = 0;
		for (int size = list.size(); i < size; i++) {
			currentTopic = list.get(i);
			if (currentTopic == null) {
				continue;
			}
			floorView = inflater.inflate(LayoutRes.special_forum_item_part_61m, null);
			floorNumView = (TextView) floorView.findViewById(ViewIds.special_forum_item_part_56_tvl_id);
			floorNumView.setText(new StringBuilder(String.valueOf(i + 1)).append("楼").toString());
			if (currentTopic.nick != null) {
				nickView = (TextView) floorView.findViewById(ViewIds.special_forum_item_part_56_tvname_id);
				nickView.setText(currentTopic.nick);
				nickView.setOnClickListener(this);
				Bundle b = new Bundle();
				// The user id is stored under "type", the same key onClick switches on. A tap on a
				// nick therefore reaches the default branch and opens the user page with this
				// Bundle, but a user id of 0 or -1 would be read as the send or link case.
				b.putInt("type", currentTopic.userid);
				b.putString("nick", currentTopic.nick);
				b.putString("headimg", currentTopic.headimg);
				nickView.setTag(b);
			}
			if (currentTopic.content != null) {
				contentView = (TextView) floorView.findViewById(ViewIds.special_forum_item_part_56_tv_id);
				contentView.setText(currentTopic.content);
			}
			if (currentTopic.credate != null) {
				dateView = (TextView) floorView.findViewById(ViewIds.special_forum_item_part_56_tvteday_id);
				dateView.setText(currentTopic.credate);
			}
			topicListLayout.addView(floorView);
		}
	}

	@Override
	public void init() {
		super.init();
		voteRequester = new PageLoader(activity);
		rootView = inflater.inflate(LayoutRes.special_forum_item_part_60, null);
		textTitleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_mian_6_up_text_id);
		titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_mian_6_up_texts_id);
		replyInput = (EditText) rootView.findViewById(ViewIds.special_forum_item_mian_6_up_etv_id);
		sendButton = (Button) rootView.findViewById(ViewIds.special_forum_item_mian_6_btn_id);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		textTitleView.setText(entity.texttitle);
		titleView.setText(entity.textcontent);
		if (!isTextEmpty(entity.picpath)) {
			addTextImage(textTitleView, entity.textpicpath, 2);
		}

		// rootView is cast to LinearLayout, so the inflated layout's root must be one.
		LinearLayout rootLayout = (LinearLayout) rootView;
		// The reply container is created and attached whenever topiclist is non-null, even when
		// empty, so a first reply posted from here has a place to show.
		if (entity.topiclist != null) {
			topicListLayout = (LinearLayout) inflater.inflate(LayoutRes.special_forum_item_part_common_main, null);
			addTopicReplies(entity.topiclist);
			rootLayout.addView(topicListLayout);
		}
		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		sendButton.setOnClickListener(this);
		// The send button always gets the listener and a type 0 tag.
		Bundle b = new Bundle();
		b.putInt("type", 0);
		sendButton.setTag(b);
		// textTitleView gets a listener and a tag only when textlink is set. Every view that
		// reaches onClick therefore carries a Bundle tag.
		if (!isTextEmpty(entity.textlink)) {
			textTitleView.setOnClickListener(this);
			b = new Bundle();
			b.putInt("type", -1);
			textTitleView.setTag(b);
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		String replyText;
		Bundle b = (Bundle) view.getTag();
		switch (b.getInt("type")) {
		case 0:
			// Posting requires login. If checkLogin() fails nothing is sent and the typed text
			// stays in the box.
			if (checkLogin()) {
				replyText = replyInput.getText().toString();
				if (isTextEmpty(replyText)) {
					ToastUtil.showToast(activity, "回复内容不能为空");
				} else {
					// The box is cleared as soon as the request is issued, before any result
					// arrives.
					replyInput.setText("");
					// topicid is turned into its decimal string for the request.
					voteRequester.postTopicReply(new TopicPostListCallback(this), new StringBuilder(String.valueOf(entity.topicid)).toString(), replyText);
				}
			}
			break;
		case -1:
			if (!isTextEmpty(entity.textlink)) {
				linkOpener.handleUrl(entity.textlink);
			}
			break;
		default:
			linkOpener.openUserPage(b);
			break;
		}
	}
}

/*
 * Binds a received location message row with the sender name, a time header, the location name, a
 * preview picture and the download state. bindItem reloads the message by itemno from
 * ChatroomMsgDao and falls back to the passed item when no row exists. Transfer state and local
 * path come from that record, while the content, message type and sizes come from the passed item.
 * The preview goes through Universal Image Loader with rounded corners and a placeholder.
 * onFinishInflate must run before bindItem.
 */
package com.solrano.message.chatroom.view;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrano.message.lexunframemessageback.ParsedInfo;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChatRoomMessageReceiveLocationItem extends ChatRoomMessageBaseItem {
	public View mainView = null;

	public TextView dateView = null;

	public View bodyView = null;

	public ImageView photoView = null;

	public int userId;

	Activity activity = null;

	private LayoutInflater inflater;

	private DisplayImageOptions displayOptions;

	private TextView locationNameView = null;
	public ImageView photoPreviewView = null;

	private ProgressBar downloadProgressBar = null;
	private View failurePicView = null;

	private TextView sendNameView = null;

	public ChatRoomMessageReceiveLocationItem(Context context) {
		super(context);
	}

	public ChatRoomMessageReceiveLocationItem(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// One placeholder covers loading, failure and the empty path bindItem passes when no
		// finished file exists. Corners are rounded with an 18 pixel radius.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(DrawableResources.messager_icon70_receive_location_before)
				.showImageOnFail(DrawableResources.messager_icon70_receive_location_before)
				.cacheInMemory(true)
				.displayer(new RoundedBitmapDisplayer(18))
				.cacheOnDisk(true)
				.build();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mainView = (View) findViewById(ViewIds.message_list_item_main);
		dateView = (TextView) findViewById(ViewIds.message_detail_date);
		bodyView = findViewById(ViewIds.message_detail_body);
		photoView = (ImageView) findViewById(ViewIds.message_photo_id);
		photoPreviewView = (ImageView) findViewById(ViewIds.message_photo_view_id);
		downloadProgressBar = (ProgressBar) findViewById(ViewIds.record__download_progress);
		locationNameView = (TextView) findViewById(ViewIds.message_location_name);
		failurePicView = findViewById(ViewIds.message_receive_failure_pic);
		sendNameView = (TextView) findViewById(ViewIds.message_send_name_id);
	}

	public String decodeFileUri(String fileUri) {

		if (TextUtils.isEmpty(fileUri)) {
			return "";
		} else {
			return URLDecoder.decode(fileUri);
		}
	}

	@Override
	public void setmActivity(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void setmUserId(int userId) {
		this.userId = userId;
	}

	/**
	 * Shows the nick only for messages from other users, and hides it for own messages or a null
	 * item. Does nothing when the layout has no name view.
	 */
	public void updateSenderName(final ChatroomMsgBeanAttach item) {

		if (sendNameView != null) {
			if (item != null && item.userid != userId) {
				sendNameView.setVisibility(View.VISIBLE);
				sendNameView.setText("" + item.nick);
			} else {
				sendNameView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void bindItem(ChatroomMsgBeanAttach item, ChatroomMsgBeanAttach preitem) {
		if (item != null) {
			updateSenderName(item);
			Date date = new Date(item.writetime);
			// show the time header only when more than a minute has passed since the previous message
			if (null != preitem
					&& item.writetime > preitem.writetime + 60 * 1000) {
				// For example, a gap of 61000 ms from the previous message shows the header, while
				// 60000 ms or less hides it.
				dateView.setVisibility(View.VISIBLE);
				SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm");
				String dateStr = format.format(item.writetime);
				dateView.setText(dateStr.toString());
			} else if (null == preitem) {
				// The first row, with no previous item, always gets a header.
				dateView.setVisibility(View.VISIBLE);
				SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm");
				String dateStr = format.format(item.writetime);
				dateView.setText(dateStr.toString());
			} else
				dateView.setVisibility(View.GONE);

			ChatroomMsgDao dao = new ChatroomMsgDao(context);
			ChatroomMsgBeanAttach dbBean = dao.getOne(item.itemno);
			// With no stored row, the passed item stands in, so state and localpath then come from
			// it.
			if (dbBean == null) {
				dbBean = item;
			}
			int state = dbBean.uploadstate;

			// The separator argument is a regular expression matching three literal pipe
			// characters.
			ParsedInfo typeInfo = new ParsedInfo().parse(item.content, "\\|\\|\\|");

			// The name line is hidden when the parsed name is null or empty.
			if (typeInfo.name != null && !TextUtils.isEmpty(typeInfo.name)) {
				locationNameView.setVisibility(View.VISIBLE);
				locationNameView.setText(typeInfo.name);
			} else {
				locationNameView.setVisibility(View.GONE);
			}

			// Only msgtype 5 loads a preview; other types leave the preview view as it was.
			if (item.msgtype == 5) {
				// A null localpath gives no file. When the file is missing or state is not 2, an
				// empty path is passed, so the loader shows the placeholder.
				File file = dbBean.localpath == null ? null : new File(dbBean.localpath);
				String filPath = "";

				// only show the local picture once it has been fully received
				if (file != null && file.exists() && state == 2) {
					filPath = decodeFileUri(Uri.fromFile(file).toString());

				}
				ImageLoader.getInstance().displayImage(filPath, photoPreviewView, displayOptions);
			}

			// States 0 and 2 show neither the bar nor the failure picture, and -1 shows the
			// failure picture. Any other value shows the bar with progress.
			if (state == 0) {
				downloadProgressBar.setVisibility(View.GONE);
				failurePicView.setVisibility(View.GONE);
			} else if (state == 2) {
				downloadProgressBar.setVisibility(View.GONE);
				failurePicView.setVisibility(View.GONE);
			} else if (state == -1) {
				downloadProgressBar.setVisibility(View.GONE);
				failurePicView.setVisibility(View.VISIBLE);
			} else {
				downloadProgressBar.setVisibility(View.VISIBLE);
				failurePicView.setVisibility(View.GONE);
				// Progress uses the passed item's sizes: uploadsize 300 of filesize 1200 gives 25.
				// A zero or negative size leaves 0.
				int curProgress = 0;

				if (item.filesize > 0) {
					curProgress = (int) ((item.uploadsize * 1.0 / item.filesize) * 100);
				}
				downloadProgressBar.setProgress(curProgress);
			}

			// The listeners receive the passed item, not the stored record.
			bodyView.setOnLongClickListener(new LocationReceiveLongClickListener(this, item));
			bodyView.setOnClickListener(new LocationReceiveClickListener(this, item));

			mainView.setBackgroundDrawable(getResources().getDrawable(DrawableResources.message_detail_list_item_bg));

		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public ImageView getPhotoView() {
		return photoView;
	}

	public Activity getmActivity() {
		return activity;
	}

	public int getmUserId() {
		return userId;
	}
}

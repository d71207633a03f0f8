/*
 * Binds one received voice-recording message to a chat-room list row. The child views are looked
 * up by id in onFinishInflate, so the item must be inflated from a layout that has them before
 * bindItem runs. setmUserId should also be called before binding, because showNickName compares
 * each sender against that id. bindItem shows a time header based on the gap to the previous
 * message and reads the stored row for the duration and transfer state. It then switches the
 * progress bar and failure marker to match, and attaches click and long-click listeners that carry
 * this item and the message.
 */
package com.solrano.message.chatroom.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChatRoomMessageRecorderReceiveItem extends ChatRoomMessageBaseItem {
	
	public View mainView = null;
	public TextView dateView = null;
	public ImageView photoView = null;

	LinearLayout contentLayout = null;
	private ProgressBar downloadProgress = null;
	private View failureView = null;

	public TextView timeView = null;
	public ImageButton addButton = null;
	/**
	 * Set through setmUserId and 0 until then, so before that call every sender with a nonzero
	 * userid gets a name line.
	 */
	public int userId;
	private TextView nameView = null;
	Activity activity = null;
	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;

	public ChatRoomMessageRecorderReceiveItem(Context context) {
		super(context);

	}

	public ChatRoomMessageRecorderReceiveItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(DrawableResources.default_admin_1).showImageOnFail(DrawableResources.default_admin_1).cacheInMemory(true).cacheOnDisk(true).build();
	}

	public void showNickName(ChatroomMsgBeanAttach mb) {
		if (nameView != null) {
			if (mb != null && mb.userid != userId) {
				nameView.setVisibility(View.VISIBLE);
				nameView.setText("" + mb.nick);

			} else {
				nameView.setVisibility(View.GONE);

			}
		}
	}

	@Override
	public void bindItem(ChatroomMsgBeanAttach msg, ChatroomMsgBeanAttach preMsg) {
		if (msg != null) {
			showNickName(msg);
			Date dt = new Date(msg.writetime);
			String dateStr;
			if (preMsg != null) {
				long preTime = preMsg.writetime;
				long nowTime = msg.writetime;
				// The header is shown only when this message is more than 60000 ms after the
				// previous one: previous at 10:00:00 and this at 10:00:50 hides it, this at
				// 10:01:30 shows it as MM/dd HH:mm.
				if (nowTime > (preTime + (60 * 1000))) {
					dateView.setVisibility(View.VISIBLE);
					SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
					dateStr = sdf.format(msg.writetime);
					dateView.setText(dateStr.toString());
				} else {
					dateView.setVisibility(View.GONE);
				}
			} else {
				// With no previous message, as for the first row, the header is always shown.
				dateView.setVisibility(View.VISIBLE);
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
				dateStr = sdf.format(msg.writetime);
				dateView.setText(dateStr.toString());
			}
			int uploadState = 0;
			long vioceTime = 0;
			int downLoadProcess = 0;
			// Duration and state come from the stored row for msg.itemno, not from msg. Any
			// exception from the lookup, including reading from a null result, leaves state 0 and
			// duration 0, which hides both the progress bar and the failure marker.
			try {
				String path = msg.localpath;
				ChatroomMsgBeanAttach cmb = new ChatroomMsgDao(context).getOne(msg.itemno);
				path = cmb.localpath;
				uploadState = cmb.uploadstate;
				vioceTime = cmb.totalsec;
			} catch (Exception e) {
				uploadState = 0;
			}
			// Integer division then a trailing double quote, so a stored 4500 shows as 4".
			timeView.setText(vioceTime / 1000 + "\"");
			// state 0: not downloaded, 2: finished, -1: failed, otherwise downloading
			if (uploadState == 0) {
				downloadProgress.setVisibility(View.GONE);
				failureView.setVisibility(View.GONE);
			} else if (uploadState == 2) {
				downloadProgress.setVisibility(View.GONE);
				failureView.setVisibility(View.GONE);
			} else if (uploadState == -1) {
				downloadProgress.setVisibility(View.GONE);
				failureView.setVisibility(View.VISIBLE);
			} else {
				downloadProgress.setVisibility(View.VISIBLE);
				failureView.setVisibility(View.GONE);
				// Progress uses the passed msg's sizes, truncated: 300 of 1200 gives 25, and a
				// zero or negative filesize leaves it at 0.
				if (msg.filesize > 0) {
					downLoadProcess = (int) ((msg.uploadsize * 1.0 / msg.filesize) * 100);
				}
				downloadProgress.setProgress(downLoadProcess);
			}
			// New listeners are made on every bind, so a recycled row acts on the message it
			// currently shows.
			contentLayout.setOnLongClickListener(new RecorderReceiveLongClickListener(this, msg));
			contentLayout.setOnClickListener(new RecorderReceiveClickListener(this, msg));
			mainView.setBackgroundDrawable(getResources().getDrawable(DrawableResources.message_detail_list_item_bg));
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Each id must exist in the inflated layout; bindItem uses dateView, timeView,
		// downloadProgress, failureView, contentLayout and mainView directly.
		mainView = (View) findViewById(ViewIds.message_list_item_main);
		dateView = (TextView) findViewById(ViewIds.message_detail_date);
		photoView = (ImageView) findViewById(ViewIds.message_photo_id);
		contentLayout = (LinearLayout) findViewById(ViewIds.message_manual_main);
		timeView = (TextView) findViewById(ViewIds.message_recorder_time);
		addButton = (ImageButton) findViewById(ViewIds.id_img_add);
		downloadProgress = (ProgressBar) findViewById(ViewIds.record__download_progress);
		failureView = (View) findViewById(ViewIds.message_receive_failure_pic);
		nameView = (TextView) findViewById(ViewIds.message_send_name_id);
	}

	@Override
	public ImageView getPhotoView() {
		return photoView;
		
	}
	public Activity getmActivity() {
		return activity;
	}

	@Override
	public void setmActivity(Activity activity) {
		this.activity = activity;
	}

	public int getmUserId() {
		return userId;
	}

	@Override
	public void setmUserId(int userId) {
		this.userId = userId;
	}

}

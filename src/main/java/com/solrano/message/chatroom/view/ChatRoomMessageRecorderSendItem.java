/*
 * Binds one sent voice-recording message to a chat-room list row. onFinishInflate looks up the
 * child views, and bindItem then fills them. It shows a time header when the gap to the previous
 * message is over a minute, passes the send status to the base class's updateSendStatus, and shows
 * the duration. It also shows an upload progress bar with a percentage label, visible only while
 * the stored state is 1. For every status value it prefers the stored row for the message's itemno
 * over the passed message, and it attaches listeners built from the passed message to the body.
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
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChatRoomMessageRecorderSendItem extends ChatRoomMessageBaseItem {
	
	public View mainView = null;
	public TextView dateView = null;
	public ImageView failStatusView = null;
	public LinearLayout bodyLayout = null;
	public TextView readStatusView = null;
	public ImageView photoView = null;
	public TextView timeView = null;

	public ImageButton addButton = null;
	public TextView progressText = null;
	public ProgressBar uploadProgress = null;
	/**
	 * Set through setmUserId and handed to updateSendStatus on each bind, so it must be set before
	 * rows are bound.
	 */
	public int userId;
	Activity activity = null;
	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;

	public ChatRoomMessageRecorderSendItem(Context context) {
		super(context);

	}

	public ChatRoomMessageRecorderSendItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(DrawableResources.default_admin_1).showImageOnFail(DrawableResources.default_admin_1).cacheInMemory(true).cacheOnDisk(true).build();
	}

	@Override
	public void bindItem(ChatroomMsgBeanAttach msg, ChatroomMsgBeanAttach preMsg) {
		if (msg != null) {
			Date dt = new Date(msg.writetime);
			String dateStr;
			if (preMsg != null) {
				long preTime = preMsg.writetime;
				long nowTime = msg.writetime;
				// A gap of more than 60000 ms after the previous message shows the header; an
				// equal or smaller gap hides it, so messages within a minute share one header.
				if (nowTime > (preTime + (60 * 1000))) {
					dateView.setVisibility(View.VISIBLE);
					SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
					dateStr = sdf.format(msg.writetime);
					dateView.setText(dateStr.toString());
				} else {
					dateView.setVisibility(View.GONE);
				}
			} else {
				// The first message, with no predecessor, always gets a header.
				dateView.setVisibility(View.VISIBLE);
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
				dateStr = sdf.format(msg.writetime);
				dateView.setText(dateStr.toString());
			}
			ChatroomMsgDao cmdao = new ChatroomMsgDao(context);
			// State is read from the stored row rather than from msg, so it is current; a missing
			// row falls back to msg itself.
			ChatroomMsgBeanAttach curMsg = cmdao.getOne(msg.itemno);
			if (curMsg == null) {
				curMsg = msg;
			}
			updateSendStatus(curMsg, readStatusView, bodyLayout, userId);
			// Shown as whole units after integer division by 1000, so 61999 becomes 61".
			long vioceTime = curMsg.totalsec;
			timeView.setText(vioceTime / 1000 + "\"");
			
			long uploadsize = curMsg.uploadsize;
			int process = 0;
			// Percent is uploadsize over filesize, truncated: 512 of 2048 gives 25. An upload
			// larger than the file gives 100, as does any positive upload with filesize 0; zero of
			// zero stays 0.
			if(curMsg.filesize != 0 && uploadsize <= curMsg.filesize){
				process = (int) ((uploadsize * 1.0 / curMsg.filesize) * 100);
			}else if(uploadsize > curMsg.filesize){
				process = 100;
			}
			// Only negative sizes can push the value outside 0..100, and such a value resets both
			// bar and label to 0.
			if(process >= 0 && process <= 100){
				uploadProgress.setProgress(process);
				progressText.setText(String.format(context.getString(StringResources.message_upload_process_label), process));
			}else{
				uploadProgress.setProgress(0);
				progressText.setText(String.format(context.getString(StringResources.message_upload_process_label), 0));
			}
			// state 1: upload in progress
			if(curMsg.uploadstate == 1){
				uploadProgress.setVisibility(View.VISIBLE);
				progressText.setVisibility(View.VISIBLE);
			}else{
				uploadProgress.setVisibility(View.GONE);
				progressText.setVisibility(View.GONE);
			}
			// Listeners get the passed msg rather than curMsg, and are rebuilt on every bind so a
			// recycled row acts on its current message.
			bodyLayout.setOnLongClickListener(new RecorderSendLongClickListener(this, msg));
			bodyLayout.setOnClickListener(new RecorderSendClickListener(this, msg));
			mainView.setBackgroundDrawable(getResources().getDrawable(DrawableResources.message_detail_list_item_bg));
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mainView = (View) findViewById(ViewIds.message_list_item_main);
		dateView = (TextView) findViewById(ViewIds.message_detail_date);
		failStatusView = (ImageView) findViewById(ViewIds.message_fail_stauts_id);
		bodyLayout = (LinearLayout) findViewById(ViewIds.message_detail_body);
		readStatusView = (TextView) findViewById(ViewIds.message_detail_read_status);
		photoView = (ImageView) findViewById(ViewIds.message_photo_id);
		timeView = (TextView) findViewById(ViewIds.message_recorder_time);
		addButton = (ImageButton) findViewById(ViewIds.id_img_add);
		progressText = (TextView) findViewById(ViewIds.record__upload_progress_text);
		uploadProgress = (ProgressBar) findViewById(ViewIds.record__upload_progress);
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

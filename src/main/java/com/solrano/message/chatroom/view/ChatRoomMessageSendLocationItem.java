/*
 * Binds one sent location message to a chat-room list row, with a place name and a map picture.
 * bindItem shows a time header when more than a minute has passed since the previous message, and
 * splits the content on a triple-pipe separator to get the place name. It then reads the stored
 * row for itemno, which drives the base class's updateSendStatus and an upload progress bar that
 * is visible only in state 1. For type 5 messages it loads the stored local file into the picture
 * through the Universal Image Loader, using options built in the two-argument constructor.
 */
package com.solrano.message.chatroom.view;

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
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChatRoomMessageSendLocationItem extends ChatRoomMessageBaseItem {
	
	public View mainView = null;
	public TextView dateView = null;
	public ImageView failStatusView = null;
	public View bodyView = null;
	public TextView readStatusView = null;
	public ImageView photoView = null;
	public ImageView locationImage = null;
	public TextView locationName = null;
	public TextView progressText = null;
	public ProgressBar uploadProgress = null;
	public int userId;
	Activity activity = null;
	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;

	public ChatRoomMessageSendLocationItem(Context context) {
		super(context);

	}

	public ChatRoomMessageSendLocationItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Loading and failure both show the same placeholder; the picture is cached in memory and
		// on disk and drawn with corners rounded to an 18-pixel radius.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(DrawableResources.messager_icon70_send_location_before).showImageOnFail(DrawableResources.messager_icon70_send_location_before).cacheInMemory(true).displayer(new RoundedBitmapDisplayer(18)).cacheOnDisk(true).build();
	}
	/**
	 * URL-decodes a string, here a file URI, so escapes such as %20 become spaces again; null or
	 * empty input returns an empty string without reaching the decoder.
	 */
	public String decodeUrl(String url) {
		return TextUtils.isEmpty(url) ? "" : URLDecoder.decode(url);
	}
	@Override
	public void bindItem(ChatroomMsgBeanAttach msg, ChatroomMsgBeanAttach preMsg) {
		if (msg != null) {
			Date dt = new Date(msg.writetime);
			String dateStr;
			if (preMsg != null) {
				long preTime = preMsg.writetime;
				long nowTime = msg.writetime;
				// The header appears only when the gap exceeds 60000 ms; with no previous message
				// it is always shown.
				if (nowTime > (preTime + (60 * 1000))) {
					dateView.setVisibility(View.VISIBLE);
					SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
					dateStr = sdf.format(msg.writetime);
					dateView.setText(dateStr.toString());
				} else {
					dateView.setVisibility(View.GONE);
				}
			} else {
				dateView.setVisibility(View.VISIBLE);
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
				dateStr = sdf.format(msg.writetime);
				dateView.setText(dateStr.toString());
			}
			// The regex matches three literal pipe characters, the separator between fields of the
			// location content; ParsedInfo decides which field becomes name.
			ParsedInfo info = new ParsedInfo().parse(msg.content, "\\|\\|\\|");
			// A null or empty name hides the label so no blank line takes space.
			if(info.name != null && !TextUtils.isEmpty(info.name)){
				locationName.setVisibility(View.VISIBLE);
				locationName.setText(info.name);
			}else{
				locationName.setVisibility(View.GONE);
			}
			ChatroomMsgDao dao = new ChatroomMsgDao(context);
			// Status and sizes come from the stored row for this itemno, not from the passed msg.
			ChatroomMsgBeanAttach curMsg = dao.getOne(msg.itemno);;
			updateSendStatus(curMsg, readStatusView, bodyView, userId);
			long uploadsize = curMsg.uploadsize;
			int process = 0;
			// Truncated percent: 750 of 1000 gives 75; an upload larger than the file, or any
			// positive upload with filesize 0, gives 100.
			if(curMsg.filesize != 0 && uploadsize <= curMsg.filesize){
				process = (int) ((uploadsize * 1.0 / curMsg.filesize) * 100);
			}else if(uploadsize > curMsg.filesize){
				process = 100;
			}
			// Only negative sizes can give a value outside 0..100, and such a value shows as 0.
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
			// type 5: location message with a map image
			if(msg.msgtype == 5){
				// The picture path is taken from the stored row, and only when that file exists;
				// otherwise the loader is given an empty string.
				File file = new File(curMsg.localpath);
				String path = "";
				if(file != null && file.exists()){
					// Uri.fromFile escapes characters such as spaces, and decodeUrl undoes that
					// before the string reaches the loader.
					path = decodeUrl(Uri.fromFile(file).toString());
				}
				ImageLoader.getInstance().displayImage(path, locationImage, displayOptions);
			}
			// Listeners are rebuilt each bind with the passed msg, so a recycled row acts on the
			// message it now shows.
			bodyView.setOnLongClickListener(new LocationSendLongClickListener(this, msg));
			bodyView.setOnClickListener(new LocationSendClickListener(this, msg));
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
		bodyView = (View) findViewById(ViewIds.message_detail_body);
		readStatusView = (TextView) findViewById(ViewIds.message_detail_read_status);
		photoView = (ImageView) findViewById(ViewIds.message_photo_id);
		progressText = (TextView) findViewById(ViewIds.record__upload_progress_text);
		uploadProgress = (ProgressBar) findViewById(ViewIds.record__upload_progress);
		locationImage = (ImageView) findViewById(ViewIds.message_photo_view_id);
		locationName = (TextView) findViewById(ViewIds.message_location_name);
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

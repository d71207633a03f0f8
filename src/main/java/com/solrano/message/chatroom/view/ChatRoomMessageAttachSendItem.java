/*
 * Shows one sent attachment message in a chat room list, with a time stamp, a send status, upload
 * progress and a picture. onFinishInflate looks up the child views by id. bindItem then fills them
 * from the passed bean and from the row ChatroomMsgDao stores for its itemno. The stored row
 * drives the status label through the base class's updateSendStatus, the upload percentage and
 * visibility, and the local picture path. The passed bean supplies time, type and file size.
 */
package com.solrano.message.chatroom.view;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 聊天室发送的附件类型消息体
 */
public class ChatRoomMessageAttachSendItem extends
		ChatRoomMessageBaseItem {
	private LayoutInflater inflater;
	public View messageItem = null;
	public TextView dateView = null;
	public ImageView failIcon = null;
	public LinearLayout bodyLayout = null;
	public TextView readStatusView = null;
	public ImageView photoView = null;
	public ImageView photoViewLarge = null;
	public TextView uploadProgressText = null;
	public ProgressBar uploadProgress = null;
	private DisplayImageOptions displayOptions;

	Activity activity = null;
	/**
	 * updateSendStatus compares this with the stored sender id. It is 0 until setmUserId runs.
	 */
	public int userId;
	Html.ImageGetter imageGetter = new AttachSendImageGetter(this);

	public ChatRoomMessageAttachSendItem(Context context) {
		super(context);
	}

	public ChatRoomMessageAttachSendItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Built only in this XML constructor: the send placeholder for loading and failure,
		// 18-pixel rounded corners, and memory and disk caching.
		displayOptions =  new DisplayImageOptions.Builder()
        .showImageOnLoading(DrawableResources.messager_icon70_send_image_before)
        .showImageOnFail(DrawableResources.messager_icon70_send_image_before)
        .cacheInMemory(true)
        .displayer(new RoundedBitmapDisplayer(18))
        .cacheOnDisk(true)
        .build();
	}

	/**
	 * 根据表情文件名返回对应的表情资源id，空串返回-1
	 */
	public int getFaceResId(String face) {
		// Returns -1 for null or empty input. Otherwise the first name that matches as a substring
		// wins, so "face/07.gif" gives face_07. A non-empty name that matches none, such as
		// "smile.png", falls back to face_01 rather than -1.
		int resId = -1;
		if (face == null || TextUtils.isEmpty(face)) {
			return resId;
		}

		if (face.contains("01.gif")) {
			resId = DrawableResources.face_01;
		} else if (face.contains("02.gif")) {
			resId = DrawableResources.face_02;
		} else if (face.contains("03.gif")) {
			resId = DrawableResources.face_03;
		} else if (face.contains("04.gif")) {
			resId = DrawableResources.face_04;
		} else if (face.contains("05.gif")) {
			resId = DrawableResources.face_05;
		} else if (face.contains("06.gif")) {
			resId = DrawableResources.face_06;
		} else if (face.contains("07.gif")) {
			resId = DrawableResources.face_07;
		} else if (face.contains("08.gif")) {
			resId = DrawableResources.face_08;
		} else if (face.contains("09.gif")) {
			resId = DrawableResources.face_09;
		} else if (face.contains("10.gif")) {
			resId = DrawableResources.face_10;
		} else if (face.contains("11.gif")) {
			resId = DrawableResources.face_11;
		} else if (face.contains("12.gif")) {
			resId = DrawableResources.face_12;
		} else if (face.contains("13.gif")) {
			resId = DrawableResources.face_20;
		} else if (face.contains("14.gif")) {
			resId = DrawableResources.face_14;
		} else if (face.contains("15.gif")) {
			resId = DrawableResources.face_15;
		} else if (face.contains("16.gif")) {
			resId = DrawableResources.face_16;
		} else if (face.contains("17.gif")) {
			resId = DrawableResources.face_17;
		} else if (face.contains("18.gif")) {
			resId = DrawableResources.face_18;
		} else if (face.contains("19.gif")) {
			resId = DrawableResources.face_19;
		} else if (face.contains("20.gif")) {
			resId = DrawableResources.face_20;
		} else if (face.contains("21.gif")) {
			resId = DrawableResources.face_21;
		} else if (face.contains("22.gif")) {
			resId = DrawableResources.face_22;
		} else if (face.contains("23.gif")) {
			resId = DrawableResources.face_23;
		} else if (face.contains("24.gif")) {
			resId = DrawableResources.face_24;
		} else if (face.contains("25.gif")) {
			resId = DrawableResources.face_25;
		} else if (face.contains("26.gif")) {
			resId = DrawableResources.face_26;
		} else {
			resId = DrawableResources.face_01;
		}

		return resId;
	}

	@Override
	public void bindItem(ChatroomMsgBeanAttach msgBean, ChatroomMsgBeanAttach lastMsgBean) {
		if (msgBean != null) {
			Date msgDate = new Date(msgBean.writetime);

			// 是不是显示时间
			if (lastMsgBean != null) {
				long lastDate = lastMsgBean.writetime;
				// The stamp shows only when the message is more than 60000 ms after the previous
				// one, for example a gap of 61 seconds. A gap of exactly one minute hides it.
				if (msgBean.writetime > (lastDate + 60 * 1000)) {
					dateView.setVisibility(View.VISIBLE);
					SimpleDateFormat dateFormat = new SimpleDateFormat(
							"MM/dd HH:mm");
					String temp = dateFormat.format(msgBean.writetime);
					dateView.setText(temp.toString());
				} else {
					dateView.setVisibility(View.GONE);
				}
			} else {
				dateView.setVisibility(View.VISIBLE);
				SimpleDateFormat dateFormat = new SimpleDateFormat(
						"MM/dd HH:mm");
				String temp = dateFormat.format(msgBean.writetime);
				dateView.setText(temp.toString());
			}

			// The stored row is fetched on every bind and passed, with readStatusView and userId,
			// to updateSendStatus, which picks the status text.
			ChatroomMsgBeanAttach dbBean = new ChatroomMsgDao(context).getOne(msgBean.itemno); 
			updateSendStatus(dbBean, readStatusView, bodyLayout, userId);

			// 上传进度
			try {
				// A missing stored row throws inside this try and leaves the progress views as
				// they were.
				long uploadSize = dbBean.uploadsize;
				int process = 0;
				// The percentage is the stored uploaded size over the bean's file size, so 750 of
				// 3000 gives 25. A size past the total gives 100, and a zero total with nothing
				// uploaded gives 0. Any result outside 0 to 100 resets the bar and label to 0.
				if (msgBean.filesize != 0 && uploadSize <= msgBean.filesize) {
					process = (int) ((uploadSize * 1.0 / msgBean.filesize) * 100);
				}else if(uploadSize > msgBean.filesize){
					process = 100;
				}
				if(process >=0 && process <= 100){
					uploadProgress.setProgress(process);
					// The label goes through String.format, so the string resource must hold one
					// integer placeholder.
					uploadProgressText.setText(String.format(context.getString(StringResources.message_upload_process_label), process));
				}else{
					uploadProgress.setProgress(0);
					uploadProgressText.setText(String.format(context.getString(StringResources.message_upload_process_label), 0));
				}
			} catch (Exception ex) {
			}

			// 是否在上传
			try {
				// Only upload state 1 shows the bar and the percentage label; every other state
				// hides them.
				if (dbBean.uploadstate == 1) {
					uploadProgress.setVisibility(View.VISIBLE);
					uploadProgressText.setVisibility(View.VISIBLE);
				} else {
					uploadProgress.setVisibility(View.GONE);
					uploadProgressText.setVisibility(View.GONE);
				}
			} catch (Exception ex) {
			}

			// 图片
			if (msgBean.msgtype == 3) {
				String fileuri = "";
				File file = new File(dbBean.localpath);
				// Unlike the receiving item, the local file is shown whenever it exists, whatever
				// the upload state. Otherwise the loader gets an empty URI.
				if (file != null && file.exists()) {
					Uri uri = Uri.fromFile(file);
					fileuri = decodeUrl(uri.toString());
				}

				ImageLoader.getInstance().displayImage(fileuri, photoViewLarge, displayOptions);
			}

			// Listeners are rebuilt on every bind so that a recycled row acts on its current
			// message.
			bodyLayout.setOnLongClickListener(new AttachSendLongClickListener(this, msgBean));
			bodyLayout.setOnClickListener(new AttachSendClickListener(this, msgBean));
			messageItem.setBackgroundDrawable(getResources().getDrawable(
					DrawableResources.message_detail_list_item_bg));
		}
	}

	// URL解码，空串返回""
	public String decodeUrl(String url) {
		// Undoes the percent-encoding from Uri.fromFile, turning %20 back into a space, so the
		// loader gets the plain path. Null or empty input gives "".
		return TextUtils.isEmpty(url) ? "" : URLDecoder.decode(url);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		messageItem = findViewById(ViewIds.message_list_item_main);
		dateView = (TextView) findViewById(ViewIds.message_detail_date);
		failIcon = (ImageView) findViewById(ViewIds.message_fail_stauts_id);
		bodyLayout = (LinearLayout) findViewById(ViewIds.message_detail_body);
		readStatusView = (TextView) findViewById(ViewIds.message_detail_read_status);
		photoView = (ImageView) findViewById(ViewIds.message_photo_id);
		uploadProgressText = (TextView) findViewById(ViewIds.record__upload_progress_text);
		uploadProgress = (ProgressBar) findViewById(ViewIds.record__upload_progress);
		// bindItem uses these views directly, so the inflated layout must contain each of these
		// ids before binding.
		photoViewLarge = (ImageView) findViewById(ViewIds.message_photo_view_id);
	}

	@Override
	public ImageView getPhotoView() {
		return photoView;
	}

	@Override
	public void setmActivity(Activity activity) {
		this.activity = activity;
	}

	public Activity getmActivity() {
		return activity;
	}

	@Override
	public void setmUserId(int mUserId) {
		this.userId = mUserId;
	}

	public int getmUserId() {
		return userId;
	}
}

/*
 * Binds an outgoing file message row in the chat room list, showing a time header, the file name,
 * a type icon, the size and the upload progress. bindItem takes the time from the passed item but
 * reloads the message from ChatroomMsgDao by itemno. The size, upload counters, upload state and
 * local path therefore come from the stored record. onFinishInflate must run before bindItem,
 * because binding writes into the views it looks up. Click and long-click listeners on the body
 * receive this view and the passed item.
 */
package com.solrano.message.chatroom.view;

import android.app.Activity;
import android.content.Context;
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
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChatRoomMessageFileSendItem extends ChatRoomMessageBaseItem {
	public View mainView = null;
	public TextView dateView = null;
	public ImageView failStatusView = null;
	public LinearLayout bodyLayout = null;
	public TextView readStatusView = null;
	public ImageView photoView = null;
	//文件图标
	public ImageView fileTypeIcon = null;
	public TextView uploadProgressText = null;
	
	//上传文件的大小和待上传进度
	public TextView fileNameView = null;
	public TextView fileSizeView = null;
	public ProgressBar uploadProgressBar = null;


	/**
	 * Current user's id, set through setmUserId and passed to updateSendStatus with the stored
	 * record.
	 */
	public int userId;
	Activity activity = null;

	private LayoutInflater inflater;

	public ChatRoomMessageFileSendItem(Context context) {
		super(context);
	}

	public ChatRoomMessageFileSendItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only this constructor, which layout inflation calls for XML-defined views, obtains the
		// inflater.
		inflater =(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// bindItem uses these fields directly, so these lookups must have run before any binding.
		mainView = (View)findViewById(ViewIds.message_list_item_main);
		dateView = (TextView)findViewById(ViewIds.message_detail_date);
		failStatusView = (ImageView)findViewById(ViewIds.message_fail_stauts_id);
		bodyLayout = (LinearLayout)findViewById(ViewIds.message_detail_body);
		readStatusView = (TextView)findViewById(ViewIds.message_detail_read_status);
		photoView = (ImageView)findViewById(ViewIds.message_photo_id);
		uploadProgressText = (TextView)findViewById(ViewIds.record__upload_progress_text);
		uploadProgressBar = (ProgressBar)findViewById(ViewIds.record__upload_progress);
		fileTypeIcon = (ImageView)findViewById(ViewIds.message_convey_file_type_ico);
		fileNameView = (TextView)findViewById(ViewIds.message_convey_file_name);
		fileSizeView = (TextView)findViewById(ViewIds.message_convey_file_szie);
	}

	@Override
	public void setmActivity(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void setmUserId(int userId) {
		this.userId = userId;
	}

	@Override
	public void bindItem(ChatroomMsgBeanAttach item,ChatroomMsgBeanAttach preitem) {
		if(item != null){
			Date date = new Date(item.writetime);
			// show the time header only when more than a minute has passed since the previous message
			if(null != preitem && item.writetime > preitem.writetime + 60 * 1000){
				// Formats writetime as month/day hour:minute in the default locale and time zone.
				// For example, a message 90000 ms after the previous one (over 60000) shows the
				// header, while one 45000 ms later hides it.
				dateView.setVisibility(View.VISIBLE);
				SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm");   
				String dateStr = format.format(item.writetime);
				dateView.setText(dateStr.toString());
			}else if(null == preitem){
				dateView.setVisibility(View.VISIBLE);
				SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm");   
				String dateStr = format.format(item.writetime);
				dateView.setText(dateStr.toString());
			}else
				dateView.setVisibility(View.GONE);

			ChatroomMsgDao dao = new ChatroomMsgDao(context);

			// Reloads by itemno so that the size, upload counters, state and path below come from
			// the stored record rather than from item.
			ChatroomMsgBeanAttach dbBean =  dao.getOne(item.itemno);


			fileSizeView.setText(MessageUtils.formatFileSize(dbBean.filesize));
			updateSendStatus(dbBean, readStatusView, bodyLayout, userId);
			
			// Percent uploaded: filesize 2048 with uploadsize 512 gives 512.0 / 2048 * 100 = 25.
			// More bytes uploaded than the size gives 100, and a zero size with nothing uploaded
			// leaves 0.
			int curProgress = 0;
			long uproadSize = dbBean.uploadsize;
			if(dbBean.filesize != 0 && uproadSize <= dbBean.filesize )
			{
				curProgress = (int)((uproadSize*1.0/dbBean.filesize)*100);
			}else{
				if(uproadSize > dbBean.filesize)
				{
					curProgress = 100;
				}
			}
			
			// A result outside 0 to 100, such as -25 from an uploadsize of -512 against 2048,
			// falls back to 0 for both the bar and the label.
			if(curProgress >= 0 &&curProgress <= 100 ){
				uploadProgressBar.setProgress(curProgress);
				uploadProgressText.setText(String.format(context.getString(StringResources.message_upload_process_label), curProgress));
			}else{
				uploadProgressBar.setProgress(0);
				uploadProgressText.setText(String.format(context.getString(StringResources.message_upload_process_label), 0));
			}
			
			// Only uploadstate 1 shows the bar and the percentage. Every other state hides them,
			// though their values were still set above.
			if(dbBean.uploadstate == 1){
				uploadProgressBar.setVisibility(View.VISIBLE);
				uploadProgressText.setVisibility(View.VISIBLE);
			}else{
				uploadProgressBar.setVisibility(View.GONE);
				uploadProgressText.setVisibility(View.GONE);
			}

			setFileName(dbBean.localpath);
			updateFileIcon(dbBean.localpath);
			// The listeners get the passed item, not the reloaded record.
			bodyLayout.setOnLongClickListener(new FileSendLongClickListener(this, item));
			bodyLayout.setOnClickListener(new FileSendClickListener(this, item));
			mainView.setBackgroundDrawable(getResources().getDrawable(DrawableResources.message_detail_list_item_bg));
		}
	}

	/**
	 * Shows only the last path segment, so /sdcard/docs/report.pdf gives report.pdf. A null or
	 * empty path clears the name.
	 */
	public void setFileName(String filePath){
		if(null != filePath && !TextUtils.isEmpty(filePath)){
			fileNameView.setText("");
			File file = new File(filePath);
			if(file != null){
				fileNameView.setText(file.getName());
			}
		}else{
			fileNameView.setText("");
		}
	}

	public static enum FileType{
		AndroidApp,
		Music,
		Picture,
		CompressFile,
		Video,
		Unkown
	};

	/**
	 * Matches substrings anywhere in the path, not the extension, and tests them in this order.
	 * For example, /sdcard/apk/photo.jpg is AndroidApp because the apk test comes first. A null or
	 * empty path is Unkown.
	 */
	public FileType getFileType(String filePath){
		if(null != filePath && !TextUtils.isEmpty(filePath)){
			if(filePath.contains("apk")){
				return FileType.AndroidApp;
			}else if(filePath.contains("gif") || filePath.contains("png")  || filePath.contains("jpg")
					||filePath.contains("jpeg")  || filePath.contains("bmp")){
				return FileType.Picture;
			}else if(filePath.contains("mp3") || filePath.contains("wav")){
				return FileType.Music;
			}else if(filePath.contains("zip") || filePath.contains("rar") || filePath.contains("gzip")){
				return FileType.CompressFile;
			}else if(filePath.contains("mp4") || filePath.contains("rmv") || filePath.contains("wmv")
					|| filePath.contains("rmvb") || filePath.contains("avi")){
				return FileType.Video;
			}else{
				return FileType.Unkown;
			}
		}else{
			return FileType.Unkown;
		}
	}

	/**
	 * Unkown and any type without its own case keep the unknown icon.
	 */
	public void updateFileIcon(String filePath){
		int resId = DrawableResources.post_ico_sel_unknown_img;
		switch(getFileType(filePath)){
		case AndroidApp:
			resId = DrawableResources.post_ico_sel_apk_img;
			break;
		case Music:
			resId = DrawableResources.post_ico_sel_music_img;
			break;
		case Picture:
			resId = DrawableResources.post_ico_sel_picture_img;
			break;
		case CompressFile:
			resId = DrawableResources.post_ico_sel_rar_img;
			break;
		case Video:
			resId = DrawableResources.post_ico_sel_video_img;
			break;
		default:
			resId =  DrawableResources.post_ico_sel_unknown_img;
			break;
		}

		fileTypeIcon.setImageResource(resId);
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

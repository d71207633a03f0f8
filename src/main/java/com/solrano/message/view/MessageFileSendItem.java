/*
 * Binds one outgoing file message to a list row. onFinishInflate looks up the child views once.
 * bindData needs those lookups done first and fills the views from a MessageBean: a date header,
 * the formatted size, the send status through updateSendStatus, an upload percentage read from
 * keep2, progress visibility read from keep3, and the file name and type icon taken from the path
 * in keep1. Each bind also attaches new long-click and click listeners to the body that carry the
 * current message.
 */
package com.solrano.message.view;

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

import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageFileSendItem extends MessageBaseItem{

	public MessageFileSendItem(Context context) {
		super(context);
	}

	public MessageFileSendItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only this constructor sets inflater; an item built with the one-argument constructor
		// keeps it null.
		inflater =(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int userId;
	public View listItemMain = null;
	public TextView dateView = null;
	public ImageView failStatusView = null;
	public LinearLayout bodyLayout = null;
	public TextView readStatusView = null;
	public ImageView photoView = null;
	public ImageView fileTypeIcon = null;
	public TextView uploadProgressText = null;
	public TextView fileNameView = null;
	public TextView fileSizeView = null;
	public ProgressBar uploadProgress = null;
	Activity activity=null;
	
	private LayoutInflater inflater;
	
	@Override
	public void bindData(MessageBean messageData,MessageBean prePreMessageData)
	{
		
		// A null message returns before touching any view, so the row keeps whatever the previous
		// bind showed.
		if(messageData == null)
		{
			return;
		}
		Date date = new Date(messageData.writetime);
		SimpleDateFormat formatter = null;
		String txt=null;
		
		// The header appears only when this message is more than 60000 ms after the previous one:
		// 45 s or exactly 60 s later hides it, while 61 s later shows it.
		if (prePreMessageData != null)
		{
			long lastMsgSendTime = prePreMessageData.writetime;
			if (messageData.writetime > lastMsgSendTime + 1000 * 60)
			{
				dateView.setVisibility(View.VISIBLE);
				// DateFormat.format accepts the long timestamp as a Number and renders it as
				// month/day hour:minute in the default time zone.
				formatter = new SimpleDateFormat("MM/dd HH:mm");
				txt = formatter.format(messageData.writetime);
				dateView.setText(txt.toString());
			}
			else
			{
				dateView.setVisibility(View.GONE);
			}
		}
		else
		{
			dateView.setVisibility(View.VISIBLE);
			formatter = new SimpleDateFormat("MM/dd HH:mm");
			txt = formatter.format(messageData.writetime);
			dateView.setText(txt.toString());
		}
		fileSizeView.setText(MessageUtils.formatFileSize(messageData.filesize));
		//设置发送状态
		updateSendStatus(messageData, readStatusView, bodyLayout);
		//如果处于上传状态，则显示上传进度
		if (messageData.keep2 != null && !TextUtils.isEmpty(messageData.keep2))
		{
			// keep2 is read as the byte count uploaded so far; a value that does not parse as a
			// long is swallowed by the catch and leaves the bar and text as they were.
			try
			{
				long uploadSize = Long.parseLong(messageData.keep2);
				int uploadpercent = 0;
				// The percent is truncated, not rounded: 512 of 2048 bytes gives 25, and 2047 of
				// 2048 gives 99. A zero filesize with zero uploaded matches neither branch and
				// stays 0, while more uploaded than the file size is capped at 100.
				if(messageData.filesize!= 0 && uploadSize <= messageData.filesize)
				{
					uploadpercent 
						= (int) (((double)uploadSize / (double)messageData.filesize) * 100);
				}
				else if(uploadSize > messageData.filesize)
				{
					uploadpercent = 100;
				}
				
				// A negative upload count against a positive file size gives a negative percent,
				// which falls to the else branch and shows 0.
				if (uploadpercent >= 0 && uploadpercent <= 100)
				{
					uploadProgress.setProgress(uploadpercent);
					// The label string is a format pattern that receives the integer percent.
					uploadProgressText
							.setText(String
									.format(context
											.getString(StringResources.message_upload_process_label),
											uploadpercent));
				}
				else
				{
					uploadProgress.setProgress(0);
					uploadProgressText
							.setText(String
									.format(context
											.getString(StringResources.message_upload_process_label),
											0));
				}
			}
			catch (Exception e)
			{
			}
		}
		
		//根据状态显示或隐藏进度条
		if (messageData.keep3 != null && !TextUtils.isEmpty(messageData.keep3))
		{
			try
			{
				// Only the value 1 shows the bar and its text; any other integer hides both, and a
				// non-numeric keep3 is ignored, so the current visibility stays.
				boolean isCancel = (Integer.parseInt(messageData.keep3) == 1);
				if(isCancel)
				{
					uploadProgress.setVisibility(View.VISIBLE);
					uploadProgressText.setVisibility(View.VISIBLE);
				}
				else
				{
					uploadProgress.setVisibility(View.GONE);
					uploadProgressText.setVisibility(View.GONE);
				}

			}
			catch (Exception e)
			{
			}
		}
		//设置文件名
		setFileName(messageData.keep1);
		//设置文件类型图标
		setFileIcon(messageData.keep1);

		// The listeners are rebuilt on every bind, so each one acts on the message passed to this
		// bind.
		OnLongClickListener contentLongClickListener = new FileSendLongClickListener(this,messageData);
		bodyLayout.setOnLongClickListener(contentLongClickListener);
		OnClickListener contentClickListener = new FileSendClickListener(this,messageData);
		bodyLayout.setOnClickListener(contentClickListener);
		listItemMain.setBackgroundDrawable(this.getResources().getDrawable(
				DrawableResources.message_detail_list_item_bg));
	}


	/**
	 *  @功能描述：(根据文件路径设置文件显示名称)
	 *  @param path
	 */
	public void setFileName(String path)
	{
		// Shows only the last path segment, as File.getName returns it: "/sdcard/docs/report.pdf"
		// displays report.pdf. A null or empty path clears the name.
		if(path != null && !TextUtils.isEmpty(path))
		{
			fileNameView.setText("");
			File file = new File(path);
			if(file != null)
			{
				fileNameView.setText(file.getName());
			}
		}
		else
		{
			fileNameView.setText("");
		}
	}
	
	/**
	 *  @功能描述：(判断文件类型)
	 *  @param path
	 *  @return
	 */
	public MessageFileSendItem$FileType detectFileType(String path)
	{
		// Each keyword is matched anywhere in the path, not just at its end, and the match is
		// case-sensitive; the first branch that matches wins. For example,
		// "/sdcard/apk_backup/song.mp3" is AndroidApp because "apk" is tested first, "clip.rmvb"
		// is Video through "rmv", and "PHOTO.JPG" stays Unkown.
		MessageFileSendItem$FileType fileType = MessageFileSendItem$FileType.Unkown;
		
		if(path != null && !TextUtils.isEmpty(path))
		{
			if(path.contains("apk"))
			{
				fileType = MessageFileSendItem$FileType.AndroidApp;
			}
			else if(path.contains("gif") || path.contains("png")
					|| path.contains("jpg") || path.contains("jpeg")
					|| path.contains("bmp"))
			{
				fileType = MessageFileSendItem$FileType.Picture;
			}
			else if(path.contains("mp3") || path.contains("wav"))
			{
				fileType = MessageFileSendItem$FileType.Music;
			}
			else if(path.contains("zip") || path.contains("rar")
					|| path.contains("gzip"))
			{
				fileType = MessageFileSendItem$FileType.CompressFile;
			}
			else if(path.contains("mp4") || path.contains("rmv")
					|| path.contains("wmv") || path.contains("rmvb")
					|| path.contains("avi"))
			{
				fileType = MessageFileSendItem$FileType.Video;
			}
		}

		return fileType;
	}
	/**
	 *  @功能描述：(根据文件类型设置文件图标)
	 *  @param path
	 */
	public void setFileIcon(String path)
	{
		// A null or empty path gets the unknown icon, because detectFileType returns Unkown for
		// it.
		int resID = DrawableResources.post_ico_sel_unknown_img;
		MessageFileSendItem$FileType fileType = detectFileType(path);
		switch (fileType)
		{
			case AndroidApp:
				resID = DrawableResources.post_ico_sel_apk_img;
				break;
			case Music:
				resID = DrawableResources.post_ico_sel_music_img;
				break;
			case Picture:
				resID = DrawableResources.post_ico_sel_picture_img;
				break;
			case CompressFile:
				resID = DrawableResources.post_ico_sel_rar_img;
				break;
			case Video:
				resID = DrawableResources.post_ico_sel_video_img;
				break;
			default:
				resID = DrawableResources.post_ico_sel_unknown_img;
				break;
		}
		fileTypeIcon.setImageResource(resID);
	}
	
	public int getmUserId() {
		return userId;
	}


	@Override
	public void setmUserId(int userId) {
		this.userId = userId;
	}

	@Override
	public ImageView getPhotoView()
	{
		return photoView;
	}
	
	@Override
	protected void onFinishInflate() 
	{
		super.onFinishInflate();

		// These lookups fill the fields that bindData uses, so bindData must not run before
		// inflation finishes. Each cast assumes the layout places a view of that type under the
		// id.
		listItemMain = findViewById(ViewIds.message_list_item_main);
		dateView = (TextView) findViewById(ViewIds.message_detail_date);
		failStatusView = (ImageView) findViewById(ViewIds.message_fail_stauts_id);
		bodyLayout = (LinearLayout) findViewById(ViewIds.message_detail_body);
		readStatusView = (TextView) findViewById(ViewIds.message_detail_read_status);
		photoView = (ImageView) findViewById(ViewIds.message_photo_id);
		uploadProgressText = (TextView) findViewById(ViewIds.record__upload_progress_text);
		uploadProgress = (ProgressBar) findViewById(ViewIds.record__upload_progress);
		fileTypeIcon = (ImageView) findViewById(ViewIds.message_convey_file_type_ico);
		fileNameView = (TextView) findViewById(ViewIds.message_convey_file_name);
		fileSizeView = (TextView) findViewById(ViewIds.message_convey_file_szie);

	}


	@Override
	public void setmActivity(Activity activity) {
		this.activity=activity;
	}


	public Activity getmActivity() {
		return activity;
	}


	@Override
	public void onClick(View view) {
		
	}
}

/*
 * Renders one sent video message in the chat list: a date header, file size and duration, send
 * status, upload progress and a thumbnail preview. onFinishInflate looks up the child views, so
 * bindItem must run after inflation. bindItem reads the message again from the database and fills
 * the views from that row. Thumbnails are extracted from the local file and held in a shared
 * bitmap cache keyed by item number. Taps and long presses on the body go to the video send
 * listeners, which read this row's context and activity.
 */
package com.solrano.message.chatroom.view;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrano.message.group.BitmapCache;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;
import com.solrano.message.util.BitmapUtil;
import com.solrano.message.util.ImageUtils;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChatRoomMessageVideoSendItem extends ChatRoomMessageBaseItem {

	public View mainView = null;
	public TextView dateView = null;
	public TextView readStatusView = null;
	public View bodyView = null;
	public ImageView photoView = null;
	public ImageView photoPreview = null;
	/**
	 * User id handed to updateSendStatus when the status view is filled.
	 */
	public int userId;

	private ProgressBar uploadProgress = null;
	private TextView videoSizeView = null;
	private TextView videoTimeView = null;

	public TextView uploadProgressText = null;
	/**
	 * Host activity, package-private so the long-click listener can reach it.
	 */
	Activity activity = null;

	private DisplayImageOptions displayOptions;
	private LayoutInflater layoutInflater;

	/**
	 * This constructor builds neither the inflater nor the display options; only the attribute
	 * constructor, the one used when inflating from XML, builds them.
	 */
	public ChatRoomMessageVideoSendItem(Context context) {
		super(context);
	}

	public ChatRoomMessageVideoSendItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		layoutInflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(
						DrawableResources.messager_icon70_receive_image_before)
				.showImageOnFail(
						DrawableResources.messager_icon70_receive_image_before)
				.cacheInMemory(true)
				.displayer(new RoundedBitmapDisplayer(18))
				.cacheOnDisk(true)
				.build();
	}

	/**
	 * Uses the cached bitmap for this item number if there is one, and otherwise extracts a frame
	 * from the video file and caches it. It then displays the bitmap through BitmapUtil. A null
	 * attachment, a null image view or a failed extraction leaves the view unchanged.
	 */
	public void loadThumbnail(ChatroomMsgBeanAttach attach, ImageView image) {
		if (attach == null) {
			return;
		}
		Bitmap b = BitmapCache.getInstance().get(attach.itemno.toString());
		if (b == null) {
			b = ImageUtils.createVideoThumbnail(attach.localpath, 3);
			BitmapCache.getInstance().put(attach.itemno.toString(), b);
		}
		if (b == null || image == null) {
			return;
		}

		BitmapUtil bitmapUtil = new BitmapUtil(10);
		bitmapUtil.display(b, image);
	}

	/**
	 * Fills the row from a message and the message after it in the list. The date header shows
	 * only when this message is more than a minute newer than the next one, or when there is no
	 * next message.
	 */
	@Override
	public void bindItem(ChatroomMsgBeanAttach noticeBean, ChatroomMsgBeanAttach nextnoticeBean) {
		if (null != noticeBean) {
			Date date = new Date(noticeBean.writetime);
			if (nextnoticeBean != null) {
				long time2 = nextnoticeBean.writetime;
				// Example: writetimes of 1,000,000 and 930,000 ms differ by 70,000, which exceeds
				// 60,000, so the header shows; a 30,000 ms gap hides it.
				if (noticeBean.writetime > time2 + 60 * 1000) {
					dateView.setVisibility(View.VISIBLE);
					// The header reads month/day hour:minute, for example 03/07 14:05.
					SimpleDateFormat sf = new SimpleDateFormat("MM/dd HH:mm");
					String tempDate = sf.format(noticeBean.writetime);
					dateView.setText(tempDate.toString());
				} else {
					dateView.setVisibility(View.GONE);
				}
			} else {
				dateView.setVisibility(View.VISIBLE);
				SimpleDateFormat sf = new SimpleDateFormat("MM/dd HH:mm");
				String tempDate = sf.format(noticeBean.writetime);
				dateView.setText(tempDate.toString());
			}

			// Reads the row again so size, duration, status and upload fields match the latest
			// database values.
			ChatroomMsgBeanAttach model = new ChatroomMsgDao(context)
					.getOne(noticeBean.itemno);

			videoSizeView.setText(MessageUtils.formatFileSize(model.filesize));
			int time = model.totalsec;
			videoTimeView.setText(MessageUtils.formatDuration(time));
			updateSendStatus(model, readStatusView, bodyView, userId);

			int progress;
			// The percent is uploaded bytes over file size, truncated: 512 of 2048 gives 25. An
			// upload larger than the file size caps at 100, and a zero file size with nothing
			// uploaded gives 0.
			if (model.filesize != 0 && model.uploadsize <= model.filesize) {
				progress = (int) (((double) model.uploadsize / (double) model.filesize) * 100);
			} else if (model.uploadsize > model.filesize) {
				progress = 100;
			} else {
				progress = 0;
			}

			// A negative upload size can make the percent negative, and any value outside 0 to 100
			// is shown as 0.
			if (progress >= 0 && progress <= 100) {
				uploadProgress.setProgress(progress);
				uploadProgressText.setText(String.format(context
						.getString(StringResources.message_upload_process_label),
						progress));
			} else {
				uploadProgress.setProgress(0);
				uploadProgressText
						.setText(String
								.format(context
										.getString(StringResources.message_upload_process_label),
										0));
			}
			// The bar and its label are visible only while uploadstate is 1.
			if (model.uploadstate == 1) {
				uploadProgress.setVisibility(View.VISIBLE);
				uploadProgressText.setVisibility(View.VISIBLE);
			} else {
				uploadProgress.setVisibility(View.GONE);
				uploadProgressText.setVisibility(View.GONE);
			}

			// The placeholder is set first so a reused view never keeps an earlier thumbnail when
			// none loads.
			photoPreview.setImageResource(DrawableResources.messager_icon70_receive_image_before);
			// A thumbnail loads only for type 4 messages not in state 1 whose bound local file
			// exists; otherwise the placeholder stays.
			if (noticeBean.msgtype == 4
					&& model.uploadstate != 1) {
				File file = new File(noticeBean.localpath);
				if (file != null && file.exists()) {
					loadThumbnail(noticeBean, photoPreview);
				}
			}

			// The listeners capture the bound bean and read the message again themselves when
			// triggered.
			bodyView.setOnLongClickListener(new VideoSendLongClickListener(this, noticeBean));
			bodyView.setOnClickListener(new VideoSendClickListener(this, noticeBean));

			mainView.setBackgroundDrawable(getResources().getDrawable(
					DrawableResources.message_detail_list_item_bg));
		}

	}

	@Override
	public ImageView getPhotoView() {
		return photoView;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mainView = this.findViewById(ViewIds.message_list_item_main);
		dateView = (TextView) this.findViewById(ViewIds.message_detail_date);
		bodyView = this.findViewById(ViewIds.message_detail_body);
		photoView = (ImageView) this.findViewById(ViewIds.message_photo_id);

		photoPreview = (ImageView) this
				.findViewById(ViewIds.message_photo_view_id);

		uploadProgressText = (TextView) this
				.findViewById(ViewIds.record__upload_progress_text);
		uploadProgress = (ProgressBar) this
				.findViewById(ViewIds.record__upload_progress);

		readStatusView = (TextView) this
				.findViewById(ViewIds.message_detail_read_status);

		videoSizeView = (TextView) this
				.findViewById(ViewIds.message_video_size);
		videoTimeView = (TextView) this
				.findViewById(ViewIds.message_video_time);
	}

	@Override
	public void onClick(View v) {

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

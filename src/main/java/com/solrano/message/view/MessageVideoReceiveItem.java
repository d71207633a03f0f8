/*
 * Binds one received video message to a list row: sender nickname in groups, date header, file
 * size, duration, thumbnail, and a download state with progress and pause or play controls. The
 * download state is keep3 of the record reloaded by rid through MessageDao. The status chain sets
 * the visibility of the same six state views in every branch. Thumbnails are built from the local
 * file in keep1 and kept in the shared BitmapCache under the rid. Child views come from
 * onFinishInflate, which must run before bindData.
 */
package com.solrano.message.view;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrano.message.group.BitmapCache;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.util.BitmapUtil;
import com.solrano.message.util.ImageUtils;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.ColorRes;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 好友发送的视频item
 */
public class MessageVideoReceiveItem extends MessageBaseItem {
	/** 当前用户 */
	public int userId;
	public View mainView = null;
	public TextView dateView = null;
	public View contentView = null;
	public ImageView photoView = null;
	public ImageView thumbnailView = null;
	/** 视频大小 */
	private TextView sizeView = null;
	/** 时长 */
	private TextView timeView = null;
	/** 播放图标 */
	private View playIcon = null;
	private View failureIcon = null;
	/** 下载进度 */
	private ProgressBar downloadProgress = null;
	private TextView sendNameView = null;

	/** 上传进度百分比文字 */
	public TextView uploadProgressText = null;
	/** 暂停或播放按钮 */
	public ImageView controlButton = null;
	Activity activity = null;
	private LayoutInflater inflater;
	private DisplayImageOptions imageOptions;

	public MessageVideoReceiveItem(Context context) {
		super(context);
	}

	public MessageVideoReceiveItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The thumbnail placeholder shows while loading and on failure, corners are rounded with
		// an 18-pixel radius, and images are cached in memory and on disk; only this constructor
		// sets these fields.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(DrawableResources.messager_icon70_receive_image_before)
				.showImageOnFail(DrawableResources.messager_icon70_receive_image_before)
				.cacheInMemory(true).displayer(new RoundedBitmapDisplayer(18)).cacheOnDisk(true).build();
	}

	/**
	 * Null or empty input gives "". Otherwise percent-escapes from Uri.fromFile, such as %20, are
	 * turned back into plain characters.
	 */
	public String decodeUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return "";
		}
		return URLDecoder.decode(url);
	}

	public void bindGroupName(MessageBean dataBean) {
		// Nothing happens when the layout lacks a name view; the nickname shows only when groupid
		// is above zero.
		if (sendNameView != null) {
			if (dataBean != null && dataBean.groupid > 0) {
				sendNameView.setVisibility(View.VISIBLE);
				sendNameView.setText("" + dataBean.objusernick);
			} else {
				sendNameView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 加载视频缩略图
	 */
	public void loadThumbnail(MessageBean info, ImageView photoView) {
		// The rid string is the cache key, so the thumbnail is built from keep1 at MICRO_KIND size
		// only on a miss and reused on later binds of the same message. Nothing is displayed if no
		// bitmap results or the target view is null.
		if (info != null) {
			Bitmap thumbnail = BitmapCache.getInstance().get(
					info.rid.toString());
			if (thumbnail == null) {
				thumbnail = ImageUtils.createVideoThumbnail(info.keep1,
						MediaStore.Images.Thumbnails.MICRO_KIND);
				BitmapCache.getInstance().put(info.rid.toString(), thumbnail);
			}
			if (thumbnail != null && photoView != null) {
				BitmapUtil utils = new BitmapUtil(10);
				utils.display(thumbnail, photoView);
			}
		}
	}

	@Override
	public void bindData(final MessageBean dataBean, final MessageBean preBean) {
		if (dataBean != null) {
			bindGroupName(dataBean);
			Date showDate = new Date(dataBean.writetime);
			if (preBean != null) {
				long writeTime = preBean.writetime;
				// The header shows when this message is over 60,000 ms after the previous one, for
				// example 61 seconds later, or when there is no previous message.
				if (dataBean.writetime > writeTime + 60 * 1000) {
					dateView.setVisibility(View.VISIBLE);
					SimpleDateFormat sd = new SimpleDateFormat("MM/dd HH:mm");
					String dateStr = sd.format(dataBean.writetime);
					dateView.setText(dateStr.toString());
				} else {
					dateView.setVisibility(View.GONE);
				}
			} else {
				dateView.setVisibility(View.VISIBLE);
				SimpleDateFormat sd = new SimpleDateFormat("MM/dd HH:mm");
				String dateStr = sd.format(dataBean.writetime);
				dateView.setText(dateStr.toString());
			}
			this.sizeView.setText(MessageUtils.formatFileSize(dataBean.filesize));
			// timeLen stays 0 when keep4 is absent or not a number, so the duration is formatted
			// from 0.
			int timeLen = 0;
			try {
				timeLen = Integer.parseInt(dataBean.keep4);
			} catch (Exception e) {
			}
			// The state is read from the stored record, not the bound bean. status stays 0 if that
			// record is null or its keep3 is missing or not numeric.
			com.solrano.message.lexunframemessageback.dao.MessageDao dao = new com.solrano.message.lexunframemessageback.dao.MessageDao(
					context);
			MessageBean msgBeanTemp = dao.getMessageByRid(Integer
					.valueOf(dataBean.rid.toString()));
			String path = "";
			int status = 0;
			try {
				status = Integer.parseInt(msgBeanTemp.keep3);
			} catch (Exception ex) {
			}
			// For type 4 videos not in status 1, a thumbnail is loaded. When the file exists and
			// status is 2, the duration and play icon are set here as well, and the status chain
			// below sets them again.
			if (dataBean.msgtype == 4) {
				if (status != 1) {
					File imagefile = new File(dataBean.keep1);
					if (imagefile != null && imagefile.exists()) {
						if (status == 2) {
							Uri localUri = Uri.fromFile(imagefile);
							path = decodeUrl(localUri.toString());
							timeView.setText(MessageUtils.formatDuration(timeLen));
							playIcon.setVisibility(View.VISIBLE);
						}
					}
					loadThumbnail(dataBean, thumbnailView);
				}
			}
			// Status 0 means not yet downloaded, 2 already present, and -1 failed. Every other
			// value counts as downloading, with 3 meaning paused.
			if (status == 0) {// 未下载
				timeView.setVisibility(View.VISIBLE);
				timeView.setText(StringResources.message_undownLoad_label);
				downloadProgress.setVisibility(View.GONE);
				failureIcon.setVisibility(View.GONE);
				playIcon.setVisibility(View.GONE);
				uploadProgressText.setVisibility(View.GONE);
				controlButton.setVisibility(View.GONE);
			} else if (status == 2) {// 已经存在
				// The downloaded state shows the formatted duration and the play icon, and hides
				// every progress control.
				sizeView.setTextColor(context.getResources().getColor(
						ColorRes.message_white_color));
				downloadProgress.setVisibility(View.GONE);
				timeView.setVisibility(View.VISIBLE);
				timeView.setTextColor(context.getResources().getColor(
						ColorRes.message_white_color));
				timeView.setText(MessageUtils.formatDuration(timeLen));
				failureIcon.setVisibility(View.GONE);
				playIcon.setVisibility(View.VISIBLE);
				uploadProgressText.setVisibility(View.GONE);
				controlButton.setVisibility(View.GONE);
			} else if (status == -1) {// 下载失败
				downloadProgress.setVisibility(View.GONE);
				timeView.setVisibility(View.VISIBLE);
				timeView.setText(StringResources.message_downLoad_failure_label);
				failureIcon.setVisibility(View.VISIBLE);
				playIcon.setVisibility(View.GONE);
				uploadProgressText.setVisibility(View.GONE);
				controlButton.setVisibility(View.GONE);
			} else {// 下载中
				uploadProgressText.setVisibility(View.VISIBLE);
				controlButton.setVisibility(View.VISIBLE);
				timeView.setVisibility(View.VISIBLE);
				failureIcon.setVisibility(View.GONE);
				playIcon.setVisibility(View.GONE);
				downloadProgress.setVisibility(View.VISIBLE);
				// Paused (3) shows the paused label with a play image on the control button. Any
				// other in-progress status shows the downloading label with a pause image.
				if (status == 3) {
					timeView.setText(StringResources.message_downLoadpause_label);
					controlButton
							.setImageResource(DrawableResources.messager_ico_play_btn);
				} else {
					timeView.setText(StringResources.message_downLoading_label);
					controlButton
							.setImageResource(DrawableResources.messager_ico_pause_btn);
				}
				// keep2 over filesize as a whole percent, shared by the bar and the label: 1048576
				// of 4194304 gives 25. A filesize of 0 or below, or a non-numeric keep2, gives 0.
				int pro = 0;
				if (dataBean.filesize > 0) {
					int size = 0;
					try {
						size = Integer.parseInt(dataBean.keep2);
					} catch (Exception e) {
					}
					pro = (int) (1.0 * size / dataBean.filesize * 100);
				}
				downloadProgress.setProgress(pro);
				uploadProgressText.setText(String.format(
						context.getString(StringResources.message_upload_process_label),
						pro));
			}

			// Listeners are rebuilt on each bind so they act on the bean now shown.
			contentView.setOnLongClickListener(new VideoReceiveLongClickListener(this, dataBean ));
			contentView.setOnClickListener(new VideoReceiveClickListener(this, dataBean));

			mainView.setBackgroundDrawable(getResources().getDrawable(
					DrawableResources.message_detail_list_item_bg));
		}
	}


	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Finds each child by id. sendNameView may be absent, which bindGroupName allows, while
		// the other views are used without null checks in bindData.
		mainView = findViewById(ViewIds.message_list_item_main);
		dateView = (TextView) findViewById(ViewIds.message_detail_date);
		contentView = findViewById(ViewIds.message_detail_body);
		photoView = (ImageView) findViewById(ViewIds.message_photo_id);
		thumbnailView = (ImageView) findViewById(ViewIds.message_photo_view_id);
		downloadProgress = (ProgressBar) findViewById(ViewIds.record__download_progress);
		sizeView = (TextView) findViewById(ViewIds.message_video_size);
		timeView = (TextView) findViewById(ViewIds.message_video_time);
		playIcon = findViewById(ViewIds.message_video_ico_play_id);
		failureIcon = findViewById(ViewIds.message_receive_failure_pic);
		uploadProgressText = (TextView) findViewById(ViewIds.record__upload_progress_text);
		controlButton = (ImageView) findViewById(ViewIds.message_control_id);
		sendNameView = (TextView) findViewById(ViewIds.message_send_name_id);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public ImageView getPhotoView() {
		return photoView;
	}

	@Override
	public void setmUserId(int userId) {
		this.userId = userId;
	}

	public int getmUserId() {
		return userId;
	}

	@Override
	public void setmActivity(Activity a) {
		this.activity = a;
	}

	public Activity getmActivity() {
		return activity;
	}
}

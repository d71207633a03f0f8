/*
 * Renders one outgoing video message row. onFinishInflate caches the child views once, and
 * bindData then fills them from a MessageBean and the bean before it: time header, size, duration,
 * send status, upload progress, a thumbnail for a finished video, and click handlers. bindData
 * uses the cached views directly, so it must only run after inflation. Thumbnails are shared
 * through BitmapCache, keyed by the message rid.
 */
package com.solrano.message.view;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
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
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @功能:显示要发送的视频消息
 */
public class MessageVideoSendItem extends MessageBaseItem {
	/** 宿主的消息详情界面 */
	Activity activity;
	
	private LayoutInflater inflater;
	public View itemMain = null;
	public TextView dateView = null;
	public TextView readStatusView = null;
	public View bodyView = null;
	public ImageView photoView = null;
	public ImageView photoViewLarge = null;

	/** 上传进度 */
	public TextView uploadProgressText = null;
	private ProgressBar uploadProgressBar = null;
	
	private TextView videoSizeView = null;
	private TextView videoTimeView = null;
	
	/** 设备的用户id */
	public int userId;

	/** 当前显示的圆角图片的参数 */
	private DisplayImageOptions imageOptions;

	/**
	 * The inflation constructor also builds imageOptions, a rounded, memory- and disk-cached setup
	 * that uses one placeholder for both loading and failure. The single-argument constructor
	 * leaves inflater and imageOptions null.
	 */
	public MessageVideoSendItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(DrawableResources.messager_icon70_receive_image_before).showImageOnFail(DrawableResources.messager_icon70_receive_image_before)
		.cacheInMemory(true).displayer(new RoundedBitmapDisplayer(18)).cacheOnDisk(true).build();
	}
	
	public MessageVideoSendItem(Context context) {
		super(context);
	}
	
	/**
	 * Looks up the thumbnail by the rid string. On a miss it builds one from the path in keep1 and
	 * stores the result under the same key, so later binds of this message skip decoding. A null
	 * bean or imageView shows nothing.
	 */
	public void loadPhoto(MessageBean bean, ImageView imageView) {

		Bitmap bitmap = null;
		if (bean != null) {

			bitmap = BitmapCache.getInstance().get(bean.rid.toString());
			if (bitmap == null) {

				// 获得视频缩略图
				bitmap = ImageUtils
						.createVideoThumbnail(bean.keep1, 3);
				// 将缩略图放入内存中
				BitmapCache.getInstance().put(bean.rid.toString(), bitmap);
			}

			if (bitmap != null && imageView != null) {
				
				new BitmapUtil(10).display(bitmap, imageView);
			}
		}
	}
	
	@Override
	public void bindData(MessageBean bean,MessageBean preBean) {
		if (bean != null) {
			Date d = new Date(bean.writetime );
			
			if (preBean != null ) {
				long preTime = preBean.writetime;
				// Times are in milliseconds, so the header appears only when this message is more
				// than 60,000 ms after the previous one: 90 s later shows it, while 30 s or
				// exactly 60 s later hides it.
				if ( ( bean.writetime ) > (preTime + 60*1000)) {
					// 两个时间相差大于1分钟,显示时间
					dateView.setVisibility(View.VISIBLE);
					// 格式化显示的时间
					String dateStr = new SimpleDateFormat("MM/dd HH:mm")
							.format(bean.writetime);
					dateView.setText(dateStr.toString());
					

				}else {
					//如果两个时间相差不大于60秒，不显示时间
					dateView.setVisibility(View.GONE);
				}
				
			}else {
				dateView.setVisibility(View.VISIBLE);
				// 格式化显示的时间
				String dateStr = new SimpleDateFormat("MM/dd HH:mm")
						.format(bean.writetime);
				dateView.setText(dateStr.toString());
			}
			// 视频大小
			videoSizeView.setText(MessageUtils.formatFileSize(bean.filesize));
			// 视频时长
			int videoLength = 0;
			try {
				// A missing or non-numeric keep4 leaves the duration at 0.
				videoLength = Integer.parseInt(bean.keep4);
			} catch (Exception e) {
			}
			videoTimeView.setText(MessageUtils.formatDuration(videoLength));

			// 显示发送状态
			updateSendStatus(bean, readStatusView, bodyView);
			
			// 显示发送进度
			if (bean.keep2 != null && !TextUtils.isEmpty(bean.keep2)) {
				// 判断是否是数字
				try {
					// keep2 is compared against filesize. A non-numeric value jumps to the catch
					// and leaves the bar and label as they were.
					long upKB = Long.parseLong(bean.keep2);
					int progress = 0;
					// Example: keep2 512 with filesize 2048 gives 0.25 and progress 25. keep2 3000
					// over a 2048 filesize is capped at 100, and any positive keep2 with filesize
					// 0 also gives 100.
					if (bean.filesize != 0 && upKB <= bean.filesize) {
						double result = (upKB * 1.0) / (double) bean.filesize;
						progress = (int) (result * 100);
					} else if (upKB > bean.filesize) {
						progress = 100;
					}
					// 判断范围
					if (progress >= 0 && progress <= 100) {
						uploadProgressBar.setProgress(progress);
						uploadProgressText.setText(String.format(
								context.getString(StringResources.message_upload_process_label),
								progress));
					} else {
						uploadProgressBar.setProgress(0);
						uploadProgressText.setText(String.format(
								context.getString(StringResources.message_upload_process_label),
								0));
					}
				} catch (Exception e) {
				}
			}
			
			// 状态为1时显示进度
			int status = 0;

			if (bean.keep3 != null && !TextUtils.isEmpty(bean.keep3)) {
				// 判断是否是数字
				try {
					// Only status 1 shows the progress views. A non-numeric keep3 keeps status 0
					// and leaves their visibility unchanged.
					status = Integer.parseInt(bean.keep3);

					switch (status) {
					case 1:
						uploadProgressBar.setVisibility(View.VISIBLE);
						uploadProgressText.setVisibility(View.VISIBLE);
						break;
					default:
						uploadProgressBar.setVisibility(View.GONE);
						uploadProgressText.setVisibility(View.GONE);
						break;
					}
				} catch (Exception e) {
				}

			}

			// 如果视频类型，就显示缩略图
			if (bean.msgtype == 4 && status != 1) {
				// 判断文件是否存在
				File file = new File(bean.keep1);
				// The thumbnail is drawn only for msgtype 4, status other than 1, and a video file
				// that still exists at keep1. Otherwise photoViewLarge keeps whatever it showed
				// before.
				if (file != null && file.exists()) {

					loadPhoto(bean, photoViewLarge);
					
				}

			}

			// Listeners are rebuilt on every bind so they capture this bean rather than one from
			// an earlier use of the row.
			bodyView.setOnLongClickListener(new VideoSendLongClickListener(this,
					bean));

			bodyView.setOnClickListener(new VideoSendClickListener(this,
					bean));

			itemMain.setBackgroundDrawable(getResources().getDrawable(
					DrawableResources.message_detail_list_item_bg));
		}
	}

	/**
	 * Resolves every child view once after the layout is inflated; bindData uses these fields
	 * without null checks.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.itemMain = this
				.findViewById(ViewIds.message_list_item_main);
		this.dateView = (TextView) this
				.findViewById(ViewIds.message_detail_date);
		this.bodyView = (View) this
				.findViewById(ViewIds.message_detail_body);
		this.photoView = (ImageView) this
				.findViewById(ViewIds.message_photo_id);
		this.photoViewLarge = (ImageView) this
				.findViewById(ViewIds.message_photo_view_id);

		this.uploadProgressText = (TextView) this
				.findViewById(ViewIds.record__upload_progress_text);
		this.uploadProgressBar = (ProgressBar) this
				.findViewById(ViewIds.record__upload_progress);

		this.readStatusView = (TextView) this
				.findViewById(ViewIds.message_detail_read_status);
		
		this.videoSizeView = (TextView) this
				.findViewById(ViewIds.message_video_size);
		this.videoTimeView = (TextView) this
				.findViewById(ViewIds.message_video_time);
	}

	/**
	 * Clicks on the row itself do nothing; taps on the body go to the VideoSendClickListener set
	 * in bindData.
	 */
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

	@Override
	public void setmActivity(Activity activity) {
		this.activity = activity;
	}
	
	public int getmUserId() {
		return userId ;
	}

	@Override
	public void setmUserId(int userId) {
		this.userId = userId;
	}
}

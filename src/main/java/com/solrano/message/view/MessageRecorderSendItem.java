/*
 * Binds one sent voice message to a list row: a date header when needed, the send state through
 * the base class's updateSendStatus, the recording length, and an upload progress bar with a
 * percent label. Child views come from onFinishInflate, which must run before bindData. On the
 * bean, keep2 carries the uploaded size, keep3 decides whether progress is shown, and keep4
 * carries the length, treated as milliseconds. Clicks on the bubble go to a VoiceMessageItem and
 * long clicks to a separate listener; both are given this item and the bean.
 */
package com.solrano.message.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 录音发送item
 */
public class MessageRecorderSendItem extends MessageBaseItem {
	/** 当前用户 */
	public int userId;

	public View mainView = null;
	public TextView dateView = null;
	public ImageView failStatusView = null;
	public LinearLayout contentLayout = null;
	public TextView readStatusView = null;
	public ImageView photoView = null;
	/** 录音时间 */
	public TextView recorderTimeView = null;
	/** 添加按钮 */
	public ImageButton addButton = null;
	/** 上传进度百分比文字 */
	public TextView uploadProgressText = null;
	/** 上传进度 */
	public ProgressBar uploadProgress = null;

	Activity activity = null;

	private LayoutInflater inflater;

	private DisplayImageOptions imageOptions;

	public MessageRecorderSendItem(Context context) {
		super(context);
	}

	public MessageRecorderSendItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Only this constructor fills these fields; the placeholder is shown both while loading
		// and on failure.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(DrawableResources.default_admin_1)
				.showImageOnFail(DrawableResources.default_admin_1).cacheInMemory(true).cacheOnDisk(true).build();
	}

	@Override
	public void bindData(final MessageBean dataBean, final MessageBean preBean) {
		if (dataBean != null) {
			Date showDate = new Date(dataBean.writetime);
			if (preBean != null) {
				long writeTime = preBean.writetime;
				// The MM/dd HH:mm header shows when this message is more than 60,000 ms after the
				// previous one, or when there is no previous message; otherwise it is hidden.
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
			updateSendStatus(dataBean, readStatusView, contentLayout);

			// "4500" gives 4500 / 1000 = 4, shown as 4". An unparsable value leaves the earlier
			// text.
			if (dataBean.keep4 != null && !TextUtils.isEmpty(dataBean.keep4)) {
				try {
					long lon = Long.parseLong(dataBean.keep4);
					recorderTimeView.setText((lon / 1000) + "\"");
				} catch (Exception e) {
				}
			} else {
				recorderTimeView.setText("0\"");
			}

			// Without keep2 the bar and the label are left as they were.
			if (dataBean.keep2 != null && !TextUtils.isEmpty(dataBean.keep2)) {
				try {
					long currentSize = Long.parseLong(dataBean.keep2);
					int progress = 0;
					// For example, keep2 300 of filesize 1200 gives 25, and 1500 of 1200 gives
					// 100. Filesize 0 with size 0 matches neither branch and stays 0. A result
					// outside 0 to 100, such as one from a negative size, is shown as 0.
					if (dataBean.filesize != 0 && currentSize <= dataBean.filesize) {
						progress = (int) (1.0 * currentSize / dataBean.filesize * 100);
					} else if (currentSize > dataBean.filesize) {
						progress = 100;
					}
					if (progress < 0 || progress > 100) {
						uploadProgress.setProgress(0);
						uploadProgressText.setText(String.format(
								context.getString(StringResources.message_upload_process_label),
								0));
					} else {
						uploadProgress.setProgress(progress);
						uploadProgressText.setText(String.format(
								context.getString(StringResources.message_upload_process_label),
								progress));
					}
				} catch (Exception e) {
				}
			}
			// 更新上传进度的显示
			if (dataBean.keep3 != null && !TextUtils.isEmpty(dataBean.keep3)) {
				// keep3 equal to 1 shows both progress views and any other number hides them; a
				// missing or non-numeric keep3 leaves their visibility unchanged.
				try {
					int keep3 = Integer.parseInt(dataBean.keep3);
					if (keep3 == 1) {
						uploadProgress.setVisibility(View.VISIBLE);
						uploadProgressText.setVisibility(View.VISIBLE);
					} else {
						uploadProgress.setVisibility(View.GONE);
						uploadProgressText.setVisibility(View.GONE);
					}
				} catch (Exception e) {
				}
			}

			// Each bind creates new listeners bound to the bean currently in this row.
			contentLayout.setOnLongClickListener(new RecorderSendLongClickListener(this, dataBean ));
			contentLayout.setOnClickListener(new VoiceMessageItem(this,dataBean));

			mainView.setBackgroundDrawable(getResources().getDrawable(
					DrawableResources.message_detail_list_item_bg));
		}
	}


	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Finds each child by id. The bubble here is message_detail_body, which is also what
		// updateSendStatus and the listeners receive.
		mainView = findViewById(ViewIds.message_list_item_main);
		dateView = (TextView) findViewById(ViewIds.message_detail_date);
		failStatusView = (ImageView) findViewById(ViewIds.message_fail_stauts_id);
		contentLayout = (LinearLayout) findViewById(ViewIds.message_detail_body);
		readStatusView = (TextView) findViewById(ViewIds.message_detail_read_status);
		photoView = (ImageView) findViewById(ViewIds.message_photo_id);
		recorderTimeView = (TextView) findViewById(ViewIds.message_recorder_time);
		addButton = (ImageButton) findViewById(ViewIds.id_img_add);
		uploadProgressText = (TextView) findViewById(ViewIds.record__upload_progress_text);
		uploadProgress = (ProgressBar) findViewById(ViewIds.record__upload_progress);
	}

	@Override
	public void onClick(View v){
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

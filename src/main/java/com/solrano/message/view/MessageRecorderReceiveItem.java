/*
 * Binds one received voice message to a list row whose child views are looked up in
 * onFinishInflate, which must run before bindData. bindData shows the sender nickname for group
 * messages, a date header when needed, the recording length, and a download state read back from
 * the stored message record. Clicks and long clicks on the bubble go to listener objects built
 * from this item and the bean.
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
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageRecorderReceiveItem extends MessageBaseItem {
	/** 当前用户 */
	public int userId;
	/**
	 * Child views stay null until onFinishInflate finds them.
	 */
	public View mainView = null;
	public TextView dateView = null;
	public ImageView photoView = null;
	LinearLayout contentLayout = null;
	/** 下载进度 */
	private ProgressBar downloadProgress = null;
	private View failureIcon = null;
	/** 录音时间 */
	public TextView recorderTimeView = null;
	/** 添加按钮 */
	public ImageButton addButton = null;
	private TextView sendNameView = null;
	Activity activity = null;

	private LayoutInflater inflater;

	private DisplayImageOptions imageOptions;

	public MessageRecorderReceiveItem(Context context) {
		super(context);
	}

	public MessageRecorderReceiveItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The same placeholder shows while loading and on failure, and images are cached in memory
		// and on disk; only this constructor sets these fields.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(DrawableResources.default_admin_1)
				.showImageOnFail(DrawableResources.default_admin_1).cacheInMemory(true).cacheOnDisk(true).build();
	}
	/**
	 * 显示群张名称
	 * @param dataBean
	 */
	public void bindGroupName(MessageBean dataBean) {
		// Skipped when the layout has no name view; the nickname shows only when groupid is above
		// zero.
		if (sendNameView != null) {
			if (dataBean != null && dataBean.groupid > 0) {
				sendNameView.setVisibility(View.VISIBLE);
				sendNameView.setText("" + dataBean.objusernick);
			} else {
				sendNameView.setVisibility(View.GONE);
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
				// The header shows only for a gap over 60,000 ms. A previous message 45 seconds
				// earlier gives 45,000 and hides it, while one 61 seconds earlier shows it as
				// MM/dd HH:mm.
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
			// keep4 is treated as milliseconds and shown as whole seconds with a trailing quote:
			// "4500" gives 4500 / 1000 = 4, so 4". An unparsable value leaves the old text.
			if (dataBean.keep4 != null && !TextUtils.isEmpty(dataBean.keep4)) {
				try {
					long lon = Long.parseLong(dataBean.keep4);
					recorderTimeView.setText((lon / 1000) + "\"");
				} catch (Exception e) {
				}
			} else {
				recorderTimeView.setText("0\"");
			}
			// Status comes from keep3 of the record reloaded by rid through MessageDao, not from
			// the bound bean; any failure on the way, including a null record, leaves it at 0.
			int status = 0;
			try {
				String path = dataBean.keep1;
				com.solrano.message.lexunframemessageback.dao.MessageDao dao = new com.solrano.message.lexunframemessageback.dao.MessageDao(
						context);
				MessageBean msgBeanTemp = dao.getMessageByRid(Integer
						.valueOf(dataBean.rid.toString()));
				path = msgBeanTemp.keep1;
				status = Integer.parseInt(msgBeanTemp.keep3);
			} catch (Exception e) {
			}
			// 0 and 2 show neither the failure icon nor the bar, -1 shows the failure icon, and
			// every other value counts as downloading.
			if (status == 0) {
				downloadProgress.setVisibility(View.GONE);
				failureIcon.setVisibility(View.GONE);
			} else if (status == 2) {
				downloadProgress.setVisibility(View.GONE);
				failureIcon.setVisibility(View.GONE);
			} else if (status == -1) {
				downloadProgress.setVisibility(View.GONE);
				failureIcon.setVisibility(View.VISIBLE);
			} else {
				downloadProgress.setVisibility(View.VISIBLE);
				failureIcon.setVisibility(View.GONE);
				// keep2 over filesize as a whole percent: 512 of 2048 gives 1.0 * 512 / 2048 * 100
				// = 25. A filesize of 0 or less, or an unparsable keep2, leaves 0.
				int pro = 0;
				if (dataBean.filesize > 0) {
					long progress = 0;
					try {
						progress = Integer.parseInt(dataBean.keep2);
					} catch (Exception e) {
					}
					pro = (int) (1.0 * progress / dataBean.filesize * 100);
				}
				downloadProgress.setProgress(pro);
			}
			

			// Listeners are rebuilt on each bind so they hold the bean now shown.
			contentLayout.setOnLongClickListener(new RecorderReceiveLongClickListener(this,dataBean ));
			contentLayout.setOnClickListener(new RecorderReceiveClickListener(this,dataBean));

			mainView.setBackgroundDrawable(getResources().getDrawable(
					DrawableResources.message_detail_list_item_bg));
		}
	}


	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mainView = findViewById(ViewIds.message_list_item_main);
		dateView = (TextView) findViewById(ViewIds.message_detail_date);
		photoView = (ImageView) findViewById(ViewIds.message_photo_id);
		contentLayout = (LinearLayout) findViewById(ViewIds.message_manual_main);
		recorderTimeView = (TextView) findViewById(ViewIds.message_recorder_time);
		addButton = (ImageButton) findViewById(ViewIds.id_img_add);
		downloadProgress = (ProgressBar) findViewById(ViewIds.record__download_progress);
		failureIcon = findViewById(ViewIds.message_receive_failure_pic);
		sendNameView = (TextView) findViewById(ViewIds.message_send_name_id);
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

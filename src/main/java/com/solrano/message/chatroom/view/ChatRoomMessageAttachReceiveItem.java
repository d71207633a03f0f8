/*
 * Shows one received attachment message in a chat room list, with a time stamp, an optional sender
 * name, a picture and download progress. onFinishInflate looks up the child views by id, and
 * setmUserId records the id to compare senders against. bindItem then fills everything from the
 * message and from the row that ChatroomMsgDao returns for its itemno. The stored row decides the
 * download state and local file path. The passed bean supplies time, type, sizes and sender.
 */
package com.solrano.message.chatroom.view;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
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
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 聊天室收到的附件类型消息体
 */
public class ChatRoomMessageAttachReceiveItem extends
		ChatRoomMessageBaseItem {
	private LayoutInflater inflater;
	public View messageItem = null;
	public TextView dateView = null;
	public LinearLayout bodyLayout = null;
	public ImageView photoView = null;
	public ImageView photoViewLarge = null;
	private DisplayImageOptions displayOptions;
	private ProgressBar downloadProgress = null;
	private View failureView = null;
	private TextView senderNameView = null;

	Activity activity = null;
	/**
	 * Messages whose userid equals this value show no sender name. It is 0 until setmUserId runs.
	 */
	public int userId;

	public ChatRoomMessageAttachReceiveItem(Context context) {
		super(context);
	}

	/**
	 * This is the constructor the inflater uses for XML layouts. Only this one builds the display
	 * options: a placeholder for loading and failure, and 18-pixel rounded corners.
	 */
	public ChatRoomMessageAttachReceiveItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		displayOptions =  new DisplayImageOptions.Builder()
        .showImageOnLoading(DrawableResources.messager_icon70_receive_image_before)
        .showImageOnFail(DrawableResources.messager_icon70_receive_image_before)
        .cacheInMemory(true)
        .displayer(new RoundedBitmapDisplayer(18))
        .cacheOnDisk(true)
        .build();
	}

	// URL解码，空串返回""
	public String decodeUrl(String url) {
		return TextUtils.isEmpty(url) ? "" : URLDecoder.decode(url);
	}

	public void showSenderName(ChatroomMsgBeanAttach msgBean) {
		// 是否显示发送人名称
		if (senderNameView != null) {
			// A null bean also hides the name, so a recycled row never keeps the previous sender.
			if (msgBean != null && msgBean.userid != userId) {
				senderNameView.setVisibility(View.VISIBLE);
				senderNameView.setText("" + msgBean.nick);
			} else {
				senderNameView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * @param msgBean		这条消息的数据
	 * @param lastMsgBean	上一条消息
	 * Return void
	 * 
	 * 用于绑定某条消息到view控件上
	 */
	@Override
	public void bindItem(ChatroomMsgBeanAttach msgBean, ChatroomMsgBeanAttach lastMsgBean) {
		if (msgBean != null) {
			showSenderName(msgBean);

			Date msgDate = new Date(msgBean.writetime);
			// 是不是显示时间
			if (lastMsgBean != null) {
				long lastDate = lastMsgBean.writetime;
				// A stamp appears only after a gap of more than one minute. With the previous
				// message at 100000 ms, 160000 stays hidden and 160001 shows "MM/dd HH:mm". The
				// first message, having no predecessor, always shows it.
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
				SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd HH:mm");
				String bb = dateFormat.format(msgBean.writetime);
				dateView.setText(bb.toString());
			}
			
			// The stored row is read on every bind. With no row, the download state stays 0 and no
			// picture is loaded.
			ChatroomMsgBeanAttach dbBean = new ChatroomMsgDao(context).getOne(msgBean.itemno); 
			int downloadState = 0;
			if (dbBean != null) {
				downloadState = dbBean.uploadstate;
			}
			
			// 图片
			if (dbBean != null && (msgBean.msgtype == 3)) {
				String fileuri = "";
				File file = new File(dbBean.localpath);
				// The local file is used only when it exists and the state is 2. Otherwise an
				// empty URI is passed to the loader.
				if (file != null && file.exists() && downloadState == 2) {
					Uri uri = Uri.fromFile(file);
					fileuri = decodeUrl(uri.toString());
				}

				ImageLoader.getInstance().displayImage(fileuri, photoViewLarge, displayOptions);
			}
			
			// 是否在下载	/	下载失败
			if (downloadState == 0) {
				// States 0 and 2 hide both indicators, -1 shows only the failure view, and any
				// other value shows the progress bar.
				downloadProgress.setVisibility(View.GONE);
				failureView.setVisibility(View.GONE);
			} else if (downloadState == 2) {
				downloadProgress.setVisibility(View.GONE);
				failureView.setVisibility(View.GONE);
			} else if (downloadState == -1) {
				downloadProgress.setVisibility(View.GONE);
				failureView.setVisibility(View.VISIBLE);
			} else { //下载进度百分比
				downloadProgress.setVisibility(View.VISIBLE);
				failureView.setVisibility(View.GONE);
				int process = 0;
				if (msgBean.filesize > 0) {
					int downloadSize = 0;
					try {
						downloadSize = msgBean.uploadsize;
					} catch (Exception ex) {}
					// The percentage comes from the passed bean's sizes, so 300 of 1200 gives 25.
					// The size check above keeps a zero file size from dividing, which leaves
					// progress at 0.
					process = (int) ((downloadSize * 1.0 / msgBean.filesize) * 100);
				}
				downloadProgress.setProgress(process);
			}

			// Listeners are replaced on every bind so that a recycled row acts on its current
			// message.
			bodyLayout.setOnLongClickListener(new AttachReceiveLongClickListener(this, msgBean));
			bodyLayout.setOnClickListener(new AttachReceiveClickListener(this, msgBean));
			messageItem.setBackgroundDrawable(getResources()
					.getDrawable(DrawableResources.message_detail_list_item_bg));
			
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public ImageView getPhotoView() {
		return photoView;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		messageItem = findViewById(ViewIds.message_list_item_main);
		dateView = (TextView) findViewById(ViewIds.message_detail_date);
		bodyLayout = (LinearLayout) findViewById(ViewIds.message_detail_body);
		photoView = (ImageView) findViewById(ViewIds.message_photo_id);
		photoViewLarge = (ImageView) findViewById(ViewIds.message_photo_view_id);
		downloadProgress = (ProgressBar)findViewById(ViewIds.record__download_progress);
		failureView = findViewById(ViewIds.message_receive_failure_pic);
		// bindItem uses these fields directly, so the inflated layout must contain every one of
		// these ids before binding.
		senderNameView = (TextView)findViewById(ViewIds.message_send_name_id);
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

/*
 * Renders a received location message as a map picture, a place name and a download progress or
 * failure state. bindData shows the sender nick for group messages and decides the time header
 * from the previous message. It reads the download status from keep3 of the stored copy found by
 * rid, and splits content on "|||" to get the place name. For msgtype 5 the picture comes from the
 * local file in keep1 once status is 2; before that an empty URI is passed and the placeholder
 * drawable applies.
 */
package com.solrano.message.view;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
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
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 
 * 接收到的位置消息.
 */
public class MessageReceiveLocationItem extends MessageBaseItem{

	public MessageReceiveLocationItem(Context context) {
		super(context);
	}

	public MessageReceiveLocationItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Same placeholder while loading and on failure; RoundedBitmapDisplayer(18) rounds the
		// picture's corners with an 18-pixel radius.
		displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(DrawableResources.messager_icon70_receive_location_before)
			.showImageOnFail(DrawableResources.messager_icon70_receive_location_before)
			.cacheInMemory(true)
			.displayer(new RoundedBitmapDisplayer(18))
			.cacheOnDisk(true)
			.build();
	}

	public View mainView = null;
	public TextView dateView = null;
	public View bodyView = null;
	public ImageView photoView = null;
	public ImageView photoImageView = null;
	//位置文本信息
	private TextView locationNameView = null;
	//下载进度
	private ProgressBar downloadProgress = null;
	private View failureView = null ;
	// 消息发送者姓名
	private TextView sendNameView = null;
	Activity activity = null;

	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;
	
	/**
	 * Returns "" for null or empty input; otherwise it URL-decodes with the platform default
	 * charset, so "%20" and "+" both become a space.
	 */
	public String decodeUrl(String url) {
		return TextUtils.isEmpty(url) ? "" : URLDecoder.decode(url);
	}

	/**
	 * 更新消息发送者
	 */
	public void updateSenderName(MessageBean message) {
		if (sendNameView != null) {
			// Only messages with groupid above 0 show the sender nick; others hide the view.
			if (message != null && message.groupid > 0 ) {
				sendNameView.setVisibility(View.VISIBLE);
				sendNameView.setText(message.objusernick + "" );
			} else {
				sendNameView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void bindData(MessageBean bean, MessageBean bean_pre) {
		if(bean != null) {
			updateSenderName(bean);
			Date date = new Date(bean.writetime);
			if(bean_pre != null){
				long lasttime = bean_pre.writetime;
				if(bean.writetime > lasttime + 60*1000){
					dateView.setVisibility(View.VISIBLE);
					SimpleDateFormat sdf=new SimpleDateFormat("MM/dd HH:mm");
					String datestr = sdf.format(bean.writetime);
					dateView.setText(datestr.toString());
				}else{
					dateView.setVisibility(View.GONE);
				}
			}else{
				// 第一条
				dateView.setVisibility(View.VISIBLE);
				SimpleDateFormat sdf=new SimpleDateFormat("MM/dd HH:mm");
				String datestr = sdf.format(bean.writetime);
				dateView.setText(datestr.toString());
			}
			// Reads the status kept in keep3 of the stored copy. If the row is missing or keep3 is
			// not a number, the exception is caught and status stays 0, the default state.
			MessageDao messageDao = new MessageDao(context);
			int status = 0 ;
			MessageBean messageBean = messageDao.getMessageByRid(Integer
					.valueOf(bean.rid.toString()));
			try {
				status = Integer.parseInt(messageBean.keep3);//保存的是消息状态
			} catch (Exception e) {
			}

			// The separator is a regex, so each pipe is escaped to match the literal "|||".
			ParsedInfo parsedInfo = new ParsedInfo().parse(bean.content,
					"\\|\\|\\|");

			//显示地点名称
			if (parsedInfo.name != null && !TextUtils.isEmpty(parsedInfo.name)) {
				locationNameView.setVisibility(View.VISIBLE);
				locationNameView.setText(parsedInfo.name);
			}else {
				locationNameView.setVisibility(View.GONE);
			}
			
			if (bean.msgtype == 5) {
				String url = "";
				File file = new File(bean.keep1);
				if (file != null && file.exists() && status == 2) {
					url = decodeUrl(Uri.fromFile(file).toString());
				}
				ImageLoader.getInstance().displayImage(url, photoImageView,
						displayOptions);
			}
			
			// Status 0 and 2 both hide progress and failure, -1 shows the failure view, and every
			// other value shows progress.
			if (status == 0 ) {//默认状态
				downloadProgress.setVisibility(View.GONE);
				failureView.setVisibility(View.GONE);
			}else if (status == 2) {//下载完成
				downloadProgress.setVisibility(View.GONE);
				failureView.setVisibility(View.GONE);
			}else if (status == -1) {//下载失败
				downloadProgress.setVisibility(View.GONE);
				failureView.setVisibility(View.VISIBLE);
			}else {
				downloadProgress.setVisibility(View.VISIBLE);
				failureView.setVisibility(View.GONE);
				// Progress is keep2 over filesize as a percentage, e.g. keep2 "512" with filesize
				// 2048 gives 512*1.0/2048*100 = 25. The 1.0 forces floating-point division, which
				// integer division would truncate to 0. A zero filesize or an unparsable keep2
				// leaves 0.
				int progress = 0;
				if (bean.filesize > 0) {
					try {
						progress = Integer.parseInt(bean.keep2);
					} catch (Exception e) {
					}
					double diff = progress * 1.0 / bean.filesize * 100;
					progress = (int) diff;
				}
				downloadProgress.setProgress(progress);
			}
			// Both listeners hold this item and the bean; they are set again on every bind.
			bodyView.setOnLongClickListener(new ReceiveLocationLongClickListener(this, bean));
			bodyView.setOnClickListener(new ReceiveLocationClickListener(this, bean));
			mainView.setBackgroundDrawable(getResources().getDrawable(DrawableResources.message_detail_list_item_bg));
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Must run before bindData, which uses these views without null checks, except
		// sendNameView, which updateSenderName checks for null.
		mainView = this.findViewById(ViewIds.message_list_item_main);
		dateView = (TextView)this.findViewById(ViewIds.message_detail_date);
		bodyView = this.findViewById(ViewIds.message_detail_body);
		photoView = (ImageView)this.findViewById(ViewIds.message_photo_id);
		photoImageView = (ImageView)this.findViewById(ViewIds.message_photo_view_id);
		downloadProgress = (ProgressBar)findViewById(ViewIds.record__download_progress);
		locationNameView = (TextView)this.findViewById(ViewIds.message_location_name);
		failureView = findViewById(ViewIds.message_receive_failure_pic);
		sendNameView = (TextView)findViewById(ViewIds.message_send_name_id);
	}

	@Override
	public void onClick(View arg0) {
	}

	@Override
	public void setmUserId(int userId) {
		this.userId = userId;
	}

	public int userId;
	public int getmUserId() {
		return userId;
	}

	@Override
	public void setmActivity(Activity activity) {
		this.activity = activity;
	}

	public Activity getmActivity() {
		return activity;
	}

	@Override
	public ImageView getPhotoView() {
		return photoView;
	}
}

/*
 * Renders a received-file message row and its download state. onFinishInflate caches the child
 * views. bindData shows the group name and a timestamp by the one-minute rule, formats the file
 * size, and reloads the stored message by rid through MessageDao. The keep3 of that stored copy
 * selects the not-downloaded, finished, failed, paused or in-progress layout. Progress comes from
 * the bound item's keep2 over filesize, the name from content split on a three-pipe separator, and
 * the icon from extension substrings in content. Clicks and long presses on the body go to
 * FileReceiveClickListener and FileReceiveLongClickListener with the bound item.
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

import com.solrano.message.lexunframemessageback.KeyValuePair;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageFileReceiveItem extends MessageBaseItem {
	/**
	 * 文件类型
	 */
	public enum FileType {
		AndroidApp, Music, Picture, CompressFile, Video, Unkown
	}

	/**
	 * The same 300,000 ms (5 × 60 × 1000) as the inherited sendTimeoutMillis.
	 */
	public final long sendTimeoutMillis2 = 5 * 60 * 1000;

	public View itemMainView = null;
	public TextView dateView = null;
	public LinearLayout bodyView = null;
	public ImageView photoView = null;
	public ImageView fileTypeIcon = null;
	private ProgressBar downloadProgress = null;
	public TextView fileNameView = null;
	public TextView fileSizeView = null;
	public TextView receiveStatusView = null;
	public TextView uploadProgressText = null;
	public ImageView controlButton = null;
	private TextView groupNameView = null;
	private View failureIcon = null;

	public MessageFileReceiveItem(Context context) {
		super(context);
	}

	/**
	 * Classifies by a substring found anywhere in the string, tested in this order, so apk beats
	 * picture and picture beats video: "clip.mp4.jpg" is Picture. Null or empty input gives
	 * Unkown.
	 */
	public FileType getFileType(String fileName) {
		if (fileName != null && !TextUtils.isEmpty(fileName)) {
			if (fileName.contains("apk")) {
				return FileType.AndroidApp;
			} else if (fileName.contains("gif") || fileName.contains("png") || fileName.contains("jpg")
					|| fileName.contains("jpeg") || fileName.contains("bmp")) {
				return FileType.Picture;
			} else if (fileName.contains("mp3") || fileName.contains("wav")) {
				return FileType.Music;
			} else if (fileName.contains("zip") || fileName.contains("rar") || fileName.contains("gzip")) {
				return FileType.CompressFile;
			} else if (fileName.contains("mp4") || fileName.contains("rmv") || fileName.contains("wmv")
					|| fileName.contains("rmvb") || fileName.contains("avi")) {
				return FileType.Video;
			} else {
				return FileType.Unkown;
			}
		} else {
			return FileType.Unkown;
		}
	}

	public void showGroupName(MessageBean bean) {
		// Shows objusernick only for group messages, where groupid is above 0, and tolerates a
		// layout that has no name view.
		if (this.groupNameView != null) {
			if (bean != null && bean.groupid > 0) {
				this.groupNameView.setVisibility(View.VISIBLE);
				this.groupNameView.setText("" + bean.objusernick);
			} else {
				this.groupNameView.setVisibility(View.GONE);
			}
		}
	}

	private LayoutInflater inflater;
	Activity activity = null;

	public MessageFileReceiveItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public void bindData(MessageBean currentBean, MessageBean preBean) {
		MessageBean item = currentBean;
		if (item == null) {
			return;
		}

		this.showGroupName(item);
		Date date = new Date(item.writetime);
		if (preBean != null) {
			// The timestamp appears on the first row, or when this message comes more than 60,000
			// ms after the previous one.
			if (item.writetime > preBean.writetime + 60000) {
				dateView.setVisibility(View.VISIBLE);
				SimpleDateFormat formatter = new SimpleDateFormat("MM/dd HH:mm");
				String ctime = formatter.format(item.writetime);
				dateView.setText(ctime.toString());
			} else {
				dateView.setVisibility(View.GONE);
			}
		} else {
			dateView.setVisibility(View.VISIBLE);
			SimpleDateFormat formatter = new SimpleDateFormat("MM/dd HH:mm");
			String ctime = formatter.format(item.writetime);
			dateView.setText(ctime.toString());
		}
		fileSizeView.setText(MessageUtils.formatFileSize(item.filesize));
		// The download state comes from the database copy rather than the bound bean, so each bind
		// reflects the latest stored keep3. rid is converted through its string form; a
		// non-numeric rid throws NumberFormatException here, outside the try below.
		MessageDao dao = new MessageDao(context);
		MessageBean fbean = dao.getMessageByRid(Integer.valueOf(item.rid.toString()));
		int keep3state = 0;
		try {
			// If no stored message is found, fbean is null and the NullPointerException is
			// swallowed like a parse error, leaving keep3state at 0 and the not-downloaded layout.
			keep3state = Integer.parseInt(fbean.keep3);
		} catch (Exception e) {
		}
		if (keep3state == 0) {// 未下载状态
			downloadProgress.setVisibility(View.GONE);
			this.failureIcon.setVisibility(View.GONE);
			this.uploadProgressText.setVisibility(View.GONE);
			controlButton.setVisibility(View.GONE);
			receiveStatusView.setVisibility(View.VISIBLE);
			receiveStatusView.setText(StringResources.message_undownLoad_label);
		} else if (keep3state == 2) {// 下载完成
			downloadProgress.setVisibility(View.GONE);
			this.failureIcon.setVisibility(View.GONE);
			this.uploadProgressText.setVisibility(View.GONE);
			controlButton.setVisibility(View.GONE);
			receiveStatusView.setVisibility(View.VISIBLE);
			receiveStatusView.setText(StringResources.message_have_received_label);
		} else if (keep3state == -1) {// 下载错误
			downloadProgress.setVisibility(View.GONE);
			this.uploadProgressText.setVisibility(View.GONE);
			controlButton.setVisibility(View.GONE);
			failureIcon.setVisibility(View.VISIBLE);

			receiveStatusView.setVisibility(View.VISIBLE);
			receiveStatusView.setText(StringResources.message_downLoad_failure_label);
		} else {
			// Any value other than 0, 2 and -1 lands here, including 1 and values that were never
			// assigned a label; only 3 shows the paused text with a play icon, and the rest show
			// downloading with a pause icon.
			receiveStatusView.setVisibility(View.VISIBLE);
			this.uploadProgressText.setVisibility(View.VISIBLE);
			controlButton.setVisibility(View.VISIBLE);
			if (keep3state == 3) {// 下载暂停
				receiveStatusView.setText(StringResources.message_downLoadpause_label);
				controlButton.setImageResource(DrawableResources.messager_ico_play_btn);
			} else {// 下载中
				receiveStatusView.setText(StringResources.message_downLoading_label);
				controlButton.setImageResource(DrawableResources.messager_ico_pause_btn);
			}
			failureIcon.setVisibility(View.GONE);
			downloadProgress.setVisibility(View.VISIBLE);
			int downloadSize = 0;
			// The percentage is the bound item's keep2 over filesize, truncated: a keep2 of "512"
			// with a filesize of 2048 gives 25. A zero filesize or an unparseable keep2 leaves 0.
			if (item.filesize > 0) {
				try {
					downloadSize = Integer.parseInt(item.keep2);
				} catch (Exception e) {
				}
				downloadSize = (int) (downloadSize * 1.0 / item.filesize * 100);
			}
			downloadProgress.setProgress(downloadSize);
			// The string resource is used as a format pattern that receives the integer
			// percentage.
			this.uploadProgressText.setText(String.format(
					context.getString(StringResources.message_upload_process_label), downloadSize));
		}
		showFileName(item);
		setFileIcon(item.content);
		// These listeners capture the bound item, so each rebind replaces them with ones for the
		// new message.
		bodyView.setOnClickListener(new FileReceiveClickListener(this, item));

		itemMainView.setBackgroundDrawable(getResources().getDrawable(
				DrawableResources.message_detail_list_item_bg));
		bodyView.setOnLongClickListener(new FileReceiveLongClickListener(this, item));
	}

	public void showFileName(MessageBean bean) {
		// A null bean just blanks the name. The split pattern is the escaped regular-expression
		// form of a literal three-pipe separator, since a bare pipe means alternation, and
		// kv.first becomes the shown name.
		if (bean == null) {
			fileNameView.setText("");
			return;
		}
		this.fileNameView.setText("");

		KeyValuePair kv = new KeyValuePair().parse(bean.content, "\\|\\|\\|");
		String fileName = kv.first;
		this.fileNameView.setText(fileName);
	}

	public void setFileIcon(String content) {
		// Picks the icon from the whole content string, not from the parsed name, starting from
		// the unknown icon; each FileType has its own case.
		int defaultIconResource = DrawableResources.post_ico_sel_unknown_img;
		FileType type = this.getFileType(content);
		switch (type) {
		case AndroidApp:
			defaultIconResource = DrawableResources.post_ico_sel_apk_img;
			break;
		case CompressFile:
			defaultIconResource = DrawableResources.post_ico_sel_rar_img;
			break;
		case Music:
			defaultIconResource = DrawableResources.post_ico_sel_music_img;
			break;
		case Picture:
			defaultIconResource = DrawableResources.post_ico_sel_picture_img;
			break;
		case Video:
			defaultIconResource = DrawableResources.post_ico_sel_video_img;
			break;
		case Unkown:
			defaultIconResource = DrawableResources.post_ico_sel_unknown_img;
			break;
		}

		fileTypeIcon.setImageResource(defaultIconResource);

	}

	public int userId;

	public int getmUserId() {
		return userId;
	}

	@Override
	public void setmUserId(int userId) {
		this.userId = userId;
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

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onFinishInflate() {

		super.onFinishInflate();
		// bindData dereferences every view found here except groupNameView and photoView without
		// null checks, so the inflated layout must contain them.
		itemMainView = findViewById(ViewIds.message_list_item_main);
		dateView = (TextView) findViewById(ViewIds.message_detail_date);
		bodyView = (LinearLayout) findViewById(ViewIds.message_detail_body);
		photoView = (ImageView) findViewById(ViewIds.message_photo_id);
		fileTypeIcon = (ImageView) findViewById(ViewIds.message_convey_file_type_ico);
		downloadProgress = (ProgressBar) findViewById(ViewIds.record__download_progress);

		fileNameView = (TextView) findViewById(ViewIds.message_convey_file_name);
		fileSizeView = (TextView) findViewById(ViewIds.message_convey_file_szie);
		failureIcon = findViewById(ViewIds.message_receive_failure_pic);
		receiveStatusView = (TextView) findViewById(ViewIds.message_convey_file_receive);
		uploadProgressText = (TextView) findViewById(ViewIds.record__upload_progress_text);
		controlButton = (ImageView) findViewById(ViewIds.message_control_id);
		groupNameView = (TextView) findViewById(ViewIds.message_send_name_id);
	}
}

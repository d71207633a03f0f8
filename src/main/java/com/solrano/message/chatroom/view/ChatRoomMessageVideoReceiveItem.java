/*
 * Binds one received video message to a chat-room list row: sender name, time header, file size, a
 * thumbnail and a set of state-driven overlays. bindItem reads the stored row for the message's
 * itemno, and its download state selects one display. That display is the not-downloaded label,
 * the duration with a play icon, the failure marker, or a progress bar with a percentage and a
 * play or pause control. loadThumbnail builds thumbnails from the local video file and keeps them
 * in the shared BitmapCache under the itemno, so rebinding a recycled row reuses them. Child views
 * are looked up in onFinishInflate and must exist before bindItem runs.
 */
package com.solrano.message.chatroom.view;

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
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;
import com.solrano.message.util.BitmapUtil;
import com.solrano.message.util.ImageUtils;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.ColorRes;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChatRoomMessageVideoReceiveItem extends ChatRoomMessageBaseItem {
	
	public View mainView = null;
	public TextView dateView = null;
	public View bodyView = null;
	public ImageView photoView = null;
	public ImageView thumbnailView = null;
	private TextView sizeView = null;
	private TextView timeView = null;
	private View playIconView = null;
	private View failureView = null;
	/**
	 * Compared with each message's userid by showNickName; set it through setmUserId before
	 * binding so the local user's own messages hide the name.
	 */
	public int userId;
	private TextView nameView = null;
	private ProgressBar downloadProgress = null;
	public TextView progressText = null;
	/**
	 * Visible only while downloading or paused, with a play image when paused and a pause image
	 * otherwise.
	 */
	public ImageView controlView = null;
	Activity activity = null;
	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;

	public ChatRoomMessageVideoReceiveItem(Context context) {
		super(context);

	}

	public ChatRoomMessageVideoReceiveItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(DrawableResources.messager_icon70_receive_image_before).showImageOnFail(DrawableResources.messager_icon70_receive_image_before).cacheInMemory(true).displayer(new RoundedBitmapDisplayer(18)).cacheOnDisk(true).build();
	}
	public String decodeUrl(String url) {
		return TextUtils.isEmpty(url) ? "" : URLDecoder.decode(url);
	}

	public void showNickName(ChatroomMsgBeanAttach mb) {
		if (nameView != null) {
			// Names are shown only for other senders; a null message or the local user's own
			// message hides the line.
			if (mb != null && mb.userid != userId) {
				nameView.setVisibility(View.VISIBLE);
				nameView.setText("" + mb.nick);
			} else {
				nameView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Looks in the cache first, keyed by the itemno text. Only on a miss with an existing local
	 * file does it build a micro-size video thumbnail and store it. An exception while building is
	 * printed and leaves no thumbnail, and a null msg or null target view draws nothing.
	 */
	public void loadThumbnail(ChatroomMsgBeanAttach msg, ImageView thumbnailView) {
		if (msg != null) {
			Bitmap thumbnail = BitmapCache.getInstance().get(msg.itemno.toString());
			if (thumbnail == null) {
				File file = new File(msg.localpath);
				if (file != null && file.exists()) {
					try {
						thumbnail = ImageUtils.createVideoThumbnail(msg.localpath,
								MediaStore.Video.Thumbnails.MICRO_KIND);
						BitmapCache.getInstance().put(msg.itemno.toString(),thumbnail);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			// The bitmap is drawn through BitmapUtil, whether it came from the cache or was just
			// built.
			if (thumbnail != null && thumbnailView != null) {
				new BitmapUtil(10).display(thumbnail, thumbnailView);
			}
		}

	}

	@Override
	public void bindItem(ChatroomMsgBeanAttach msg, ChatroomMsgBeanAttach preMsg) {
		if (msg != null) {
			showNickName(msg);
			Date dt = new Date(msg.writetime);
			String dateStr;
			if (preMsg != null) {
				long preTime = preMsg.writetime;
				long nowTime = msg.writetime;
				// A gap of more than 60000 ms after the previous message shows the header,
				// formatted MM/dd HH:mm; the first message always gets one.
				if (nowTime > (preTime + (60 * 1000))) {
					dateView.setVisibility(View.VISIBLE);
					SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
					dateStr = sdf.format(msg.writetime);
					dateView.setText(dateStr.toString());
				} else {
					dateView.setVisibility(View.GONE);
				}
			} else {
				dateView.setVisibility(View.VISIBLE);
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
				dateStr = sdf.format(msg.writetime);
				dateView.setText(dateStr.toString());
			}
			// Size, duration and state come from the stored row; the passed msg supplies the type
			// and, further down, the progress sizes.
			ChatroomMsgBeanAttach voiceMb = new ChatroomMsgDao(context).getOne(msg.itemno);
			
			// Set before any state check, so the size text shows in every state.
			sizeView.setText(MessageUtils.formatFileSize(voiceMb.filesize));
			int vioceTime = voiceMb.totalsec;
			int uploadState = voiceMb.uploadstate;
			// type 4: video message
			if (msg.msgtype == 4) {
				// For type 4, state 1 skips both the duration and the thumbnail. Every other state
				// still tries the thumbnail even when the file is missing, and loadThumbnail then
				// relies on the cache alone.
				if(uploadState != 1){
					File file = new File(voiceMb.localpath);
					if (file != null && file.exists()) {
						// A finished download with its file present gets its duration and play
						// icon here; the state branch below sets both again for state 2 whether or
						// not the file exists.
						if(uploadState == 2){
							String path = decodeUrl(Uri.fromFile(file).toString());
							timeView.setText(MessageUtils.formatDuration(vioceTime));
							playIconView.setVisibility(View.VISIBLE);
						}
					}
					loadThumbnail(voiceMb, thumbnailView);
				}
			} 

			// state 0: not downloaded, 2: finished, -1: failed, 3: paused, otherwise downloading
			if (uploadState == 0) {
				timeView.setVisibility(View.VISIBLE);
				timeView.setText(StringResources.message_undownLoad_label);
				downloadProgress.setVisibility(View.GONE);
				failureView.setVisibility(View.GONE);
				playIconView.setVisibility(View.GONE);
				progressText.setVisibility(View.GONE);
				controlView.setVisibility(View.GONE);
			} else if (uploadState == 2) {
				// Finished: size and duration text turn white, and the play icon replaces any
				// progress or control view.
				sizeView.setTextColor(context.getResources().getColor(ColorRes.message_white_color));
				downloadProgress.setVisibility(View.GONE);
				timeView.setVisibility(View.VISIBLE);
				timeView.setTextColor(context.getResources().getColor(ColorRes.message_white_color));
				timeView.setText(MessageUtils.formatDuration(vioceTime));
				failureView.setVisibility(View.GONE);
				playIconView.setVisibility(View.VISIBLE);
				progressText.setVisibility(View.GONE);
				controlView.setVisibility(View.GONE);
			} else if (uploadState == -1) {
				downloadProgress.setVisibility(View.GONE);
				timeView.setVisibility(View.VISIBLE);
				timeView.setText(StringResources.message_downLoad_failure_label);
				failureView.setVisibility(View.VISIBLE);
				playIconView.setVisibility(View.GONE);
				progressText.setVisibility(View.GONE);
				controlView.setVisibility(View.GONE);
			} else {
				// Every state not handled above lands here, including 1 and 3. State 3 shows the
				// paused label and a play image on the control; any other state shows the
				// downloading label and a pause image.
				progressText.setVisibility(View.VISIBLE);
				controlView.setVisibility(View.VISIBLE);
				timeView.setVisibility(View.VISIBLE);
				failureView.setVisibility(View.GONE);
				playIconView.setVisibility(View.GONE);
				downloadProgress.setVisibility(View.VISIBLE);
				if(uploadState == 3){
					timeView.setText(StringResources.message_downLoadpause_label);
					controlView.setImageResource(DrawableResources.messager_ico_play_btn);
				}else{
					timeView.setText(StringResources.message_downLoading_label);
					controlView.setImageResource(DrawableResources.messager_ico_pause_btn);
				}
				// Percent from the passed msg, truncated: 1 of 3 bytes gives 33, and a zero or
				// negative filesize shows 0.
				int process = 0;
				if (msg.filesize > 0) {
					process = (int) ((msg.uploadsize * 1.0 / msg.filesize) * 100);
				}
				downloadProgress.setProgress(process);
				progressText.setText(String.format(context.getString(StringResources.message_upload_process_label), process));
			}
			// Listeners get this item and the passed msg and are rebuilt on every bind, so a
			// recycled row acts on the message it now shows.
			bodyView.setOnLongClickListener(new VideoReceiveLongClickListener(this, msg));
			bodyView.setOnClickListener(new VideoReceiveClickListener(this, msg));
			mainView.setBackgroundDrawable(getResources().getDrawable(DrawableResources.message_detail_list_item_bg));
			
			
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Each id must exist in the inflated layout, since bindItem calls these views directly in
		// every state branch.
		mainView = (View) findViewById(ViewIds.message_list_item_main);
		dateView = (TextView) findViewById(ViewIds.message_detail_date);
		bodyView = (View) findViewById(ViewIds.message_detail_body);
		photoView = (ImageView) findViewById(ViewIds.message_photo_id);
		thumbnailView = (ImageView) findViewById(ViewIds.message_photo_view_id);
		downloadProgress = (ProgressBar) findViewById(ViewIds.record__download_progress);
		sizeView = (TextView) findViewById(ViewIds.message_video_size);
		timeView = (TextView) findViewById(ViewIds.message_video_time);
		playIconView = (View) findViewById(ViewIds.message_video_ico_play_id);
		failureView = (View) findViewById(ViewIds.message_receive_failure_pic);
		progressText = (TextView) findViewById(ViewIds.record__upload_progress_text);
		controlView = (ImageView) findViewById(ViewIds.message_control_id);
		nameView = (TextView) findViewById(ViewIds.message_send_name_id);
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
		return userId;
	}

	@Override
	public void setmUserId(int userId) {
		this.userId = userId;
	}

}

/*
 * Renders one received picture message in the message list. After inflation, onFinishInflate looks
 * up the child views. bindData then fills them from a MessageBean and the bean shown before it: it
 * parses keep3 to choose between the progress bar, the failure mark or neither, and hands the
 * local file to the shared ImageLoader. Taps and long taps on the body go to listener objects
 * built on each bind with this item and the bean.
 */
package com.solrano.message.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.ViewIds;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;

/**
 * 显示接收的图片消息: keep3 is the download state (0 not fetched, 1 fetching with keep2 bytes
 * done, 2 fetched to keep1, -1 failed); a tap fetches the picture or opens it.
 */
public class MessageAttachReceiveItem extends MessageBaseItem {
	public View messageItem = null;
	public TextView dateView = null;
	public LinearLayout bodyLayout = null;
	public ImageView photoView = null;
	public ImageView photoViewLarge = null;
	private ProgressBar downloadProgress = null;
	private View failureView = null;
	private TextView sendNameView = null;
	private DisplayImageOptions displayOptions;

	Activity activity = null;
	public int userId;

	public MessageAttachReceiveItem(Context context) {
		super(context);
	}

	public MessageAttachReceiveItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Loading and failure show the same placeholder drawable; AttachImageLoadListener, given
		// this item, is set as the displayer.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(DrawableResources.messager_icon70_receive_image_before)
				.showImageOnFail(DrawableResources.messager_icon70_receive_image_before)
				.cacheInMemory(true).displayer(new AttachImageLoadListener(this)).build();
	}

	@Override
	public void bindData(MessageBean bean, MessageBean preBean) {
		if (bean == null) {
			return;
		}
		if (sendNameView != null) {
			// A sender name is shown only in group chats, where groupid is positive; the "" +
			// concatenation turns objusernick into text.
			if (bean.groupid > 0) {
				sendNameView.setVisibility(View.VISIBLE);
				sendNameView.setText("" + bean.objusernick);
			} else {
				sendNameView.setVisibility(View.GONE);
			}
		}
		// The time header is hidden when this message is at most 60 000 ms after the previous one;
		// e.g. 10:00:30 after 10:00:00 hides it, while 10:01:01 shows it.
		if (preBean != null && bean.writetime <= preBean.writetime + 60 * 1000) {
			dateView.setVisibility(View.GONE);
		} else {
			dateView.setVisibility(View.VISIBLE);
			dateView.setText(new SimpleDateFormat("MM/dd HH:mm").format(bean.writetime));
		}

		// A missing or non-numeric keep3 leaves state at 0, which is handled like a picture not
		// yet fetched.
		int state = 0;
		try {
			state = Integer.parseInt(bean.keep3);
		} catch (Exception e) {
		}

		// Only a fetched picture (state 2) whose file still exists gets a file URI; in every other
		// case the empty string is passed to ImageLoader.
		String fileuri = "";
		if (state == 2 && bean.keep1 != null) {
			File file = new File(bean.keep1);
			if (file.exists()) {
				// Uri.fromFile percent-encodes the path, so it is decoded back before being passed
				// to ImageLoader.
				fileuri = URLDecoder.decode(Uri.fromFile(file).toString());
			}
		}
		ImageLoader.getInstance().displayImage(fileuri, photoViewLarge, displayOptions);

		// States 0 and 2 show neither indicator and -1 shows the failure mark; any other value,
		// including 1, shows the progress bar.
		if (state == 0 || state == 2) {
			downloadProgress.setVisibility(View.GONE);
			failureView.setVisibility(View.GONE);
		} else if (state == -1) {
			downloadProgress.setVisibility(View.GONE);
			failureView.setVisibility(View.VISIBLE);
		} else {
			downloadProgress.setVisibility(View.VISIBLE);
			failureView.setVisibility(View.GONE);
			int progress = 0;
			try {
				long done = Long.parseLong(bean.keep2);
				if (bean.filesize > 0) {
					// The percentage is capped at 100: keep2 = 30 000 of filesize 120 000 gives 3
					// 000 000 / 120 000 = 25. A non-positive filesize or an unparsable keep2
					// leaves it at 0.
					progress = (int) Math.min(100, done * 100 / bean.filesize);
				}
			} catch (Exception e) {
			}
			downloadProgress.setProgress(progress);
		}

		// New listeners are set on every bind, replacing those from any earlier bind of this view.
		bodyLayout.setOnLongClickListener(new AttachReceiveLongClickListener(this, bean));
		bodyLayout.setOnClickListener(new AttachReceiveClickListener(this, bean));
		messageItem.setBackgroundDrawable(getResources().getDrawable(DrawableResources.message_detail_list_item_bg));
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// bindData uses these views without null checks, except sendNameView, so the inflated
		// layout must contain them.
		messageItem = findViewById(ViewIds.message_list_item_main);
		dateView = (TextView) findViewById(ViewIds.message_detail_date);
		bodyLayout = (LinearLayout) findViewById(ViewIds.message_detail_body);
		photoView = (ImageView) findViewById(ViewIds.message_photo_id);
		photoViewLarge = (ImageView) findViewById(ViewIds.message_photo_view_id);
		downloadProgress = (ProgressBar) findViewById(ViewIds.record__download_progress);
		failureView = findViewById(ViewIds.message_receive_failure_pic);
		sendNameView = (TextView) findViewById(ViewIds.message_send_name_id);
	}

	@Override
	public ImageView getPhotoView() {
		return photoView;
	}

	@Override
	public void setmActivity(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void setmUserId(int userId) {
		this.userId = userId;
	}
}

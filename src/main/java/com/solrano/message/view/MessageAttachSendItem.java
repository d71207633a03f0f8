/*
 * Renders one sent picture message. onFinishInflate finds the child views, and bindData fills them
 * from the bean and its predecessor: the time header, the send status through the inherited
 * updateSendStatus, an upload bar and percentage label while keep3 is 1, and the picture at keep1
 * loaded through the shared ImageLoader. getFaceResId maps an emoticon file name to a drawable ID
 * by scanning the FaceResources tables.
 */
package com.solrano.message.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.resource.FaceResources;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;

/**
 * 显示发送的图片消息: the picture at keep1, its upload progress (keep2 bytes of filesize while
 * keep3 is 1) and the send status.
 */
public class MessageAttachSendItem extends MessageBaseItem {
	public View messageItem = null;
	public TextView dateView = null;
	public ImageView failIcon = null;
	public LinearLayout bodyLayout = null;
	public TextView readStatusView = null;
	public ImageView photoView = null;
	public ImageView photoViewLarge = null;
	public TextView uploadProgressText = null;
	public ProgressBar uploadProgress = null;
	private DisplayImageOptions displayOptions;

	Activity activity = null;
	public int userId;
	Html.ImageGetter imageGetter = new AttachSendImageGetter(this);

	public MessageAttachSendItem(Context context) {
		super(context);
	}

	public MessageAttachSendItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Loading and failure show the same placeholder; AttachSendImageLoadListener, given this
		// item, is the displayer.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(DrawableResources.messager_icon70_send_image_before)
				.showImageOnFail(DrawableResources.messager_icon70_send_image_before)
				.cacheInMemory(true).displayer(new AttachSendImageLoadListener(this)).build();
	}

	/**
	 * 根据表情文件名返回对应的表情资源id，空串返回-1
	 */
	public int getFaceResId(String face) {
		if (face == null || TextUtils.isEmpty(face)) {
			return -1;
		}
		// The loop stops at the shorter of the two tables, so faceTags[i] and faceIds[i] always
		// stay paired. The first tag whose name is found in face wins, so a short name can match
		// before a longer one that also fits.
		for (int i = 0; i < FaceResources.faceTags.length && i < FaceResources.faceIds.length; i++) {
			String tag = FaceResources.faceTags[i];
			// The name is the text between the last '/' before "(/img)" and "(/img)" itself; e.g.
			// "a/b/smile.gif(/img)" yields "smile.gif", and with no '/' before the marker the name
			// starts at index 0.
			String name = tag.substring(tag.lastIndexOf('/', tag.indexOf("(/img)")) + 1, tag.indexOf("(/img)"));
			// contains rather than equals, so face may be a longer path or tag that merely
			// includes the name.
			if (face.contains(name)) {
				return FaceResources.faceIds[i];
			}
		}
		return -1;
	}

	@Override
	public void bindData(MessageBean bean, MessageBean preBean) {
		if (bean == null) {
			return;
		}
		// Uses the same one-minute rule as the received item: within 60 000 ms of the previous
		// message the header is hidden.
		if (preBean != null && bean.writetime <= preBean.writetime + 60 * 1000) {
			dateView.setVisibility(View.GONE);
		} else {
			dateView.setVisibility(View.VISIBLE);
			dateView.setText(new SimpleDateFormat("MM/dd HH:mm").format(bean.writetime));
		}

		updateSendStatus(bean, readStatusView, bodyLayout);

		// 上传进度
		int state = 0;
		try {
			// An unparsable keep3 leaves state 0, so no upload progress is shown.
			state = Integer.parseInt(bean.keep3);
		} catch (Exception e) {
		}
		if (state == 1) {
			int progress = 0;
			try {
				long uploaded = Long.parseLong(bean.keep2);
				if (bean.filesize > 0) {
					// e.g. keep2 = 512 000 of filesize 2 048 000 gives 25. The cap covers keep2
					// exceeding filesize, and a non-positive filesize or a bad keep2 leaves 0.
					progress = (int) Math.min(100, uploaded * 100 / bean.filesize);
				}
			} catch (Exception e) {
			}
			uploadProgress.setProgress(progress);
			// The percentage fills the StringResources format; the label and the bar are always
			// shown or hidden together.
			uploadProgressText.setText(String.format(context.getString(StringResources.message_upload_process_label),
					progress));
			uploadProgress.setVisibility(View.VISIBLE);
			uploadProgressText.setVisibility(View.VISIBLE);
		} else {
			uploadProgress.setVisibility(View.GONE);
			uploadProgressText.setVisibility(View.GONE);
		}

		// 图片
		String fileuri = "";
		// Unlike the received item, the picture is shown in any state as long as the keep1 file
		// exists, so the local file appears during an upload too.
		if (bean.keep1 != null) {
			File file = new File(bean.keep1);
			if (file.exists()) {
				// Decoded because Uri.fromFile percent-encodes the path.
				fileuri = URLDecoder.decode(Uri.fromFile(file).toString());
			}
		}
		ImageLoader.getInstance().displayImage(fileuri, photoViewLarge, displayOptions);

		// Fresh listeners are made on each bind, each holding this item and the current bean.
		bodyLayout.setOnLongClickListener(new AttachSendLongClickListener(this, bean));
		bodyLayout.setOnClickListener(new AttachSendClickListener(this, bean));
		messageItem.setBackgroundDrawable(getResources().getDrawable(DrawableResources.message_detail_list_item_bg));
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		messageItem = findViewById(ViewIds.message_list_item_main);
		dateView = (TextView) findViewById(ViewIds.message_detail_date);
		failIcon = (ImageView) findViewById(ViewIds.message_fail_stauts_id);
		bodyLayout = (LinearLayout) findViewById(ViewIds.message_detail_body);
		readStatusView = (TextView) findViewById(ViewIds.message_detail_read_status);
		photoView = (ImageView) findViewById(ViewIds.message_photo_id);
		uploadProgressText = (TextView) findViewById(ViewIds.record__upload_progress_text);
		uploadProgress = (ProgressBar) findViewById(ViewIds.record__upload_progress);
		photoViewLarge = (ImageView) findViewById(ViewIds.message_photo_view_id);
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

/*
 * Binds one sent location message to a list row: date header, place name, send state, upload
 * progress, and a map snapshot loaded from a local file. bindData splits the bean's content into
 * fields with ParsedInfo and reads upload progress from keep2 and keep3. For message type 5 it
 * treats keep1 as the path of the image file. Child views come from onFinishInflate, which must
 * run before bindData, and the body view gets click and long-click listeners built from this item
 * and the bean.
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
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 位置发送item
 */
public class MessageSendLocationItem extends MessageBaseItem {
	/** 当前用户 */
	public int userId;
	public View mainView = null;
	public TextView dateView = null;
	public ImageView failStatusView = null;
	public View contentView = null;
	public TextView readStatusView = null;
	public ImageView photoView = null;
	/** 上传进度百分比文字 */
	public TextView uploadProgressText = null;
	/** 上传进度 */
	public ProgressBar uploadProgress = null;
	public ImageView mapImageView = null;
	public TextView locationNameView = null;
	Activity activity = null;
	private LayoutInflater inflater;
	private DisplayImageOptions imageOptions;

	public MessageSendLocationItem(Context context) {
		super(context);
	}

	public MessageSendLocationItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Images are drawn with an 18-pixel corner radius by RoundedBitmapDisplayer, and the
		// location placeholder shows while loading and on failure; only this constructor sets
		// these fields.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(DrawableResources.messager_icon70_send_location_before)
				.showImageOnFail(DrawableResources.messager_icon70_send_location_before)
				.cacheInMemory(true).displayer(new RoundedBitmapDisplayer(18)).cacheOnDisk(true).build();
	}

	/**
	 * Returns "" for null or empty input. Otherwise it undoes the percent-encoding that
	 * Uri.fromFile applies, turning %20 back into a space, using the single-argument
	 * URLDecoder.decode with the platform default charset.
	 */
	public String decodeUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return "";
		}
		return URLDecoder.decode(url);
	}

	@Override
	public void bindData(final MessageBean dataBean, final MessageBean preBean) {
		if (dataBean != null) {
			Date showDate = new Date(dataBean.writetime);
			if (preBean != null) {
				long writeTime = preBean.writetime;
				// A gap over 60,000 ms from the previous message, or no previous message at all,
				// shows the header as MM/dd HH:mm.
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
			// The content is split on three literal pipes, escaped because the separator is
			// written as a regular expression; the name field shows only when it is non-empty.
			ParsedInfo parsed = new ParsedInfo().parse(dataBean.content,
					"\\|\\|\\|");
			if (parsed.name != null && !TextUtils.isEmpty(parsed.name)) {
				locationNameView.setVisibility(View.VISIBLE);
				locationNameView.setText(parsed.name);
			} else {
				locationNameView.setVisibility(View.GONE);
			}
			updateSendStatus(dataBean, readStatusView, contentView);

			// Progress examples: 300 of 1200 gives 25, and a size beyond filesize gives 100.
			// Filesize 0 with size 0 stays 0, and anything outside 0 to 100 is shown as 0. An
			// unparsable keep2 changes nothing.
			if (dataBean.keep2 != null && !TextUtils.isEmpty(dataBean.keep2)) {
				try {
					long currentSize = Long.parseLong(dataBean.keep2);
					int progress = 0;
					if (dataBean.filesize != 0
							&& currentSize <= dataBean.filesize) {
						progress = (int) (1.0 * currentSize / dataBean.filesize * 100);
					} else if (currentSize > dataBean.filesize) {
						progress = 100;
					}
					if (progress < 0 || progress > 100) {
						uploadProgress.setProgress(0);
						uploadProgressText
								.setText(String
										.format(context
												.getString(StringResources.message_upload_process_label),
												0));
					} else {
						uploadProgress.setProgress(progress);
						uploadProgressText
								.setText(String
										.format(context
												.getString(StringResources.message_upload_process_label),
												progress));
					}
				} catch (Exception e) {
				}
			}
			// 更新上传进度的显示
			if (dataBean.keep3 != null && !TextUtils.isEmpty(dataBean.keep3)) {
				// Only keep3 equal to 1 shows the upload views. Other numbers hide them, and an
				// absent or bad value leaves them as they were.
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
			// Only type 5 loads the map image. A null path, or a file that does not exist, passes
			// an empty string to ImageLoader instead of a file URI.
			if (dataBean.msgtype == 5) {
				File bitmapFile = dataBean.keep1 == null ? null : new File(dataBean.keep1);
				String urlString = "";
				if (bitmapFile != null && bitmapFile.exists()) {
					Uri localUri = Uri.fromFile(bitmapFile);
					urlString = decodeUrl(localUri.toString());
				}
				ImageLoader.getInstance().displayImage(urlString, mapImageView, imageOptions);
			}
			// Fresh listeners on each bind capture the bean now in this row.
			contentView
					.setOnLongClickListener(new SendLocationLongClickListener(
							this, dataBean));
			contentView.setOnClickListener(new SendLocationClickListener(this,
					dataBean));
			mainView.setBackgroundDrawable(getResources().getDrawable(
					DrawableResources.message_detail_list_item_bg));
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mainView = findViewById(ViewIds.message_list_item_main);
		dateView = (TextView) findViewById(ViewIds.message_detail_date);
		failStatusView = (ImageView) findViewById(ViewIds.message_fail_stauts_id);
		// The body is looked up as a plain View, and mapImageView uses the generic photo-view id.
		contentView = findViewById(ViewIds.message_detail_body);
		readStatusView = (TextView) findViewById(ViewIds.message_detail_read_status);
		photoView = (ImageView) findViewById(ViewIds.message_photo_id);
		uploadProgressText = (TextView) findViewById(ViewIds.record__upload_progress_text);
		uploadProgress = (ProgressBar) findViewById(ViewIds.record__upload_progress);
		mapImageView = (ImageView) findViewById(ViewIds.message_photo_view_id);
		locationNameView = (TextView) findViewById(ViewIds.message_location_name);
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

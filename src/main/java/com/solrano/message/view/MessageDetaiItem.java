/*
 * Renders a message row whose body mixes text and images. After layout inflation, onFinishInflate
 * caches the child views. bindData then shows the group name and shows a timestamp only when this
 * message comes more than a minute after the previous one. It splits the content with
 * MessageTextUtils.parseParts and inflates a TextView for each type-1 part and an image view for
 * every other part; text is parsed as HTML with its URLSpans swapped for UrlClickSpan, and images
 * load through Universal Image Loader. bindData needs the inflater and imageOptions, which only
 * the two-argument constructor sets, so it must follow that constructor and onFinishInflate.
 */
package com.solrano.message.view;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.message.lexunframemessageback.MessageTextUtils;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.bean.MessagePartBean;
import com.solrano.message.util.UrlClickSpan;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageDetaiItem extends MessageBaseItem {
	/**
	 * 消息图片加载配置
	 */
	private DisplayImageOptions imageOptions;
	private LayoutInflater inflater;
	public View itemMainView = null;
	public TextView dateView = null;
	public ImageView photoView = null;

	private LinearLayout contentLayout = null;
	private TextView groupNameView = null;

	public MessageDetaiItem(Context context) {
		super(context);
	}

	Activity activity = null;

	/**
	 * Created during field initialisation, after super() and before the constructor body, and
	 * handed to Html.fromHtml so that inline images in text parts can be resolved.
	 */
	Html.ImageGetter imageGetter = new DetailImageGetter(this);

	/**
	 * Maps an image name to a face drawable by substring, testing 01.gif to 26.gif in order so
	 * that the first contained one wins; for example "x/120.gif" contains "20.gif" and gives
	 * face_20. A non-empty name with no match falls back to face_01, while null or empty returns
	 * -1.
	 */
	public int getFaceResId(String name) {
		if (name != null && !TextUtils.isEmpty(name)) {
			return name.contains("01.gif") ? DrawableResources.face_01 : name.contains("02.gif") ? DrawableResources.face_02
					: name.contains("03.gif") ? DrawableResources.face_03
							: name.contains("04.gif") ? DrawableResources.face_04
									: name.contains("05.gif") ? DrawableResources.face_05
											: name.contains("06.gif") ? DrawableResources.face_06
													: name.contains("07.gif") ? DrawableResources.face_07
															: name.contains("08.gif") ? DrawableResources.face_08
																	: name.contains("09.gif") ? DrawableResources.face_09
																			: name.contains("10.gif") ? DrawableResources.face_10
																					: name.contains("11.gif") ? DrawableResources.face_11
																							: name.contains("12.gif") ? DrawableResources.face_12
																									: name.contains("13.gif") ? DrawableResources.face_13
																											: name.contains("14.gif") ? DrawableResources.face_14
																													: name.contains("15.gif") ? DrawableResources.face_15
																															: name.contains("16.gif") ? DrawableResources.face_16
																																	: name.contains("17.gif") ? DrawableResources.face_17
																																			: name.contains("18.gif") ? DrawableResources.face_18
																																					: name.contains("19.gif") ? DrawableResources.face_19
																																							: name.contains("20.gif") ? DrawableResources.face_20
																																									: name.contains("21.gif") ? DrawableResources.face_21
																																											: name.contains("22.gif") ? DrawableResources.face_22
																																													: name.contains("23.gif") ? DrawableResources.face_23
																																															: name.contains("24.gif") ? DrawableResources.face_24
																																																	: name.contains("25.gif") ? DrawableResources.face_25
																																																			: name.contains("26.gif") ? DrawableResources.face_26
																																																					: DrawableResources.face_01;
		} else {
			return -1;
		}
	}

	public void showGroupName(MessageBean bean) {
		// The name view may be absent from the layout; when present, it shows objusernick only for
		// group messages, where groupid is above 0.
		if (this.groupNameView != null) {
			if (bean != null && bean.groupid > 0) {
				this.groupNameView.setVisibility(View.VISIBLE);
				this.groupNameView.setText("" + bean.objusernick);
			} else {
				this.groupNameView.setVisibility(View.GONE);
			}
		}
	}

	public MessageDetaiItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only this constructor prepares the inflater and image options that bindData uses; images
		// show default_admin_1 while loading and on failure, and are cached in memory and on disk.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(DrawableResources.default_admin_1)
				.showImageOnFail(DrawableResources.default_admin_1).cacheInMemory(true).cacheOnDisk(true).build();

	}

	@Override
	public void bindData(MessageBean currentBean, MessageBean preBean) {

		MessageBean item = currentBean;
		if (item == null) {
			return;
		}
		this.showGroupName(item);

		Date date = new Date(item.writetime);
		// The gap rule is strict: with the previous message at 1,000,000 ms, a message at
		// 1,060,001 ms shows its time and one at 1,060,000 ms does not. The first row, with no
		// previous bean, always shows it.
		if (preBean != null) {
			// 如果两条消息之间的间隔时间大于60秒则显示时间
			if (item.writetime > preBean.writetime + 60000) {
				dateView.setVisibility(View.VISIBLE);
				// The pattern gives month/day and 24-hour time, using the device's default time
				// zone.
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

		String msg = item.content;
		List<MessagePartBean> list = MessageTextUtils.parseParts(msg);
		// Clears parts left by an earlier bind, since the same row view can be bound again to
		// another message.
		contentLayout.removeAllViews();

		// A null or empty part list leaves the body empty, but the click handlers below are still
		// installed.
		if (list != null && list.size() > 0) {

			for (MessagePartBean part : list) {
				if (part.type == 1) {

					TextView tv = (TextView) inflater.inflate(LayoutRes.solrano_pmsg_message_text,
							null);
					// For this sender id, the part text gets the suffix appended as HTML and is
					// parsed without the image getter, and a click anywhere on the TextView goes
					// to DetailLinkClickListener.
					if (item.objuserid == 9200) {
						tv.setMovementMethod(LinkMovementMethod.getInstance());
						// 当user_id == 9200时，消息末尾显示可跳转的go>>
						StringBuilder sb = new StringBuilder(String.valueOf(part.content));
						sb.append("<font color='#0000ff'><b>go>></b></font>");
						tv.setText(Html.fromHtml(sb.toString()));
						tv.setOnClickListener(new DetailLinkClickListener(this, item));
					} else {
						tv.setMovementMethod(LinkMovementMethod.getInstance());
						tv.setText(Html.fromHtml(part.content, imageGetter, null));
						CharSequence text = tv.getText();
						// Only spanned text can carry URLSpans. Each one is removed from a copy
						// and replaced by a UrlClickSpan over the same start and end, read from
						// the original, and the copy is set only when at least one link was found.
						if (text instanceof Spannable) {
							int end = text.length();
							Spannable sp = (Spannable) tv.getText();
							URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
							SpannableStringBuilder style = new SpannableStringBuilder(text);
							if (urls != null && urls.length > 0) {
								for (URLSpan url : urls) {
									UrlClickSpan myURLSpan = new UrlClickSpan(context, url.getURL());
									style.removeSpan(url);
									style.setSpan(myURLSpan, sp.getSpanStart(url),
											sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
								}
								tv.setText(style);
							}
						}
					}
					// A long press on any text part reports the whole message, not just that part.
					tv.setOnLongClickListener(new DetailLongClickListener(this, item));
					contentLayout.addView(tv);
				} else {

					// Inflated without a parent and added to the layout before the loader starts,
					// with part.content used as the image URI.
					ImageView imageView = (ImageView) inflater.inflate(
							LayoutRes.solrano_pmsg_message_photo, null);
					contentLayout.addView(imageView);
					ImageLoader.getInstance().displayImage(part.content, imageView, imageOptions);

					imageView.setOnLongClickListener(new DetailItemLongClickListener(this, item));

				}
			}
		}

		// The body container gets its own long-click handler, so presses outside the part views
		// also reach it; for sender 9200 it gets a click handler as well.
		contentLayout.setOnLongClickListener(new DetailItemLongClickHandler(this, item));
		itemMainView.setBackgroundDrawable(getResources().getDrawable(
				DrawableResources.message_detail_list_item_bg));

		if (item.objuserid == 9200) {
			contentLayout.setOnClickListener(new DetailItemClickListener(this, item));
		}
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
		// bindData dereferences dateView, contentLayout and itemMainView without null checks, so
		// the layout must contain them, whereas a missing group name view is tolerated.
		itemMainView = findViewById(ViewIds.message_list_item_main);
		dateView = (TextView) findViewById(ViewIds.message_detail_date);
		photoView = (ImageView) findViewById(ViewIds.message_photo_id);
		contentLayout = (LinearLayout) findViewById(ViewIds.message_manual_main);
		groupNameView = (TextView) findViewById(ViewIds.message_send_name_id);
	}
}

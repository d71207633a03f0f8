/*
 * Renders one text or image message in the message detail list. onFinishInflate finds the child
 * views, and bindData then fills them. bindData decides whether to show a time header by comparing
 * this message with the previous one. It sets the status label inline for group messages and
 * through updateSendState otherwise. It then splits the content into text and image parts and adds
 * one child view per part to bodyLayout. bindData uses inflater and displayOptions, which only the
 * AttributeSet constructor sets.
 */
package com.solrano.message.view;

import com.solrano.login.utils.LoginHelper;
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
import com.solrano.message.util.MessageUtils;
import com.solrano.message.util.UrlClickSpan;
import com.solrano.parts.ColorRes;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 
 * 消息详情列表中的文本/图片消息项。
 */

public class MessageListItem extends MessageBaseItem{ 

	/**
	 * Leaves inflater and displayOptions null, so bindData can only run on an item built this way
	 * while the content yields no parts.
	 */
	public MessageListItem(Context c) {
		super(c);
	}
	
	public MessageListItem(Context c, AttributeSet attrs) {
    	super(c, attrs);
		// context here is the field inherited from MessageBaseItem, which the super constructor
		// call makes available.
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Loading and failure both show the same default drawable, and images are cached in memory
		// and on disk, so binding the same URL again can be served from cache.
		displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(DrawableResources.default_admin_1)
			.showImageOnFail(DrawableResources.default_admin_1)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.build();
    }
	
	public View mainView = null;
	public TextView dateView = null;
	// 发送失败的图标
	public ImageView failStatusView = null;
	// 消息内容的容器view
	public LinearLayout bodyLayout = null;
	// 已读未读状态的文本
	public TextView readStatusView = null;
	// 发件人头像
	public ImageView photoView = null;
	Activity activity = null;
	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;
	/**
	 * A single image getter, created with this item, shared by every text part; Html.fromHtml
	 * calls it for each img tag in a part's HTML.
	 */
	Html.ImageGetter di = new MessageImageGetter(this);

	/**
	 * Matches by substring against 01.gif through 26.gif in ascending order and returns the first
	 * hit, e.g. "face/12.gif" gives face_12. A non-empty name that matches none falls back to
	 * face_01; null or empty gives -1.
	 */
	public int getFaceResId(String lxface) {
		if (lxface != null && !TextUtils.isEmpty(lxface)) {
			if (lxface.contains("01.gif")) {
				return DrawableResources.face_01;
			} else if (lxface.contains("02.gif")) {
				return DrawableResources.face_02;
			} else if (lxface.contains("03.gif")) {
				return DrawableResources.face_03;
			} else if (lxface.contains("04.gif")) {
				return DrawableResources.face_04;
			} else if (lxface.contains("05.gif")) {
				return DrawableResources.face_05;
			} else if (lxface.contains("06.gif")) {
				return DrawableResources.face_06;
			} else if (lxface.contains("07.gif")) {
				return DrawableResources.face_07;
			} else if (lxface.contains("08.gif")) {
				return DrawableResources.face_08;
			} else if (lxface.contains("09.gif")) {
				return DrawableResources.face_09;
			} else if (lxface.contains("10.gif")) {
				return DrawableResources.face_10;
			} else if (lxface.contains("11.gif")) {
				return DrawableResources.face_11;
			} else if (lxface.contains("12.gif")) {
				return DrawableResources.face_12;
			} else if (lxface.contains("13.gif")) {
				return DrawableResources.face_13;
			} else if (lxface.contains("14.gif")) {
				return DrawableResources.face_14;
			} else if (lxface.contains("15.gif")) {
				return DrawableResources.face_15;
			} else if (lxface.contains("16.gif")) {
				return DrawableResources.face_16;
			} else if (lxface.contains("17.gif")) {
				return DrawableResources.face_17;
			} else if (lxface.contains("18.gif")) {
				return DrawableResources.face_18;
			} else if (lxface.contains("19.gif")) {
				return DrawableResources.face_19;
			} else if (lxface.contains("20.gif")) {
				return DrawableResources.face_20;
			} else if (lxface.contains("21.gif")) {
				return DrawableResources.face_21;
			} else if (lxface.contains("22.gif")) {
				return DrawableResources.face_22;
			} else if (lxface.contains("23.gif")) {
				return DrawableResources.face_23;
			} else if (lxface.contains("24.gif")) {
				return DrawableResources.face_24;
			} else if (lxface.contains("25.gif")) {
				return DrawableResources.face_25;
			} else if (lxface.contains("26.gif")) {
				return DrawableResources.face_26;
			} else {
				return DrawableResources.face_01;
			}
		}
		return -1;
	}
	

	/**
	 * 消息项，自己的，可以是发送中，发送失败，已发送
	 */
	public void updateSendState(MessageBean bean){
		// Branches on sendstate: 0 is sending, -1 is failed with resend, 1 and 2 show two fixed
		// status labels, 3 is sent, and -2 is failed with an optional reason; any other value
		// leaves readStatusView as it was.
		if(bean.sendstate == 0){
			// 发送中
			readStatusView.setVisibility(View.VISIBLE);
			readStatusView.setText(StringResources.message_sending_label);
		}else if(bean.sendstate == -1){
			// 发送失败的重发逻辑
			if(new LoginHelper(context).isLoggedIn()){
				readStatusView.setTextColor(context.getResources()
						.getColorStateList( ColorRes.tips_btn_click_color));
				readStatusView.setBackgroundDrawable(
						context.getResources().getDrawable(
								DrawableResources.leuxun_pmsg_message_resend_drawable));
				readStatusView.setText(StringResources.message_resend_label);
				readStatusView.setOnClickListener(new MessageListItemResendClickListener(this,bean));
            }else {
            	readStatusView.setBackgroundDrawable(
						context.getResources().getDrawable(
								DrawableResources.messager_fasongfall));
            	readStatusView.setText("");
			}
		}else if(bean.sendstate == 1){
			readStatusView.setVisibility(View.VISIBLE);
			readStatusView.setText(StringResources.message_send_status_label_2);
		}else if(bean.sendstate == 2){
			readStatusView.setVisibility(View.VISIBLE);
			readStatusView.setText(StringResources.message_send_status_label_1);
		}else if(bean.sendstate == 3){
			// 发送成功，5分钟后不再显示
			if(System.currentTimeMillis() - bean.writetime > 5*60*1000){
				readStatusView.setVisibility(View.INVISIBLE);
			}else{
				readStatusView.setVisibility(View.VISIBLE);
				readStatusView.setText(StringResources.message_send_success_label);
			}
		}else if(bean.sendstate == -2){
			// 发送失败，有说明文本时显示说明文本
			readStatusView.setVisibility(View.VISIBLE);
			String string = bean.content2;
			if (string != null && !TextUtils.isEmpty(string)) {
				readStatusView.setText(string);
				// When a reason text exists, the body is hidden and the row shows only the reason.
				bodyLayout.setVisibility(View.GONE);
			}else {
				readStatusView.setText(StringResources.message_send_failure_label);
			}
		}
	}
	
	@Override
	public void bindData(MessageBean bean, MessageBean bean_pre) {
		// A null bean leaves the row untouched.
		if(bean != null){
			Date da = new Date(bean.writetime);
			/** 时间显示 */
			if(bean_pre != null){
				long lasttime = bean_pre.writetime;
				// The header appears only when this message is more than 60000 ms after the
				// previous one. For example, previous at 10:00:00 and this at 10:00:59 hides it,
				// while 10:01:01 shows it.
				if(bean.writetime > lasttime + 60*1000){
					dateView.setVisibility(View.VISIBLE);
					// The pattern has month, day, hour and minute but no year, and it uses the
					// default locale and time zone.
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
			// Status 10 suppresses the label entirely. A negative objuserid takes the group branch
			// here instead of going through updateSendState.
			if(bean.sendstate == 10){
				// 不显示发送状态
				readStatusView.setVisibility(View.INVISIBLE);
			}else if(bean.objuserid < 0){
				// 群聊消息的状态
				if(bean.sendstate == 3){
					if(System.currentTimeMillis() - bean.writetime > 5*60*1000){
						readStatusView.setVisibility(View.INVISIBLE);
					}else{
						readStatusView.setVisibility(View.VISIBLE);
						readStatusView.setText(StringResources.message_send_success_label);
					}
				}else{
					// In a group, any state other than 3 turns the label into a clickable link to
					// the group status, handled by MessageListItemClickListener.
					readStatusView.setTextColor(context.getResources().getColorStateList(
							ColorRes.tips_btn_click_color));
					readStatusView.setBackgroundDrawable(context.getResources().getDrawable(
									DrawableResources.leuxun_pmsg_message_resend_drawable));
					readStatusView.setText(StringResources.message_see_group_chat_status);
					readStatusView.setOnClickListener(new MessageListItemClickListener(this, bean));
				}
			}else{
				updateSendState(bean);
			}
			//解析内容为文本和图片片段
			List<MessagePartBean> parts = MessageTextUtils.parseParts(MessageTextUtils.replaceImageTags(bean.content));
			if (parts != null && parts.size() > 0) {
				for(MessagePartBean part : parts){
					//根据类型添加子view
					if(part.type==1){
						//文本
						TextView tv = (TextView)inflater.inflate(LayoutRes.solrano_pmsg_message_text, null);
						// Inflated without a parent, so the layout root's own layout params are
						// dropped and bodyLayout supplies default params on addView.
						bodyLayout.addView(tv);
						tv.setText(Html.fromHtml(part.content,di,null));
						tv.setTextColor(context.getResources().getColor(ColorRes.message_text_normal_color));
						// LinkMovementMethod is what makes clickable spans respond to taps,
						// including the replacement spans set below.
						tv.setMovementMethod(LinkMovementMethod.getInstance());
						CharSequence text = tv.getText();					
						// fromHtml yields spanned text. The text is copied into a
						// SpannableStringBuilder, and each URLSpan is swapped for a UrlClickSpan
						// over the same range, so taps go to UrlClickSpan with the link's URL.
						if (text instanceof Spannable) {
							int end = text.length();
							Spannable sp = (Spannable) tv.getText();
							URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
							SpannableStringBuilder style = new SpannableStringBuilder(text);
							if (urls != null && urls.length > 0) {
								for (URLSpan url : urls) {
									UrlClickSpan myURLSpan = new UrlClickSpan(context, url.getURL());
									style.removeSpan(url);
									// Start and end are read from the original text, whose
									// positions match the copy. SPAN_EXCLUSIVE_INCLUSIVE extends
									// the span over text later inserted at its end.
									style.setSpan(myURLSpan, sp.getSpanStart(url),
											sp.getSpanEnd(url),
											Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
								}
								// The text is replaced only when at least one link was found.
								tv.setText(style);
							}
						}
						tv.setOnLongClickListener(new MessageListItemLongClickListener(this,bean));
					}else{
						// 图片
						ImageView im = (ImageView)inflater.inflate(LayoutRes.solrano_pmsg_message_photo, null);
						bodyLayout.addView(im);
						// The part content is used directly as the image URI, with the default
						// drawable shown while loading or on failure.
						ImageLoader.getInstance().displayImage(part.content, im, displayOptions);
						im.setOnLongClickListener(new MessageListItemDetailLongClickListener(
																			this, bean));
					}
				}
			}
			// Each child also has its own long-click listener; this one covers taps on the
			// container outside them.
			bodyLayout.setOnLongClickListener(new MessageListItemLongClickHandler(this,bean));
			mainView.setBackgroundDrawable(getResources().getDrawable(DrawableResources.message_detail_list_item_bg));
		}
	}

	@Override
	public void onClick(View arg0) {
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Must run before bindData, which uses these views without null checks.
		mainView = this.findViewById(ViewIds.message_list_item_main);
		dateView = (TextView)this.findViewById(ViewIds.message_detail_date);
		failStatusView = (ImageView)this.findViewById(ViewIds.message_fail_stauts_id);
		bodyLayout = (LinearLayout)this.findViewById(ViewIds.message_detail_body);
		readStatusView = (TextView)this.findViewById(ViewIds.message_detail_read_status);
		photoView = (ImageView)this.findViewById(ViewIds.message_photo_id);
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

/*
 * Renders one chat-room message as a list row: an optional sender name, a time stamp, and a body
 * built from the message's text and image parts. The hosting list calls bindItem for each row,
 * passing the previous message so the time stamp can be shown or hidden. Each bind clears and
 * refills the parts container. Text goes through Html with a shared image getter, and image parts
 * load through the shared ImageLoader. Long-click listeners on each part and on the container
 * receive both this view and the bound message.
 */
package com.solrano.message.chatroom.view;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.message.lexunframemessageback.MessageTextUtils;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.bean.MessagePartBean;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 一个消息的Item
 * 
 * @类名:ChatRoomMessageDetaiItem
 * 
 * 
 */
public class ChatRoomMessageDetaiItem extends ChatRoomMessageBaseItem{
	
	// 消息列表主容器
	public View listItemMain = null;
	// 日期
	public TextView dateView = null;
	// 头像
	public ImageView photoView = null;
	/**
	 * Holds the inflated part views for the current message, and is emptied at the start of every
	 * bind so that recycled rows do not keep stale parts.
	 */
	private LinearLayout manualContainer = null;
	private LayoutInflater inflater;
	//发送人的名字的容器
	private TextView sendNameView = null;
	 /**
	  * Stored by setmActivity and handed back by getmActivity; the rest of this class never reads
	  * it.
	  */
	 Activity activity=null;
	 //当前用户的id
	 public int userId;
	/**
	 * 构造器
	 * @param context
	 * @param attrs
	 */
	public ChatRoomMessageDetaiItem(Context context,AttributeSet attrs) {
		// The context used here is the field from the base class, which the super constructor is
		// expected to have set.
		super(context,attrs);
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 图片显示选项
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(DrawableResources.default_admin_1)
		.showImageOnFail(DrawableResources.default_admin_1)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.build();
	}

	/**
	 * 构造器
	 * @param context
	 */
	public ChatRoomMessageDetaiItem(Context context) {
		// Only the two-argument constructor creates the inflater and the image options, and
		// bindItem uses both of them.
		super(context);
	}
	/**
	 * Shows the same default drawable while an image loads and when it fails, and caches results
	 * in memory and on disk so that rebinding a recycled row does not fetch the image again.
	 */
	private DisplayImageOptions displayOptions;

	// 图片HTML文本替换
	Html.ImageGetter imageGetter = new DetailImageGetter(this);
	/**
	 * The child views exist only after XML inflation finishes, so they are looked up here once,
	 * and bindItem assumes none of them is null.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		listItemMain = this.findViewById(ViewIds.message_list_item_main);
		dateView = (TextView) this.findViewById(ViewIds.message_detail_date);
		photoView = (ImageView) this.findViewById(ViewIds.message_photo_id);
		manualContainer = (LinearLayout) this.findViewById(ViewIds.message_manual_main);
		sendNameView=((TextView) this.findViewById(ViewIds.message_send_name_id));
	}
	
	/**
	 * 获取表情图片资源
	 * 
	 * @param temp
	 * @return
	 */
	public int getFaceResource(String temp) {
		// A null or empty input keeps -1, which is not a valid resource id.
		int resource = -1;
		if (temp != null && !TextUtils.isEmpty(temp)) {
			// The first matching substring wins, so "face/07.gif" gives face_07; any other
			// non-empty text that matches none of the names falls back to face_01.
			if (temp.contains("01.gif")) {
				resource = DrawableResources.face_01;
			}else if (temp.contains("02.gif")) {
				resource = DrawableResources.face_02;
			}else if (temp.contains("03.gif")) {
				resource = DrawableResources.face_03;
			}else if (temp.contains("04.gif")) {
				resource = DrawableResources.face_04;
			}else if (temp.contains("05.gif")) {
				resource = DrawableResources.face_05;
			}else if (temp.contains("06.gif")) {
				resource = DrawableResources.face_06;
			}else if (temp.contains("07.gif")) {
				resource = DrawableResources.face_07;
			}else if (temp.contains("08.gif")) {
				resource = DrawableResources.face_08;
			}else if (temp.contains("09.gif")) {
				resource = DrawableResources.face_09;
			}else if (temp.contains("10.gif")) {
				resource = DrawableResources.face_10;
			}else if (temp.contains("11.gif")) {
				resource = DrawableResources.face_11;
			}else if (temp.contains("12.gif")) {
				resource = DrawableResources.face_12;
			}else if (temp.contains("13.gif")) {
				resource = DrawableResources.face_13;
			}else if (temp.contains("14.gif")) {
				resource = DrawableResources.face_14;
			}else if (temp.contains("15.gif")) {
				resource = DrawableResources.face_15;
			}else if (temp.contains("16.gif")) {
				resource = DrawableResources.face_16;
			}else if (temp.contains("17.gif")) {
				resource = DrawableResources.face_17;
			}else if (temp.contains("18.gif")) {
				resource = DrawableResources.face_18;
			}else if (temp.contains("19.gif")) {
				resource = DrawableResources.face_19;
			}else if (temp.contains("20.gif")) {
				resource = DrawableResources.face_20;
			}else if (temp.contains("21.gif")) {
				resource = DrawableResources.face_21;
			}else if (temp.contains("22.gif")) {
				resource = DrawableResources.face_22;
			}else if (temp.contains("23.gif")) {
				resource = DrawableResources.face_23;
			}else if (temp.contains("24.gif")) {
				resource = DrawableResources.face_24;
			}else if (temp.contains("25.gif")) {
				resource = DrawableResources.face_25;
			}else if (temp.contains("26.gif")) {
				resource = DrawableResources.face_26;
			}else{
				resource = DrawableResources.face_01;
			}
		}
		
		return resource;
	}

	
	/**
	 * 绑定用户名字
	 */
	public  void bindNick(ChatroomMsgBeanAttach item){
           	 // In this item the name is always made visible, whoever sent the message.
           	 if(sendNameView != null){
    			 sendNameView.setVisibility(View.VISIBLE);
    			 sendNameView.setText(item.nick+"");
           	 }		
	}
	
	
	/**
	 * 绑定item数据；
	 */
	@Override
	public void bindItem(ChatroomMsgBeanAttach item, ChatroomMsgBeanAttach lastitem) {
		if (item != null) {
			//设置发送人的容器
			bindNick(item);
			
			
			//设置日期
			Date itemDate = new Date(item.writetime);
			// The date is shown only when this message is more than 60000 ms later than the
			// previous one: a previous time of 10:00:00 and a current time of 10:01:00 hide it,
			// while 10:01:01 shows it.
			if (lastitem != null) {
				// 与上一条相隔超过一分钟才显示日期
				Date lastDate = new Date(lastitem.writetime + 60000L);
				if (item.writetime > lastDate.getTime()) {
					dateView.setVisibility(View.VISIBLE);
					// DateFormat.format accepts a Long as epoch milliseconds, and uses the default
					// locale and time zone.
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
					StringBuilder buffer = new StringBuilder();
					buffer.append(simpleDateFormat.format(item.writetime));
					dateView.setText(buffer.toString());
				} else {
					dateView.setVisibility(View.GONE);
				}
			} else {
				// With no previous message, for example at the top of the list, the date is always
				// shown.
				dateView.setVisibility(View.VISIBLE);
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
				StringBuilder buffer = new StringBuilder();
				buffer.append(simpleDateFormat.format(item.writetime));
				dateView.setText(buffer.toString());
			}

			// Parts are appended to manualContainer after removing any views left from a previous bind.
			manualContainer.removeAllViews();
			// A null or empty list of parts leaves the container empty, but the container's
			// long-click listener and the background are still set.
			List<MessagePartBean> parts = MessageTextUtils.parseParts(item.content);
			if (parts != null && parts.size() > 0) {
				for (MessagePartBean part : parts) {
					// Only type 1 is treated as text, and every other type is rendered as an image
					// whose content is the image URI.
					if (part.type == 1)// 文字
					{
						// Inflating with a null parent drops the layout's root layout parameters,
						// so the container applies its own defaults when the view is added.
						TextView textPart = (TextView) inflater.inflate(LayoutRes.solrano_pmsg_message_text, null);
						// Without LinkMovementMethod, links in the HTML would be drawn but would
						// not respond to taps.
						textPart.setMovementMethod(LinkMovementMethod.getInstance());
						// Any img tag in the part's HTML is resolved through imageGetter.
						textPart.setText(Html.fromHtml(part.content, imageGetter, null));
						textPart.setOnLongClickListener(new DetailLongClickListener(this, item));
						manualContainer.addView(textPart);
					} else
					// 图片
					{
						ImageView imagePart = (ImageView) inflater.inflate(LayoutRes.solrano_pmsg_message_photo, null);
						manualContainer.addView(imagePart);
						// Loading is asynchronous, so the view shows the loading placeholder from
						// displayOptions until the image arrives.
						ImageLoader.getInstance().displayImage(part.content,imagePart,displayOptions);
						imagePart.setOnLongClickListener(new DetailImageLongClickListener(this, item));
					}
				}
			}
			// The container also gets a long-click listener, so a long press on empty space inside
			// the body still reaches the message actions.
			manualContainer.setOnLongClickListener(new DetailContainerLongClickListener(this, item));
			// 设置背景
			listItemMain.setBackgroundDrawable(getResources().getDrawable(DrawableResources.message_detail_list_item_bg));
		}
	}

	@Override
	public void onClick(View v) {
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

/*
 * Binds a text-and-image chat room message row. bindItem shows a time header and shows a send
 * status only for the current user's own messages. It then splits the content into parts and adds
 * one inflated TextView or ImageView per part to the body layout, in content order. Text parts are
 * rendered as HTML, with inline images from MessageImageGetter and tappable links. Image parts are
 * loaded by Universal Image Loader with the options built in the two-argument constructor, which
 * also sets the inflater. onFinishInflate must run before bindItem.
 */
package com.solrano.message.chatroom.view;

import com.nostra13.universalimageloader.core.ImageLoader;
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
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.ColorRes;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChatRoomMessageListItem extends ChatRoomMessageBaseItem {
	public View mainView = null;
	public TextView dateView = null;
	public ImageView failStatusView = null;
	public LinearLayout bodyLayout = null;
	public TextView readStatusView = null;
	public ImageView photoView = null;

	public int userId;
	Activity activity = null;

	/**
	 * Supplies drawables for img tags met when text parts are parsed by Html.fromHtml.
	 */
	Html.ImageGetter imageGetter = new MessageImageGetter(this);

	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;

	public ChatRoomMessageListItem(Context context) {
		super(context);
	}

	public ChatRoomMessageListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater =(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The same placeholder shows while loading and on failure. Loaded images are cached in
		// memory and on disk, so rebinding the same URL can reuse them.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(DrawableResources.default_admin_1)
		.showImageOnFail(DrawableResources.default_admin_1)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.build();
	}

	/**
	 * Returns -1 for a null or empty name. Otherwise the first of 01.gif to 26.gif found as a
	 * substring picks the face, and a name matching none falls back to face_01. Because these are
	 * substring tests, face/101.gif matches 01.gif first.
	 */
	public int getFaceResource(String name) {
		int resId = -1;
		if(name != null && !TextUtils.isEmpty(name)){
			if(name.contains("01.gif"))
				resId = DrawableResources.face_01;
			else if(name.contains("02.gif"))
				resId = DrawableResources.face_02;
			else if(name.contains("03.gif"))
				resId = DrawableResources.face_03;
			else if(name.contains("04.gif"))
				resId = DrawableResources.face_04;
			else if(name.contains("05.gif"))
				resId = DrawableResources.face_05;
			else if(name.contains("06.gif"))
				resId = DrawableResources.face_06;
			else if(name.contains("07.gif"))
				resId = DrawableResources.face_07;
			else if(name.contains("08.gif"))
				resId = DrawableResources.face_08;
			else if(name.contains("09.gif"))
				resId = DrawableResources.face_09;
			else if(name.contains("10.gif"))
				resId = DrawableResources.face_10;
			else if(name.contains("11.gif"))
				resId = DrawableResources.face_11;
			else if(name.contains("12.gif"))
				resId = DrawableResources.face_12;
			else if(name.contains("13.gif"))
				resId = DrawableResources.face_13;
			else if(name.contains("14.gif"))
				resId = DrawableResources.face_14;
			else if(name.contains("15.gif"))
				resId = DrawableResources.face_15;
			else if(name.contains("16.gif"))
				resId = DrawableResources.face_16;
			else if(name.contains("17.gif"))
				resId = DrawableResources.face_17;
			else if(name.contains("18.gif"))
				resId = DrawableResources.face_18;
			else if(name.contains("19.gif"))
				resId = DrawableResources.face_19;
			else if(name.contains("20.gif"))
				resId = DrawableResources.face_20;
			else if(name.contains("21.gif"))
				resId = DrawableResources.face_21;
			else if(name.contains("22.gif"))
				resId = DrawableResources.face_22;
			else if(name.contains("23.gif"))
				resId = DrawableResources.face_23;
			else if(name.contains("24.gif"))
				resId = DrawableResources.face_24;
			else if(name.contains("25.gif"))
				resId = DrawableResources.face_25;
			else if(name.contains("26.gif"))
				resId = DrawableResources.face_26;
			else
				resId = DrawableResources.face_01;
		}
		return resId;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// bindItem uses these views without lookups, so this must have run before binding.
		mainView = (View)findViewById(ViewIds.message_list_item_main);
		dateView = (TextView)findViewById(ViewIds.message_detail_date);
		failStatusView = (ImageView)findViewById(ViewIds.message_fail_stauts_id);
		bodyLayout = (LinearLayout)findViewById(ViewIds.message_detail_body);
		readStatusView = (TextView)findViewById(ViewIds.message_detail_read_status);
		photoView = (ImageView)findViewById(ViewIds.message_photo_id);
	}

	@Override
	public void setmActivity(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void setmUserId(int userId) {
		this.userId = userId;
	}

	@Override
	public void bindItem(ChatroomMsgBeanAttach item,ChatroomMsgBeanAttach preitem) {
		if(item != null){
			Date date = new Date(item.writetime);
			// show the time header only when more than a minute has passed since the previous message
			if(null != preitem && item.writetime > preitem.writetime + 60 * 1000){
				// For example, a message at 10:01:30 after one at 10:00:00 is 90000 ms later, over
				// 60000, so the header shows as MM/dd 10:01.
				dateView.setVisibility(View.VISIBLE);
				SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm");   
				String dateStr = format.format(item.writetime);
				dateView.setText(dateStr.toString());
			}else if(null == preitem){
				// The first row, with no previous item, always gets a header.
				dateView.setVisibility(View.VISIBLE);
				SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm");   
				String dateStr = format.format(item.writetime);
				dateView.setText(dateStr.toString());
			}else
				dateView.setVisibility(View.GONE);
			
			// Messages from other users hide the status with INVISIBLE, which keeps its space in
			// the row, unlike GONE.
			if(userId != item.userid){
			      readStatusView.setVisibility(View.INVISIBLE);
			}else{
				showSendState(item);
			}
			
			// Image tags in the content are rewritten by replaceImageTags before splitting. A null
			// or empty part list adds nothing to the body.
			List<MessagePartBean> parts = MessageTextUtils.parseParts(MessageTextUtils
					.replaceImageTags(item.content));
			if (parts != null && parts.size() > 0) {
				for (MessagePartBean part : parts) {
					// type 1 is a text part, anything else is an image
					if (part.type == 1) {
						// Inflated without a parent, so the layout file's root layout attributes
						// are dropped and addView gives the view the body layout's default
						// parameters.
						TextView textView = (TextView) inflater.inflate(LayoutRes.solrano_pmsg_message_text, null);
						bodyLayout.addView(textView);
						// The null tag handler means Html handles only the tags it knows, and img
						// tags go to the image getter.
						textView.setText(Html.fromHtml(part.content, imageGetter,
								null));
						textView.setTextColor(context.getResources().getColor(ColorRes.message_text_normal_color));
						// LinkMovementMethod makes the link spans produced from the HTML respond
						// to taps.
						textView.setMovementMethod(LinkMovementMethod.getInstance());
						// Each text view gets its own long-click handler, so a long press on text
						// reaches a text-specific listener rather than the body's.
						textView.setOnLongClickListener(new ListItemTextLongClickListener(this, item));
					} else {
						ImageView imageView = (ImageView) inflater.inflate(LayoutRes.solrano_pmsg_message_photo, null);
						bodyLayout.addView(imageView);
						// Loads part.content as an image URI asynchronously into this view.
						ImageLoader.getInstance().displayImage(part.content, imageView, displayOptions);
						imageView.setOnLongClickListener(new ListItemImageLongClickListener(this, item));
					}
				}
			} 
			// A separate long-click listener on the body covers presses outside the part views.
			bodyLayout.setOnLongClickListener(new ListItemFileLongClickListener(this, item));
			mainView.setBackgroundDrawable(getResources().getDrawable(DrawableResources.message_detail_list_item_bg));
		}
	}

	/**
	 * Maps sendstate to the status label: 0 is sending, 1 and 2 get their status labels, 3 shows
	 * success for five minutes (300000 ms) after writetime, and -2 is failure. For -1, it shows a
	 * resend control when the network is up, or a failure drawable with empty text when it is not.
	 * Other values leave the view unchanged.
	 */
	public void showSendState(final ChatroomMsgBeanAttach item){
		if(item.sendstate == 0){
			readStatusView.setVisibility(View.VISIBLE);
			readStatusView.setText(StringResources.message_sending_label);
		}else if(item.sendstate == -1){
			// With a network, the label becomes a tappable resend control whose click goes to
			// ListItemClickListener with this item.
			if(MessageUtils.isNetworkAvailable(context)){
				readStatusView.setTextColor(context.getResources().getColorStateList(ColorRes.tips_btn_click_color));
				readStatusView.setBackgroundDrawable(context.getResources().getDrawable(DrawableResources.leuxun_pmsg_message_resend_drawable));
				readStatusView.setText(StringResources.message_resend_label);
				readStatusView.setOnClickListener(new ListItemClickListener(this, item));
			}else{
				readStatusView.setBackgroundDrawable(context.getResources().getDrawable(DrawableResources.messager_fasongfall));
				readStatusView.setText("");
			}
		}else if(item.sendstate == 1){
			readStatusView.setVisibility(View.VISIBLE);
			readStatusView.setText(StringResources.message_send_status_label_2);
		}else if(item.sendstate == 2){
			readStatusView.setVisibility(View.VISIBLE);
			readStatusView.setText(StringResources.message_send_status_label_1);
		}else if(item.sendstate == 3){
			// hide the success label five minutes after sending
			if(System.currentTimeMillis() - item.writetime > 5*60*1000){
				// For example, a message written six minutes ago is 360000 ms old, over 300000, so
				// the label is hidden.
				readStatusView.setVisibility(View.INVISIBLE);
			}else{
			readStatusView.setVisibility(View.VISIBLE);
			readStatusView.setText(StringResources.message_send_success_label);
			}
		}else if(item.sendstate == -2){
			readStatusView.setVisibility(View.VISIBLE);
			readStatusView.setText(StringResources.chat_room_send_failure_label);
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

	public int getmUserId() {
		return userId;
	}
}

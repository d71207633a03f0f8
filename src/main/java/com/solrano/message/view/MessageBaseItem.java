/*
 * Provides the shared base for message list rows. It keeps the Context and a MessageReceiver
 * callback, and declares empty hooks that the row subclasses override. It also implements
 * updateSendStatus, which turns a MessageBean's sendstate, objuserid, msgtype, keep3 and writetime
 * into the text, look and click handler of a status TextView. Callers pass in the status view and
 * an optional loading view, and resources are read through the stored context.
 */
package com.solrano.message.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.message.MessageReceiver;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.ColorRes;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

public class MessageBaseItem extends LinearLayout implements View.OnClickListener {
	/**
	 * Stored so that updateSendStatus can reach colour, drawable and string resources.
	 */
	public Context context;

	/**
	 * 回调接口
	 */
	public MessageReceiver callback;

	/** 发送成功提示最多显示5分钟，超过5分钟则隐藏 **/
	public final long sendTimeoutMillis = 5 * 60 * 1000;

	public MessageBaseItem(Context context) {
		super(context);
		this.context = context;
	}

	public MessageBaseItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public void setCallback(MessageReceiver callback) {
		this.callback = callback;
	}

	/**
	 * Does nothing here; MessageDetaiItem and MessageFileReceiveItem override it to fill their
	 * views, using the previous bean to decide whether to show a timestamp.
	 */
	public void bindData(MessageBean currentBean, MessageBean preBean) {

	}

	@Override
	public void onClick(View v) {

	}

	public void setmUserId(int userId) {

	}

	public void setmActivity(Activity activity) {

	}

	/**
	 * 获取消息用户头像控件
	 */
	public ImageView getPhotoView() {
		// Base rows have no avatar view, so callers get null unless a subclass returns its own.
		return null;
	}

	public void setMlxt(String mlxt) {
	}

	/**
	 * 更新消息发送状态
	 */
	public void updateSendStatus(final MessageBean item, TextView status, View loading) {
		// Branches are tried in order, so sendstate 10 wins over every other rule, and a negative
		// objuserid gets its own smaller set of rules.
		if (item.sendstate == 10) {
			status.setVisibility(View.INVISIBLE);
		} else if (item.objuserid < 0) {
			if (item.sendstate == 3) {
				// The success text shows only for 300,000 ms after writetime: a message written
				// 240,000 ms ago keeps it visible, and one written 360,000 ms ago has it hidden.
				if (System.currentTimeMillis() - item.writetime > this.sendTimeoutMillis) {
					status.setVisibility(View.INVISIBLE);
				} else {
					status.setVisibility(View.VISIBLE);
					status.setText(StringResources.message_send_success_label);
				}
			} else {
				status.setTextColor(context.getResources().getColorStateList(
						ColorRes.tips_btn_click_color));
				status.setBackgroundDrawable(context.getResources().getDrawable(
						DrawableResources.leuxun_pmsg_message_resend_drawable));
				status.setText(StringResources.message_see_group_chat_status);
				status.setOnClickListener(new BaseItemClickListener(this, item));
			}
		} else {
			int keep3state = 0;
			try {
				// keep3 is parsed leniently; null or non-numeric values leave keep3state at 0,
				// which matches none of the special cases below.
				keep3state = Integer.parseInt(item.keep3);
			} catch (Exception e) {
			}
			if (item.sendstate == 0 && item.msgtype == 1) {
				status.setVisibility(View.VISIBLE);
				status.setText(StringResources.message_sending_label);
			} else if (item.sendstate == 0 && item.msgtype > 1
					&& keep3state != 3 && keep3state != 5) {
				status.setVisibility(View.VISIBLE);
				status.setText(StringResources.message_sending_label);
			} else if (item.sendstate == -1 || keep3state == 3 || keep3state == 5) {
				// retry
				if (MessageUtils.isNetworkAvailable(context)) {
					status.setVisibility(View.VISIBLE);
					status.setTextColor(context.getResources().getColorStateList(
							ColorRes.tips_btn_click_color));
					status.setBackgroundDrawable(context.getResources().getDrawable(
							DrawableResources.leuxun_pmsg_message_resend_drawable));
					status.setText(StringResources.message_resend_label);
					status.setOnClickListener(new ResendClickListener(this, item));
				} else {
					status.setVisibility(View.VISIBLE);
					status.setBackgroundDrawable(context.getResources().getDrawable(
							DrawableResources.messager_fasongfall));
					status.setText("");
				}
			} else if (item.sendstate == 1) {
				status.setVisibility(View.VISIBLE);
				status.setText(StringResources.message_send_status_label_2);
			} else if (item.sendstate == 2) {
				status.setVisibility(View.VISIBLE);
				status.setText(StringResources.message_send_status_label_1);
			} else if (item.sendstate == 3) {
				if (System.currentTimeMillis() - item.writetime > this.sendTimeoutMillis) {
					status.setVisibility(View.INVISIBLE);
				} else {
					status.setVisibility(View.VISIBLE);
					status.setText(StringResources.message_send_success_label);
				}
			} else if (item.sendstate == -2) {
				status.setVisibility(View.VISIBLE);
				String msg = item.content2;
				// When content2 has text, it replaces the generic failure label, and only then is
				// the loading view hidden; a null loading view is allowed.
				if (msg == null || TextUtils.isEmpty(msg)) {
					status.setText(StringResources.message_send_failure_label);
				} else {
					status.setText(msg);
					if (loading != null) {
						loading.setVisibility(View.GONE);
					}
				}
			}

			// Runs after all the branches above, so a keep3 of 1 hides the status whatever
			// sendstate chose.
			if (keep3state == 1) {
				status.setVisibility(View.INVISIBLE);
			}
		}
	}
}

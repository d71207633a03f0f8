/*
 * On long press of a received voice message, opens the host message screen's menu for it. A
 * missing host, or one of another activity type, does nothing.
 */
package com.solrano.message.view;

import android.view.View;

import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.message.MessageDetailActivity;

class RecorderReceiveLongClickListener implements View.OnLongClickListener {
	final MessageRecorderReceiveItem parent;
	private final MessageBean bean;

	RecorderReceiveLongClickListener(
			MessageRecorderReceiveItem parent, MessageBean bean) {
		this.parent = parent;
		this.bean = bean;
	}

	@Override
	public boolean onLongClick(View v) {
		// 如果宿主是消息详情界面,长按弹出菜单
		if (parent.activity != null
				&& parent.activity instanceof MessageDetailActivity) {
			((MessageDetailActivity) parent.activity).showMessageMenu(bean);
		}
		// Returning false leaves the long press unconsumed for the framework.
		return false;
	}

}

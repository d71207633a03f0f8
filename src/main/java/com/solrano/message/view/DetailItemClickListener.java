/*
 * Handles a tap on a detail item. It parses a group id out of the bound message's content and,
 * when it gets one, opens the group notice center using the item's context. Any exception is only
 * printed.
 */
package com.solrano.message.view;

import android.view.View;

import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.MessageTextUtils;
import com.solrano.message.lexunframemessageback.bean.MessageBean;

class DetailItemClickListener implements View.OnClickListener {
	
	final MessageDetaiItem item;
	private final MessageBean bean;

	DetailItemClickListener(MessageDetaiItem item, MessageBean bean) {
		this.item = item;
		this.bean = bean;
	}
	
	@Override
	public void onClick(View v) {
		try {
			int gid = MessageTextUtils.parseGroupId(bean.content);
			// A parsed id of 0 counts as no group, so the tap does nothing.
			if (gid != 0) {
				ActivityLauncher.startGroupNoticeCenter(item.context, gid);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
}

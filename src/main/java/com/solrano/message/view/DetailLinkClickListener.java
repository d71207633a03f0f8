/*
 * Tap handler for a message whose content carries a group link. MessageTextUtils.parseGroupId
 * extracts the id, and 0 means no group, so nothing opens.
 */
package com.solrano.message.view;

import android.view.View;

import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.MessageTextUtils;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.parts.StringResources;

class DetailLinkClickListener implements View.OnClickListener {
	private final MessageBean bean;
	final MessageDetaiItem item;
	DetailLinkClickListener(MessageDetaiItem item, MessageBean bean) {
		this.item = item;
		this.bean = bean;
	}

	public void onClick(View view) {
		try {
			String url = bean.content;
			int gid = MessageTextUtils.parseGroupId(url);
			if (gid != 0) {
				// Content that contains the localized invite label opens the group card; any other
				// group link opens that group's notice centre.
				if (url != null && url.contains(item.context.getString(StringResources.groups_text_send_invite_message_label))) {
					ActivityLauncher.startGroupCard(item.context, gid);
				} else {
					ActivityLauncher.startGroupNoticeCenter(item.context, gid);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

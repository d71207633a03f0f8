/*
 * Moves or inserts the conversation for an updated session at the top of the list and refreshes
 * the adapter.
 */
package com.solrano.message.message;

import com.solrano.message.entity.MessaageConversationBean;
import com.solrano.message.lexunframemessageback.bean.SessionBean;

class SessionUpdateRunnable implements Runnable {
	final MessageConversationList list;
	private final SessionBean bean;
	
	SessionUpdateRunnable(MessageConversationList list,SessionBean bean) {
		this.list = list;
		this.bean = bean;
	}
	
	@Override
	public void run() {
		boolean found = false;
		for (MessaageConversationBean item : list.conversations) {
			// A row matches when it belongs to the current user and has the same objuserid; the
			// loop breaks right after the removal, so the for-each iterator is not used after the
			// list changes.
			if (item.mSessionBean.userid == list.currentUserId &&
				item.mSessionBean.objuserid == bean.objuserid) {
				list.conversations.remove(item);
				MessaageConversationBean conv = new MessaageConversationBean();
				conv.init(bean,false);
				list.conversations.add(0, conv);
				list.adapter.notifyDataSetChanged();
				found = true;
				break;
			}
		}
		
		// A session with no existing row is added only if it belongs to the current user; sessions
		// of other users are dropped.
		if (!found && list.currentUserId == bean.userid) {
			MessaageConversationBean conv = new MessaageConversationBean();
			conv.init(bean,false);
			list.conversations.add(0, conv);
			list.adapter.notifyDataSetChanged();
		}
	}
}

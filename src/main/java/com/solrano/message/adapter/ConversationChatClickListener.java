/*
 * Opens a chat with the user of one conversation row when the row is clicked. The row's bean is
 * read from the adapter at the position fixed when the listener was built. Nothing happens in edit
 * mode, with no sessions, or for a null item.
 */
package com.solrano.message.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.solrano.message.entity.MessaageConversationBean;
import com.solrano.message.launcher.ActivityLauncher;

/**
 * 类描述：会话聊天点击监听器
 */
class ConversationChatClickListener implements OnClickListener
{
	private final int position;
	final MessageConversationListAdapter adapter;
	
	ConversationChatClickListener(MessageConversationListAdapter adapter, int position) 
	{
		this.adapter = adapter;
		this.position = position;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) 
	{
		if (adapter.mode != MessageConversationListAdapter.Mode.EditMode && adapter.sessions != null) {
			MessaageConversationBean bean = (MessaageConversationBean) adapter.getItem(position);
			// Ids under 10000 are skipped, so 9999 opens nothing while 10000 starts the chat.
			if (bean != null && bean.mSessionBean.objuserid >= 10000) {
				ActivityLauncher.startChatWithUser(v.getContext(), bean.mSessionBean.objuserid, bean.mSessionBean.objusernick, bean.mSessionBean.userface);
			}
		}
	}
	
}

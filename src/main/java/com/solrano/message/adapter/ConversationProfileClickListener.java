/*
 * Opens the group card for the id of one conversation row when clicked. Nothing happens in edit
 * mode, with no sessions loaded, for a null item, or for an id below 10000.
 */
package com.solrano.message.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.solrano.message.entity.MessaageConversationBean;
import com.solrano.message.launcher.ActivityLauncher;

/**
 * 类描述：会话列表项点击监听器
 */
class ConversationProfileClickListener implements OnClickListener
{
	private final int position;
	final MessageConversationListAdapter adapter;
	
	ConversationProfileClickListener(MessageConversationListAdapter adapter, int position) 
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
			// The position is resolved at click time, so it yields whatever item sits at that
			// index now.
			MessaageConversationBean bean = (MessaageConversationBean) adapter.getItem(position);
			if (bean != null && bean.mSessionBean.objuserid >= 10000) {
				ActivityLauncher.startGroupCard(v.getContext(), bean.mSessionBean.objuserid);
			}
		}
	}
}

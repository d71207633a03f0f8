/*
 * Toggles the checked flag of one conversation bean when its checkbox row is clicked and mirrors
 * the new value onto the holder's checkbox. It then asks the adapter's conversation list, if one
 * is set, to recompute its select-all state.
 */
package com.solrano.message.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.solrano.message.entity.MessaageConversationBean;

/**
 * 类描述：会话多选框点击监听器
 */
class ConversationCheckListener implements OnClickListener
{
	private final ConversationViewHolder holder;
	private final MessaageConversationBean bean;
	final MessageConversationListAdapter adapter;
	
	ConversationCheckListener(MessageConversationListAdapter adapter, MessaageConversationBean bean, ConversationViewHolder holder) 
	{
		this.adapter = adapter;
		this.bean = bean;
		this.holder = holder;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) 
	{
		if (bean.isCheck) {
			bean.isCheck = false;
		}
		else {
			bean.isCheck = true;
		}
		// The bean changes first so the checkbox and the select-all check both read the new value.
		holder.checkBox.setChecked(bean.isCheck);
		// 通知列表选中状态已改变
		if (adapter.conversationList != null) {
			adapter.conversationList.updateSelectAllState();
		}
	}
}

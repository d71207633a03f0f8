/*
 * Flips the checked flag of one user bean on click and copies the new value to the holder's
 * checkbox. Unlike the conversation checkbox listener, it tells no list that the selection
 * changed.
 */
package com.solrano.message.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.solrano.message.entity.MessageUserBean;

/**
 * 类描述：用户多选框点击监听器
 */
class UserCheckListener implements OnClickListener
{
	private final UserViewHolder holder;
	private final MessageUserBean bean;
	final MessageUserAdapter adapter;
	
	UserCheckListener(MessageUserAdapter adapter, MessageUserBean bean, UserViewHolder holder) 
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
		holder.checkBox.setChecked(bean.isCheck);
	}
}

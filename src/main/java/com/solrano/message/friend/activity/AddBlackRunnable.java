package com.solrano.message.friend.activity;

import android.os.Message;

import com.solrano.message.friendlib.pagebean.BlackPageBean;
import com.solrano.message.lexunframemessageback.bean.BlackUserBean;
import com.solrano.message.lexunframemessageback.dao.BlackUserTable;

class AddBlackRunnable implements Runnable {
	
	final AddBlackConfirmClickListener listener;
	AddBlackRunnable(AddBlackConfirmClickListener listener)
	{
		this.listener=listener;
	}

	@Override
	public void run() {
		// Blocking network call on a worker thread.
		BlackPageBean pageBean = listener.listener.holder.adapter.activity.friendHelper.addToBlacklist(
				listener.listener.holder.adapter.activity.userId, listener.listener.holder.userId + "");
		// The local black-list row is written only when the server reports success.
		if (pageBean != null && pageBean.errortype == 0) {
			BlackUserTable blackUserTable = new BlackUserTable(listener.listener.holder.adapter.activity.context);
			BlackUserBean blackUser = new BlackUserBean();
			blackUser.userid = listener.listener.holder.adapter.activity.userId;
			blackUser.blacknick = listener.listener.holder.nick;
			blackUser.userface = listener.listener.holder.avatarUrl;
			blackUser.blackuserid = listener.listener.holder.userId;
			blackUserTable.addBlackUser(blackUser);
		}
		Message msg = listener.listener.holder.adapter.activity.dataLoader.obtainMessage();
		if (pageBean != null && pageBean.errortype == 0) {
			// As the friend list's blacklisting does, the conversation with the user is removed
			// once the server reports success.
			listener.listener.holder.adapter.activity.backHelper.deleteSession(
					listener.listener.holder.adapter.activity.userId, listener.listener.holder.userId, 0);
		}
		msg.obj = pageBean;
		// Message 21 tells AddBlackListHandler to report the black-list result.
		msg.what = 21;
		listener.listener.holder.adapter.activity.dataLoader.sendMessage(msg);
	}

}

/*
 * Removes the chosen entry, owner.blackBean, from the black list on a worker thread and reports
 * the outcome to BlackListHandler. The server result is stored in owner.blackPage, which the
 * handler reads for its notice text.
 */
package com.solrano.message.friend.activity;

import android.os.Message;

import com.solrano.message.lexunframemessageback.dao.BlackUserTable;

class DeleteBlackTask implements Runnable {
	DeleteBlackTask(CancelBlackConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		if(parent.holder.holder.adapter.owner.blackListTask != null) {
			// blackPage is written here and read on the UI thread when code 15 or 16 is handled.
			parent.holder.holder.adapter.owner.blackPage = parent.holder.holder.adapter.owner.friendLoader.removeFromBlacklist(parent.holder.holder.adapter.owner.userId, parent.holder.holder.adapter.owner.blackBean.itemno);
			if(parent.holder.holder.adapter.owner.blackPage != null)
				System.out.println(parent.holder.holder.adapter.owner.blackPage.msg);
			// The local row is removed only when the server call succeeded.
			if((parent.holder.holder.adapter.owner.blackPage != null) && (parent.holder.holder.adapter.owner.blackPage.errortype == 0))
				new BlackUserTable(parent.holder.holder.adapter.owner.context).removeBlackUser(parent.holder.holder.adapter.owner.userId, parent.holder.holder.adapter.owner.blackBean.friuserid);
			Message msg = parent.holder.holder.adapter.owner.blackListTask.obtainMessage();
			// A null result counts as a failure and sends code 16.
			if((parent.holder.holder.adapter.owner.blackPage != null) && (parent.holder.holder.adapter.owner.blackPage.errortype == 0))
				msg.what = 15;
			else
				msg.what = 16;
			parent.holder.holder.adapter.owner.blackListTask.sendMessage(msg);
		}
	}
	
	final CancelBlackConfirmListener parent;
}

/*
 * Refuse button handler for a join-request notice: each click starts a NoticeHandleTask with
 * action 2 for the bound holder and notice.
 */
package com.solrano.message.group.member;

import android.view.View;

import com.solrano.message.lexunframemessageback.bean.GroupNotice;

class RefuseClickListener implements View.OnClickListener{
	final GroupNoticeAdapter host;
	private final NoticeHolder holder;
	private final GroupNotice notice;
	RefuseClickListener(GroupNoticeAdapter host,NoticeHolder holder,GroupNotice notice){
		this.host=host;this.holder=holder;this.notice=notice;
	}
	@Override
	public void onClick(View v) {
		// An Integer[] is passed because the task casts its params to that type.
		new NoticeHandleTask(host,holder,notice,2).execute(new Integer[]{0});
		
	}
	
}

/*
 * Callback fired by NoticeHandleTask when a notice decision returns result 1 with a message.
 */
package com.solrano.message.group.member;

public interface OnNoticeHandledListener {
	public void onHandled();
}

/*
 * Asks GroupApi to dismiss the host's group. A result of 1 broadcasts a clear and sends handler
 * message 3 with the server text. Any other non-null result sends message 4 with that text. A
 * thrown exception sends message 4 with the exception message. A null response sends no message at
 * all.
 */
package com.solrano.message.group;

import com.solrano.message.lexunframemessageback.GroupApi;
import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;

class HostCardRequestRunnable implements Runnable {
	final HostCardClickListener clickListener;

	HostCardRequestRunnable(HostCardClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		try {
			BaseJsonBean bean = GroupApi.dismissGroup(
					clickListener.host.groupId, clickListener.host.context);

			if (bean != null && bean.result == 1) {
				
				// 发送广播 - 清空消息
				clickListener.host.sendClearBroadcast();
				
				// 解散群成功
				clickListener.host
						.sendHandlerMessage(
								3,
								bean.msg);
			} else if (bean != null) {
				
				// 解散群失败
				clickListener.host.sendHandlerMessage(
						4, bean.msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			clickListener.host.sendHandlerMessage(4, e.getMessage());
		}
	}
}

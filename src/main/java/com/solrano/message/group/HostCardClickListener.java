/*
 * Handles a tap on the disband view: it disables that view so repeated taps start no new requests,
 * then runs HostCardRequestRunnable on a new thread.
 */
package com.solrano.message.group;

import android.view.View;

class HostCardClickListener implements View.OnClickListener {	
	final GroupCardHostAct host;

	HostCardClickListener(GroupCardHostAct host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {		
		// 防止重复点击		
		host.disbandView.setEnabled(false);
		
		// 开启线程请求解散群
		new Thread(new HostCardRequestRunnable(this)).start();
	}
}

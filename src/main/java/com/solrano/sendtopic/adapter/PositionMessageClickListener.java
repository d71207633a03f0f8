/*
 * Reports a tapped row to the owning FileAttachmentAdapter's handler as message what 20, with the
 * row position boxed as an Integer in obj.
 */
package com.solrano.sendtopic.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class PositionMessageClickListener implements OnClickListener {
	
	final FileAttachmentAdapter owner;
	private final int position;

	PositionMessageClickListener(FileAttachmentAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.handler.obtainMessage(20,position).sendToTarget();
	}

}

/*
 * Forwards a click on a face list item to the panel's listener with that holder's face, and does
 * nothing when no listener is set.
 */
package com.solrano.sendtopic.adapter;

import android.view.View;

/**
 * 点击表情列表元素时触发的事件
 */
class FaceItemClickListener implements View.OnClickListener {

	final FaceItemHolder holder;

	FaceItemClickListener(FaceItemHolder v) {
		super();
		this.holder = v;
	}

	@Override
	public void onClick(View v) {
		if (holder.panel.listener != null) {
			holder.panel.listener.onFaceSelected(holder.face);
		}
	}

}

/*
 * Forwards a tab click to the adapter's listener with the holder's position and bean as read at
 * click time. If no listener is set, the click does nothing.
 */
package com.solrano.sendtopic.adapter;

import android.view.View;

class FaceClickListener implements View.OnClickListener {
	final FaceTypeHolder holder;

	FaceClickListener(FaceTypeHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.adapter.listener != null) {
			holder.adapter.listener.onFaceTypeSelected(holder.position, holder.faceType);
		}
	}
}

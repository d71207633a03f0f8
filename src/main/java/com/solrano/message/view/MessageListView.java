/*
 * A ListView that forwards each size change, after ListView has handled it, to one optional
 * listener.
 */
package com.solrano.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ListView;

public final class MessageListView extends ListView {

	public MessageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private OnSizeChangedListener sizeChangedListener = null;
	
	@Override
	public boolean onKeyShortcut(int keyCode, KeyEvent event) {
		return super.onKeyShortcut(keyCode, event);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if(sizeChangedListener != null){
			sizeChangedListener.onSizeChanged(w, h, oldw, oldh);
		}
	}
	/**
	 * Replaces any earlier listener; passing null stops forwarding.
	 */
	void setOnSizeChangedListener(OnSizeChangedListener listener){
		this.sizeChangedListener = listener;
	}
}

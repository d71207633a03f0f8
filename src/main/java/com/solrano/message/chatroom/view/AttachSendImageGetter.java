/*
 * Turns face names from HTML image tags into drawables for the sent-attachment row, and returns
 * null when the row's lookup gives -1.
 */
package com.solrano.message.chatroom.view;

import android.graphics.drawable.Drawable;
import android.text.Html;

class AttachSendImageGetter implements Html.ImageGetter {
	final ChatRoomMessageAttachSendItem item;

	AttachSendImageGetter(ChatRoomMessageAttachSendItem item) {
		this.item = item;
	}

	@Override
	public Drawable getDrawable(String source) {
		Drawable drawable = null;

		int id = item.getFaceResId(source);

		if (id != -1) {
			drawable = item.getResources().getDrawable(id);
		}

		if (drawable != null) {
			// Intrinsic bounds make the face draw at its native size within the text.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
		}
		return drawable;
	}

}

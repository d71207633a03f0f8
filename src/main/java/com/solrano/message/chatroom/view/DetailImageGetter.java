/*
 * Maps a face name from an HTML image tag to a drawable for the detail row, and returns null when
 * the row's lookup gives -1.
 */
package com.solrano.message.chatroom.view;

import android.graphics.drawable.Drawable;
import android.text.Html;

class DetailImageGetter implements Html.ImageGetter {
	final ChatRoomMessageDetaiItem item;

	DetailImageGetter(ChatRoomMessageDetaiItem chatRoomMessageDetaiItem) {
		this.item = chatRoomMessageDetaiItem;
	}

	@Override
	public Drawable getDrawable(String source) {
		Drawable drawable = null;

		int id = item.getFaceResource(source);

		if (id != -1) {
			drawable = item.getResources().getDrawable(id);
		}
		if (drawable != null) {
			// Intrinsic bounds size the face to its native dimensions.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
		}
		return drawable;
	}
}

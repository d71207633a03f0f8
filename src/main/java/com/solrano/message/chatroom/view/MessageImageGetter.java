/*
 * Html image getter that turns each image source into a face drawable through the list item's
 * getFaceResource, returning null when that lookup gives -1.
 */
package com.solrano.message.chatroom.view;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class MessageImageGetter implements Html.ImageGetter {
	final ChatRoomMessageListItem item;
	
	MessageImageGetter(final ChatRoomMessageListItem chatRoomMessageListItem) {
		item = chatRoomMessageListItem;
	}
	
	@Override
	public Drawable getDrawable(String id) {
		int rId = item.getFaceResource(id);
		Drawable d = null;
		if (rId != -1) {
			d = item.getResources().getDrawable(rId);
		}
		if (d != null) {
			// A drawable's bounds start empty, so without this its image span would draw at zero
			// size.
			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		}
		return d;
	}
}

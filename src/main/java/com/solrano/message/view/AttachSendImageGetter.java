/*
 * Html.ImageGetter that turns an img source into a face drawable through the item's getFaceResId.
 * A result of -1 means no match, and null is returned.
 */
package com.solrano.message.view;

import android.graphics.drawable.Drawable;
import android.text.Html;

class AttachSendImageGetter implements Html.ImageGetter {
	final MessageAttachSendItem item;
	AttachSendImageGetter(MessageAttachSendItem item) {
		this.item = item;
	}

	public Drawable getDrawable(String s) {
		Drawable drawable = null;
		int resId = item.getFaceResId(s);
		if (resId != -1) {
			drawable = item.getResources().getDrawable(resId);
		}
		if (drawable != null) {
			// Gives the drawable its intrinsic size so the inline image has a nonzero area.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		}
		return drawable;
	}
}

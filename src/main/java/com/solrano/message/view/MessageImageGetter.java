/*
 * Resolves an Html image source name to a face drawable from the list item's resources, with
 * bounds set to its intrinsic size. When getFaceResId returns -1, the getter returns null.
 */
package com.solrano.message.view;

import android.graphics.drawable.Drawable;
import android.text.Html;

class MessageImageGetter implements Html.ImageGetter {
	
	final MessageListItem item;
	
	MessageImageGetter(MessageListItem item){
		this.item = item;
	}

	@Override
	public Drawable getDrawable(String source)  
	{  
		Drawable drawable = null;  
		int resId = item.getFaceResId(source);
		if (resId != -1)
			drawable = item.getResources().getDrawable(resId);
		if (drawable != null)
			drawable.setBounds(0, 0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight()); 
		return drawable;  
	} 
}

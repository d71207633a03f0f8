/*
 * View holder for one picture row that keeps its image, its button and the adapter that made it.
 */
package com.solrano.sendtopic.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;

public class ImageItemHolder 
{
	final PicAttachmentAdapter owner;
	
	public ImageItemHolder(PicAttachmentAdapter ownerAdapter){
		this.owner = ownerAdapter;
	}
	public ImageView image;
	public ImageButton button;
}

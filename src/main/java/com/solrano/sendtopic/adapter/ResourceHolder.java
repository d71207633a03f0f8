/*
 * View holder for one resource row; it caches the icon, the name and size texts, and the delete
 * and hide action views with their labels, so recycled rows skip findViewById.
 */
package com.solrano.sendtopic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ResourceHolder{
	final ResourceAdapter adapter;
	
	ResourceHolder(ResourceAdapter adapter){
		this.adapter = adapter;
	}
	
	ImageView icon;
	TextView nameText;
	TextView sizeText;
	
	View deleteLayout;
	TextView deleteText;
	
	View hiddenLayout;
	ImageView hiddenImage;
	TextView hiddenText;
}

/*
 * Caches the logo, four text views and download button of one tool row, with the ToolAdapter that
 * created it, as the row's view tag.
 */
package com.solrano.romload.information.lxtc.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ToolHolder {
	ImageView logo;
	TextView title,downloadCount,size,description;
	Button downloadButton;
	final ToolAdapter owner;
	
	ToolHolder(ToolAdapter ad) {
		owner = ad;
	}
}

/*
 * Holds the logo, seven text views and download button of one search result row, together with the
 * RomSearchAdapter that created it.
 */
package com.solrano.romload.information.lxtc.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class SearchItemHolder {
	ImageView logo;
	TextView title,people,zhao,hangye,infoOne,infoTwo,infoThree;
	Button downloadButton;
    final RomSearchAdapter owner;

	SearchItemHolder(RomSearchAdapter ad) {
		owner = ad;
	}
}

/*
 * Holds one nearby-person row's views, stored as the row's tag for reuse.
 */
package com.solrano.message.location;

import android.widget.ImageView;
import android.widget.TextView;

class NearPersonViewHolder {
	ImageView avatar;
	TextView nameView, distanceView,signView;
}

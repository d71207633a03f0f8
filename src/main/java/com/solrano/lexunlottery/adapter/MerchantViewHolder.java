/*
 * Caches the title view and the clickable container of one merchant row.
 */
package com.solrano.lexunlottery.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class MerchantViewHolder {
	public TextView title;
	LinearLayout container;

}

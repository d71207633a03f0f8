/*
 * Caches the time and gift text views of one award log row so they are looked up once per inflated
 * view.
 */
package com.solrano.lexunlottery.adapter;

import android.widget.TextView;

public class AwardLogViewHolder {
	public TextView time;
	public TextView gift;

}

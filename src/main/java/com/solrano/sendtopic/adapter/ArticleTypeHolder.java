/*
 * View holder that caches a row's check icon, name text and clickable container, so
 * ArticleTypeAdapter looks them up only once per inflated row.
 */
package com.solrano.sendtopic.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ArticleTypeHolder {
	final ArticleTypeAdapter adapter;
	public ImageView icon;
	public TextView name;
	LinearLayout container;
	public ArticleTypeHolder(ArticleTypeAdapter adapter) {
		this.adapter = adapter;
	}
}

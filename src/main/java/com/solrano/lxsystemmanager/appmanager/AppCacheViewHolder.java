/*
 * Holds one cache row's child views, stored as the row's tag so a recycled row is rebound without
 * looking them up again.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class AppCacheViewHolder{
	final AppCacheAdapter adapter;

	ImageView icon;
	TextView name,cacheSize;
	ImageView deleteButton;
	CheckBox checkBox;

	AppCacheViewHolder(AppCacheAdapter adapter){
		this.adapter = adapter;
	}

}

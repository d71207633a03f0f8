/*
 * Filled once by the adapter right after a row is inflated, then stored as the row's tag. The view
 * fields are package-private so the adapter can assign them directly.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row views of one list item so that findViewById runs only once per inflated row.
 */
class RestoreViewHolder {
	
	final RestoreAppListAdapter adapter;
	
	ImageView icon;				//图标
	TextView name;				//名称
	TextView version;			//版本
	TextView size;				//大小
	ImageButton restoreButton;	//还原按钮
	
	RestoreViewHolder(RestoreAppListAdapter adapter){
		this.adapter=adapter;
	}

}

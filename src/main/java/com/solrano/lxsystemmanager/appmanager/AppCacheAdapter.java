/*
 * Feeds a ListView with AppEntry rows that show an icon, a label and a cache size text. getView
 * inflates a row once, keeps its child views in an AppCacheViewHolder stored as the row's tag, and
 * rebinds that holder for every position the row is reused for. Each row's delete image carries
 * its AppEntry as a tag and opens that app's system details page through AppDetailsClickListener.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.ViewIds;
import com.solrano.parts.LayoutRes;

import java.util.List;

/**
 * 程序缓存列表适配器
 *
 */
@SuppressLint("HandlerLeak") 
public class AppCacheAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<AppEntry> apps;
	Context context;
	private Handler handler;
	
	/**
	 * Chooses which of the two row controls is visible: false shows the delete image and hides the
	 * checkbox, true does the opposite.
	 */
	private boolean editMode = false;
	
	public AppCacheAdapter(Context context,List<AppEntry> apps){
		this.context = context;
		inflater  = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.apps = apps;		
		handler = new CacheSizeHandler(this);
	}
	
	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppCacheViewHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(LayoutRes.item_appcache, null);
			holder = new AppCacheViewHolder(this);
			holder.icon = (ImageView)convertView.findViewById(ViewIds.icon);
			holder.name = (TextView)convertView.findViewById(ViewIds.name);
			holder.cacheSize = (TextView)convertView.findViewById(ViewIds.cache);
			holder.deleteButton = (ImageView)convertView.findViewById(ViewIds.img_btn_delete);
			holder.checkBox = (CheckBox)convertView.findViewById(ViewIds.chb_delete);
			
			convertView.setTag(holder);;
		}else{
			holder = (AppCacheViewHolder)convertView.getTag();
		}
		
		AppEntry entry = apps.get(position);
		holder.name.setText(entry.label);
		holder.icon.setImageDrawable(entry.icon);
		
		// A null cache text means the size is still being loaded, so a placeholder text is shown.
		if(entry.cacheText != null){
			holder.cacheSize.setText("  缓存  "+entry.cacheText);
		}else{
			holder.cacheSize.setText("加载中...");
		}
		
		if(editMode){
			holder.deleteButton.setVisibility(View.INVISIBLE);
		}else {
		    holder.deleteButton.setVisibility(View.VISIBLE);
		}
		
		// The entry is stored on the button because the click listener reads it back from the
		// clicked view; it is reset on every bind, so a recycled row never opens the app of its
		// previous position.
		holder.deleteButton.setTag(entry);
		holder.deleteButton.setOnClickListener(new AppDetailsClickListener(this));

		if(editMode){
			holder.checkBox.setVisibility(View.VISIBLE);
		}else{
			holder.checkBox.setVisibility(View.INVISIBLE);
		}		

		holder.checkBox.setTag(entry);

		return convertView;
	}

}

/*
 * Feeds a ListView with AppEntry rows showing a label and a byte size formatted by the platform.
 * Rows are inflated once and rebound through a DalvikViewHolder kept as the row tag. In normal
 * mode each row shows a delete button that asks for confirmation; in edit mode the button is
 * removed from the layout and a checkbox appears whose state is copied into the entry's checked
 * flag.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.content.Context;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solrano.parts.ViewIds;
import com.solrano.parts.LayoutRes;

import java.util.List;

public class DalvikCacheAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	private List<AppEntry> apps;
	private Handler handler;
	private boolean editMode = false;
	
	/**
	 * Only rows bound afterwards use the new mode, so the caller has to refresh the list, for
	 * example with notifyDataSetChanged, for visible rows to switch.
	 */
	public void setEditMode(boolean editMode) {
			this.editMode = editMode;
	}

	public boolean getEditMode(){
			return this.editMode;
	}
	
	public DalvikCacheAdapter(Context context,List<AppEntry> apps){
		this.context = context;
		inflater  = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.apps = apps;	
		handler = new DalvikSizeHandler(this);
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
		DalvikViewHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(LayoutRes.item_dalvikcache, null);
			holder=new DalvikViewHolder(this);
			holder.name=(TextView)convertView.findViewById(ViewIds.file_name);
			holder.size=(TextView)convertView.findViewById(ViewIds.size);
			holder.deleteButton=(ImageButton)convertView.findViewById(ViewIds.img_btn_delete);
			holder.checkBox = (CheckBox)convertView.findViewById(ViewIds.chb_delete);
			convertView.setTag(holder);
		}else{
			holder = (DalvikViewHolder)convertView.getTag();
		}
		
		AppEntry entry = apps.get(position);
		holder.name.setText(entry.label);
		holder.size.setText(Formatter.formatFileSize(context, entry.size));
	
		holder.deleteButton.setTag(entry);
		if(editMode == true){
			holder.deleteButton.setVisibility(View.GONE);
		}else {
		    holder.deleteButton.setVisibility(View.VISIBLE);
		}

		holder.deleteButton.setOnClickListener(new DalvikDeleteClickListener(this));

		// The tag is set before the listener is attached; the listener reads the tag when the
		// state changes, so it always updates the entry of the row's current position.
		holder.checkBox.setTag(entry);
		if(editMode == true){
			holder.checkBox.setVisibility(View.VISIBLE);
		}else{
			holder.checkBox.setVisibility(View.GONE);
		}
		holder.checkBox.setOnCheckedChangeListener(new DalvikCheckedListener(this));
		return convertView;
	}

}

/*
 * List adapter that shows each AppEntry of a shared list as one row, reusing row views through a
 * ViewHolder kept in the row's tag. The caller owns the list and must call notifyDataSetChanged
 * after changing the list or any entry, because the adapter only reads it. The owning fragment
 * injects the click and check listeners, and they are attached again on every bind. Each
 * interactive child carries the row's AppEntry as its tag so those listeners can find it. Edit
 * mode hides the per-row delete image and shows a checkbox in its place.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.List;

public class AppListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<AppEntry> items;
	private Handler handler;
	private View.OnClickListener clickListener;
	private CompoundButton.OnCheckedChangeListener checkListener;
	private boolean editMode =false;
	public AppListAdapter(Context context,List<AppEntry> items){
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
		this.handler = new SizeHandler(this);
	}
	
	public void setClickListener(View.OnClickListener listener){
		this.clickListener = listener;
	}
	
	public void setCheckListener(CompoundButton.OnCheckedChangeListener listener){
		this.checkListener = listener;
	}
	
	/**
	 * Only stores the flag; the caller must call notifyDataSetChanged before visible rows switch
	 * between the delete image and the checkbox.
	 */
	public void setEditMode(boolean isEdit){
		this.editMode = isEdit;
	}
	
	public boolean isEditMode(){
		return this.editMode;
	}
	
	public List<AppEntry> getItems(){
		return this.items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an id refers to a different entry once the list is reordered
		// or shrunk.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView==null){
			// The delete button and delete image may be absent from the inflated layout, which is
			// why they are null-checked below.
			convertView = inflater.inflate(LayoutRes.item_phoneapp, null);
			holder = new ViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(ViewIds.icon);
			holder.nameView = (TextView) convertView.findViewById(ViewIds.name);
			holder.versionView = (TextView) convertView.findViewById(ViewIds.version);
			holder.sizeView = (TextView) convertView.findViewById(ViewIds.size);
			holder.deleteButton = (Button) convertView.findViewById(ViewIds.delet);
			holder.deleteImageButton = (ImageButton)convertView.findViewById(ViewIds.img_btn_delete);
			holder.checkBox = (CheckBox) convertView.findViewById(ViewIds.chb_delete);
			convertView.setTag(holder);
		} else{
			holder = (ViewHolder) convertView.getTag();
		}
		AppEntry app = items.get(position);
		holder.nameView.setText(app.label);
		
		String versionName = "版本  "+app.version;
		// An uninstallType of 1 adds a red prefix and 2 adds a blue one; any other value leaves
		// only the version text, which is then parsed as HTML.
		if(app.uninstallType == 1)
			versionName ="<font color='red'>不可卸载</font>&nbsp;"+ versionName;
		else if(app.uninstallType ==2)
			versionName ="<font color='blue'>可以卸载</font>&nbsp;"+ versionName;
		CharSequence ss = Html.fromHtml(versionName);
		holder.versionView.setText(ss);
		// Selecting the view starts marquee scrolling of long text if the layout enables it.
		holder.versionView.setSelected(true);
		
		holder.icon.setImageDrawable(app.icon);
		// A null size text means the size query has not finished yet, so a loading text is shown.
		if(app.sizeText!=null)
			holder.sizeView.setText("  大小  "+app.sizeText);
		else
			holder.sizeView.setText("加载中...");
		// A value of -1 is treated as "no colour assigned", which leaves the current text colour
		// untouched.
		if(app.textColor!=-1){
			holder.versionView.setTextColor(app.textColor);
			holder.sizeView.setTextColor(app.textColor);
		}
		if(holder.deleteImageButton!=null){
			holder.deleteImageButton.setVisibility(editMode==true?View.INVISIBLE:View.VISIBLE);
			holder.deleteImageButton.setOnClickListener(clickListener);
			holder.deleteImageButton.setTag(app);
		}
		holder.checkBox.setVisibility(editMode==true?View.VISIBLE:View.INVISIBLE);
		holder.checkBox.setChecked(app.checked);
		// The tag is how CheckChangeListener finds the entry whose checked flag it must update.
		holder.checkBox.setTag(app);
		holder.checkBox.setOnCheckedChangeListener(checkListener);
		if(holder.deleteButton!=null){
			holder.deleteButton.setOnClickListener(clickListener);
			holder.deleteButton.setTag(app);
		}
		return convertView;
	}

}

/*
 * Backs a list of AppEntry rows using view recycling. getView inflates a row and a
 * RestoreViewHolder only when no recycled view is given, then binds the entry at that position.
 * One click listener is shared by every restore button, and the entry travels on each button's
 * tag. Item ids are plain positions, so they shift whenever the list changes.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.R;

import java.util.List;

/**
 * Adapter for the system-app list. Each row shows the icon, label, version and size, plus a
 * restore button that carries its AppEntry.
 */
public class RestoreAppListAdapter extends BaseAdapter{
	
	private List<AppEntry> apps;  //应用列表
	private Context context;
	private LayoutInflater inflater;
    private Handler handler;
	/** 控制恢复按钮是否可见*/
	private boolean hideRestoreButtons = false;
	
	private View.OnClickListener clickListener;

	public RestoreAppListAdapter(Context context,List<AppEntry> apps){

		this.context=context;
		inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
		// The list is kept by reference, so callers change it directly and then call
		// notifyDataSetChanged.
		this.apps=apps;
		//初始化Handler
		handler=new SizeTextHandler(this);
	}
	
	/**
	 * Rows bound earlier keep the old listener until they are bound again, so set this before the
	 * list is shown. null leaves the buttons without a listener.
	 */
	public void setClickListener(View.OnClickListener listener){
		this.clickListener = listener;
	}
	
	@Override
	public int getCount() {

		// A null list passed to the constructor throws here.
		return apps.size();
	}

	@Override
	public Object getItem(int p) {

		return apps.get(p);
	}

	@Override
	public long getItemId(int p) {

		// The position doubles as the id; BaseAdapter reports the ids as not stable by default.
		return p;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view=convertView;
		RestoreViewHolder holder=null;
		if(view==null){
			// Only inflated when no row can be reused. Otherwise the RestoreViewHolder stored in the tag
			// is used again.
			view = inflater.inflate(R.layout.item_systemapp_recycle, null);
			holder=new RestoreViewHolder(this);
			holder.icon=(ImageView)view.findViewById(R.id.icon);
			holder.name=(TextView)view.findViewById(R.id.name);
			holder.version=(TextView)view.findViewById(R.id.version);
			holder.size = (TextView)view.findViewById(R.id.size);
			holder.restoreButton = (ImageButton)view.findViewById(R.id.img_btn_restore);
			
			view.setTag(holder);
		}else{
			holder=(RestoreViewHolder) view.getTag();
		}
		AppEntry info = apps.get(position);

		holder.name.setText(info.label);
		// A null version prints as the text "null" after the prefix.
		holder.version.setText("版本  "+info.version);
		// A null icon clears the image, so a recycled row never keeps the previous app's icon.
		holder.icon.setImageDrawable(info.icon);
		
		// sizeText stays null until PackageSizeObserver fills it in, so rows show a loading text
		// until then.
		if(info.sizeText!=null){
			holder.size.setText("  大小  "+info.sizeText);
		}else {
			holder.size.setText("加载中...");
		}
		//控制恢复按钮是否可见
		holder.restoreButton.setVisibility(hideRestoreButtons ? View.INVISIBLE : View.VISIBLE);
		// The listener and tag are set again on every bind because reused rows may still hold an
		// earlier entry.
		holder.restoreButton.setOnClickListener(clickListener);
		// Click handlers read the AppEntry back from the button tag, not from the position.
		holder.restoreButton.setTag(info);
		
		return view;
	}
}

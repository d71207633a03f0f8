/*
 * List adapter that shows each string of a list as a numbered row with an editable text field.
 * Rows are recycled through a holder kept as the view tag. Each bind attaches a new focus listener
 * tied to that row's position and holder. The list is held by reference, so changes to that list
 * object are read on the next bind.
 */
package com.solrano.sendtopic.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.List;

public class ChoiceAdapter extends BaseAdapter{

	public List<String> items;
	public Activity activity;
	LayoutInflater inflater;
	
	public ChoiceAdapter(Activity activity, List<String> items) {
		this.items = items;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	
	
	@Override
	public int getCount() {
		System.out.println(items.size()+"  =getCount.......");
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		System.out.println(position+"  getview.......");
		View row = convertView;
		final EditViewHolder holder;
		
		// Child views are inflated and looked up only for a new row; a recycled row reuses the
		// holder from its tag.
		if(row == null){
			holder = new EditViewHolder(this);
			row = inflater.inflate(LayoutRes.ace_post_chose_item_g12_1, null);
			holder.label=(TextView)row.findViewById(ViewIds.ace_post_text_chose_id);
			holder.editText = (EditText) row.findViewById(ViewIds.ace_post_edit_description_att_id);
			row.setTag(holder);
			
		}
		else{
			holder = (EditViewHolder) row.getTag();			
		}
		
		String item = items.get(position);
		// A null item skips the bind, so a recycled row keeps the text and listener from its
		// earlier position.
		if(item!=null){
			System.out.println("adapter--url:"+item);
			// Labels are one-based: position 0 shows "1:".
			holder.label.setText((position+1)+":");
			holder.editText.setText(item);
			holder.editText.setTag(position);
			
			// A new listener replaces the one left from the row's earlier position, so focus
			// changes act on the current position.
			holder.editText.setOnFocusChangeListener(new EditFocusListener(this,position,holder));
					
				
		}				
		
		
		return row;
	}
	
}

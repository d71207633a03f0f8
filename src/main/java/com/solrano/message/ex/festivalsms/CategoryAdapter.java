/*
 * Lists message categories, showing each one's name and count in an inflated row. Tapping a row
 * opens that category's notes through a listener that carries the category. Rows are recycled
 * through a ViewHolder stored as the view's tag.
 */
package com.solrano.message.ex.festivalsms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrano.message.lexunframemessageback.bean.CategoryBean;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

	Context context;
	private List<CategoryBean> categories;
	/**
	 * Taken from the context's system service when the adapter is built.
	 */
	private LayoutInflater inflater = null;

	public CategoryAdapter(Context _context, List<CategoryBean> _notes) {
		this.context = _context;
		this.categories = _notes;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return categories != null ? categories.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Positions outside 0..size-1, or a null list, give null instead of throwing.
		return (categories != null && position < categories.size() && position >= 0) ? categories
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final CategoryBean category = (CategoryBean) getItem(position);
		ViewHolder viewHolder;
		// A new row is inflated and tagged with a fresh holder only when there is no recycled
		// view.
		if (convertView == null) {
			convertView = inflater.inflate(
					LayoutRes.solrano_pmsg_recommended_main_item, null);
			viewHolder = new ViewHolder(this);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The two text views are looked up again on every call, whether the row is new or
		// recycled.
		viewHolder.nameView = (TextView) convertView
				.findViewById(ViewIds.recommended_festival_name);
		viewHolder.numberView = (TextView) convertView
				.findViewById(ViewIds.recommended_festival_number);
		// A null category, from an out-of-range position, leaves the row unfilled and without a
		// click listener.
		if (viewHolder != null && category != null) {

			viewHolder.nameView.setText(category.cname);
			// Adding "" turns the count into text, so setText does not take the int as a resource
			// id.
			viewHolder.numberView.setText(category.num + "");
			// A new listener is set on each bind, so a recycled row always opens the category it
			// now shows.
			convertView.setOnClickListener(new CategoryClickListener(this,
					category));
		}

		return convertView;
	}

}

/*
 * Grid adapter for picture categories: getView inflates a row once, keeps a ClassViewHolder in its
 * tag and binds that holder to the position on every call. Holders and click listeners read
 * classList, typeId and activity straight from these package-visible fields.
 */
package com.solrano.wallpaper.information.lxtc.setting.thumbnail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.solrano.parts.LayoutRes;
import com.solrano.wallpaper.information.lxtc.setting.bean.PicClassBean;
import com.solrano.wallpaper.information.lxtc.setting.view.MBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends ListAdapterBase {

	private LayoutInflater inflater;
	private Context context = null;
	public int selectedIndex = 0;
	private GridView gridView;
	List<PicClassBean> classList;
	int typeId;
	MBaseActivity activity;

	public GridAdapter(MBaseActivity activity,
			GridView gridView, int type) {
		this.activity=activity;
		this.typeId = type;
		this.gridView = gridView;
		classList = new ArrayList<>();
		inflater = LayoutInflater.from(activity);
		context = activity.getApplicationContext();
	}

	public void setClassList(List<PicClassBean> classList) {
		// The list is kept by reference; nothing here notifies the grid, so new data shows only
		// after the caller triggers a redraw.
		this.classList = classList;

	}

	@Override
	public int getCount() {
		// A null list, possible after setClassList(null), counts as zero rows.
		return classList != null ? classList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return classList != null ? classList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ClassViewHolder holder;
		if (convertView == null) {
			convertView = inflater
					.inflate(
							LayoutRes.lexunwallpaper_sjbz_fenlei_item,
							null);
			holder = new ClassViewHolder(this,
					convertView);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries its holder in the tag, so no new listener is created.
			holder = (ClassViewHolder) convertView.getTag();
		}
		holder.bind(position);
		return convertView;
	}

}

/*
 * Shows Music entries as rows of name and icon. getView inflates phone_ace_list_item_h3 only when
 * no view is offered for recycling, caches four child views in a MusicViewHolder tag, and rebinds
 * the name and icon on each call. The list must be non-null, since every method calls it directly.
 */
package com.solrano.sendtopic.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.bean.Music;

import java.util.List;

public class MusicAdapter extends BaseAdapter {
	public List<Music> musicList;
	public Activity activity;
	/**
	 * -1 stands for no selected row; getView does not read it.
	 */
	public int selectedIndex = -1;

	public MusicAdapter(Activity activity, List<Music> musicList) {
		this.musicList = musicList;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		System.out.println(musicList.size() + "  =getCount.......");
		return musicList.size();
	}

	@Override
	public Object getItem(int position) {

		return musicList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		System.out.println(position + "  getview.......");
		View view = null;
		MusicViewHolder holder = null;
		if (convertView != null) {
			view = convertView;
			holder = (MusicViewHolder) view.getTag();

		} else {
			view = LayoutInflater.from(activity).inflate(
					LayoutRes.phone_ace_list_item_h3, null);
			// The checkView and layout lookups below are cached for other code; this adapter's
			// getView uses only the name and icon views.
			holder = new MusicViewHolder(MusicAdapter.this);

			holder.nameView = (TextView) view
					.findViewById(ViewIds.phone_ace_item_text_type_id);
			holder.iconView = (ImageView) view
					.findViewById(ViewIds.phone_ace_switch_item_logo_id);
			holder.checkView = (ImageView) view
					.findViewById(ViewIds.phone_ace_item_chosed_ico_id);
			holder.layout = (LinearLayout) view
					.findViewById(ViewIds.phone_ace_layout_switch_id);
			view.setTag(holder);
		}
		Music music = musicList.get(position);
		// For a null entry the row keeps whatever name and icon it showed before.
		if (music != null) {

			holder.nameView.setText(music.name);
			// res_id is used directly as an image resource id for the icon.
			holder.iconView.setImageResource(music.res_id);

		}

		return view;
	}


}

/*
 * List adapter for article types. Each row shows the type name and a check icon when its position
 * equals WriteTopicActivity.selectedTypeIndex. Clicks are passed to the supplied handler as
 * messages through ArticleTypeClickListener. The check icon moves only when rows are rebound, for
 * example after notifyDataSetChanged.
 */
package com.solrano.sendtopic.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.WriteTopicActivity;
import com.solrano.sendtopic.bean.ArticleType;

import java.util.List;

/**
 * 文章类型 adapter
 */
public class ArticleTypeAdapter extends BaseAdapter {
	public Activity activity;
	public List<ArticleType> types;
	Handler handler;

	public ArticleTypeAdapter(Activity activity, List<ArticleType> list,
			Handler handler) {
		// The list reference is stored as given, so changes the caller makes to it appear on the
		// next rebind.
		this.types = list;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		System.out.println(types.size() + "  =getCount.......");
		return types.size();
	}

	@Override
	public Object getItem(int position) {
		return types.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		System.out.println(position + "  getview.......");
		ArticleTypeHolder holder = null;
		// A recycled row reuses the ArticleTypeHolder kept in its tag. A new row is inflated and
		// its three views are looked up once.
		if (view != null) {
			holder = (ArticleTypeHolder) view.getTag();
		} else {
			view = LayoutInflater.from(activity).inflate(
					LayoutRes.phone_ace_submenu_item_yy, null);
			holder = new ArticleTypeHolder(this);
			holder.icon = (ImageView) view
					.findViewById(ViewIds.phone_ace_img_cheaked_sub_id);
			holder.name = (TextView) view
					.findViewById(ViewIds.phone_ace_text_submenu_id);
			holder.container = (LinearLayout) view
					.findViewById(ViewIds.phone_ace_layout_submenu_id);

			view.setTag(holder);
		}

		ArticleType articleType = types.get(position);
		if (articleType != null) {
			// The selected index is a static field of WriteTopicActivity, so every instance of
			// this adapter marks the same position.
			if (position == WriteTopicActivity.selectedTypeIndex) {
				holder.icon.setVisibility(View.VISIBLE);
			} else {
				holder.icon.setVisibility(View.INVISIBLE);
			}
			holder.name.setText(articleType.name);
			// A new listener is attached on each bind, so a recycled container reports this row's
			// position and type rather than those of the row it showed before.
			holder.container.setOnClickListener(new ArticleTypeClickListener(this, position, articleType));
		}
		return view;
	}

}

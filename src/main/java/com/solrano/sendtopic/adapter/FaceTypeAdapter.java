/*
 * Backs a list view of face types. It copies the given types into its own list and inflates one
 * row layout for each new view. A FaceTypeHolder, created with this adapter, fills each row by
 * position. The selected index, listener and image loader are package-visible state that other
 * classes in the package can read. setSelectedIndex only stores the value, so rows show it only
 * when they are bound again.
 */
package com.solrano.sendtopic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solrano.parts.LayoutRes;
import com.solrano.sendtopic.cache.ImageLoader;
import com.solrano.sjgslib.bean.FaceTypeBean;

import java.util.ArrayList;
import java.util.List;

public class FaceTypeAdapter extends BaseAdapter {

	private Context context;
	ImageLoader callback;

	/**
	 * The adapter's own copy of the types; a null or empty list passed in leaves it empty, which
	 * gives a count of 0.
	 */
	private List<FaceTypeBean> faceTypes = new ArrayList<FaceTypeBean>();

	private LayoutInflater inflater;

	/**
	 * Position of the highlighted type, 0 (the first) by default.
	 */
	int selectedIndex = 0;

	FaceTypeSelectListener listener;

	/**
	 * 获取表情类型
	 */
	public FaceTypeBean getFaceType(int position) {
		if (faceTypes == null) {
			return null;
		} else {
			// Throws IndexOutOfBoundsException for a position outside 0..count-1.
			return faceTypes.get(position);
		}
	}

	/**
	 * 构造方法
	 */
	public FaceTypeAdapter(Context context, ImageLoader callback,
			List<FaceTypeBean> list) {
		super();
		this.context = context;
		this.callback = callback;
		if (list != null && list.size() > 0) {
			this.faceTypes.addAll(list);
		}
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setListener(FaceTypeSelectListener listener) {
		this.listener = listener;
	}

	public void setSelectedIndex(int index) {
		this.selectedIndex = index;
	}

	@Override
	public int getCount() {
		return faceTypes == null ? 0 : faceTypes.size();
	}

	@Override
	public Object getItem(int position) {

		return this.getFaceType(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		FaceTypeHolder holder = null;

		// Only new rows are inflated; a recycled row gets its holder back from the tag, and bind
		// runs on every call so the row is refilled for its new position.
		if (convertView == null) {
			convertView = inflater.inflate(
					LayoutRes.sjgs_face_horizontal_list_item, null);
			holder = new FaceTypeHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (FaceTypeHolder) convertView.getTag();
		}

		holder.bind(this.getFaceType(position), position);

		return convertView;
	}

}

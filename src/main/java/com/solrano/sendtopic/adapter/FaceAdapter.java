/*
 * Supplies FaceBean entries to a grid. getView inflates the face_expression cell only when no view
 * is offered for recycling, keeps a FaceItemHolder as the view's tag, and has it bind each
 * position's face. A null face list counts as empty.
 */
package com.solrano.sendtopic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solrano.parts.LayoutRes;
import com.solrano.sendtopic.cache.ImageLoader;
import com.solrano.sjgslib.bean.FaceBean;

import java.util.List;

/**
 * Grid adapter of faces; each cell is bound by a FaceItemHolder.
 */
public class FaceAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<FaceBean> faces;
	Context context;
	ImageLoader faceHelper;
	int columnCount;

	public FaceAdapter(Context context, int columnCount,
			ImageLoader faceHelper,List<FaceBean> faces) {
		this.context = context;
		this.faceHelper = faceHelper;
		this.columnCount = columnCount;
		inflater = LayoutInflater.from(context);
		this.faces=faces;

	}

	/**
	 * True only for the final index of a non-empty list; e.g. with 12 faces, only i == 11. A null
	 * or empty list never yields true.
	 */
	final boolean isLastItem(int i) {
		return faces != null && faces.size() > 0 && i == faces.size() - 1;
	}

	public FaceBean getFace(int i) {
		// A null list gives null; otherwise an out-of-range index throws.
		return faces == null ? null : faces.get(i);
	}

	/**
	 * Null until setListener is called.
	 */
	FaceSelectListener listener;

	public void setListener(FaceSelectListener listener) {
		this.listener = listener;
	}


	@Override
	public int getCount() {
		return faces == null ? 0 : faces.size();
	}

	@Override
	public Object getItem(int i) {
		return getFace(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		FaceItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					LayoutRes.face_expression, null);
			// The holder is built from the inflated cell and stored as its tag, so the recycle
			// branch can fetch it.
			holder = new FaceItemHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (FaceItemHolder) convertView.getTag();
		}
		holder.bind(i, getFace(i));
		return convertView;
	}
	

}

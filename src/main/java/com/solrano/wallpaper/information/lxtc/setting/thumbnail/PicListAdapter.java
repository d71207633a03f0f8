/*
 * Adapter for the online thumbnail grid: addBean appends unique PicListBean entries, getView binds
 * recycled ImageViewHolder cells to them, and loadImages walks every holder so each can fetch its
 * picture through the shared ImageLoader. page, typeId, orderId and beans are read by
 * ImageViewHolder and ImageClickListener, so they must match the list being shown.
 */
package com.solrano.wallpaper.information.lxtc.setting.thumbnail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrano.parts.LayoutRes;
import com.solrano.wallpaper.information.lxtc.setting.bean.PicListBean;
import com.solrano.wallpaper.information.lxtc.setting.util.ImageLoader;
import com.solrano.wallpaper.information.lxtc.setting.view.MBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PicListAdapter extends ListAdapterBase {

	int typeId = 1;
	private LayoutInflater inflater;
	Context context;
	int screenWidth;
	private int screenHeight;
	Integer page = 1;
	MBaseActivity activity;
	ImageLoader loader = null;
	String orderId = "1";
	List<ImageViewHolder> holders = new ArrayList<ImageViewHolder>();

	public PicListAdapter(MBaseActivity activity,
			ImageLoader loader, int typeId,
			String orderId) {
		this.activity = activity;
		this.orderId = orderId;
		this.typeId = typeId;
		inflater = LayoutInflater.from(activity);
		screenWidth = activity.getWindowManager().getDefaultDisplay()
				.getWidth();
		screenHeight = activity.getWindowManager().getDefaultDisplay()
				.getHeight();
		context = activity.getApplicationContext();
		// A null loader is replaced by a new ImageLoader bound to this activity.
		if (loader == null) {
			this.loader = new ImageLoader(activity);
		}else {
			this.loader = loader;
		}
	}

	public void loadImages() {
		try {
			if (holders == null || holders.size() <= 0) {
				return;
			}
			// Holders already loaded return at once, so only cells still showing a placeholder
			// start a fetch.
			for (ImageViewHolder holder : holders) {
				if (holder != null)
					holder.loadImage();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setPage(int page) {

		this.page = page;
	}

	public List<PicListBean> beans;

	public void addBean(PicListBean bean) {
		if (beans == null)
			beans = new ArrayList<PicListBean>();
		// Null beans and beans equal to one already held are ignored, so the list never holds
		// duplicates by equals.
		if (bean != null && !beans.contains(bean)) {
			beans.add(bean);
		}
	}

	public PicListBean getBean(int position) {
		return beans != null ? beans.get(position) : null;
	}

	@Override
	public int getCount() {
		return beans != null ? beans.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getBean(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		try {
			ImageViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(
						LayoutRes.lexunwallpaper_gridview_item,
						null);
				holder = new ImageViewHolder(this,convertView,
						position);
				convertView.setTag(holder);

			} else {
				holder = (ImageViewHolder) convertView
						.getTag();
			}
			// beans is read directly; when it is null getCount is 0, so the grid asks for no
			// views.
			holder.bind(position, beans.get(position));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

}

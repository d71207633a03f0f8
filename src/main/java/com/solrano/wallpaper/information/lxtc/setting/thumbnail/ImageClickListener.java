/*
 * On a thumbnail click, opens WallpaperLookAct with the adapter's whole bean list wrapped in
 * PicListBeans, the clicked position, page, type id and order id, so the viewer can move through
 * the same list.
 */
package com.solrano.wallpaper.information.lxtc.setting.thumbnail;

import android.content.Intent;
import android.view.View;

import com.solrano.wallpaper.information.lxtc.setting.bean.PicListBeans;
import com.solrano.wallpaper.information.lxtc.setting.view.WallpaperLookAct;

class ImageClickListener implements View.OnClickListener {

	final ImageViewHolder holder;

	ImageClickListener(ImageViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.putExtra("dataList", new PicListBeans(this.holder.adapter.beans));
		i.putExtra("position", this.holder.position);
		i.setClass(this.holder.adapter.context,WallpaperLookAct.class);
		i.putExtra("page", this.holder.adapter.page);
		i.putExtra("typeid", this.holder.adapter.typeId);
		i.putExtra("orid", this.holder.adapter.orderId);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Started from the application context, which is why the intent carries
		// FLAG_ACTIVITY_NEW_TASK.
		this.holder.adapter.context.startActivity(i);
	}
}

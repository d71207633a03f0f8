/*
 * Opens WallpaperClassAct for the category at the holder's current position, passing the category
 * object and the adapter's type id.
 */
package com.solrano.wallpaper.information.lxtc.setting.thumbnail;

import android.content.Intent;
import android.view.View;

import com.solrano.wallpaper.information.lxtc.setting.view.WallpaperClassAct;

import java.io.Serializable;

class ClassClickListener implements View.OnClickListener {

	final ClassViewHolder holder;

	ClassClickListener(ClassViewHolder holder) {
		this.holder = holder ;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent i = new Intent();
			i.setClass(this.holder.adapter.activity.getApplicationContext(), WallpaperClassAct.class);
			// The position is read at click time, so a recycled row opens the category it was
			// bound to last; a failed Serializable cast ends in the catch below.
			i.putExtra("class", (Serializable) this.holder.adapter.classList.get(this.holder.position));
			i.putExtra("typeid", this.holder.adapter.typeId);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.holder.adapter.activity.startActivity(i);
		} catch (Exception e) {

			e.printStackTrace();
		}

	}
}

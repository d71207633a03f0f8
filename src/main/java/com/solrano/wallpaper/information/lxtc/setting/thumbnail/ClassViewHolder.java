/*
 * Holds a category row's name view, attaching one click listener when created; bind then refreshes
 * the position and label on every reuse.
 */
package com.solrano.wallpaper.information.lxtc.setting.thumbnail;

import android.view.View;
import android.widget.TextView;

import com.solrano.parts.ViewIds;
import com.solrano.wallpaper.information.lxtc.setting.bean.PicClassBean;

class ClassViewHolder {
	final GridAdapter adapter;
	public TextView nameView;
	public int position;

	public ClassViewHolder(GridAdapter adapter,
			View itemView) {
		this.adapter = adapter;

		 nameView = (TextView) itemView
				.findViewById(ViewIds.fenlei_class_name);
		 nameView.setOnClickListener(new ClassClickListener(this));

	}

	public void bind(int position) {
		// Stored so the click listener, made once per holder, resolves the category bound most
		// recently.
		this.position = position;
		PicClassBean cls = this.adapter.classList.get(this.position);
		String name = cls.classname;
		this.nameView.setText(name);
	}

}

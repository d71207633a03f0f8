/*
 * Opens the category of the tapped row by calling openCategory on the adapter's context. That
 * context must be a ChosenActivity, or the cast throws.
 */
package com.solrano.message.ex.festivalsms;

import android.view.View;

import com.solrano.message.lexunframemessageback.bean.CategoryBean;

class CategoryClickListener implements View.OnClickListener {
	final CategoryAdapter adapter;

	private final CategoryBean category;

	CategoryClickListener(CategoryAdapter adapter, CategoryBean category) {
		this.adapter = adapter;
		this.category = category;
	}

	@Override
	public void onClick(View view) {
		((ChosenActivity) adapter.context).openCategory(category.cid,
				category.cname);
	}

}

/*
 * Item click handler for the article-type list: it toggles the tapped row's check mark, then
 * returns that item's name and id as type_name and type_id with RESULT_OK and closes the screen.
 */
package com.solrano.sendtopic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.solrano.sendtopic.adapter.MusicViewHolder;
import com.solrano.sendtopic.bean.Music;

class ArticleTypeItemClickListener implements  OnItemClickListener{
	final ArticleTypeActivity activity;
	ArticleTypeItemClickListener(ArticleTypeActivity activity){
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes items directly, so the list must match the rows shown.
		Music r = activity.items.get(position);
		// The row view's tag must be a MusicViewHolder, otherwise this cast throws.
		MusicViewHolder holder = (MusicViewHolder) view.getTag();
		if (holder.checkView.getVisibility() == View.GONE) {
			holder.checkView.setVisibility(View.VISIBLE);
		} else {
			holder.checkView.setVisibility(View.GONE);
		}
		Intent intent = new Intent();
		intent.putExtra("type_name", r.name);
		intent.putExtra("type_id", r.id);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}

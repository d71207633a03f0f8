/*
 * Opens the photo detail screen when a picture in RomCommentFragment's gallery is tapped, passing
 * the fragment's pictures as PhotoItems and the tapped position.
 */
package com.solrano.romload.information.lxtc.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.solrano.lexungallery.activity.PhotoDetilActivity;

import java.io.Serializable;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {

	final RomCommentFragment fragment;

	GalleryItemClickListener(RomCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The photo list is rebuilt from picInfos on every click and stored back on the fragment,
		// so it always reflects the current pictures.
		fragment.photoList = fragment.toPhotoItems(fragment.picInfos);
		Intent intent = new Intent(fragment.context,
				PhotoDetilActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("RESULT_LIST",
				(Serializable) fragment.photoList);
		bundle.putInt("POSITION", position);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}

}

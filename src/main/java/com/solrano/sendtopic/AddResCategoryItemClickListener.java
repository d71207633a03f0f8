/*
 * Handles a tap on a category row: it stores the tapped position as the adapter's selection, then
 * returns the file at that position through the activity.
 */
package com.solrano.sendtopic;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.solrano.sendtopic.file.FileItem;

class AddResCategoryItemClickListener implements OnItemClickListener {
	final AddResActivity activity;

	AddResCategoryItemClickListener(AddResActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes categoryFiles directly, so the adapter's rows and that list must be
		// in the same order.
		activity.categoryAdapter.selectedPosition = position;
		
		System.out.println("listview_category  setOnItemClickListener......");
		FileItem file = activity.categoryFiles.get(position);
		activity.returnResult(file);
	}

}

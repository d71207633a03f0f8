/*
 * Handles the pause/continue button of a download row. When clicked, it reads the row index from
 * the view's tag, looks the item up through the adapter, and hands it with the row's progress bars
 * and button to toggleTask.
 */
package com.solrano.download.manager.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.solrano.download.manager.model.FileInfo;

class ItemActionListener implements View.OnClickListener {
	final DownloadingAdapter adapter;
	private final ProgressBar mainProgress;
	private final ProgressBar subProgress;
	private final Button actionButton;

	ItemActionListener(DownloadingAdapter a,
			ProgressBar mainProg, ProgressBar subProg, Button actionBtn) {
		adapter =a;
		mainProgress = mainProg;
		subProgress = subProg;
		actionButton = actionBtn;
	}

	@Override
	public void onClick(View v) {
		Integer index = (Integer) v.getTag();
		// A view without an Integer tag is ignored.
		if(index!=null){
			FileInfo task = adapter.getDownloadItem(index);
			adapter.toggleTask(task, mainProgress, subProgress, index, actionButton);
		}
	}
}

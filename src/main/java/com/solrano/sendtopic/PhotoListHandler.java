/*
 * Main-thread handler that applies the results of PhotoListAct's picture-directory loading to its
 * list. PicScanTask posts codes 1, 3 and 4, and code 6 only re-renders the current rows. Codes 1
 * and 3 replace the adapter's dirs with the activity's picDirs, so picDirs must be assigned before
 * either message is sent.
 */
package com.solrano.sendtopic;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.solrano.parts.StringResources;

class PhotoListHandler extends Handler {
	final PhotoListAct activity;

	PhotoListHandler(PhotoListAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1: // stored data loaded
			Log.e(activity.className,
					"MyHandler-->INIT_DATA_SUCEESS   list: "
							+ activity.dirList.size());
			// Clear then addAll keeps the adapter's own list instance and replaces its contents,
			// so 3 entries in picDirs become 3 rows.
			activity.adapter.dirs.clear();
			activity.adapter.dirs.addAll(activity.picDirs);
			activity.adapter.notifyDataSetChanged();
			activity.listView.setVisibility(View.VISIBLE);
			// While firstLoad is set, the progress bar is left visible and an empty list is not
			// reported. Afterwards, zero dirs replace the list with the no-result tip.
			if (!activity.firstLoad) {
				activity.progressBar.setVisibility(View.GONE);
				if (activity.adapter.dirs.size() <= 0) {
					activity.showError(activity
							.getString(StringResources.tips_no_result_pic));
					activity.listView.setVisibility(View.GONE);
				}
			}
			break;
		case 3: // data reloaded after rescanning
			Log.e(activity.className,
					"MyHandler-->INIT_DATA_SUCEESS  afterSearchList:"
							+ activity.picDirs.size());
			activity.adapter.dirs.clear();
			activity.adapter.dirs.addAll(activity.picDirs);
			activity.adapter.notifyDataSetChanged();
			// Unlike code 1, an empty rescan shows no error here; PicScanTask sends this only
			// after a code 1 has already shown the list.
			activity.progressBar.setVisibility(View.GONE);
			break;
		case 4: // scan finished
			Log.e(activity.className, "MyHandler-->SEARCH_DATA_OVER  :"
					+ activity.picDirs.size());
			// PicScanTask posts this after the first full scan is saved. Clearing firstLoad lets
			// later code 1 messages hide the progress bar and report an empty result.
			activity.startLoading();
			activity.firstLoad = false;
			break;
		case 6: // refresh visible items
			activity.adapter.notifyDataSetChanged();
			break;
		}
	}

}

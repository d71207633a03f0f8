/*
 * Finishes a confirmed delete once the TaskUpdateTask reports back. It pauses any running download
 * for the row's url, removes the row at the saved position and refreshes the activity's counts. It
 * then swaps the progress message for a success toast and tells the notification service to drop
 * the entry.
 */
package com.solrano.download.manager.adapter;

import com.solrano.download.manager.model.FileInfo;
import com.solrano.download.manager.util.AppConfig;
import com.solrano.download.manager.util.UiUtil;

/**
 * 删除完成回调
 */
class DeleteDoneListener implements TaskCallback {
	final ConfirmDeleteListener parent;
	private final int position;

	DeleteDoneListener(ConfirmDeleteListener cdl,int position) {
		parent =cdl;
		this.position=position;
	}

	@Override
	public void onFinished() {
		try {
			// The item is read before removeItem so its url is still at hand for the pause and the
			// service intent.
			FileInfo item = parent.adapter.items.get(position);
			if (AppConfig.tasksByUrl
					.containsKey(item.url)) {
				AppConfig.tasksByUrl.get(item.url)
						.pause();
			}

			parent.adapter.removeItem(position);
			if (parent.adapter.activity != null) {
				parent.adapter.activity.refreshCounts();
			}
			UiUtil.dismissProgress();
			UiUtil.showToast(parent.adapter.context,
					"删除成功");
			parent.adapter.sendServiceIntent(item, 0, 0, 0, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

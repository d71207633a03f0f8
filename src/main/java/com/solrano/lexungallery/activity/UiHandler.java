/*
 * Main-thread handler for the activity. Code 0 refreshes the gallery adapter, and code 2 asks the
 * adapter to preload around the selected position. Any exception is printed and dropped.
 */
package com.solrano.lexungallery.activity;

import android.os.Handler;
import android.os.Message;

class UiHandler extends Handler {
	final PhotoDetilActivity owner;

	UiHandler(PhotoDetilActivity activity) {
		super();
		owner = activity;
	}

	public void handleMessage(Message message) {
		try {
			int index = -1;
			switch (message.what) {
			case 0:
				if (owner.adapter != null) {
					owner.adapter.notifyDataSetChanged();
					try {
						System.out.println("图片加载完成5555555555555");
						System.out.println("图片加载完成5555555555555"
								+ message.getData().getString("url"));
					} catch (Exception e) {
					}
					System.out.println("图片加载完成刷新列表------"
							+ owner.currentPosition);
				}
				break;
			case 1:
				if (owner.adapter != null) {
					index = owner.gallery.getSelectedItemPosition();
					try {
						String url = owner.adapter.items.get(index).path;
					} catch (Exception e) {
					}
				}
				break;
			case 2:
				// The position is read when the message is handled, which may differ from the one
				// CacheCheckTask checked if the user has swiped since.
				index = owner.gallery.getSelectedItemPosition();
				owner.adapter.preload(index, 3);
				break;

			default:
				break;
			}
			super.handleMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

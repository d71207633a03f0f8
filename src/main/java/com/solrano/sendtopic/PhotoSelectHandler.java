/*
 * Handler for PhotoSelectActivity. Message 6 refreshes the grid adapter. Message 9 returns the
 * file at position arg1 to the caller and closes the screen.
 */
package com.solrano.sendtopic;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.solrano.sendtopic.bean.CAPP;
import com.solrano.sendtopic.file.FileItem;

class PhotoSelectHandler extends Handler {
	final PhotoSelectActivity activity;

	PhotoSelectHandler(PhotoSelectActivity a) {
		super();
		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what ==  6 ) {
			System.out.println(activity.className + "  picGridView  notifyDataSetChanged......");
			activity.adapter.notifyDataSetChanged();
		} else if (msg.what ==  9) {
			System.out.println(activity.className  +"  picGridView  setOnItemClickListener......pos:"+msg.arg1);
			// A negative arg1 is ignored; otherwise arg1 is used directly as an index into
			// activity.files.
			if (msg.arg1 >= 0) {
				 FileItem fm = activity.files.get(msg.arg1);
				// The result carries the current size of CAPP.uploadfileMap as num, along with the
				// chosen item's name, path and size, and is returned with RESULT_OK.
				Intent intent = new Intent();
				intent.putExtra("num",CAPP.uploadfileMap.size());
				intent.putExtra("name", fm.name);
				intent.putExtra("filePath", fm.path);
				intent.putExtra("size", fm.size);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		}
	}
}

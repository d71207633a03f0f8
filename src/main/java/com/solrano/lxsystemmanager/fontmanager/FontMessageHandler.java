/*
 * Runs on the main thread and turns worker results into UI. what=1 shows the "message" text as a
 * toast, what=2 shows the result popup built from "text" and "sucess", and what=3 runs the root
 * check. Both result cases first close the progress dialog.
 */
package com.solrano.lxsystemmanager.fontmanager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class FontMessageHandler extends Handler {

	FontMessageHandler(FontManagerActivity activity) {
		this.activity = activity;
	}

	final FontManagerActivity activity;

	@Override
	public void handleMessage(Message msg) {
		Bundle bun;
		String text;
		switch (msg.what) {
		case 1:// 备份系统字体,显示结果
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			bun = msg.getData();
			if (bun != null) {
				text = bun.getString("message");
				// An empty or missing text closes the dialog without a toast.
				if (text != null && !text.equals("")) {
					activity.showToast(text);
				}
			}
			break;
		case 2:// 更换字体,显示结果
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			// A missing "sucess" reads as false, so no reboot is offered.
			activity.showResultDialog(msg.getData().getString("text"), msg.getData().getBoolean("sucess"));
			break;
		case 3:
			activity.showRootHintDialog();
			break;
		default:
			break;
		}
	}
}

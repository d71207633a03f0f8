/*
 * Main-thread handler for the multi-photo picker that checks two independent codes on every
 * message: a bundle int "key" (41, 42, 43) and msg.what (6, 40). Both checks run, so a single
 * message can feed picked files into the grid and also refresh or mark it.
 */
package com.solrano.sendtopic;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.StringResources;
import com.solrano.sendtopic.bean.CAPP;
import com.solrano.sendtopic.bean.CFileM;

class PhotoMulSelectHandler extends Handler {
	final PhotoMulSelectAct activity;

	PhotoMulSelectHandler(PhotoMulSelectAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Bundle bundle = msg.getData();
		// getInt yields 0 when "key" is absent, so such messages skip all three key branches and
		// only msg.what is checked.
		int keyId = bundle.getInt("key");
		if (keyId == 41) {
			// handle the next picked file
			if (activity.pickedFiles.size() > 0) {
				CFileM temp = activity.pickedFiles.get(0);
				activity.pickedFiles.remove(0);
				activity.gridAdapter.addFile(temp);
			}

		} else if (keyId == 42) {
			ToastUtils.showToast(activity, StringResources.tip_select_pic_num);

		} else if (keyId == 43) {
			// handle all remaining picked files
			for (int i = 0; i < activity.pickedFiles.size(); i++) {
				activity.gridAdapter.addFile(activity.pickedFiles.get(i));
			}
			activity.pickedFiles.clear();
		}
		if (msg.what == 6) {
			activity.gridAdapter.notifyDataSetChanged();
			System.out.println("notify .........................................");
		}

		else if (msg.what == 40) {
			activity.gridAdapter.markAdded((String) msg.obj);
			// Shows the upload map's size out of 10, so 3 entries give "确定\n(3/10)".
			String strConfirmText = "确定\n(" + CAPP.uploadfileMap.size() + "/10)";
			activity.confirmButton.setText(strConfirmText);

		}
	}
}

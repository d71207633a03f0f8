/*
 * Handles the note-save result sent by SaveNoteTask. It always dismisses the loading dialog first,
 * then reads pageBean. Errortype 0 shows a happy notice and finishes the screen after 2000 ms. Any
 * other errortype shows a sad notice and reruns updateRunnable after 2100 ms. A null pageBean only
 * dismisses the dialog.
 */
package com.solrano.message.friend.activity;

import android.os.Handler;
import android.os.Message;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.parts.DrawableResources;

/**
 * to show message of saving note
 * 
 */
class SaveNoteHandler extends Handler {
	final FriendPaperChangeNoteActiviy activity;

	SaveNoteHandler(FriendPaperChangeNoteActiviy activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		LoadingDialog.dismissLoading();
		if (activity.pageBean != null && activity.pageBean.errortype == 0) {
			FriendUiUtils.showTimedNotice(activity.activity2, 0.7f, 2000,
					DrawableResources.messager_ico120_happy, activity.pageBean.msg);
			// Waits out the 2000 ms notice before FinishActivityRunnable hides the keyboard and
			// closes the screen.
			new Handler().postDelayed(new FinishActivityRunnable(this), 2000);
		} else if (activity.pageBean != null
				&& activity.pageBean.errortype != 0) {
			FriendUiUtils.showTimedNotice(activity.activity2, 0.7f, 2000,
					DrawableResources.messager_ico120_sad, activity.pageBean.msg);
			new Handler().postDelayed(activity.updateRunnable, 2100);
		}
	}
	
}

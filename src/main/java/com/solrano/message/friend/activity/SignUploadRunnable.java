/*
 * Uploads activity.pendingSign for activity.userId through signController and stores the reply in
 * activity.pageBean. It then sends message 1 to saveTask after 500 ms; the result travels only in
 * that field.
 */
package com.solrano.message.friend.activity;

class SignUploadRunnable implements Runnable {

	final SignSaveClickListener clickListener;
	SignUploadRunnable(SignSaveClickListener clickListener) {
		this.clickListener=clickListener;
	}
	
	@Override
	public void run() {
		clickListener.activity.pageBean = clickListener.activity.signController.editSignName(clickListener.activity.userId,
				clickListener.activity.pendingSign);
		clickListener.activity.saveTask.sendEmptyMessageDelayed(1, 500);
	}

}

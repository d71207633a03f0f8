/*
 * Timer tick for RingdroidEditActivity that copies startPos and endPos into their text fields as
 * formatted times. A field is skipped while it has focus, so typing is not overwritten, and
 * unchanged values are skipped through the lastDisplayed fields. It then reposts timerRunnable
 * after 100 ms.
 */
package com.solrano.lxsystemmanager.ringtones;

class TrackPositionUpdater implements Runnable {

	final RingdroidEditActivity activity;

	TrackPositionUpdater(RingdroidEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.startPos != activity.lastDisplayedStartPos
				&& !activity.startText.hasFocus()) {
			activity.startText.setText(activity.formatTime(activity.startPos));
			activity.lastDisplayedStartPos = activity.startPos;
		}
		if (activity.endPos != activity.lastDisplayedEndPos
				&& !activity.endText.hasFocus()) {
			activity.endText.setText(activity.formatTime(activity.endPos));
			activity.lastDisplayedEndPos = activity.endPos;
		}
		activity.handler.postDelayed(activity.timerRunnable, 100L);
	}

}

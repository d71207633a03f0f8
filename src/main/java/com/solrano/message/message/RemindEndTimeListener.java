/*
 * After the end time is picked, it is formatted as zero-padded HH:mm and passed to
 * MessageSettings.sendAppNotice. The value is then read back with getPushOnTimeEnd and shown in
 * shakeTimeText.
 */
package com.solrano.message.message;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.solrano.message.launcher.MessageSettings;

class RemindEndTimeListener implements TimePickerDialog.OnTimeSetListener {
	/**
	 * Description: activity
	 */
	final MessageRemindTimeSetAct activity;

	RemindEndTimeListener(MessageRemindTimeSetAct activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSet (TimePicker view, int hourOfDay, int minute) {
		// Example: 7 hours and 5 minutes formats as 07:05.
		MessageSettings.sendAppNotice(activity.context, String.format("%02d:%02d", hourOfDay, minute),
				activity.packageName);
		try {
			activity.shakeTimeText.setText(activity.formatTime(activity
					.parseTime(MessageSettings.getPushOnTimeEnd(activity.context, activity.packageName))));
		} catch (Exception e) {
			// If parsing or formatting the stored value fails, the text stays unchanged and the
			// error is only printed.
			e.printStackTrace();
		}
	}
}

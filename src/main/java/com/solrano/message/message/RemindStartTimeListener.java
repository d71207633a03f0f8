/*
 * After the start time is picked, it is formatted as zero-padded HH:mm and passed to
 * MessageSettings.sendAppMessage. The value is then read back with getPushOnTimeStart and shown in
 * voiceTimeText.
 */
package com.solrano.message.message;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.solrano.message.launcher.MessageSettings;

class RemindStartTimeListener implements TimePickerDialog.OnTimeSetListener {
	/**
	 * Description: activity
	 */
	final MessageRemindTimeSetAct activity;

	RemindStartTimeListener(MessageRemindTimeSetAct activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSet (TimePicker view, int hourOfDay, int minute) {
		// Example: 21 hours and 0 minutes formats as 21:00.
		MessageSettings.sendAppMessage(activity.context, String.format("%02d:%02d", hourOfDay, minute),
				activity.packageName);

		try {
			activity.voiceTimeText.setText(activity.formatTime(activity
					.parseTime(MessageSettings
							.getPushOnTimeStart(activity.context, activity.packageName))));
		} catch (Exception e) {
			// If parsing or formatting the stored value fails, the text stays unchanged and the
			// error is only printed.
			e.printStackTrace();
		}
	}
}

/*
 * Toggles the all-day reminder switch. Each click flips switchState between 0 and 1, saves it with
 * MessageSettings.setPushAllDay and swaps which views are visible.
 */
package com.solrano.message.message;

import android.view.View;

import com.solrano.message.launcher.MessageSettings;

/**
 * 提醒开关点击监听
 */
class RemindToggleListener implements View.OnClickListener {
	/**
	 * Description: activity
	 */
	final MessageRemindTimeSetAct activity;

	RemindToggleListener(MessageRemindTimeSetAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick (View v) {
		// Any nonzero state becomes 0, which checks the box, shows closeAllDayView and hides the
		// voice, shake and line views; 0 becomes 1, which does the opposite.
		if (activity.switchState != 0) {
			activity.switchState = 0;
			activity.switchCheckBox.setChecked(true);
			// 设置提醒
			MessageSettings.setPushAllDay(activity.switchState, activity.context, activity.packageName);
			activity.closeAllDayView.setVisibility(View.VISIBLE);
			activity.voiceView.setVisibility(View.GONE);
			activity.shakeView.setVisibility(View.GONE);
			activity.lineView.setVisibility(View.GONE);
		} else {
			activity.switchState = 1;
			activity.switchCheckBox.setChecked(false);
			// 设置提醒
			MessageSettings.setPushAllDay(activity.switchState, activity.context, activity.packageName);
			activity.closeAllDayView.setVisibility(View.GONE);
			activity.voiceView.setVisibility(View.VISIBLE);
			activity.shakeView.setVisibility(View.VISIBLE);
			activity.lineView.setVisibility(View.VISIBLE);
		}
	}
}

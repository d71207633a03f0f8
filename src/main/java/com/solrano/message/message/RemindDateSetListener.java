/*
 * Date picker callback for the remind-time screen; onDateSet has an empty body, so a chosen date
 * is neither stored nor shown.
 */
package com.solrano.message.message;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class RemindDateSetListener implements DatePickerDialog.OnDateSetListener {
	/**
	 * Description: activity
	 */
	final MessageRemindTimeSetAct activity;

	RemindDateSetListener(MessageRemindTimeSetAct activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet (DatePicker picker, int year, int monthOfYear, int dayOfMonth) {

	}

}

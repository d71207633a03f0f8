/*
 * Save button handler for the naming dialog. An empty name is rejected with a message; any other
 * name closes the dialog and starts a save under that name.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.view.View;

class SaveNameClickListener implements View.OnClickListener {

	final RingtoneEditActivity activity;

	SaveNameClickListener(RingtoneEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.nameEdit.getText().toString().equals("")) {
			activity.showMessage("名称不能为空");
		} else {
			if (activity.nameDialog != null) {
				activity.nameDialog.dismiss();
			}
			final String title = activity.nameEdit.getText().toString();
			// Action -2 matches the SaveRingtoneThread branch that answers with a success message
			// rather than a default or contact assignment.
			activity.saveRingtone(title, -2);
		}
	}

}

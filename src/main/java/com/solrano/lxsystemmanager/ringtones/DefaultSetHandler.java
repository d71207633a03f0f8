/*
 * Handles a message whose arg1 holds the id of the button the user pressed, and applies the stored
 * URI to match. The URI can become the default alarm, notification or ringtone sound, all three at
 * once, or a contact's ringtone. Each default-setting branch writes through RingtoneManager and
 * then shows a short toast. An id that matches no branch is ignored.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

class DefaultSetHandler extends Handler {
	private final Uri uri;
	final RingtoneEditActivity activity;

	DefaultSetHandler(RingtoneEditActivity activity, Uri uri) {
		this.activity = activity;
		this.uri = uri;
	}

	@Override
	public void handleMessage(Message response) {
		// The button id travels in arg1; the handler reads neither what nor obj.
		int buttonId = response.arg1;
		if (buttonId == ViewIds.button_make_default_alarm) {
			RingtoneManager.setActualDefaultRingtoneUri(this.activity,
					RingtoneManager.TYPE_ALARM,
					this.uri);
			Toast.makeText(this.activity,
					StringResources.default_alarm_success_message,
					Toast.LENGTH_SHORT)
					.show();
		} else if (buttonId == ViewIds.button_make_default_music){
			// TYPE_ALL (7) is no default of its own: each of its three types is set.
			for (int type : new int[] {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION,
					RingtoneManager.TYPE_ALARM}) {
				RingtoneManager.setActualDefaultRingtoneUri(this.activity, type, this.uri);
			}
			Toast.makeText(this.activity,
					StringResources.default_music_success_message,
					Toast.LENGTH_SHORT)
					.show();
		}else if (buttonId == ViewIds.button_make_default_notification){
			RingtoneManager.setActualDefaultRingtoneUri(this.activity,
					RingtoneManager.TYPE_NOTIFICATION,
					this.uri);
			Toast.makeText(this.activity,
					StringResources.default_notification_success_message,
					Toast.LENGTH_SHORT)
					.show();
		}else if (buttonId == ViewIds.button_make_default_ringtone){
			RingtoneManager.setActualDefaultRingtoneUri(this.activity,
					RingtoneManager.TYPE_RINGTONE,
					this.uri);
			Toast.makeText(this.activity,
					StringResources.default_ringtone_success_message,
					Toast.LENGTH_SHORT)
					.show();
		}else if (buttonId == ViewIds.button_choose_contact) {
			// The contact branch changes no default sound and shows no toast; it only hands the
			// URI to the activity.
			activity.chooseContactForRingtone(this.uri);

		}
	}
}

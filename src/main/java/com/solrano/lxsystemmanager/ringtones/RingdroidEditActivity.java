/*
 * Subclasses the ringtone editor to use a layout with editable start and end time fields and a
 * plain save button. It swaps the layout through layoutId, runs its own 100 ms timer beside the
 * parent's, and sends the save button straight to saveRingtone with action 0. Every other click
 * falls back to the parent.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

/**
 * The editor with the start and end times written out, saving through the after-save dialog that
 * offers to make the cut a default sound or a contact's ringtone.
 */
public class RingdroidEditActivity extends RingtoneEditActivity {
	EditText startText, endText;
	int lastDisplayedStartPos = -1;
	int lastDisplayedEndPos = -1;
	/** Keeps the time fields in step; runs beside the editor's own display timer. */
	Runnable timerRunnable = new TrackPositionUpdater(this);

	@Override
	int layoutId() {
		return LayoutRes.activity_ringtone_editor;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startText = (EditText) findViewById(ViewIds.starttext);
		endText = (EditText) findViewById(ViewIds.endtext);
		// super.onCreate has already set this class's layout through layoutId, so these views
		// exist by now. Because onClick is overridden here, the save button must be registered
		// here too.
		findViewById(ViewIds.save).setOnClickListener(this);
		handler.postDelayed(timerRunnable, 100);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.save) {
			// Pausing first also resets the play button's label. The cut is then saved under the
			// file's title.
			pausePlayback();
			saveRingtone(title, 0);
		} else {
			super.onClick(v);
		}
	}

	@Override
	protected void onDestroy() {
		// Only this class's timer is removed here; the parent's onDestroy removes its own timer
		// and releases the player.
		handler.removeCallbacks(timerRunnable);
		super.onDestroy();
	}
}

/*
 * Returns the tapped note's message as EXTRA_TEXT with RESULT_OK and closes the activity. The
 * adapter's context must be an Activity, or the cast throws.
 */
package com.solrano.message.ex.festivalsms;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solrano.message.lexunframemessageback.bean.NoteBean;

class NoteClickListener implements View.OnClickListener {
    final NoteAdapter adapter;

    private final NoteBean note;

    NoteClickListener(NoteAdapter adapter, NoteBean note) {
        this.adapter = adapter;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putExtra(Intent.EXTRA_TEXT, note.msg);
        // The adapter's context is the activity that hosts the list, so this ends that screen.
        Activity activity = (Activity) adapter.context;
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

}

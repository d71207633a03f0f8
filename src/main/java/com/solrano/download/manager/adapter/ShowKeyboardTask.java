/*
 * Timer task that forces the soft keyboard open for a given text field. It reaches the input
 * method service through the adapter's context and runs on the Timer's thread when scheduled.
 */
package com.solrano.download.manager.adapter;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    private final EditText inputText;
    final DownloadListAdapter owner;

    ShowKeyboardTask(DownloadListAdapter owner, EditText inputText) {
        this.owner = owner;
        this.inputText = inputText;
    }

    @Override
    public void run() {
        InputMethodManager inputManager = (InputMethodManager) this.owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(this.inputText, InputMethodManager.SHOW_FORCED);
        // In addition to showSoftInput for the field, toggleSoftInput with SHOW_FORCED also forces
        // the keyboard to show.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}

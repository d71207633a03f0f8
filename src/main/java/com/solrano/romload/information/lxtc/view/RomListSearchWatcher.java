/*
 * Shows the search box's clear button while the box holds text and hides it when the box is empty.
 * Only onTextChanged acts; the other two callbacks are empty.
 */
package com.solrano.romload.information.lxtc.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** 搜索框监听 */
class RomListSearchWatcher implements TextWatcher {

    final RomListSearchAct activity;

    RomListSearchWatcher(RomListSearchAct act) {
        activity = act;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s holds the whole current text, so the test covers the full field, not just the edited
        // part.
        if (s.length() > 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.GONE);
        }
    }

}

/*
 * Resets paging whenever the keyword changes and toggles the search box buttons to match its
 * content.
 */
package com.solrano.message.group;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class GroupSearchTextWatcher implements TextWatcher {

    final GroupSearchAct activity;

    GroupSearchTextWatcher(GroupSearchAct act) {
        this.activity = act;
    }

    public void afterTextChanged(Editable s) {
        int length = s.length();
        // Any edit returns to page 1 with hasMore set, so the next search replaces the old results
        // instead of appending a page for a different keyword.
        this.activity.page = 1;
        this.activity.hasMore = true;
        if (length > 0) {
            if (this.activity.clearButton != null) {
                this.activity.clearButton.setVisibility(View.VISIBLE);
            }
            if (this.activity.searchButton != null) {
                this.activity.searchButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (this.activity.clearButton != null) {
                this.activity.clearButton.setVisibility(View.GONE);
            }
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}

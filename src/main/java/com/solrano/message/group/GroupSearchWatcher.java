/*
 * Runs the group search after each edit of the search box and toggles its buttons. Non-empty text
 * shows both the clear and cancel buttons and searches for that text. Empty text hides only the
 * clear button, leaving cancel as it was, and searches with an empty keyword.
 */
package com.solrano.message.group;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class GroupSearchWatcher implements TextWatcher {
    final MySolranoGroupAct activity;

    GroupSearchWatcher(MySolranoGroupAct act) {
        activity = act;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            // Either button may be null, so each is checked before use.
            if (activity.clearInputButton != null) {
                activity.clearInputButton.setVisibility(View.VISIBLE);
            }
            if (activity.cancelButton != null) {
                activity.cancelButton.setVisibility(View.VISIBLE);
            }
            activity.searchGroups(s.toString());
        } else {
            if (activity.clearInputButton != null) {
                activity.clearInputButton.setVisibility(View.GONE);
            }
            activity.searchGroups("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}

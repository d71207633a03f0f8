/*
 * Starts a friend search on each change to the search text that is not blank, and hides the
 * no-result view and cancel button when the text becomes blank. The watcher keeps the last task it
 * started so the next change can cancel it before a new one runs.
 */
package com.solrano.message.group;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final CreateGroupChatAct activity;
    SearchFriendsTask searchTask = null;

    SearchTextWatcher(CreateGroupChatAct act) {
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
        if (s != null) {
            // Whitespace-only text counts as blank, so no search runs and searchKeyword keeps its
            // previous value.
            if ("".equals(s.toString().trim())) {
                activity.noResultLayout
                        .setVisibility(View.GONE);
                activity.cancelSearchButton.setVisibility(View.INVISIBLE);
            } else {
                // The keyword is stored untrimmed, so "  ab" is searched with its leading spaces.
                activity.searchKeyword = s.toString();
                activity.cancelSearchButton.setVisibility(View.VISIBLE);

                // cancel the previous search before starting a new one
                if (searchTask != null) {
                    searchTask.cancel(true);
                    searchTask = null;
                }
                searchTask = new SearchFriendsTask(activity);
                searchTask.execute(new String[]{activity.searchKeyword});
            }
        }
    }

}

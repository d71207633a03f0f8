/*
 * Shows the contact editor, hides the tips panel and puts focus in the contact input so recipient
 * ids can be typed at once.
 */
package com.solrano.message.message;

import android.view.View;

class ContactAddClickListener implements View.OnClickListener {
    final MessageDetailActivity activity;

    ContactAddClickListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editContactMain.setVisibility(View.VISIBLE);
        activity.editTipsPanel.setVisibility(View.GONE);
        activity.contactInput.requestFocus();
    }
}

/*
 * When the watched view gains focus, it hides the contact editor if at least one contact exists
 * and refreshes the edit tips; losing focus does nothing.
 */
package com.solrano.message.message;

import android.view.View;

class EditContactFocusListener implements View.OnFocusChangeListener {
    final MessageDetailActivity activity;

    EditContactFocusListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (activity.contacts != null && activity.contacts.size() > 0) {
                activity.editContactMain.setVisibility(View.GONE);
            }
            activity.updateEditTips();
        }
    }
}

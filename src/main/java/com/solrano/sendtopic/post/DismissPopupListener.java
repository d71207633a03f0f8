/*
 * Click handler that dismisses and clears the editor's popup window, then always notifies the
 * editor through onPopupDismissed.
 */
package com.solrano.sendtopic.post;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {
    final GeneralTopicEditor owner;
    DismissPopupListener(GeneralTopicEditor owner) {
        this.owner = owner;
    }
    public void onClick(View v) {
        if (owner.popupWindow != null) {
            owner.popupWindow.dismiss();
            owner.popupWindow = null;
        }
        // Called even when no popup was showing.
        owner.onPopupDismissed();
    }
}

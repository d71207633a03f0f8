/*
 * Forwards a click on whatever view it is set on to the owning activity's delete method, passing
 * the clicked view along.
 */
package com.solrano.message.message;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final MessageDetailActivity activity;
    DeleteClickListener(final MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.delete(v);
    }

}

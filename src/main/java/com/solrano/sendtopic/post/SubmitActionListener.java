/*
 * Click handler that forwards the submit button press to the editor's onSubmitClicked.
 */
package com.solrano.sendtopic.post;

import android.view.View;

class SubmitActionListener implements View.OnClickListener {
    final GeneralTopicEditor owner;

    SubmitActionListener(GeneralTopicEditor owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.onSubmitClicked();
    }
}

/*
 * Click handler that sends the pending attachment to the editor's updateVoice again; exceptions
 * are only printed.
 */
package com.solrano.sendtopic.post;

import android.view.View;

class RetryUploadListener implements View.OnClickListener {

    final GeneralTopicEditor owner;
    RetryUploadListener(GeneralTopicEditor owner) {
        this.owner = owner;
    }
    public void onClick(View arg0) {
        try {
            owner.updateVoice(owner.pendingAttachment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

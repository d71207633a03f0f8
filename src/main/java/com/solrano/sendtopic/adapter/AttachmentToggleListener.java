/*
 * Click handler that flips the isshow flag of the attachment at its captured position, then
 * redraws the adapter.
 */
package com.solrano.sendtopic.adapter;

import android.view.View;

import com.solrano.sjgslib.bean.TopicAttachmentBean;

class AttachmentToggleListener implements View.OnClickListener {
    final AttachmentAdapter adapter;
    private final int position;
    
    AttachmentToggleListener(AttachmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        TopicAttachmentBean attachment = adapter.attachments.get(position);
        // Only 1 becomes 0; any other value, 0 included, becomes 1.
        attachment.isshow = attachment.isshow == 1 ? 0 : 1;
        adapter.notifyDataSetChanged();
    }
}

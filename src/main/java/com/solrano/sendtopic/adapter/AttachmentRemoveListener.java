/*
 * Click handler for an attachment row's remove control: it deletes the list entry at the captured
 * position, redraws the adapter, then reports the removed file.
 */
package com.solrano.sendtopic.adapter;

import android.view.View;

import com.solrano.sjgslib.bean.TopicAttachmentBean;

class AttachmentRemoveListener implements View.OnClickListener {
    final AttachmentAdapter adapter;
    private final int position;
    private final TopicAttachmentBean attachment;
    
    AttachmentRemoveListener(AttachmentAdapter adapter, int position, TopicAttachmentBean attachment) {
        this.adapter = adapter;
        this.position = position;
        this.attachment = attachment;
    }
    
    @Override
    public void onClick(View v) {
        adapter.attachments.remove(position);
        adapter.notifyDataSetChanged();
        
        // Message code 10 carries the removed attachment's localurl and is sent only after the
        // list has changed.
        adapter.handler.obtainMessage(10, attachment.localurl).sendToTarget();
    }
}

/*
 * Plain holder that bundles a message item's content text, type, tag and view with the owning
 * activity. The constructor only stores its arguments.
 */
package com.solrano.message.message;

import android.view.View;

class MessageItemHolder {
    final MessageDetailActivity activity;
    
    String content;
    View itemView;
    int type;
    String tag;
    
    public MessageItemHolder(MessageDetailActivity activity, String content, int type, String tag, View itemView) {
        this.activity = activity;
        
        this.content = content;
        this.itemView = itemView;
        this.type = type;
        this.tag = tag;
    }
}

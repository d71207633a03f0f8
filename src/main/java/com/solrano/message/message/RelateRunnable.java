/*
 * Shows the msg text of a MessageRelate parsed in onSync in an auto-dismissing tip dialog. It
 * matches ReceiveMessageRunnable except for the text source and the third constructor argument,
 * and it also has no finishing check.
 */
package com.solrano.message.message;

import com.solrano.message.frame.service.bean.MessageRelate;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;

class RelateRunnable implements Runnable {
    final ConversationMessageListener listener;
    private final MessageRelate relate;

    RelateRunnable(ConversationMessageListener listener, MessageRelate relate) {
        this.listener = listener;
        this.relate = relate;
    }

    @Override
    public void run() {
        AutoDismissDialog autoDismissDialog = new AutoDismissDialog(listener.activity.context, 0.5f, 0f, DrawableResources.messager_ico120_tip,
                relate.msg);
        autoDismissDialog.setDelay(3000);
        autoDismissDialog.show();
    }
}

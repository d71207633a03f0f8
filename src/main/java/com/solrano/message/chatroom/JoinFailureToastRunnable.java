/*
 * Runs on the UI thread after a failed join: it shows the given message as a short toast, then
 * finishes the chat detail screen.
 */
package com.solrano.message.chatroom;

import android.widget.Toast;

class JoinFailureToastRunnable implements Runnable
{
    final JoinChatRoomRunnable joinTask;
    private final String message;
    
    JoinFailureToastRunnable(JoinChatRoomRunnable task, String msg)
    {
        joinTask = task;
        message = msg;
    }
    
    public void run()
    {
        Toast.makeText(joinTask.detailAct.context, message, Toast.LENGTH_SHORT)
            .show();
        this.joinTask.detailAct.finish();
    }
    
}

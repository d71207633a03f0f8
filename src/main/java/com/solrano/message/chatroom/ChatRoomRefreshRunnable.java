package com.solrano.message.chatroom;

class ChatRoomRefreshRunnable implements Runnable
{
    final ChatRoomRefreshTask timerTask;
    
    ChatRoomRefreshRunnable(ChatRoomRefreshTask task)
    {
        timerTask = task;
    }
    
    /**
     * Refreshes the messages, then reschedules itself every 60 s, so the loop continues as long as
     * this runs.
     */
    public void run()
    {
        timerTask.detailAct.refreshMessages();
        timerTask.detailAct.scheduleRefresh(60 * 1000L);
    }
}

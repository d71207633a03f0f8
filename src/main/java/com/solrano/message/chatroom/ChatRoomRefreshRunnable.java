package com.solrano.message.chatroom;

class ChatRoomRefreshRunnable implements Runnable
{
    final ChatRoomRefreshTask timerTask;
    
    ChatRoomRefreshRunnable(ChatRoomRefreshTask task)
    {
        timerTask = task;
    }
    
    /**
     * The recording reached 60 s: the timer is stopped and the recording ends as 60000 ms long.
     */
    public void run()
    {
        timerTask.detailAct.stopRefreshTimer();
        timerTask.detailAct.onRecordFinished(60 * 1000L);
    }
}

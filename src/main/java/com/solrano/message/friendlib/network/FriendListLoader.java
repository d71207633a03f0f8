/*
 * Holds the context, user id and optional Handler that FriendListTask reads directly, and runs
 * that task on a new thread. Each call to start begins a separate load.
 */
package com.solrano.message.friendlib.network;

import android.content.Context;
import android.os.Handler;

public class FriendListLoader
{

    Context context;
    int uid;
    Handler handler;

    public FriendListLoader(Context context, int uid,
            Handler handler) {
        this.context = context;
        this.handler = handler;
        this.uid = uid;
    }

    public void start() {
        new Thread(new FriendListTask(this)).start();
    }
}

/*
 * Callback that takes a result code and message, which AcceptFriendTask fills from the reply's
 * errortype and msg.
 */
package com.solrano.message.launcher;

public interface ResultListener {
    void onResult(int code, String msg);
}

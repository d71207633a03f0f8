/*
 * Fans message events out to every registered MessageListener: received text, sent text and send
 * failures (flushPendingMessages in the service reports each queued message as failed). Listeners
 * are called in turn, and each one's exceptions are logged, so one failing listener does not stop
 * the rest.
 */
package com.solrano.message.frame.service;

import java.util.ArrayList;

// 消息派发器
public class MessageDispatcher {

    private static MessageDispatcher instance;

    /**
     * Created lazily on first call, without locking.
     */
    public static MessageDispatcher getInstance() {
        if (instance == null) {
            instance = new MessageDispatcher();
        }

        return instance;
    }

    private MessageDispatcher() {
    }

    private final ArrayList<MessageListener> listeners = new ArrayList<MessageListener>();

    public void addListener(final MessageListener listener) {
        synchronized (listeners) {
            // Null is ignored; duplicates are kept, so a listener added twice is called twice.
            if (listener != null) {
                listeners.add(listener);
            }
        }

    }

    /** A copy of the listeners, so that delivery runs without the lock. */
    private ArrayList<MessageListener> snapshot() {
        synchronized (listeners) {
            return new ArrayList<MessageListener>(listeners);
        }
    }

    // 收到消息
    public void notifyMessageReceive(final String message) {
        for (MessageListener listener : snapshot()) {
            try {
                listener.onMessageReceive(message);
            } catch (Exception e) {
                LogUtil.log("notifyMessageReceive error:" + e.toString());
            }
        }
    }

    // 发送消息
    public void notifyMessageSend(final String message) {
        for (MessageListener listener : snapshot()) {
            try {
                listener.onMessageSend(message);
            } catch (Exception e) {
                LogUtil.log("notifyMessageSend error:" + e.toString());
            }
        }

    }

    // 发送失败
    public void notifyMessageSendError(final String message) {
        // Unlike the other two, this iterates the live list while holding its lock, so an
        // addListener call from another thread waits until delivery ends.
        synchronized (listeners) {
            for (MessageListener listener : listeners) {
                try {
                    listener.onMessageSendError(message);
                } catch (Exception e) {
                    LogUtil.log("notifyMessageSendError error:" + e.toString());
                }
            }
        }


    }
}

/*
 * Notified when a background task finishes. TaskUpdateTask calls onFinished from its onResult.
 */
package com.solrano.download.manager.adapter;

public interface TaskCallback {
    public void onFinished();
}

/*
 * Hooks for RefreshTask: onBackground runs inside runTask when the network is available, and
 * onFinished runs in onResult.
 */
package com.solrano.romload.information.framework.util;

public interface Callback {
    public void onBackground();

    public void onFinished();
}

/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.app.common.view;

public interface ActionCallback {
    void onAction();
}

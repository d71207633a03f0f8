/*
 * Callback that receives the integer index of a selected entry.
 */
package com.app.common.view;

public interface IndexCallback {
    void onIndexSelected(int index);
}

/*
 * Receives the sign dialog's sign-button and close-button clicks.
 */
package com.solrano.htc.view;

public interface SignCallback {
    public void onSign();

    public void onClose();
}

/*
 * Callback receiving an integer event type together with one character.
 */
package com.app.common.view;

public interface CharEventCallback {
    void onCharEvent(int eventType, char indexText);
}

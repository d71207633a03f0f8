/*
 * Checked exception that wraps the failure from opening or reconnecting a camera.
 */
package com.solrano.message.launcher;

public class CameraException extends Exception {
    public CameraException(Throwable cause) { super(cause); }
}

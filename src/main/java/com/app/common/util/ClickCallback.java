/*
 * Callback for click events whose arguments arrive as untyped varargs.
 */
package com.app.common.util;

public interface ClickCallback {
    public void onClick(Object... args);
}

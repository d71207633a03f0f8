package com.solrano.message.frame.service;

/**
 * The location screens' name for LocationCallback2, the listener LocationHelper reports a fix to.
 */
public interface LocationResultListener extends LocationCallback2 {
}

package com.solrano.message.frame.service;

/**
 * The location screens' name for LocationHelperCallback, the listener LocationHelper reports a fix to.
 */
public interface OnLocationListener extends LocationHelperCallback {
}

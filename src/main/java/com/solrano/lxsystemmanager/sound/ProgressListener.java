/*
 * Progress callback for sound-file readers, called after each frame read.
 */
package com.solrano.lxsystemmanager.sound;

/**
 * Told how far reading a sound file has got; returning false stops the reading.
 */
public interface ProgressListener {
	boolean onProgress(double fractionComplete);
}

package com.solrano.message.lexunframeservice.control;

/**
 * Name prefixes the message packages build names from.
 */
public class NamePrefixes {
	/** authority of the friend content provider = this prefix + the app's package name */
	public static final String authorityPrefix = "com.solrano.message.friendlib.";
	/** drawable name of a face image = this prefix + the face file name without dots */
	public static final String faceDrawablePrefix = "face_";
}

/*
 * Re-exports the ids of the raw help, sound and service files as public constants, so they can be
 * used outside the resource class.
 */
package com.solrano.parts;

public final class MiscResources {
	public static final int helpexplain = R.raw.helpexplain;
    public static final int msg_success_sound = R.raw.msg_success_sound;
	public static final int push_sound = R.raw.push_sound;
	public static final int refresh_sound = R.raw.refresh_sound;
	public static final int service = R.raw.service;

}

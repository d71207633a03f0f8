/*
 * Copies ten string resource ids from the generated R class into int constants of the same names.
 * Each field holds only the integer id, not the text; the text itself must be looked up through
 * the Android resources of a Context.
 */
package com.solrano.socketuploadfile;

/**
 * string 资源的id
 */
public final class StringRes {

	/**
	 * Every constant here reads directly from R.string, so a rename there must be matched here.
	 */
	public static final int action_settings = com.solrano.socketuploadfile.R.string.action_settings;
	public static final int app_name = com.solrano.socketuploadfile.R.string.app_name;
	public static final int button = com.solrano.socketuploadfile.R.string.button;
	public static final int error = com.solrano.socketuploadfile.R.string.error;
	public static final int filename = com.solrano.socketuploadfile.R.string.filename;
	public static final int filenotexsit = com.solrano.socketuploadfile.R.string.filenotexsit;
	public static final int hello = com.solrano.socketuploadfile.R.string.hello;
	public static final int hello_world = com.solrano.socketuploadfile.R.string.hello_world;
	public static final int sdcarderror = com.solrano.socketuploadfile.R.string.sdcarderror;
	public static final int success = com.solrano.socketuploadfile.R.string.success;
}

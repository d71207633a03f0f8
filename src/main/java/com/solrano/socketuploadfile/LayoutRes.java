/*
 * Copies three layout ids from the generated R class into constants of the same names.
 */
package com.solrano.socketuploadfile;

/**
 * layout 资源的id
 */
public final class LayoutRes {

	public static final int activity_main = com.solrano.socketuploadfile.R.layout.activity_main;
	public static final int down_notify = com.solrano.socketuploadfile.R.layout.down_notify;
	public static final int main = com.solrano.socketuploadfile.R.layout.main;
}

/*
 * Single no-argument callback fired to request a reload.
 */
package com.solrano.romload.information.lxtc.view;

public interface ReloadListener {
	public void onReload();
}

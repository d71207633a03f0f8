/*
 * Single no-argument callback fired when an action is triggered.
 */
package com.solrano.romload.information.lxtc.view;

public interface ActionListener {
	public void onAction();
}

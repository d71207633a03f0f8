/*
 * A single-method callback whose execute takes no arguments and returns nothing.
 */
package com.solrano.wallpaper.information.lxtc.setting.pullrefresh;

public interface PullAction {
		
		public void execute();
	}

/*
 * Pairs a row label with the layout id that row opens, and keeps the activity that created it.
 */
package com.example.systemmanagerui;

public class AppEntry {
	final MainActivity activity;
	public AppEntry(MainActivity activity) {
		this.activity = activity;
	}

	public String label;
	public int layoutId;
}

/*
 * Plain mutable row model shared by the list adapters. Fields are filled piecemeal, so icon, texts
 * and sizes may still be null or 0 when a row is drawn.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.graphics.drawable.Drawable;

/**
 * One row of the app manager lists: an installed app, a backed-up APK or a dalvik cache file.
 * Sizes are bytes; the texts are the same sizes formatted, null until the size is known.
 */
public class AppEntry {
	public Drawable icon;
	public String label;
	public String version;
	public int versionCode;
	public String packageName;
	public String sourceDir;

	public long size;
	public long cacheSize;
	public long codeSize;
	public long dataSize;
	/**
	 * Nothing here keeps totalSize equal to the sum of the other sizes; whoever fills the entry
	 * must do that.
	 */
	public long totalSize;
	public String sizeText;
	public String cacheText;
	public String codeText;
	public String dataText;

	public boolean checked;
	/** 1 cannot be uninstalled, 2 can; 0 unknown. */
	public int uninstallType;
	/** -1 keeps the layout's colour. */
	public int textColor = -1;
}

/*
 * Places plain text with no label on the system clipboard, replacing the current primary clip.
 */
package com.solrano.parts.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * The phone's system services.
 */
public class SystemUtils {

	/** Puts the text on the clipboard. */
	public static void copyToClipboard(Context context, String text) {
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(ClipData.newPlainText(null, text));
	}
}

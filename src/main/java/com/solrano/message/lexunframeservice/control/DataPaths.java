/*
 * Holds one shared directory string, which stays empty until init runs with a non-null context.
 */
package com.solrano.message.lexunframeservice.control;

import android.content.Context;

/**
 * Where the message databases (lexunmessage.db, lexunsocket.db, the friend database) live.
 */
public class DataPaths {
	public static String databaseDir = "";

	/**
	 * Sets databaseDir to the app's own database directory.
	 */
	public static void init(Context context) {
		if (context != null) {
			// getDatabasePath resolves a file inside the app's database directory, and getParent
			// strips the file name, leaving only the directory.
			databaseDir = context.getDatabasePath("lexunmessage.db").getParent();
		}
	}
}

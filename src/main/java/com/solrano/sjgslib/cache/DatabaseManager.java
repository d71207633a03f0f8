/*
 * Lazily creates one shared DatabaseHelper behind a process-wide singleton and hands out database
 * handles from it.
 */
package com.solrano.sjgslib.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseManager {
	private static DatabaseManager instance = null;
	private final DatabaseHelper helper;
	private Context context;
	private static Object lock = new Object();
    private DatabaseManager(Context context) {
    	this.context = context;
    	this.helper = new DatabaseHelper(this,this.context);
    }

    public static DatabaseManager getInstance(Context context) {
    	synchronized(lock){
    		// Only the first caller's Context is kept; contexts passed on later calls are ignored.
    		if (instance == null) instance = new DatabaseManager(context);
    		return instance;
    	}
    }

    public DatabaseHelper getHelper() {
        return this.helper;
    }

    /**
     * This synchronizes on the manager, a different monitor from the helper that the DAOs lock
     * around their work.
     */
    public synchronized SQLiteDatabase getWritableDatabase() {
        return this.helper.getWritableDatabase();
    }

    public synchronized SQLiteDatabase getReadableDatabase() {
        return this.helper.getReadableDatabase();
    }
}

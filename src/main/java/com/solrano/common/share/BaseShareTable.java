/*
 * Base for the SQLite share tables: it keeps the table name and an access hook that does nothing
 * unless a subclass overrides it.
 */
package com.solrano.common.share;

import android.database.sqlite.SQLiteDatabase;

public abstract class BaseShareTable {

	 private  String tableName = "" ;
	 public BaseShareTable(String name) {
		 tableName = name ;
		
	}
	 
	protected void onBeforeAccess(SQLiteDatabase db) {
	}
	public final String addTimeColumn = "localAddtime";
	
}

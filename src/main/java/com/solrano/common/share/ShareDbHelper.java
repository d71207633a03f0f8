/*
 * Opens the share database file at schema version 1 and, when the file is first created, builds
 * both share tables with the owning ShareDatabase's context. Upgrades change nothing.
 */
package com.solrano.common.share;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class ShareDbHelper extends SQLiteOpenHelper {
	final ShareDatabase owner;

	public ShareDbHelper(ShareDatabase owner, Context context) {
		super(context, "lexunsharemsg.db", null, 1);
		this.owner = owner;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
 
		new ShareTable(owner.context).createTable(db);
		new ShareCodeTable(owner.context).createTable(db);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		

	}
	

}

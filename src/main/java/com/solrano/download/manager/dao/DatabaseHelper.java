/*
 * Defines the SQLite schema for the download store: it opens the database file "lexundownload.db"
 * at schema version 8 and creates two tables, t_file for download tasks and t_filepart for
 * per-part progress, whose rows refer to a task through the fileid column. onCreate builds both
 * tables, and onUpgrade drops and rebuilds them, so any version change discards all stored tasks
 * and parts.
 */
package com.solrano.download.manager.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseHelper extends SQLiteOpenHelper {

	final DatabaseManager owner;

	public DatabaseHelper(DatabaseManager databaseManager, Context context) {
		// Raising the version number 8 makes existing installs run onUpgrade, which deletes every
		// stored row rather than migrating it.
		super(context, "lexundownload.db", null, 8);
		owner = databaseManager;
	}
	
	/**
	 * 任务文件表
	 * */
	public void createTaskTable(SQLiteDatabase db)
	{
		// "if not exists" means calling this when the table already exists leaves the table and
		// its rows unchanged.
		String sql = "create table if not exists t_file (";
		 
		//PRIMARY KEY
		sql += "fileid INTEGER PRIMARY KEY,";
		sql += "fileurl VARCHAR,";
		sql += "totalsize INTEGER,";
		sql += "downsize INTEGER,";
		sql += "state INTEGER,";
		sql += "supportmuldown INTEGER,";
		sql += "filename VARCHAR,";
		sql += "savepath VARCHAR";
		
		sql += ")";
		db.execSQL(sql);
	}
	
	/**
	 * 断点记录表
	 * */
	public void createPartTable(SQLiteDatabase db)
	{
		String sql = "create table if not exists t_filepart (";
		
		//PRIMARY KEY
		sql += "partid INTEGER PRIMARY KEY,";
		sql += "fileid INTEGER,";
		sql += "startposition INTEGER,";
		// The column is spelled endpostion, and queries must use that exact name.
		sql += "endpostion INTEGER,";
		sql += "parttotal INTEGER,";
		sql += "downsize INTEGER,";
		sql += "ordernum INTEGER,";
		sql += "isOK INTEGER,";
		sql += "parttempfilename VARCHAR,";
		sql += "parttempsavepath VARCHAR";
		
		sql += ")";
		db.execSQL(sql);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTaskTable(db);
		createPartTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 删除原表
		db.execSQL("DROP TABLE IF EXISTS t_filepart");
		db.execSQL("DROP TABLE IF EXISTS t_file");
		// 创建新表
		onCreate(db);
	}
}

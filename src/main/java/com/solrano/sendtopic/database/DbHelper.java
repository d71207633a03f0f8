/*
 * Defines the SQLite schema for a local file-manager store: four tables for files, file types,
 * picture directories and a last-modified value. The tables are created when the database is first
 * opened, and the file-type table is seeded with six default types. The database is opened by name
 * at version 7. A version increase drops all four tables and recreates them, so stored rows are
 * discarded rather than migrated. DbManager creates and holds this helper.
 */
package com.solrano.sendtopic.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLiteOpenHelper简单实现类，用于处理本地数据存储及更新
 * @Title:DbHelper.java 
 */
class DbHelper extends SQLiteOpenHelper {
	/**
	 * Back-reference to the creating DbManager; nothing in this class reads it.
	 */
	final DbManager	owner;

	public DbHelper(DbManager owner, Context ctx) {
		// Raising this version number triggers onUpgrade, which wipes every table instead of
		// migrating data.
		super(ctx, "lxfilemanager.db", null, 7);
		this.owner = owner;
	}

	/**
	 * 创建文件表
	 */
	public void createFileTable(SQLiteDatabase db) {
		// "if not exists" lets the create methods run against an existing database without
		// failing. fileid as INTEGER PRIMARY KEY aliases the rowid, so rows inserted without it
		// get an assigned id.
		String sql = "create table if not exists " + "t_filemanager_file" + " (";
		sql += "fileid" + " INTEGER PRIMARY KEY,";
		sql += "filepathandName" + " VARCHAR,";
		sql += "ftype" + " INTEGER,";
		sql += "filePath" + " VARCHAR,";
		sql += "dirpath" + " VARCHAR,";
		sql += "fileext" + " VARCHAR,";
		sql += "credate" + " INTEGER,";
		sql += "prevpath" + " VARCHAR,";
		sql += "filesize" + " INTEGER,";
		sql += "flag" + " INTEGER";
		sql += ")";
		db.execSQL(sql);
	}
	
	/**
	 * 创建文件类型表
	 */
	public void createFileTypeTable(SQLiteDatabase db) {
		// ftype has no key or unique constraint, so running insertDefaultFileTypes twice would add
		// duplicate type rows.
		String sql = "create table if not exists " + "t_filemanager_filetype" + " (";
		sql += "ftype" + " INTEGER,";
		sql += "ftypename" + " VARCHAR,";
		sql += "fTypeext" + " VARCHAR,";
		sql += "newnum" + " INTEGER,";
		sql += "totalsize" + " BIGINT";
		sql += ")";
		db.execSQL(sql);
	}
	
	/**
	 * 创建最后修改时间表
	 */
	public void createLastModifyTable(SQLiteDatabase db) {
		String sql = "create table if not exists " + "t_filemanager_lastmodify" + " (";
		sql += "lastmodify" + " VARCHAR";
		sql += ")";
		db.execSQL(sql);
	}

	/**
	 * 创建图片文件夹表
	 */
	public void createPicdirTable(SQLiteDatabase db) {
		String sql = "create table if not exists " + "t_filemanager_picdir" + " (";
		sql += "dirid" + " INTEGER PRIMARY KEY,";
		sql += "dirpath" + " VARCHAR,";
		sql += "dirshortname" + " VARCHAR,";
		sql += "prevpic" + " VARCHAR,";
		sql += "nums" + " INTEGER,";
		sql += "newnum" + " INTEGER";
		sql += ")";
		db.execSQL(sql);
	}
	
	/****
	 * 初始类型表的默认配置信息
	 * @param db
	 */
	public void insertDefaultFileTypes(SQLiteDatabase db) {
		// One ContentValues object is reused for all six rows, and clear() resets it at the start
		// of each block.
		ContentValues values = new ContentValues();
		{// -图片
			values.clear();
			values.put("ftype", 1);
			values.put("ftypename", "图片");
			values.put("fTypeext", "jpg,jpeg,png,gif,bmp");
			// Every default type starts with a total size of 0 and a new-file count of 0.
			values.put("totalsize", 0);
			values.put("newnum", 0);
			db.insert("t_filemanager_filetype", null, values);
		}
		{// -视频
			values.clear();
			values.put("ftype", 2);
			values.put("ftypename", "视频");
			values.put("fTypeext", "3gp,avi,rmvb,mp4");
			values.put("totalsize", 0);
			values.put("newnum", 0);
			db.insert("t_filemanager_filetype", null, values);
		}
		{// -安卓
			values.clear();
			values.put("ftype", 3);
			values.put("ftypename", "安装包 ");
			values.put("fTypeext", "apk");
			values.put("totalsize", 0);
			values.put("newnum", 0);
			db.insert("t_filemanager_filetype", null, values);
		}
		{// -音频
			values.clear();
			values.put("ftype", 4);
			values.put("ftypename", "音乐");
			values.put("fTypeext", "mid,mp3,wav");
			values.put("totalsize", 0);
			values.put("newnum", 0);
			db.insert("t_filemanager_filetype", null, values);
		}
		{// -压缩包
			values.clear();
			values.put("ftype", 5);
			values.put("ftypename", "压缩包");
			// Extensions are stored as one comma-separated string with no spaces.
			values.put("fTypeext",
					"zip,rar,jar");
			values.put("totalsize", 0);
			values.put("newnum", 0);
			db.insert("t_filemanager_filetype", null, values);
		}

		{// -文档
			values.clear();
			values.put("ftype", 6);
			values.put("ftypename", "文档");
			values.put("fTypeext", "txt,doc,xml");
			values.put("totalsize", 0);
			values.put("newnum", 0);
			db.insert("t_filemanager_filetype", null, values);
		}

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createFileTable(db);
		createFileTypeTable(db);
		createPicdirTable(db);
		createLastModifyTable(db);
		
		// Seeding happens only here, and onUpgrade calls onCreate after dropping the tables, so
		// the six type rows return after an upgrade as well.
		insertDefaultFileTypes(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + "t_filemanager_file");
		db.execSQL("DROP TABLE IF EXISTS " + "t_filemanager_filetype");
		db.execSQL("DROP TABLE IF EXISTS " + "t_filemanager_picdir");
		db.execSQL("DROP TABLE IF EXISTS " + "t_filemanager_lastmodify");
		onCreate(db);
	}

}

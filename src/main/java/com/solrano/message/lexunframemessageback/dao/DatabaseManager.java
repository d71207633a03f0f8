/*
 * Keeps one SQLite connection to lexunmessage.db under DataPaths.databaseDir, shared by every
 * manager instance, and brings its schema to version 9 when it is opened. Callers get the shared
 * manager from getInstance, which also sets up DataPaths, and then call getDatabase or
 * getReadableDatabase; both run openDatabase and return the same static connection. openDatabase
 * reuses an open connection while the file still exists. Otherwise it resets state, drops tables
 * or clears rows according to the stored version, and re-runs each table's create statement. close
 * nulls both the connection and the singleton, so the next getInstance builds a new manager.
 */
package com.solrano.message.lexunframemessageback.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.message.lexunframeservice.control.DataPaths;
import com.solrano.message.lexunframeservice.control.MsgCallbackManager;
import com.solrano.message.lexunframeservice.control.MsgServiceControl;
import com.solrano.message.lexunframeservice.control.ProcessNameUtil;

import java.io.File;

public class DatabaseManager {
	private Context context;// 上下文

	/**
	 * Static, so every manager instance uses this one connection; close nulls it.
	 */
	private static SQLiteDatabase database;// 数据库

	private static DatabaseManager instance = null; // 单件

	private static Object lock = new Object();
	/**
	 * Schema version written by setVersion. A stored version at or above this value skips all
	 * upgrade work.
	 */
	private final int version = 9;
	public DatabaseManager(Context context) {
		this.context = context;
	}

	/**
	 * After the first call the passed context is ignored until close clears the singleton.
	 */
	public static synchronized DatabaseManager getInstance(Context context) {
		synchronized (lock) {
			if (instance == null) {
				instance = new DatabaseManager(context);
			}
			// Runs on every call, so DataPaths.databaseDir is set before openDatabase builds its
			// file path from it.
			DataPaths.init(context);
			return instance;
		}
	}

	/**
	 * 当db变化通知其它process刷新
	 */
	private synchronized void notifyDbReset()	{
		
		try {
			// close nulls the connection and the singleton first, so the openDatabase that called
			// this then reopens from the file.
			close();
			
			String processName = ProcessNameUtil.getCurrentProcessName(context);
			String curPackageName = context.getPackageName();

			// A process whose name equals the package name resyncs sessions directly. Any other
			// process broadcasts to the others instead.
			if (curPackageName.equals(processName)) {
				MsgServiceControl.getInstance(context).removeSessionAndSync(1);	
			}
			else{		
				MsgCallbackManager.getInstance(context).broadcast(11, "1");										
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}
	
	/**
	 * 打开数据库
	 */
	public synchronized SQLiteDatabase getDatabase() {
		return openDatabase();
	}

	/**
	 * 打开数据库
	 */
	public synchronized SQLiteDatabase getReadableDatabase() {
		return openDatabase();
	}

	/**
	 * 关闭数据库
	 */
	public synchronized void close() {
		try {
			database.close();
		} catch (Exception e) {
			e.printStackTrace();

		}
		// Cleared even when close threw, so the next open always starts with a new connection.
		database = null;
		instance = null;

	}

	
	public synchronized SQLiteDatabase openDatabase() {

		File fileDir = new File(DataPaths.databaseDir);
		File file = new File(DataPaths.databaseDir + File.separator
				+ "lexunmessage.db");
		
		//文件已不存在或数据库已关闭时，通知重置
		if (database != null) {
			// A cached connection is dropped when the file has been deleted or the handle has
			// closed. Otherwise it is returned with no version check.
			if (!file.exists() || !database.isOpen())		{				
				notifyDbReset();				
			}
			else {
				return database;
			}
		}
		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}
		try {
			// 物理数据库存在，检查版本号
			if (file.exists()) {
				database = SQLiteDatabase.openOrCreateDatabase(file, null); // 打开或创建数据库
				if (database != null) {
					int versionCode_old = database.getVersion();
				
					// Example: a stored version of 9 returns here untouched. A stored 8 falls
					// through to clearing session rows. A stored 7 or lower drops all seventeen
					// tables, so they are recreated empty below.
					if (versionCode_old >= version) {
						return database;

					}
					
					//太老了
					if (versionCode_old<=7) {
						new MessageDao(context).dropTable(database);
						new SessionTable(context).dropTable(database);
						new BlackUserTable(context).dropTable(database);
						new MessageUserDao(context).dropTable(database);
						new GroupSendDao(context).dropTable(database);
						new DraftDao(context).dropTable(database);
						new GroupMessageDao(context).dropTable(database);
						new CategoryTable(context).dropTable(database);
						new NoteDao(context).dropTable(database);
						new GroupDao(context).dropTable(database);
						new GroupUserDao(context).dropTable(database);
						new PushSettingDao(context).dropTable(database);
						new ChatroomTable(context).dropTable(database);
						new ChatroomMsgDao(context).dropTable(database);
						new MsgAppSettingDao(context).dropTable(database);
						new LoginUserDao(context).dropTable(database);
						new TopicPushDao(context).dropTable(database);
					}
					
					if(versionCode_old == 8){
					    new SessionTable(context).clearRows(database);
					}
				}
			} else {
				// A missing file is created empty here and opened in the next block, where every
				// table is created.
				file.createNewFile();
			}
		} catch (Exception ex) {
			ex.printStackTrace();

		}

		try {
			if ((file.exists())) {
				// Reopens when the reset above nulled the connection or the file was only just
				// created.
				if (database == null || !database.isOpen()) {
					database = SQLiteDatabase.openOrCreateDatabase(file, null); // 打开或创建数据库
				}
				if (database != null) {
					// SessionTable's statement is create-if-not-exists, so its table and rows kept
					// through a version-8 upgrade are left in place.
					database.execSQL(new MessageDao(context).createTableSql());
					database.execSQL(new SessionTable(context).createTableSql());
					database.execSQL(new BlackUserTable(context).createTableSql());
					database.execSQL(new MessageUserDao(context).createTableSql());
					database.execSQL(new GroupSendDao(context).createTableSql());
					database.execSQL(new DraftDao(context).createTableSql());
					database.execSQL(new GroupMessageDao(context).createTableSql());
					database.execSQL(new CategoryTable(context).createTableSql());
					database.execSQL(new NoteDao(context).createTableSql());
					database.execSQL(new GroupDao(context).createTableSql());
					database.execSQL(new GroupUserDao(context).createTableSql());
					database.execSQL(new PushSettingDao(context).createTableSql());
					database.execSQL(new ChatroomTable(context).createTableSql());
					database.execSQL(new ChatroomMsgDao(context).createTableSql());
					database.execSQL(new MsgAppSettingDao(context).createTableSql());
					database.execSQL(new LoginUserDao(context).createTableSql());
					database.execSQL(new TopicPushDao(context).createTableSql());
					database.setVersion(version);
					return database;
				}

			}
			// Reached only when the file still does not exist or opening returned null. The method
			// then returns whatever database holds, which may be null.
			System.out.println("-----create db--3");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return database;
	}
}

/*
 * Keeps one static SQLite connection to lexunsocket.db under DataPaths.databaseDir and opens it
 * lazily for the queue table. openDatabase reuses the connection while the file exists and the
 * handle is open. Otherwise resetAndNotify closes the connection, clears the singleton, and then
 * either asks the session service in the main process to sync or broadcasts to other processes,
 * after which the database is reopened. A file whose stored version is below 2 has t_queue
 * recreated and is stamped with version 2. getInstance calls DataPaths.init on every call, before
 * the helper is used to open anything.
 */
package com.solrano.message.frame.service.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.message.lexunframeservice.control.DataPaths;
import com.solrano.message.lexunframeservice.control.MsgCallbackManager;
import com.solrano.message.lexunframeservice.control.MsgServiceControl;
import com.solrano.message.lexunframeservice.control.ProcessNameUtil;

import java.io.File;

public class DatabaseHelper  {
	
	private Context context;
	
	private final int databaseVersion = 2;

	private static DatabaseHelper instance;
	
	private static SQLiteDatabase database;
	
	/**
	 * Static monitor taken inside the synchronized static method, so getInstance holds both the
	 * class lock and this one.
	 */
	private static Object lock = new Object();

	private DatabaseHelper(Context context) {
		this.context = context;
	}

	public synchronized static DatabaseHelper getInstance(Context context) {

		synchronized (lock) {
			if (instance == null)
				instance = new DatabaseHelper(context);
			DataPaths.init(context);
			return instance;
		}
	}
	
	/**
	 * 关闭数据库，并按当前进程通知同步
	 */
	private synchronized void resetAndNotify()
	{
		try {
			closeDatabase();
			String currentPackageName = ProcessNameUtil.getCurrentProcessName(context);
			// Compares the running process name with the package name: a match calls
			// removeSessionAndSync(2) directly, and any other process broadcasts event 11 with
			// "2".
			if (context.getPackageName().equals(currentPackageName)) //主进程中操作
			{
				MsgServiceControl msc = MsgServiceControl.getInstance(context);
				msc.removeSessionAndSync(2);
			}else{
				MsgCallbackManager.getInstance(context).broadcast(11, "2");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public synchronized SQLiteDatabase getWritableDatabase()
	{
		return openDatabase();
	}
	
	public synchronized SQLiteDatabase getReadableDatabase()
	{
		return openDatabase();
	}
	
	public synchronized SQLiteDatabase openDatabase() {

		File pathFile = new File(DataPaths.databaseDir);
		File databaseFile = new File(DataPaths.databaseDir + File.separator
				+ "lexunsocket.db");
		// Reuse needs both the file on disk and an open handle; a deleted file or a closed handle
		// goes through resetAndNotify, which also sets instance to null.
		if (database != null) {
			if (databaseFile.exists() && database.isOpen()) {
				return database;
			} else {
				//数据库文件不存在或者数据库未打开，重置并通知
				resetAndNotify();
			}
		}
		if (!pathFile.exists()) {
			pathFile.mkdirs();
		}
		try {
			if (databaseFile.exists()) {
				database = SQLiteDatabase.openOrCreateDatabase(databaseFile,null);
				if (database != null) {
					// Example: version 2 or higher returns at once; version 0 (a fresh file) or 1
					// drops t_queue and falls through to the creation block.
					int version = database.getVersion();
					if (version >= databaseVersion)
						return database;
					if (version <= 1) {
						QueueTable table = new QueueTable(context);
						table.dropTable(database);
					}
				}
			} else
				databaseFile.createNewFile();
		} catch (Exception e) {
			e.printStackTrace();
		}
		//初始化创建
		try {
			// Reached for a new file or an old version; it reopens the handle if it was closed,
			// creates t_queue if absent and sets version 2.
			if (databaseFile.exists()) {
				if (database == null || !database.isOpen())
					database = SQLiteDatabase.openOrCreateDatabase(databaseFile,null);
				if (database != null) {
					database.execSQL(new QueueTable(context).createTableSql());
					database.setVersion(2);
					return database;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return database;
	}

	public synchronized void closeDatabase() {
		try {
			// When database is already null, the resulting exception is caught and printed, and
			// the fields are still cleared.
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Clearing instance makes the next getInstance build a new helper, while the connection
		// itself is held in the static field.
		database = null;
		instance = null;
	}

}

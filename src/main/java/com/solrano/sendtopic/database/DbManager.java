/*
 * Lazily creates one process-wide DbManager wrapping DbHelper, guarded by a static lock. Later
 * calls ignore their Application argument and return the first instance. Readable and writable
 * databases are fetched from the helper on each call.
 */
package com.solrano.sendtopic.database;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库管理类
 * @Title:DbManager.java 
 */
public class DbManager {
	private static Object lock = new Object();
	private static DbManager instance =null;
	
	private final DbHelper helper;
	
	private DbManager(Application app){
		helper = new DbHelper(this,app);
		
	}
	
	public static DbManager getInstance(Application app){
		synchronized (lock) {
			if(instance==null){
				instance = new DbManager(app);
			}
			return instance;
		}
	}
	

	public SQLiteDatabase getWritableDb(){
		return helper.getWritableDatabase();
	}	
	
	public SQLiteDatabase getReadableDb(){
		return helper.getReadableDatabase();
	}
}

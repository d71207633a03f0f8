/*
 * Adds to the new-file counter of one type in t_filemanager_filetype. A negative add lowers the
 * count, and a type with no row or a failed update changes nothing without any error.
 */
package com.solrano.sendtopic.database;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库操作投递
 * 
 */
public class FileTypeCountDao {
	private final Application application;

	public FileTypeCountDao(Application application) {
		this.application = application;
	}

	/**
	 * 增加某类型的新文件数
	 */
	public void addNewCount(int filetype, int add) {
		try {
			SQLiteDatabase mDb = DbManager.getInstance(application)
					.getWritableDb();
     String sql="update t_filemanager_filetype set newnum=newnum+? where ftype=?";
			mDb.execSQL(sql, new Object[] { add,filetype});
		} catch (Exception e) {

		}
	}

}

/*
 * Base for table helpers: keeps the table name so dropTable can drop that table, and offers an
 * empty onUpgrade hook that subclasses may override.
 */
package com.solrano.message.frame.service.storage;

import android.database.sqlite.SQLiteDatabase;

public abstract class BaseTable {

	private String tableName = "";
	
	
	public final String localAddTime = "localAddtime";
	
	public BaseTable(String tableName)
	{
		this.tableName = tableName;
	}
	
	/**
	 * 删除表
	 */
	public final void dropTable(SQLiteDatabase db)
	{
		if(db != null)
			db.execSQL("drop table "+tableName);
	}
	
	/**
	 * 升级表结构
	 */
	protected void onUpgrade(SQLiteDatabase db)
	{
		
	}
}

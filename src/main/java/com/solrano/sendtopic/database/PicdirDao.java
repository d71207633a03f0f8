/*
 * Reads and clears the picture-directory table through the shared database from DbManager.
 * queryPicdirs maps non-empty directories, largest first, into CPicdir objects, and clearPicdirs
 * deletes every row. Both methods print any exception and continue.
 */
package com.solrano.sendtopic.database;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.sendtopic.bean.CPicdir;

import java.util.ArrayList;
import java.util.List;

/**
 * 表：t_filemanager_picdir 数据库操作类
 * @Title:PicdirDao.java 
 */
public class PicdirDao {
	private final Application	application;
	
	public PicdirDao(Application app){
		this.application = app;
	}
	
	/**
	 * 获得图片目录类型的所有记录，并且文件数量要大于0个，根据nums倒序
	 * @return
	 */
	public List<CPicdir> queryPicdirs(){
		List<CPicdir> results = new ArrayList<CPicdir>();
		Cursor cursor =null;
		try{
			SQLiteDatabase db = DbManager.getInstance(application).getReadableDb();
			// Example: rows with nums 5, 0 and 12 come back in the order 12, 5, and the 0 row is
			// filtered out.
			cursor = db.query("t_filemanager_picdir", null, " nums>0 ", null, null, null, " nums desc");
			// Column indexes are looked up once before the loop; a missing column throws here, and
			// the catch then returns an empty list.
			int colDirId =  cursor.getColumnIndexOrThrow("dirid");
			int colDirPath=  cursor.getColumnIndexOrThrow("dirpath");
			int colDirshortname=  cursor.getColumnIndexOrThrow("dirshortname");
			int colNewnum =  cursor.getColumnIndexOrThrow("newnum");
			int colPrevpic=  cursor.getColumnIndexOrThrow("prevpic");
			int colNums=  cursor.getColumnIndexOrThrow("nums");
			while(cursor.moveToNext()){
				CPicdir dir = new CPicdir();
				dir.dirid = cursor.getInt(colDirId);
				dir.dirpath = cursor.getString(colDirPath);
				dir.dirshortname = cursor.getString(colDirshortname);
				dir.newnum = cursor.getInt(colNewnum);
				// The prevpic column is stored in the prevpath field.
				dir.prevpath = cursor.getString(colPrevpic);
				dir.nums =  cursor.getInt(colNums);
				results.add(dir);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			if(cursor!=null)
				cursor.close();
		}
		return results;
	}
	/**
	 * 清空表数据
	 */
	public void clearPicdirs(){
		try{
			SQLiteDatabase db = DbManager.getInstance(application).getWritableDb();
			// There is no WHERE clause, so every row in the table is removed.
			db.execSQL("delete from "+" t_filemanager_picdir "+" ");
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
}

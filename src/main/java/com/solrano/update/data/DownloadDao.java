/*
 * Reads and writes the per-piece progress rows of the info table that DownloadDbHelper creates,
 * keyed by file URL and piece number. Workers call queryInfo or insertInfo once at start,
 * updateInfo after each buffer, and isFinished plus removeCompleted when a piece ends. Database
 * errors are printed and swallowed, and the method returns its default value.
 */
package com.solrano.update.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.update.bean.Info;

/**
 * 操作数据库代码的类
 */

public class DownloadDao {
	private DownloadDbHelper helper;
	public DownloadDao(Context context) {
		 helper = new DownloadDbHelper(context);
	}
	
	
	/**
	 * 查询文件的下载信息
	 * @param path
	 * @param thid
	 * @return
	 */
	public Info queryInfo(String path,int thid){
		Info info =null;
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			Cursor cursor=db.rawQuery("SELECT path, thid, done, statu FROM info WHERE path=? AND thid=?",new String[]{path, String.valueOf(thid)});
			// The (path, thid) key lets at most one row match; if none matches, info stays null
			// and callers treat the piece as new.
			while(cursor.moveToNext()){
				String _path = cursor.getString(0);
				int _thid = cursor.getInt(1);
				int done = cursor.getInt(2);
				int statu = cursor.getInt(3);
				info = new Info(_path,_thid,done,statu);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}
	
	
	public void close(){
		
	}
	
	/**
	 * 插入下载文件的下载信息
	 * @param info
	 */
	public void insertInfo(Info info){
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			db.execSQL("INSERT INTO info(path, thid, done, statu) VALUES(?, ?, ?, ?)", 
					new Object[]{info.getPath(),info.getThid(),info.getDone(),info.getStatu()});
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 判断一个文件是否完整下载完毕
	 * @param path 文件的路径
	 */
	public boolean isFinished(String path){
		// Starts as true, so a URL with no rows counts as finished; any row with statu 2 (NOFINSH)
		// makes the result false.
		boolean isFinished=true;
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			Cursor cursor=db.rawQuery("SELECT path, thid, done, statu FROM info WHERE path=?", new String[]{path});

			while(cursor.moveToNext()){
				String _path = cursor.getString(0);
				int thid = cursor.getInt(1);
				int done = cursor.getInt(2);
				int statu = cursor.getInt(3);
				if (statu==2) {
					isFinished=false;
				}
				Info info = new Info(_path,thid,done,statu);
			}

			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isFinished;
	}
	
	
	/**
	 * 更新数据库中的下载信息
	 * @param info
	 */
	public void updateInfo(Info info){
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			// Writes only done and statu, and changes nothing if no row exists for that path and
			// piece.
			db.execSQL("UPDATE info SET done=?,statu=? WHERE path=? AND thid=?", 
					new Object[]{info.getDone(),info.getStatu(),info.getPath(),info.getThid()});
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 下载完成后删除对应的下载记录
	 * @param path
	 * @param totalLength 文件的总长度
	 */
	public void removeCompleted(String path,int totalLength){
		try{
		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor cursor=db.rawQuery("SELECT SUM(done) FROM info WHERE path=?", new String[]{path});
		while(cursor.moveToNext()){
			int all = cursor.getInt(0);
			// Example: pieces with done 334, 334 and 332 sum to 1000; with a total of 1000 every
			// row for the URL is deleted, and with any other sum the rows are kept.
			if(all==totalLength){
				db.execSQL("DELETE FROM info WHERE path=? ", new Object[]{path});
			}
		}
		// Closes the helper's shared database; the next getWritableDatabase call opens it again.
		db.close();//关掉数据库
		}catch (SQLException e) {
			e.printStackTrace();
		}
	}
	

}

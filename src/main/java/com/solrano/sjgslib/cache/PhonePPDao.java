/*
 * Caches the list of popular phone brands in t_hotphonepp. A save replaces the whole table: it
 * deletes every row, then inserts the new list in one transaction. Loads return up to a requested
 * number of rows ordered by seqno, highest first. All work holds the shared helper lock and goes
 * through the DatabaseManager singleton.
 */
package com.solrano.sjgslib.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.sjgslib.bean.PhonePPBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门机型品牌
 *
 */
public class PhonePPDao {
	
	private Context context;
	
	public PhonePPDao(Context context){
		this.context = context;
	}
	
	
	/**
	 * 删除热门机型品牌
	 */
	public int deleteAll(){
		int count=0;
		SQLiteDatabase db = null;
		synchronized (DatabaseManager.getInstance(context).getHelper()) {
		try{
			db = DatabaseManager.getInstance(context).getWritableDatabase();
				db.beginTransaction();
				count = db.delete("t_hotphonepp", null, null);
				// Commits only when rows were deleted, so the count is 0 both for an empty table
				// and after an exception.
				if(count != 0)db.setTransactionSuccessful();
		}catch(Exception e){
			
		}finally{
			if (db != null){
				db.endTransaction();
				db.close();
			}
		}	
		}
		return count;
	}
	
	/**
	 * 获取热门机型品牌
	 * @param count 获取个数
	 */
	public List<PhonePPBean> loadPhonePP(int count){
		Cursor cursor =null;
		List<PhonePPBean> list = new ArrayList<PhonePPBean>();
		try{
			synchronized (DatabaseManager.getInstance(context).getHelper()) {
				SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase();
				// The limit string is "offset,count"; for example, count 5 gives "0,5" and returns
				// the five rows with the highest seqno.
				cursor = db.query("t_hotphonepp", null, null , null, null, null, "seqno desc", "0," + count);
				while (cursor.moveToNext()) {
					PhonePPBean bean = new PhonePPBean();
					bean.ppid = cursor.getInt(cursor.getColumnIndex("ppid"));
					bean.ppname = cursor.getString(cursor.getColumnIndex("ppname"));
					bean.ppforumid = cursor.getInt(cursor.getColumnIndex("ppforumid"));
					bean.seqno = cursor.getInt(cursor.getColumnIndex("seqno"));
					bean.addtime = cursor.getLong(cursor.getColumnIndex("addtime"));
					list.add(bean);
				}
				db.close();
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			if (cursor != null)cursor.close();
		}
		return list;
	}
	
	/**
	 * 保存热门机型品牌
	 */
	public boolean savePhonePP(List<PhonePPBean> beans){
		SQLiteDatabase db = null;
		// A null or empty list returns false without touching the table, so the existing rows are
		// kept.
		if(beans != null && beans.size() >0){
			synchronized (DatabaseManager.getInstance(this.context).getHelper()) {
			try{
				// The thread already holds the helper lock, and Java locks are reentrant, so
				// deleteAll can take it again. The delete commits in its own transaction before
				// the insert transaction begins.
				deleteAll();
				db = DatabaseManager.getInstance(this.context).getWritableDatabase();
					db.beginTransaction();
					for(int i=0;i<beans.size();i++){
						ContentValues cv = new ContentValues();
						cv.put("ppid", beans.get(i).ppid);
						cv.put("ppname", beans.get(i).ppname);
						cv.put("ppforumid", beans.get(i).ppforumid);
						cv.put("seqno", beans.get(i).seqno);
						// addtime records when the list was saved; any addtime in the beans is not
						// used.
						cv.put("addtime", System.currentTimeMillis());
						db.insert("t_hotphonepp", null, cv);
					}
					db.setTransactionSuccessful();
					// Returning inside the try still runs the finally block, which ends the
					// transaction and closes the database before true reaches the caller.
					return true;
			}catch(Exception ex){
				
			}finally{
				if (db != null){
					db.endTransaction();
					db.close();
				}
			}
			}
		}
		// Reached for a null or empty list, and also when an exception was caught during the save.
		return false;
	}
	

}

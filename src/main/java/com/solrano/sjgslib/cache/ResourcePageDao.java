/*
 * Stores the resource page configuration, one row per element, in t_resource_page. A save clears
 * the table and then writes the new list in one transaction. A load returns every row ordered by
 * TypeID, lowest first. Each call holds the shared helper lock while it works.
 */
package com.solrano.sjgslib.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.sjgslib.bean.ResourcePageElementBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源页配置
 */
public class ResourcePageDao {

	private Context context;
	
	public ResourcePageDao(Context context){
		this.context = context;
	}
	
	/**
	 * Unlike PhonePPDao.deleteAll, this returns nothing and commits even when no rows were
	 * deleted; any exception is silently dropped.
	 */
	public void deleteAll(){
		SQLiteDatabase db = null;
		synchronized (DatabaseManager.getInstance(context).getHelper()) {
		try{
			db = DatabaseManager.getInstance(context).getWritableDatabase();
				db.beginTransaction();
				db.delete("t_resource_page", null, null);
				db.setTransactionSuccessful();
		}catch(Exception ex){
			
		}finally{
			if (db != null){
				db.endTransaction();
				db.close();
			}
		}
		}
	}
	
	/**保存资源页配置**/
	public boolean saveResourcePages(List<ResourcePageElementBean> pages){
		// A null or empty list returns false and leaves the stored configuration as it was.
		if (pages == null || pages.size() == 0)return false;
		boolean result = false;
		SQLiteDatabase db = null;
		synchronized (DatabaseManager.getInstance(context).getHelper()) {
		try{
			// deleteAll commits in its own transaction before the inserts begin, and the reentrant
			// helper lock lets it run while this method holds the lock.
			deleteAll();
			db = DatabaseManager.getInstance(context).getWritableDatabase();
				db.beginTransaction();
				for(int i=0;i<pages.size();i++){
					ResourcePageElementBean element = pages.get(i);
					ContentValues cv = new ContentValues();
					cv.put("TypeID", element.typeid);
					cv.put("param", element.param);
					cv.put("icon", element.icon);
					cv.put("name", element.name);
					cv.put("AddTime", System.currentTimeMillis());
					db.insert("t_resource_page", null, cv);
				}
				// Reached only if every insert ran without throwing; otherwise endTransaction
				// rolls back the whole batch and result stays false.
				db.setTransactionSuccessful();
				result = true;
		}catch(Exception ex){
			
		}finally{
			if (db != null){
				db.endTransaction();
				db.close();
			}
		}
		}
		return result;
	}
	
	/**获取资源页配置**/
	public List<ResourcePageElementBean> loadResourcePages(){
		// Starts empty, so a missing or unreadable table yields an empty list rather than null.
		List<ResourcePageElementBean> resultList = new ArrayList<ResourcePageElementBean>();
		Cursor c = null;
		try{
			synchronized (DatabaseManager.getInstance(context).getHelper()) {
				SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase();
				c= db.query("t_resource_page", null, null, null, null, null, "TypeID asc");
				while (c.moveToNext()) {
					ResourcePageElementBean tmp = new ResourcePageElementBean();
					tmp.typeid = c.getInt(c.getColumnIndex("TypeID"));
					// param is read back with getInt, so its stored value is expected to be
					// numeric.
					tmp.param = c.getInt(c.getColumnIndex("param"));
					tmp.icon = c.getString(c.getColumnIndex("icon"));
					tmp.name = c.getString(c.getColumnIndex("name"));
					tmp.addtime = c.getLong(c.getColumnIndex("AddTime"));
					resultList.add(tmp);
				}
				db.close();
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			if (c != null)c.close();
		}
		return resultList;
	}
	
}

/*
 * Caches topic resource types in a single table without any key partitioning: saveResourceTypes
 * replaces the whole table by calling clearResourceTypes and then inserting the given list in one
 * transaction, and getResourceTypes reads back the active entries of one typeid. All three data
 * methods lock on the object returned by DatabaseManager's getHelper() around their database work.
 */
package com.solrano.sjgslib.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.sjgslib.bean.TopicResourcesTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴子分类 缓存
 */
public class TopicResourcesTypeCache {
	private Context context;

	public TopicResourcesTypeCache(Context _context) {
		context = _context;
	}

	/**
	 * Removes every row because the where clause and arguments are null; returns the number
	 * removed, or 0 for an empty table or a caught exception.
	 */
	public int clearResourceTypes() {
		int iResult = 0;
		SQLiteDatabase db = null;
		synchronized (DatabaseManager.getInstance(this.context).getHelper()) {
		try {
			db = DatabaseManager.getInstance(this.context).getWritableDatabase();
				db.beginTransaction();
				iResult = db.delete("t_topic_resources_type", null, null);
				// When nothing was deleted, endTransaction rolls back a transaction that changed
				// nothing.
				if (iResult != 0) {
					db.setTransactionSuccessful();
				}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.endTransaction();
				db.close();
			}
		}
		}

		return iResult;
	}

	public List<TopicResourcesTypeBean> getResourceTypes(int typeid) {
		List<TopicResourcesTypeBean> list = new ArrayList<TopicResourcesTypeBean>();
		Cursor cursor = null;
		try {
			synchronized (DatabaseManager.getInstance(this.context).getHelper()) {
				SQLiteDatabase db = DatabaseManager.getInstance(this.context).getReadableDatabase();
				// Only rows whose flag equals 1 are returned, sorted by classid; rows saved with
				// any other flag stay stored but are never read here. For example, saving three
				// types under one typeid with flags 1, 0, 1 yields two beans.
				String selection = "typeid=? and flag=1";
				String[] selectionArgs = { String.valueOf(typeid) };
				String orderBy = "classid asc";
				cursor = db.query("t_topic_resources_type", null, selection, selectionArgs, null, null, orderBy);
				while (cursor.moveToNext()) {
					TopicResourcesTypeBean bean = new TopicResourcesTypeBean();
					bean.typeid = cursor.getInt(cursor.getColumnIndex("typeid"));
					bean.typename = cursor.getString(cursor.getColumnIndex("typename"));
					bean.shortname = cursor.getString(cursor.getColumnIndex("shortname"));
					bean.classid = cursor.getInt(cursor.getColumnIndex("classid"));
					bean.flag = cursor.getInt(cursor.getColumnIndex("flag"));
					list.add(bean);
				}

				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return list;
	}

	public boolean saveResourceTypes(List<TopicResourcesTypeBean> types) {
		boolean blResult = false;
		// Null or empty input returns false and leaves the existing table untouched.
		if (types == null || types.size() <= 0) {
			return blResult;
		}

		SQLiteDatabase db = null;
		synchronized (DatabaseManager.getInstance(this.context).getHelper()) {
		try {
			// The clear commits separately before the inserts start, so if the insert batch
			// throws, the table is left empty rather than restored.
			clearResourceTypes();
			db = DatabaseManager.getInstance(this.context).getWritableDatabase();
				db.beginTransaction();
				for (int i = 0; i < types.size(); i++) {
					ContentValues values = new ContentValues();
					values.put("typeid", types.get(i).typeid);
					values.put("typename", types.get(i).typename);
					values.put("shortname", types.get(i).shortname);
					values.put("classid", types.get(i).classid);
					values.put("flag", types.get(i).flag);
					values.put("addtime", System.currentTimeMillis());
					db.insert("t_topic_resources_type", null, values);
				}

				db.setTransactionSuccessful();
				blResult = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.endTransaction();
				db.close();
			}
		}
		}

		return blResult;
	}
}

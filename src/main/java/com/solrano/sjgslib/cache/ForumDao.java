/*
 * Caches forum records in the SQLite table t_forum and touches only rows whose cachetag is 1. Each
 * method gets the database from the DatabaseManager singleton while synchronized on the object
 * getHelper returns, and closes the database when done. saveForum first asks hasForum whether the
 * forum is present, then updates that row or inserts a new one. Both paths stamp AddTime with the
 * current milliseconds, and getCachedForums sorts on it descending, so the most recently saved
 * forum comes first.
 */
package com.solrano.sjgslib.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.sjgslib.bean.ForumBean;

import java.util.ArrayList;
import java.util.List;

public class ForumDao {

	private Context context;

	public ForumDao(Context context) {
		this.context = context;
	}

	//删除缓存论坛
	public int deleteForums(int forumid) {

		// A forumid of 0 or below leaves the filter matching every cached row. A positive id such
		// as 12 narrows the args to {"1", "12"}, so only that forum is deleted.
		String where = "cachetag=?";
		String[] args = new String[] { "1" };
		if (forumid > 0) {
			where = "cachetag=? and forumid=?";
			args = new String[] { "1", forumid + "" };
		}

		int suc = 0;
		SQLiteDatabase db = null;
		synchronized (DatabaseManager.getInstance(context).getHelper()) {
		try {
			db = DatabaseManager.getInstance(context).getWritableDatabase();
			db.beginTransaction();
			suc = db.delete("t_forum", where, args);
			// The delete is committed only when at least one row went. With zero rows the
			// transaction ends uncommitted and the method returns 0, the same value it returns
			// after a caught exception.
			if (suc != 0) {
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

		return suc;
	}

	//获取缓存论坛
	public List<ForumBean> getCachedForums() {

		// An empty list comes back when nothing is cached or the query throws. If a row throws
		// midway, the rows already read stay in the returned list.
		List<ForumBean> lstRet = new ArrayList<ForumBean>();
		Cursor cursor = null;
		try {
			synchronized (DatabaseManager.getInstance(context).getHelper()) {
				SQLiteDatabase sdb = DatabaseManager.getInstance(context).getReadableDatabase();
				cursor = sdb.query("t_forum", null, "cachetag =1 ", null, null, null, "AddTime desc");
				while (cursor.moveToNext()) {
					ForumBean res = new ForumBean();
					// Column indexes are looked up again for every row. A missing column gives -1,
					// and reading index -1 throws, which the outer catch absorbs.
					int colIndex_forumid = cursor.getColumnIndex("forumid");
					int colIndex_forumname = cursor.getColumnIndex("forumname");
					int colIndex_tableid = cursor.getColumnIndex("tableid");
					int colIndex_topiccount = cursor.getColumnIndex("topiccount");
					int colIndex_forumtype = cursor.getColumnIndex("forumtype");
					int colIndex_referid = cursor.getColumnIndex("referid");
					int colIndex_parent_forumId = cursor.getColumnIndex("parent_forumId");
					int colIndex_remark = cursor.getColumnIndex("remark");
					int colIndex_isopen = cursor.getColumnIndex("isopen");
					int colIndex_sptid = cursor.getColumnIndex("sptid");
					int colIndex_tptid = cursor.getColumnIndex("tptid");
					int colIndex_yptid = cursor.getColumnIndex("yptid");
					int colIndex_online = cursor.getColumnIndex("online");
					

					res.forumid = cursor.getInt(colIndex_forumid);
					res.forumname = cursor.getString(colIndex_forumname);
					res.tableid = cursor.getInt(colIndex_tableid);
					res.topiccount = cursor.getInt(colIndex_topiccount);
					res.forumtype = cursor.getInt(colIndex_forumtype);
					res.referid = cursor.getInt(colIndex_referid);
					res.parent_forumId = cursor.getInt(colIndex_parent_forumId);
					res.remark = cursor.getString(colIndex_remark);
					res.isopen = cursor.getInt(colIndex_isopen);
					res.sptid = cursor.getInt(colIndex_sptid);
					res.tptid = cursor.getInt(colIndex_tptid);
					res.yptid = cursor.getInt(colIndex_yptid);
					res.online = cursor.getInt(colIndex_online);
			
					lstRet.add(res);
				}
				sdb.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return lstRet;
	}
	
	//判断是否缓存了该论坛对应信息
	public boolean hasForum(int forumId) {

		boolean isHas = false;
		Cursor cursor = null;
		try {
			synchronized (DatabaseManager.getInstance(context).getHelper()) {
				SQLiteDatabase sdb = DatabaseManager.getInstance(context)
						.getReadableDatabase();
				String[] selectionArgs = new String[] { "" + forumId };
				cursor = sdb.query("t_forum", null, "cachetag=1 and forumid=?",
						selectionArgs, null, null, null);
				// The result is true when at least one cached row has this forumid, and false when
				// none does or the query throws.
				isHas = cursor.moveToNext();
				sdb.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return isHas;
	}
	

	//保存论坛信息
	public boolean saveForum(ForumBean model) {

		boolean suc = false;

		// A null model returns false without touching the database.
		if (model == null) {
			return suc;
		}

		// 如果已经存在，则更新
		boolean isExist = hasForum(model.forumid);

		SQLiteDatabase db = null;
		synchronized (DatabaseManager.getInstance(context).getHelper()) {
		try {
			db = DatabaseManager.getInstance(context).getWritableDatabase();
				db.beginTransaction();
				// The update refreshes only forumname, topiccount, referid, remark, isopen, online
				// and AddTime. The columns tableid, forumtype, parent_forumId, sptid, tptid and
				// yptid keep the values from the first insert.
				if (isExist) {
					ContentValues values = new ContentValues();
					values.put("forumname", model.forumname);
					values.put("topiccount", model.topiccount);
					values.put("referid", model.referid);
					values.put("remark", model.remark);
					values.put("isopen", model.isopen);
					values.put("online", model.online);
					values.put("AddTime", System.currentTimeMillis());
					// The affected-row count is not checked, so suc still becomes true when no row
					// matched.
					db.update("t_forum", values, "cachetag=1 and forumid=?",
							new String[] { model.forumid + "" });
				} else {
					ContentValues values = new ContentValues();
					values.put("forumid", model.forumid);
					values.put("forumname", model.forumname);
					values.put("tableid", model.tableid);
					values.put("topiccount", model.topiccount);
					values.put("forumtype", model.forumtype);
					values.put("referid", model.referid);
					values.put("parent_forumId", model.parent_forumId);
					values.put("remark", model.remark);
					values.put("isopen", model.isopen);
					values.put("sptid", model.sptid);
					values.put("tptid", model.tptid);
					values.put("yptid", model.yptid);
					values.put("online", model.online);
					// Setting cachetag to 1 makes the row visible to every query in this class,
					// since all of them filter on it.
					values.put("cachetag", 1);
					values.put("AddTime", System.currentTimeMillis());
					db.insert("t_forum", null, values);
				}

				// Any exception skips these two lines. The empty catch then leaves suc false, and
				// the finally block ends the transaction uncommitted.
				db.setTransactionSuccessful();
				suc = true;
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.endTransaction();
				db.close();
			}
		}
		}

		return suc;
	}
}

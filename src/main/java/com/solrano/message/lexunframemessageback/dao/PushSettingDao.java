/*
 * Keeps per-user push settings in t_push_setting, each row holding a userid and pushsender pair
 * with a flag and a nick. upsertSetting changes only the flag when the pair exists and inserts
 * otherwise, doing both under a class-wide lock. insertSetting and insertSettings delete the pair
 * through deleteSetting and then insert a fresh row. Readers fetch rows by flag, by pair, or by a
 * like search, and all map rows through toPushSettingList. rid is only an autoincrement id, so the
 * pair serves as the working key, and database errors are logged through LogUtil instead of being
 * thrown.
 */
package com.solrano.message.lexunframemessageback.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.message.frame.service.LogUtil;
import com.solrano.message.lexunframemessageback.bean.PushSettingBean;

import java.util.ArrayList;
import java.util.List;

public class PushSettingDao extends BaseTable {
	/**
	 * Used only to reach DatabaseManager on each call.
	 */
	private Context context;

	public PushSettingDao(Context context) {
		super("t_push_setting");
		this.context = context;
	}

	/**
	 * These names are shared by the schema, the writers and toPushSettingList.
	 */
	public final String columnRid = "rid";
	public final String columnUserid = "userid";
	public final String columnPushsender = "pushsender";
	public final String columnFlag = "flag";
	public final String columnNick = "nick";
	public final String columnWritetime = "writetime";

	/**
	 * Maps five columns; writetime is stored but never read back into the bean.
	 */
	private List<PushSettingBean> toPushSettingList(Cursor cursor){
		List<PushSettingBean> list = new ArrayList<PushSettingBean>();
		int rid = cursor.getColumnIndexOrThrow(columnRid);
		int userid = cursor.getColumnIndexOrThrow(columnUserid);
		int nick = cursor.getColumnIndexOrThrow(columnNick);
		int flag = cursor.getColumnIndexOrThrow(columnFlag);
		int pushsender = cursor.getColumnIndexOrThrow(columnPushsender);

		while (cursor.moveToNext()) {
			PushSettingBean item = new PushSettingBean();
			item.rid = cursor.getInt(rid);
			item.userid = cursor.getInt(userid);
			item.nick = cursor.getString(nick);
			item.flag = cursor.getInt(flag);
			item.pushsender = cursor.getInt(pushsender);
			list.add(item);
		}
        return list;
	}

	@Override
	protected String createTableSql() {
		String sql = "create table if not exists t_push_setting (";
		sql += columnRid + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,";
		sql += columnUserid + " INTEGER,";
		sql += columnPushsender + " INTEGER,";
		sql += columnFlag + " INTEGER,";
		sql += columnNick + " VARCHAR,";
		sql += columnWritetime + " LONG";
		sql += ");";
		return sql;
	}

	public List<PushSettingBean> searchSettings(int userid,String word){
		List<PushSettingBean> list = new ArrayList<PushSettingBean>();
		SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase();
		Cursor cursor = null;
		try {
			// userid is concatenated, while the search word goes in as bound arguments, so quotes
			// in it need no escaping. A % or _ in the word still acts as a wildcard. Only rows
			// with flag 2 are searched.
			String sql = "select * from t_push_setting where " + columnUserid + " = " + userid + " and " + columnFlag + " = 2 and (" + columnPushsender + " like ? or " + columnNick + " like ?)";
			// pushsender is an integer column, and like compares it as text. For example, the word
			// 12 matches senders 12, 312 and 1205, as well as any nick containing 12.
			String pattern = "%" + word + "%";
			cursor = db.rawQuery(sql, new String[] { pattern, pattern });
			list = toPushSettingList(cursor);
		} catch (Exception e) {
			LogUtil.log("t_push_setting-search error:" + e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
        return list;
	}

	/**
	 * Removes all of the user's rows, whatever their flag.
	 */
	public void deleteSettingsByUser(int userid){
		SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
		try {
			String sql = "delete from t_push_setting where " + columnUserid + " = " + userid;
			db.execSQL(sql);
		} catch (Exception e) {
			LogUtil.log("t_push_setting-deleteMySetting error:" + e.toString() + "**" + e.getMessage());
		}
	}

	public void deleteSetting(int userid, int pushsender){
		SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
		try {
			String sql = "delete from t_push_setting where " + columnUserid + " = " + userid + " and " + columnPushsender + " = " + pushsender;
			db.execSQL(sql);
		} catch (Exception e) {
			LogUtil.log("t_push_setting-delete error:" + e.toString() + "**" + e.getMessage());
		}
	}

	public void upsertSetting(int userid,int pushsender, int flag,String nick){
		// The service's push-state line and the setting page's reply may store the same pair at
		// once; one at a time, the second finds the first's row.
		synchronized (PushSettingDao.class) {
			SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
			Cursor cursor = null;
			try {
				String sql = "select * from t_push_setting where " + columnUserid + " = " + userid + " and " + columnPushsender + " = " + pushsender;
				cursor = db.rawQuery(sql, null);
				// moveToNext returning false means the pair has no row yet, so one is inserted
				// with the current writetime.
				if(!cursor.moveToNext()){
					ContentValues contentValues = new ContentValues();
					contentValues.clear();
					contentValues.put(columnUserid, userid);
					contentValues.put(columnPushsender, pushsender);
					contentValues.put(columnFlag, flag);
					contentValues.put(columnNick, nick);
					contentValues.put(columnWritetime, System.currentTimeMillis());
					db.insert("t_push_setting", null, contentValues);
				} else {
					 // Only the flag changes on an existing row; nick and writetime keep the
					 // values from the first insert. For example, flag 2 stored for user 100 and
					 // sender 5, then a call with flag 1 and a new nick, leaves flag 1 with the
					 // old nick.
					 sql = "update t_push_setting set " + columnFlag + " = " + flag + " where " + columnUserid + " = " + userid + " and " + columnPushsender + " = " + pushsender;
					 db.execSQL(sql);
				}
			} catch (Exception e) {
				LogUtil.log("t_push_setting-update error:" + e.toString() + "**" + e.getMessage());
			} finally {
				if (cursor != null) {
					cursor.close();
					cursor = null;
				}
			}
		}
	}

	/**
	 * Unlike upsertSetting, this overwrites every field of the pair and does not take the class
	 * lock. The bean's fields are read before the try, so a null bean throws NullPointerException
	 * to the caller instead of being logged.
	 */
	public void insertSetting(PushSettingBean pushsettiong){
		ContentValues contentValues = new ContentValues();
		contentValues.clear();
		contentValues.put(columnUserid, pushsettiong.userid);
		contentValues.put(columnPushsender, pushsettiong.pushsender);
		contentValues.put(columnFlag, pushsettiong.flag);
		contentValues.put(columnNick, pushsettiong.nick);
		contentValues.put(columnWritetime, System.currentTimeMillis());
		SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
		try {
			// deleteSetting catches its own errors, so the insert still runs if the delete fails.
			deleteSetting(pushsettiong.userid, pushsettiong.pushsender);
			db.insert("t_push_setting", null, contentValues);
		} catch (Exception e) {
			LogUtil.log("t_push_setting-insert error:" + e.toString() + "**" + e.getMessage());
		}
	}

	/**
	 * Each item goes through insertSetting on its own, with no transaction, so an error on one
	 * item leaves the earlier items written.
	 */
	public void insertSettings(List<PushSettingBean> list){
		for(PushSettingBean pushsettiong :list){
			insertSetting(pushsettiong);
		}
	}

	/**
	 * Returns an empty list when nothing matches or the query throws.
	 */
	public List<PushSettingBean> getSettingsByFlag(int userid,int flag){
		List<PushSettingBean> list = new ArrayList<PushSettingBean>();
		SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase();
		Cursor cursor = null;
		try {
			String sql = "select * from t_push_setting where " + columnUserid + " = " + userid + " and " + columnFlag + " = " + flag;
			cursor = db.rawQuery(sql, null);
			list = toPushSettingList(cursor);
		} catch (Exception e) {
			LogUtil.log("t_push_setting-getList error:" + e.toString() + "**" + e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
		return list;
	}

	/**
	 * Returns null when the pair has no row, unlike the list readers, and the first row when there
	 * are several.
	 */
	public PushSettingBean getSetting(int userid,int pushsender){
		PushSettingBean result = null;
		SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase();
		Cursor cursor = null;
		try {
			String sql = "select * from t_push_setting where " + columnUserid + " = " + userid + " and " + columnPushsender + " = " + pushsender;
			cursor = db.rawQuery(sql, null);
			List<PushSettingBean> list = toPushSettingList(cursor);
			if(list!= null && list.size()>0){
				result = list.get(0);
			}
		} catch (Exception e) {
			LogUtil.log("t_push_setting-getList error:" + e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
		return result;
	}
}

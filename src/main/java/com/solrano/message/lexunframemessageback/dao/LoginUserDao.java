/*
 * Keeps the one logged-in user in the t_msg_login_user table. saveUser empties the table and
 * inserts a single row, and getLoginUser reads the rows back through toMessageUserList and keeps
 * the first. Both methods get their handle from DatabaseManager and call prepareDatabase on it
 * before any SQL. The table name is written out separately in the constructor, createTableSql and
 * both methods, so renaming it means changing every copy.
 */
package com.solrano.message.lexunframemessageback.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.message.lexunframemessageback.LogUtil;
import com.solrano.message.lexunframemessageback.bean.MessageUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 描 述:登录用户表
 */
public class LoginUserDao extends BaseTable {

	/**
	 * Held only to reach DatabaseManager on each call; no database handle is kept in this object.
	 */
	private Context context;

	public LoginUserDao(Context context) {
		super("t_msg_login_user");
		this.context = context;
	}
	/**
	 * These names are shared by createTableSql, the insert in saveUser and the index lookups in
	 * toMessageUserList. Because the create statement uses if not exists, changing one does not
	 * alter a table that already exists.
	 */
	public final String columnRid = "rid";
	public final String columnUserid = "userid";
	public final String columnNick = "nick";
	public final String columnLxt = "lxt";
	public final String columnUserface = "userface";
	
	/**
	 * Reads from the cursor's current position to its end, so it expects a freshly opened cursor.
	 * getColumnIndexOrThrow throws IllegalArgumentException if any of the five columns is absent,
	 * which the select * in getLoginUser avoids.
	 */
	private List<MessageUser> toMessageUserList(Cursor cursor) {
		List<MessageUser> list = new ArrayList<MessageUser>();

		int rid = cursor.getColumnIndexOrThrow(columnRid);
		int userid = cursor.getColumnIndexOrThrow(columnUserid);
		int nick = cursor.getColumnIndexOrThrow(columnNick);
		int lxt = cursor.getColumnIndexOrThrow(columnLxt);
		int userface = cursor.getColumnIndexOrThrow(columnUserface);
		while (cursor.moveToNext()) {
			MessageUser item = new MessageUser();
			item.rid=cursor.getInt(rid);
			item.userid =cursor.getInt(userid);
			item.nick = cursor.getString(nick);
			item.lxt = cursor.getString(lxt);
			item.userface = cursor.getString(userface);
			list.add(item);
		}
		return list;
	}
	@Override
	protected String createTableSql() {
		String sql = "create table if not exists t_msg_login_user (";
		sql += columnRid + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,";
		sql += columnUserid + " INTEGER,";
		sql += columnNick + " VARCHAR,";
		sql += columnLxt + " VARCHAR,";
		sql += columnUserface + " VARCHAR";
		sql += ");";
		return sql;
	}
	
	/**
	 * 将登录用户保存到t_msg_login_user表--每次全量删除再添加一条登录用户记录
	 * @param user
	 */
	public void saveUser(MessageUser user) {
		// A null user or a userid of zero or below returns before the database is touched, so the
		// stored user is left as it was.
		if (user == null || user.userid<=0) {
			return;
		}
		ContentValues contentValues = new ContentValues();
		SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
		prepareDatabase(db);
		// The delete has its own catch, so the insert below is still tried when the delete throws.
		try {
			//删除登录用户表记录
			db.execSQL("delete from t_msg_login_user");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// rid is left out so that AUTOINCREMENT assigns it.
			contentValues.clear();
			contentValues.put(columnUserid, user.userid);
			contentValues.put(columnNick, user.nick);
			contentValues.put(columnLxt, user.lxt);
			contentValues.put(columnUserface, user.userface);
			db.insert("t_msg_login_user", null, contentValues);
		} catch (Exception e) {
			LogUtil.log("t_msg_login_user-insert error:" + e.toString());
		}
	}
	
	/**
	 * 查询登录用户  返回第一条记录
	 */
	public MessageUser getLoginUser() {
		SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase();
		prepareDatabase(db);
		// The result starts as a new MessageUser, so callers get a non-null object both when the
		// table is empty and when the query throws.
		MessageUser messageUser = new MessageUser();
		Cursor cursor = null;
		try {
			String selectSql = "select * from t_msg_login_user";
			cursor = db.rawQuery(selectSql, null);
			// The row count is checked before mapping, and the first mapped row wins if the table
			// holds more than one.
			if (cursor.getCount() > 0) {
				List<MessageUser> list = toMessageUserList(cursor);
				if(list.size()>0){
					messageUser = list.get(0);
				}
			}
		} catch (Exception e) {
			LogUtil.log("t_msg_login_user-getMessageUser error:" + e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return messageUser;
	}
}

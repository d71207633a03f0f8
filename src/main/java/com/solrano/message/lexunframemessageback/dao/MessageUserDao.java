/*
 * Stores and reads per-account contact rows in the SQLite table t_message_user, where each row
 * pairs a main user id with a user id. Each method gets a database from DatabaseManager and calls
 * prepareDatabase before running SQL. Listing joins each row with the summed msgcount from
 * t_session and converts the result through readUsers. Inserting skips a pair that already exists,
 * and deleting works either by a list of user ids or by main user id. Errors are logged and
 * swallowed, so callers see an empty list, no insert, or a count of zero.
 */
package com.solrano.message.lexunframemessageback.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.solrano.message.lexunframemessageback.LogUtil;
import com.solrano.message.lexunframemessageback.bean.MessageUser;

import java.util.ArrayList;
import java.util.List;

public class MessageUserDao extends BaseTable {

	public final String ridColumn = "rid";
	public final String userIdColumn = "userid";
	public final String nickColumn = "nick";
	public final String lxtColumn = "lxt";
	public final String userFaceColumn = "userface";
	public final String orderNumColumn = "ordernum";
	public final String mainUserIdColumn = "mainuserid";
	private Context context;
	public final String writeTimeColumn = "writetime";

	public MessageUserDao(Context context) {
		super("t_message_user");
		this.context = context;
	}

	/**
	 * Column indexes are resolved once before the loop, and getColumnIndexOrThrow fails for any
	 * absent column, msgcount included, so the cursor must come from a query that selects that
	 * alias. The loop consumes the cursor from its current position, and closing it is left to the
	 * caller.
	 */
	private List<MessageUser> readUsers(Cursor cursor) {
		List<MessageUser> result = new ArrayList<MessageUser>();
		int rid = cursor.getColumnIndexOrThrow(ridColumn);
		int userid = cursor.getColumnIndexOrThrow(userIdColumn);
		int nick = cursor.getColumnIndexOrThrow(nickColumn);
		int lxt = cursor.getColumnIndexOrThrow(lxtColumn);
		int userface = cursor.getColumnIndexOrThrow(userFaceColumn);
		int order = cursor.getColumnIndexOrThrow(orderNumColumn);
		int msgcount = cursor.getColumnIndexOrThrow("msgcount");
		int mainuserid = cursor.getColumnIndexOrThrow(mainUserIdColumn);

		MessageUser t_Session;
		while (cursor.moveToNext()) {
			t_Session = new MessageUser();
			t_Session.rid = cursor.getInt(rid);
			t_Session.userid = cursor.getInt(userid);
			t_Session.nick = cursor.getString(nick);
			t_Session.lxt = cursor.getString(lxt);
			t_Session.userface = cursor.getString(userface);
			t_Session.ordernum = cursor.getInt(order);
			t_Session.mainuserid = cursor.getInt(mainuserid);

			// The left join gives a NULL count for users without t_session rows, and any failure
			// reading it falls back to zero instead of dropping the row.
			try {
				t_Session.msgcount = cursor.getInt(msgcount);
			} catch (Exception ex) {
				t_Session.msgcount = 0;
			}
			result.add(t_Session);
		}
		return result;
	}

	/**
	 * Lists one main account's users sorted by ordernum, and the empty list created here is what
	 * callers get if the query fails.
	 */
	public List<MessageUser> getUsersByMainUserId(int mainuserid) {
		Cursor cursor = null;
		List<MessageUser> result = new ArrayList<MessageUser>();
		SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(context)
				.getReadableDatabase();
		prepareDatabase(sqLiteDatabase);

		try {
			cursor = sqLiteDatabase
					.rawQuery(
							"select a.*, b.msgcount msgcount from t_message_user a left join "
									+ "(select userid, sum(msgcount) msgcount from t_session group by userid) b on "
									+ "a.userid = b.userid "
									+ "where mainuserid = "
									+ mainuserid
									+ " " + "order by ordernum", null);
			result = readUsers(cursor);
		} catch (Exception ex) {
			LogUtil.log("t_message_user-getList error:" + ex.toString());
		} finally {
			// 用完后不要忘了关闭Cursor
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	public void saveUser(MessageUser messageUser) {
		Cursor cursor = null;
		// A null user or an empty lxt writes nothing.
		if (messageUser == null || messageUser.lxt == null
				|| TextUtils.isEmpty(messageUser.lxt)) {
			return;
		}
		ContentValues cv = new ContentValues(); // 初始化结构数据
		SQLiteDatabase sqliteDb = DatabaseManager.getInstance(context)
				.getDatabase();
		prepareDatabase(sqliteDb);
		String sql = "select * from t_message_user where userid = "
				+ messageUser.userid + " and mainuserid = "
				+ messageUser.mainuserid;
		try {
			cursor = sqliteDb.rawQuery(sql, null);
			// A row with the same userid and mainuserid turns this into a no-op, so an existing
			// row is never updated here.
			if (cursor.getCount() > 0) {
				return;
			}
			cv.clear();
			// 这里只包含与该表对应的字段
			cv.put(userIdColumn, messageUser.userid);
			cv.put(nickColumn, messageUser.nick);
			cv.put(lxtColumn, messageUser.lxt);
			cv.put(userFaceColumn, messageUser.userface);
			cv.put(orderNumColumn, messageUser.ordernum);
			cv.put(mainUserIdColumn, messageUser.mainuserid);
			// rid is left out so the AUTOINCREMENT key is assigned, and writetime records the
			// insert time in epoch milliseconds.
			cv.put(writeTimeColumn, System.currentTimeMillis());
			sqliteDb.insert("t_message_user", null, cv);
		} catch (Exception ex) {
			LogUtil.log("t_message_user-insert error:" + ex.toString());
		} finally {
			// 用完后不要忘了关闭Cursor
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public int deleteUsers(String ids) {
		int result = 0;
		try {
			SQLiteDatabase sqliteDb = DatabaseManager.getInstance(context)
					.getDatabase();
			prepareDatabase(sqliteDb);
			try {
				// ids is pasted into the IN clause, so it must be a comma-separated list such as
				// "3,5,8". Matching rows under every main user are removed, and the deleted-row
				// count is returned, or 0 on failure.
				result = sqliteDb.delete("t_message_user", userIdColumn + " in(" + ids + ")", null);
			} catch (Exception ex) {
				LogUtil.log("t_message_user-deleteUsers error:" + ex.toString());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	public void deleteByMainUserId(int userId) {
		SQLiteDatabase sqliteDb = DatabaseManager.getInstance(context)
				.getDatabase();
		prepareDatabase(sqliteDb);
		try {
			sqliteDb.execSQL("delete from t_message_user where "
					+ mainUserIdColumn + " = " + userId);
		} catch (Exception ex) {
			LogUtil.log("t_message_user-deleteMainUserRelate error:"
					+ ex.toString());
		}
	}

	@Override
	protected String createTableSql() {
		// Because of "if not exists", running this statement against an existing table raises no
		// error.
		String sql = "create table if not exists t_message_user (";
		sql += ridColumn + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,";
		sql += userIdColumn + " INTEGER,";
		sql += nickColumn + " VARCHAR,";
		sql += lxtColumn + " VARCHAR,";
		sql += userFaceColumn + " VARCHAR,";
		sql += orderNumColumn + " INTEGER,";
		sql += mainUserIdColumn + " INTEGER,";
		sql += writeTimeColumn + " LONG";
		sql += ");";
		return sql;
	}

}

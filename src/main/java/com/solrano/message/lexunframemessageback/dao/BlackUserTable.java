/*
 * Stores blacklist pairs in t_black_user, one row per initiating user and blocked user, with the
 * blocked user's nick, face and write time. isBlack counts matching rows, addBlackUser inserts a
 * row and removeBlackUser deletes matching rows. Each method gets its database from
 * DatabaseManager and calls the empty prepareDatabase hook first. Errors are logged and swallowed,
 * so a failure looks like a count of 0 or a write that had no effect.
 */
package com.solrano.message.lexunframemessageback.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.message.frame.service.LogUtil;
import com.solrano.message.lexunframemessageback.bean.BlackUserBean;

/**
 * 黑名单用户数据库表
 */
public class BlackUserTable extends BaseTable {

	public final String userIdColumn = "userid";

	public final String blackUserIdColumn = "blackuserid";

	public final String blackNickColumn = "blacknick";

	public final String userFaceColumn = "userface";

	public final String writeTimeColumn = "writetime";

	private Context context;

	public final String idColumn = "rid";

	public BlackUserTable(Context context) {
		super("t_black_user");
		this.context = context;
	}

	protected String createTableSql() {
		String sql1 = "create table if not exists t_black_user (";
		// rid is the only key, so nothing makes a user pair unique, and adding the same pair twice
		// stores two rows.
		sql1 += (idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,");
		sql1 += (userIdColumn + " " + "INTEGER,");
		sql1 += (blackUserIdColumn + " " + "INTEGER,");
		sql1 += (blackNickColumn + " " + "VARCHAR,");
		sql1 += (userFaceColumn + " " + "VARCHAR,");
		sql1 += (writeTimeColumn + " " + "LONG");
		sql1 += ");";
		return sql1;
	}

	/**
	 * 查询用户是否在黑名单中
	 * @param userId 是黑名单的发起方
	 * @param blackUserId 是黑名单的用户ID
	 * @return 匹配的记录数
	 */
	public int isBlack(int userId,int blackUserId){
		Cursor cursor = null;
		SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(context).getReadableDatabase();
		int count = 0;
		prepareDatabase(sqLiteDatabase);
		try {
			// Selects every matching row and takes the cursor's row count. If the same pair was
			// added twice, the result is 2 rather than 1, so any value above 0 means blocked.
			cursor = sqLiteDatabase.rawQuery("select * from t_black_user where "+userIdColumn +" = "+userId+" and "+blackUserIdColumn+" = "+blackUserId, null);
			count = cursor.getCount();
		}catch (Exception e){
			LogUtil.log("t_black_user-isBlack error:"+e.toString()+"**"+e.getMessage());
		}finally {
			if (cursor != null){
				cursor.close();
			}
		}
		// A query failure also returns 0, which cannot be told apart from "not blocked".
		return count;
	}

	/**
	 * 添加黑名单用户
	 * @param blackUserBean
	 */
	public void addBlackUser(BlackUserBean blackUserBean){
		ContentValues contentValues =  new ContentValues();
		contentValues.clear();
		contentValues.put(userIdColumn,blackUserBean.userid);
		contentValues.put(blackNickColumn,blackUserBean.blacknick);
		contentValues.put(blackUserIdColumn,blackUserBean.blackuserid);
		contentValues.put(userFaceColumn,blackUserBean.userface);
		// The write time is always the current time at insert; it never comes from the bean.
		contentValues.put(writeTimeColumn,System.currentTimeMillis());
		SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(context).getDatabase();
		prepareDatabase(sqLiteDatabase);
		try {
			// No duplicate check is made before the insert, which is how a pair can end up in two
			// rows.
			sqLiteDatabase.insert("t_black_user", null, contentValues);
		} catch (Exception e) {
			LogUtil.log("t_black_user-insert error:"+e.toString()+"**"+e.getMessage());
		}
	}

	/**
	 * 删除黑名单用户
	 * @param userId 是黑名单的发起方
	 * @param blackUserId 是黑名单的用户ID
	 * @return 删除的记录数
	 */
	public int removeBlackUser(int userId,int blackUserId){
		int count = 0;
		SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(context).getDatabase();
		prepareDatabase(sqLiteDatabase);
		try {
			String whereClause = userIdColumn+" = "+userId+" and "+blackUserIdColumn+" = "+blackUserId;
			// Deletes every row for the pair, so the returned count includes duplicates. For
			// example, a pair added twice returns 2. A failure or a missing pair returns 0.
			count = sqLiteDatabase.delete("t_black_user", whereClause,
					null);
		} catch (Exception e) {
			LogUtil.log("t_black_user-deleteOne error:"+e.toString()+"**"+e.getMessage());
		}
		return count;
	}
}

/*
 * Keeps a local SQLite copy of group membership: one row per group and user, holding nicknames,
 * face, admin flag, receive setting and write time. Readers run a query and hand the cursor to
 * cursorToList, which turns every row into a GroupUserBean. Then the cursor is closed, and on any
 * exception they log it and return null. Writers take the database handle from DatabaseManager on
 * each call and log failures instead of throwing. Callers never see an exception from these
 * methods.
 */
package com.solrano.message.lexunframemessageback.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.message.frame.service.LogUtil;
import com.solrano.message.lexunframemessageback.bean.GroupUserBean;

import java.util.ArrayList;
import java.util.List;

public class GroupUserDao extends BaseTable {

	/**
	 * Kept only so that each method can look up DatabaseManager.
	 */
	private Context context;

	public GroupUserDao(Context c) {
		super("t_group_user");
		this.context = c;
	}

	/**
	 * rid is generated by SQLite and never read back. Nothing in the schema makes (groupid,
	 * userid) unique, so save checks for an existing row before it inserts.
	 */
	@Override
	protected String createTableSql() {
		String sql = "create table if not exists t_group_user"
				+ " (";
		sql += "rid" + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,";
		sql += "groupid" + " INTEGER,";
		sql += "userid" + " INTEGER,";
		sql += "nick" + " VARCHAR,";
		sql += "gnick" + " VARCHAR,";
		sql += "userface" + " VARCHAR,";
		sql += "isadmin" + " INTEGER,";
		sql += "rec_setting" + " INTEGER,";
		sql += "writetime" + " LONG";
		sql += ");";
		return sql;
	}

	/**
	 * 通过groupId获取集合
	 * 
	 * @param groupId
	 */
	public List<GroupUserBean> listByGroup(int groupId) {
		SQLiteDatabase uiDatabase = DatabaseManager.getInstance(context)
				.getReadableDatabase();
		List<GroupUserBean> list = null;
		Cursor c = null;
		try {
			// Rows with a higher isadmin value come first. The result is null if the query fails,
			// and an empty list if the group has no rows.
			c = uiDatabase.rawQuery("select * from t_group_user"
					+ " where groupid = " + groupId
					+ " order by isadmin desc", null);
			list = cursorToList(c);
		} catch (Exception e) {
			LogUtil.log("t_group_user-getList error:" + e.toString());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return list;
	}

	/**
	 * Reads from the cursor's current position to its end, and leaves closing the cursor to the
	 * caller. A missing column makes getColumnIndexOrThrow throw, which the calling method catches
	 * and logs.
	 */
	private List<GroupUserBean> cursorToList(Cursor c) {
		List<GroupUserBean> list = new ArrayList<GroupUserBean>();
		int groupidIndex = c.getColumnIndexOrThrow("groupid");
		int useridIndex = c.getColumnIndexOrThrow("userid");
		int nickIndex = c.getColumnIndexOrThrow("nick");
		int gnickIndex = c.getColumnIndexOrThrow("gnick");
		int userfaceIndex = c.getColumnIndexOrThrow("userface");
		int isadminIndex = c.getColumnIndexOrThrow("isadmin");
		int rec_settingIndex = c.getColumnIndexOrThrow("rec_setting");
		int writetimeIndex = c.getColumnIndexOrThrow("writetime");
		while (c.moveToNext()) {
			GroupUserBean gub = new GroupUserBean();
			gub.groupid = c.getInt(groupidIndex);
			gub.userid = c.getInt(useridIndex);
			gub.nick = c.getString(nickIndex);
			gub.gnick = c.getString(gnickIndex);
			gub.userface = c.getString(userfaceIndex);
			gub.isadmin = c.getInt(isadminIndex);
			gub.rec_setting = c.getInt(rec_settingIndex);
			gub.writetime = c.getLong(writetimeIndex);
			list.add(gub);
		}
		return list;
	}

	/**
	 * Each bean goes through save on its own, so null beans or beans with userid 0 are skipped
	 * without stopping the rest.
	 */
	public void saveAll(List<GroupUserBean> m, Boolean update) {
		for (GroupUserBean b : m) {
			save(b, update);
		}
	}

	public void save(GroupUserBean b, Boolean update) {
		// A userid of 0 is treated as having no user, and nothing is written.
		if (b == null || b.userid == 0) {
			return;
		}
		SQLiteDatabase uiDatabase = DatabaseManager.getInstance(this.context).getDatabase();

		ContentValues cv = new ContentValues();
		cv.clear();
		cv.put("groupid", b.groupid);
		cv.put("userid", b.userid);
		cv.put("nick", b.nick);
		cv.put("gnick", b.gnick);
		cv.put("userface", b.userface);
		cv.put("isadmin", b.isadmin);
		cv.put("writetime", b.writetime);
		cv.put("rec_setting", b.rec_setting);
		Cursor c = null;
		try {
			c = uiDatabase.rawQuery("select * from t_group_user"
					+ " where groupid = " + b.groupid
					+ " and userid = " + b.userid, null);
			// When a matching row exists and update is false, the stored row is left unchanged.
			if (c.getCount() <= 0) {
				// 在数据库中不存在该数据,直接插入
				uiDatabase.insert("t_group_user", null, cv);
			} else {
				// 存在该数据
				if (update) {
					// 强制更新
					uiDatabase.execSQL("delete from t_group_user"
							+ " where groupid = " + b.groupid
							+ " and userid = " + b.userid);

					// The old row is deleted and a new one is inserted, so the row gets a new rid
					// rather than keeping its old one.
					uiDatabase.insert("t_group_user", null, cv);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.log("t_group_user-insertOne error:" + e.toString());
		} finally {
			if (c != null) {
				c.close();
			}
		}

	}

	public List<GroupUserBean> searchInGroup(int groupid, String s) {
		SQLiteDatabase uiDatabase = DatabaseManager.getInstance(context)
				.getReadableDatabase();
		List<GroupUserBean> list = null;
		Cursor c = null;
		try {
			// The same pattern is bound to both placeholders. For s = "12" the pattern is "%12%",
			// which matches userid 3124 (LIKE compares its text form) or any nick containing "12".
			// A % or _ inside s also acts as a wildcard.
			String pattern = "%" + s + "%";
			c = uiDatabase.rawQuery("select * from t_group_user"
					+ " where groupid = " + groupid
					+ " and (userid like ? or "
					+ "nick like ?) order by isadmin desc", new String[] { pattern, pattern });
			list = cursorToList(c);
		} catch (Exception e) {
			LogUtil.log("t_group_user-search error:" + e.toString());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return list;
	}

	public GroupUserBean find(int groupId, int userId) {
		SQLiteDatabase uiDatabase = DatabaseManager.getInstance(context)
				.getReadableDatabase();
		List<GroupUserBean> list = null;
		Cursor c = null;
		try {
			c = uiDatabase.rawQuery("select * from t_group_user"
					+ " where groupid = " + groupId
					+ " and userid = " + userId, null);
			list = cursorToList(c);
		} catch (Exception e) {
			LogUtil.log("t_group_user-getList error:" + e.toString());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		// Only the first match is returned. The result is null both when no row exists and when
		// the query failed.
		return list != null && list.size() > 0 ? list.get(0) : null;
	}

	/**
	 * Only rec_setting changes. If no row matches, nothing happens.
	 */
	public void updateRecSetting(int groupId, int userid, int rec_setting) {
		SQLiteDatabase uiDatabase = DatabaseManager.getInstance(context).getDatabase();

		try {
			uiDatabase.execSQL("update t_group_user"
					+ " set rec_setting = " + rec_setting
					+ " where groupid = " + groupId
					+ " and userid = " + userid);
		} catch (Exception e) {
			LogUtil.log("t_group_user-updateRecSetting error:" + e.toString());
		}
	}

	/**
	 * 删团
	 * 
	 * @param groupid
	 */
	public void deleteByGroup(int groupid) {
		SQLiteDatabase uiDatabase = DatabaseManager.getInstance(context).getDatabase();
		try {
			uiDatabase.execSQL("delete from t_group_user"
					+ " where groupid = " + groupid);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.log("t_group_user-deleteGroupUser error:"
					+ e.toString());
		}
	}

	/**
	 * 踢人
	 * 
	 * @param uid
	 */
	public void deleteUserFromGroup(int deleType, int gid, int uid) {
		SQLiteDatabase uiDatabase = DatabaseManager.getInstance(context).getDatabase();
		try {
			// With deleType 1 every member row of the group is removed and uid is ignored. Any
			// other value removes only that user's row.
			uiDatabase.execSQL("delete from t_group_user"
					+ " where groupid = " + gid
					+ (deleType == 1 ? "" : (" and userid = " + uid)));
			// This runs after the delete, whichever deleType was given. It is skipped if the
			// delete threw.
			SessionTable sessionTable = new SessionTable(context);
			sessionTable.deleteSession(uid, gid, 1);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.log("t_group_user-delUserGroup error:"
					+ e.toString());
		}
	}

	/**
	 * 删用户不在的群
	 * 
	 */
	public void deleteNotInGroups(int userid, String groupIds) {
		// An empty list returns here, so an empty string can never delete all of the user's groups
		// through "not in ()".
		if (groupIds.length() == 0) {
			return;
		}
		SQLiteDatabase uiDatabase = DatabaseManager.getInstance(context).getDatabase();
		try {
			// For groupIds "5, 8" the placeholders become "?,?" and args become [userid, 5, 8], so
			// the user's rows for any group other than 5 and 8 are deleted. A non-numeric id makes
			// Long.valueOf throw before execSQL runs, so nothing is deleted.
			String[] ids = groupIds.split(",");
			Object[] args = new Object[ids.length + 1];
			StringBuilder placeholders = new StringBuilder();
			args[0] = userid;
			for (int i = 0; i < ids.length; i++) {
				if (i > 0) {
					placeholders.append(",");
				}
				placeholders.append("?");
				args[i + 1] = Long.valueOf(ids[i].trim());
			}
			uiDatabase.execSQL("delete from t_group_user"
					+ " where userid = ?"
					+ " and groupid not in(" + placeholders + ")", args);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.log("t_group_user-deleteMyGroup error:"
					+ e.toString());
		}
	}

}

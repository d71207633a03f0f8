/*
 * Stores one row per group in the SQLite table t_group and maps rows back to GroupBean objects
 * through toGroupList. Writes use DatabaseManager's writable database and reads its readable one.
 * Listing and membership queries join t_group with t_group_user, so which users belong to a group
 * is read from t_group_user, while t_group holds the group's own details. Every public method
 * catches and logs its exceptions and then returns null, false, 0 or nothing instead of throwing.
 */
package com.solrano.message.lexunframemessageback.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.message.frame.service.LogUtil;
import com.solrano.message.lexunframemessageback.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

public class GroupDao extends BaseTable {

	/**
	 * The table name goes to BaseTable, and the context is kept so each method can look up the
	 * shared DatabaseManager instance.
	 */
	public GroupDao(Context context) {
		super("t_group");
		this.context = context;
	}

	private Context context;

	/**
	 * Reads every row from the cursor's current position to the end, resolving the column indexes
	 * once before the loop; a cursor with no rows gives an empty list, never null.
	 * getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, and every
	 * caller catches it. The cursor is not closed here, and the rid column is not copied into the
	 * bean.
	 */
	private List<GroupBean> toGroupList(Cursor c) {
		List<GroupBean> contactList = new ArrayList<GroupBean>();
		int ridColumnIndex = c.getColumnIndexOrThrow("groupid");
		int groupnameColumnIndex = c.getColumnIndexOrThrow("groupname");
		int groupiconColumnIndex = c.getColumnIndexOrThrow("groupicon");
		int useridColumnIndex = c.getColumnIndexOrThrow("userid");
		int nickColumnIndex = c.getColumnIndexOrThrow("nick");
		int usercountColumnIndex = c.getColumnIndexOrThrow("usercount");
		int entertypeColumnIndex = c.getColumnIndexOrThrow("entertype");
		int noticeColumnIndex = c.getColumnIndexOrThrow("notice");
		int writetimeColumnIndex = c.getColumnIndexOrThrow("writetime");

		while (c.moveToNext()) {
			GroupBean g = new GroupBean();
			g.groupid = c.getInt(ridColumnIndex);
			g.groupname = c.getString(groupnameColumnIndex);
			g.groupicon = c.getString(groupiconColumnIndex);
			g.userid = c.getInt(useridColumnIndex);
			g.nick = c.getString(nickColumnIndex);
			g.usercount = c.getInt(usercountColumnIndex);
			g.entertype = c.getInt(entertypeColumnIndex);
			g.notice = c.getString(noticeColumnIndex);
			g.writetime = c.getLong(writetimeColumnIndex);
			contactList.add(g);
		}
		return contactList;
	}

	/**
	 * 创建数据表语句
	 * **/
	protected String createTableSql() {
		// rid is the local autoincrement key, and groupid has no unique constraint, so one row per
		// group id depends on saveGroup deleting before it inserts. The LONG type name gives
		// writetime SQLite's numeric affinity.
		String createSql = "create table if not exists t_group (";
		createSql += "rid" + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,";
		createSql += "groupid" + " INTEGER,";
		createSql += "groupname" + " VARCHAR,";
		createSql += "groupicon" +" VARCHAR,";
		createSql += "userid" + " INTEGER,";
		createSql += "nick" + " VARCHAR,";
		createSql += "usercount" + " INTEGER,";
		createSql += "entertype" + " INTEGER,";
		createSql += "notice" + " VARCHAR,";
		createSql += "writetime" + " LONG";
		createSql += ");";
		return createSql;
	}

	/**
	 * 获取单个群组
	 * **/
	public GroupBean getGroup(int groupid) {
		// Returns the first row whose groupid matches, or null when no row matches or the query
		// fails.
		SQLiteDatabase db = DatabaseManager.getInstance(this.context).getReadableDatabase();
		try {
			String querySql = "select * from t_group where groupid = " + groupid;
			List<GroupBean> groups = toGroupList(db.rawQuery(querySql, null));
			// toGroupList never returns null, so the size test is what separates no match from a
			// hit.
			if (groups != null && groups.size() > 0) {
				return groups.get(0);
			}
		} catch (Exception e) {
			LogUtil.log("t_group-getOne error:" + e.toString());
		}
		return null;
	}
	

	/**
	 * Replaces every stored row for bean.groupid with a single new row built from all of the
	 * bean's fields.
	 */
	public void saveGroup(GroupBean bean) {
		SQLiteDatabase db = DatabaseManager.getInstance(this.context).getDatabase();
			ContentValues values = new ContentValues();
			values.clear();
			values.put("groupid", bean.groupid);
			values.put("groupname", bean.groupname);
			values.put("groupicon", bean.groupicon);
			values.put("userid", bean.userid);
			values.put("nick", bean.nick);
			values.put("usercount", bean.usercount);
			values.put("entertype", bean.entertype);
			values.put("notice", bean.notice);
			values.put("writetime", bean.writetime);
		try {
			// 先删除已有的。
			db.execSQL("delete from t_group where groupid = " + bean.groupid);
			db.insert("t_group", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.log("t_group-insertOne error:" + e.toString());
		}
	}
	
	/**
	 * editType picks the one column to change: 1 groupname, 2 notice, 3 entertype, 4 groupicon,
	 * and the other value arguments are ignored. For example, editType 2 with groupid 5 and userid
	 * 9 runs "update t_group set notice = ? where groupid = 5 and userid = 9" with the notice
	 * bound, so only a row stored under that userid changes.
	 */
	public void editGroup(int editType,int groupid,int userid,String groupname,String notice ,int entertype,String groupicon){
		SQLiteDatabase db = DatabaseManager.getInstance(this.context).getDatabase();
		try {
			String sql = "update t_group set ";
			Object[] bindArgs = new Object[0];
			if(editType==1){
				sql += "groupname = ?";
				bindArgs = new Object[]{groupname};
			}else if(editType==2){
				sql += "notice = ?";
				bindArgs = new Object[]{notice};
			}else if(editType==3){
				// entertype is an int placed straight into the SQL, so bindArgs stays the empty
				// array, matching the absence of placeholders.
				sql += "entertype = "+entertype;
			}else if(editType == 4){
				sql += "groupicon = ?";
				bindArgs = new Object[]{groupicon};
			}

			// For an editType outside 1 to 4 the statement becomes "update t_group set  where
			// ...", which execSQL rejects; the catch logs the error and nothing changes.
			sql += " where groupid = "+groupid+" and userid = "+userid;
			db.execSQL(sql, bindArgs);
		} catch (Exception e) {
			LogUtil.log("t_group-groupEdit error:"+ e.toString());
		}
	}
	
	/**
	 * Always deletes the user's membership row in t_group_user. When isadmin is 1 it also deletes
	 * the t_group row for that group, but only if that row's userid equals the given userid.
	 */
	public void removeUserFromGroup(int userid,int groupid,int isadmin){
		SQLiteDatabase db = DatabaseManager.getInstance(this.context).getDatabase();
		try {
			String sql = "delete from t_group_user where groupid = " + groupid
					+" and userid = " + userid;
			db.execSQL(sql);
			if (isadmin == 1) {
				sql = "delete from t_group where groupid = " + groupid
						+" and userid = "	+ userid;
				db.execSQL(sql);
			}
		} catch (Exception e) {
			LogUtil.log("t_group-deleteOne error:"+ e.toString());
		}
	}
	/**
	 * 查找群组
	 * */
	public List<GroupBean> searchGroups(int userid, String key) {
		List<GroupBean> groups = null;
		SQLiteDatabase db = DatabaseManager.getInstance(this.context).getReadableDatabase();
		Cursor c = null;
		try {
			String querySql = "select a.* from t_group a inner join t_group_user b on a.groupid = b.groupid"
					+" where b.userid = "+ userid+" and (a.groupname like ? or a.groupid like ?) order by b.isadmin desc";
			String pattern = "%" + key + "%";
			c = db.rawQuery(querySql, new String[] { pattern, pattern });
			groups = toGroupList(c);
		} catch (Exception e) {
			LogUtil.log("t_group-getList error:" + e.toString());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return groups;
	}
	
	/**
	 * Returns every group that has a t_group_user row for this user, with isadmin rows first; the
	 * result is null if the query fails.
	 */
	public List<GroupBean> getUserGroups(int userid){
		List<GroupBean> groups = null;
		SQLiteDatabase db = DatabaseManager.getInstance(this.context).getReadableDatabase();
		Cursor c = null;
		try {
			String querySql = "select a.* from t_group a inner join t_group_user b on a.groupid = b.groupid"
					+" where b.userid = "+ userid+" order by b.isadmin desc";
			c = db.rawQuery(querySql, null);
			groups = toGroupList(c);
		} catch (Exception e) {
			LogUtil.log("t_group-getList error:" +e.toString());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return groups;
	}
	
	/**
	 * True only when a t_group_user row links the user to the group and a t_group row exists for
	 * that groupid, because the inner join drops membership rows with no group row.
	 */
	public boolean isUserInGroup(int userid,int groupid){
		boolean isInGroup = false;
		SQLiteDatabase db = DatabaseManager.getInstance(this.context).getReadableDatabase();
		Cursor c = null;
		try {
			String querySql = "select a.* from t_group a inner join t_group_user b on a.groupid = b.groupid"
					+" where b.userid = "+ userid+" and b.groupid = "+groupid;
			c = db.rawQuery(querySql, null);
			if(c.moveToNext()){
				isInGroup = true;
			}
		} catch (Exception e) {
			LogUtil.log("t_group-userInGroup error:" +e.toString());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return isInGroup;
	}
	
	/**
	 * Counts the t_group rows whose userid column equals userid, and returns 0 on error.
	 */
	public int getAdminNum(int userid){
		int adminNum = 0;
		Cursor c = null;
		SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase();
		try {
			String querySql = "select * from t_group where userid = "+userid;
			c = db.rawQuery(querySql, null);
			if (c != null) {
				adminNum = c.getCount();
			}
		} catch (Exception e) {
			com.solrano.message.frame.service.LogUtil.log("t_group"
					+ "-getAdminNum error:" + e.toString());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return adminNum;
	}
	
}

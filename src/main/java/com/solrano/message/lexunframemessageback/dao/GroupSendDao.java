/*
 * Keeps recipient lists in the SQLite table t_groupsend, where each row is one user in the list
 * identified by groupid. A new list gets its id from nextGroupId, one below the smallest stored
 * groupid, so on an empty table the ids run -1, -2, -3 and so on. insertMembers gives every bean
 * that id and saves each through saveMember, which skips users already in the list. getMembers
 * reads a list back in insertion order, waiting while another thread holds the database lock.
 */
package com.solrano.message.lexunframemessageback.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.message.frame.service.LogUtil;
import com.solrano.message.lexunframemessageback.bean.GroupSendBean;

import java.util.ArrayList;
import java.util.List;

public class GroupSendDao extends BaseTable {
	public final String ridColumn = "rid";
	public final String groupidColumn = "groupid";
	public final String useridColumn = "userid";
	public final String nickColumn = "nick";
	public final String userfaceColumn = "userface";
	public final String writetimeColumn = "writetime";

	public GroupSendDao(Context context) {
		super("t_groupsend");
		this.context = context;
	}

	private Context context;

	/**
	 * 创建数据表语句
	 * **/
	protected String createTableSql() {
		String createSql = "create table if not exists t_groupsend (";
		createSql += ridColumn + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,";
		createSql += groupidColumn + " INTEGER,";
		createSql += useridColumn + " INTEGER,";
		createSql += nickColumn + " VARCHAR,";
		createSql += userfaceColumn +" VARCHAR,";
		createSql += writetimeColumn + " LONG";
		createSql += ");";
		return createSql;
	}

	/**
	 * 获取下一个组ID
	 * **/
	private int nextGroupId(SQLiteDatabase db) {
		Cursor c = null;
		try {
			String querySql = "select min(" + groupidColumn+ ") groupid from t_groupsend";
			c = db.rawQuery(querySql, null);
			c.moveToNext();
			int groupId = c.getInt(c.getColumnIndexOrThrow("groupid"));
			return (groupId - 1);
		} catch (Exception e) {
			LogUtil.log("t_groupsend-getNextGroupid error:" + e.toString());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return -1;
	}

	/**
	 * 批量插入
	 * **/
	public int insertMembers(List<GroupSendBean> sendList) {
		if (sendList == null || sendList.size() == 0) {
			return 0;
		}
		int groupId = sendList.get(0).groupid;
		SQLiteDatabase db = DatabaseManager.getInstance(this.context).getDatabase();
		prepareDatabase(db);
		try {
			// The id is computed once, before any insert. Computing it per member would give each
			// member a fresh id, because the minimum drops after every insert.
			if (groupId == 0) {
				groupId = nextGroupId(db);
			}
			for (int i = 0; i < sendList.size(); i++) {
				sendList.get(i).groupid = groupId;
				saveMember(sendList.get(i), db);
			}
			return groupId;
		} catch (Exception e) {
			LogUtil.log("t_groupsend-inertList error:" + e.toString());
		}
		return groupId;
	}

	/**
	 * A bean with groupid 0 gets a new id here too. The method returns the group id on every path,
	 * including on error.
	 */
	private int saveMember(GroupSendBean sendBean, SQLiteDatabase db) {
		Cursor c = null;
		int groupId = sendBean.groupid;
		if (sendBean.groupid == 0) {
			groupId = nextGroupId(db);
			sendBean.groupid = groupId;
		}
		try {
			String querySql = "select * from t_groupsend where "+ useridColumn + " = " + sendBean.userid + " and "+ groupidColumn + " = " + groupId;
			c = db.rawQuery(querySql, null);
			// A user already in the list is not inserted again, and the stored nick and userface
			// are not refreshed, so saving the same member twice leaves one row.
			if (c.getCount() > 0) {
				return groupId;
			}
			ContentValues values = new ContentValues();
			values.clear();
			values.put(groupidColumn, sendBean.groupid);
			values.put(useridColumn, sendBean.userid);
			values.put(nickColumn, sendBean.nick);
			values.put(userfaceColumn, sendBean.userface);
			values.put(writetimeColumn, System.currentTimeMillis());
			db.insert("t_groupsend", null, values);
			return groupId;
		} catch (Exception e) {
			LogUtil.log("t_groupsend-insertOne error:" + e.toString());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return groupId;
	}

	/**
	 * 获取组内成员
	 * */
	public List<GroupSendBean> getMembers(int groupId) {
		Cursor c = null;
		List<GroupSendBean> sends = new ArrayList<GroupSendBean>();
		SQLiteDatabase db = DatabaseManager.getInstance(this.context).getReadableDatabase();
		prepareDatabase(db);
		try {
			String querySql = "select * from t_groupsend"
					+ " where " + groupidColumn+ " = " + groupId+ " order by "+ridColumn;
			// Busy-waits in 10 ms steps while another thread holds the database lock. A lock held
			// by the current thread itself does not cause a wait, so calling this inside a
			// transaction on the same thread proceeds.
			synchronized (GroupSendDao.class) {
				while (db.isDbLockedByOtherThreads()) {
					try {
						// An interrupt is logged and the loop keeps waiting, so interruption does
						// not end the wait.
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
						LogUtil.log("t_groupsend-getList error1:" + e.toString());
					}
				}
				// The class-wide monitor makes getMembers callers across all GroupSendDao
				// instances wait and query one at a time. The rows are read after the monitor is
				// released.
				c = db.rawQuery(querySql, null);
			}
			int ridColumnIndex = c.getColumnIndexOrThrow(ridColumn);
			int useridColumnIndex = c.getColumnIndexOrThrow(useridColumn);
			int nickColumnIndex = c.getColumnIndexOrThrow(nickColumn);
			int userfaceColumnIndex = c.getColumnIndexOrThrow(userfaceColumn);
			int groupidColumnIndex = c.getColumnIndexOrThrow(groupidColumn);
			int writetimeColumnIndex = c.getColumnIndexOrThrow(writetimeColumn);
			while (c.moveToNext()) {
				GroupSendBean b = new GroupSendBean();
				b.rid = c.getInt(ridColumnIndex);
				b.groupid = c.getInt(groupidColumnIndex);
				b.userid = c.getInt(useridColumnIndex);
				b.nick = c.getString(nickColumnIndex);
				b.userface = c.getString(userfaceColumnIndex);
				b.writetime = c.getLong(writetimeColumnIndex);
				sends.add(b);
			}
		} catch (Exception e) {
			LogUtil.log("t_groupsend-getList error2:" + e.toString());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return sends;
	}

}

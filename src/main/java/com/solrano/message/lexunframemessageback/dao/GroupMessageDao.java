/*
 * Records, per recipient, how a message sent to many recipients is progressing, using the SQLite
 * table t_group_message. insertMessages writes one row per recipient in state 0, updateSendState
 * raises the state of a message's rows, and getMessageList reads them back through toMessageList.
 * Once no row of a message stays below state 3, updateSendState also sets the matching t_message
 * row to state 3, so this table drives the parent message's final state. Errors are logged and
 * swallowed.
 */
package com.solrano.message.lexunframemessageback.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.message.frame.service.LogUtil;
import com.solrano.message.lexunframemessageback.bean.GroupSendBean;
import com.solrano.message.lexunframemessageback.bean.GroupSendMessageBean;

import java.util.ArrayList;
import java.util.List;

public class GroupMessageDao extends BaseTable {
	/**
	 * These column names are shared by createTableSql, the queries and toMessageList, so renaming
	 * one here reaches all of them. The t_message statement in updateSendState uses its own
	 * literal names.
	 */
	public final String ridColumn = "rid";
	public final String groupidColumn = "groupid";
	public final String msgridColumn = "msgrid";
	public final String useridColumn = "userid";
	public final String nickColumn = "nick";
	public final String contentColumn = "content";
	public final String errormsgColumn = "errormsg";
	public final String sendstateColumn = "sendstate";
	public final String writetimeColumn = "writetime";

	/**
	 * Gives null, not an empty list, for a null or empty cursor, so getMessageList returns null
	 * both when there are no rows and when the query fails. The cursor is not closed here.
	 */
	private List<GroupSendMessageBean> toMessageList(Cursor c) {
		if (c == null || c.getCount() == 0) {
			return null;
		}
		List<GroupSendMessageBean> messages = new ArrayList<GroupSendMessageBean>();
		int ridColumnIndex = c.getColumnIndexOrThrow(ridColumn);
		int groupidColumnIndex = c.getColumnIndexOrThrow(groupidColumn);
		int msgridColumnIndex = c.getColumnIndexOrThrow(msgridColumn);
		int useridColumnIndex = c.getColumnIndexOrThrow(useridColumn);
		int nickColumnIndex = c.getColumnIndexOrThrow(nickColumn);
		int contentColumnIndex = c.getColumnIndexOrThrow(contentColumn);
		int errormsgColumnIndex = c.getColumnIndexOrThrow(errormsgColumn);
		int sendstateColumnIndex = c.getColumnIndexOrThrow(sendstateColumn);
		int writetimeColumnIndex = c.getColumnIndexOrThrow(writetimeColumn);
		while (c.moveToNext()) {
			GroupSendMessageBean m = new GroupSendMessageBean();
			m.rid = c.getInt(ridColumnIndex);
			m.groupid = c.getInt(groupidColumnIndex);
			m.msgrid = c.getInt(msgridColumnIndex);
			m.userid = c.getInt(useridColumnIndex);
			m.nick = c.getString(nickColumnIndex);
			m.content = c.getString(contentColumnIndex);
			m.errormsg = c.getString(errormsgColumnIndex);
			m.sendstate = c.getInt(sendstateColumnIndex);
			m.writetime = c.getLong(writetimeColumnIndex);
			messages.add(m);
		}
		return messages;
	}

	public GroupMessageDao(Context context) {
		super("t_group_message");
		this.context = context;
	}

	private Context context;

	/**
	 * 创建数据表语句
	 * **/
	protected String createTableSql() {
		String createSql = "create table if not exists t_group_message (";
		createSql += ridColumn + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,";
		createSql += groupidColumn + " INTEGER,";
		createSql += msgridColumn + " INTEGER,";
		createSql += useridColumn + " INTEGER,";
		createSql += nickColumn + " VARCHAR,";
		createSql += contentColumn + " VARCHAR,";
		createSql += errormsgColumn +" VARCHAR,";
		createSql += sendstateColumn +" INTEGER,";
		createSql += writetimeColumn + " LONG";
		createSql += ");";
		return createSql;
	}

	/**
	 * 获取消息的群发记录
	 * **/
	public List<GroupSendMessageBean> getMessageList(int msgrid) {
		List<GroupSendMessageBean> messages = null;
		SQLiteDatabase db = DatabaseManager.getInstance(this.context).getReadableDatabase();
		try {
			String querySql = "select * from t_group_message where " + msgridColumn + " = " + msgrid+" order by "+sendstateColumn +" desc, "+ridColumn+" asc";
			messages = toMessageList(db.rawQuery(querySql, null));
		} catch (Exception e) {
			LogUtil.log("t_group_message-getList error:" + e.toString());
		}
		return messages;
	}

	/**
	 * 批量插入
	 * **/
	public void insertMessages(List<GroupSendBean> sendList, Long msgrid, String content) {
		if (sendList == null || sendList.size() == 0) {
			return;
		}
		for (int i = 0; i < sendList.size(); i++) {
			insertMessage(sendList.get(i), msgrid, content);
		}
	}

	/**
	 * Each new row starts at sendstate 0 with an empty error message, and writetime holds the
	 * current time in milliseconds.
	 */
	private void insertMessage(GroupSendBean sendBean, Long msgrid,String content) {
		SQLiteDatabase db = DatabaseManager.getInstance(this.context).getDatabase();
		try {
			ContentValues values = new ContentValues();
			values.clear();
			values.put(groupidColumn, sendBean.groupid);
			values.put(msgridColumn, msgrid);

			values.put(useridColumn, sendBean.userid);
			values.put(nickColumn, sendBean.nick);
			values.put(contentColumn, content);
			values.put(errormsgColumn, "");
			values.put(sendstateColumn, 0);//未发送
			values.put(writetimeColumn, System.currentTimeMillis());
			db.insert("t_group_message", null, values);
		} catch (Exception e) {
			LogUtil.log("t_group_message-insertOne error:" + e.toString());
		}
	}

	public void updateSendState(Long msgrid, int userid, int sendState,String errormsg) {
		SQLiteDatabase db = DatabaseManager.getInstance(this.context).getDatabase();
		Cursor c = null;
		try {
			String useridstr = "";
			// A userid of 10000 or more limits the update to that recipient, while a smaller
			// value, such as 0, updates every row of the message. For example, msgrid 42, userid
			// 10005 and state 3 gives "... where msgrid = 42 and userid = 10005 and sendstate <
			// 3".
			if (userid >= 10000) {
				// 只更新该用户的状态
				useridstr = " and " + useridColumn + " = " + userid;
			}
			// The "sendstate < 3" filter leaves rows already at 3 or above untouched, so a state
			// of 3 or more is never overwritten here. The errormsg argument is not written by this
			// statement.
			String updateSql = "update t_group_message set "+ sendstateColumn + " = " + sendState+ " where "+ msgridColumn + " = " + msgrid + useridstr	+ " and " + sendstateColumn + " < 3";
			db.execSQL(updateSql);
			// Only whether any row of the message is still below 3 matters, so one row is enough.
			String querySql = "select * from t_group_message where "+ msgridColumn + " = " + msgrid+ " and " + sendstateColumn + " < 3" + " limit 1";
			c = db.rawQuery(querySql, null);
			// A count of 0 means every row has reached 3 or more, or the message has no rows at
			// all. Either way the t_message row with rid equal to msgrid is set to 3, but only if
			// its objuserid is negative.
			if (c.getCount() == 0) {
				updateSql = "update t_message set sendstate = 3 where rid = "+ msgrid + " and objuserid < 0";
				db.execSQL(updateSql);
			}
		} catch (Exception e) {
			LogUtil.log("t_group_message-updateSendState error:"+ e.toString());
		} finally {
			if (c != null) {
				c.close();
			}
		}

	}
}

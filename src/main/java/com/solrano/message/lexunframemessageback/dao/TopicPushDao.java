/*
 * Stores pushed topic messages in t_msg_topic_push, each tied to a sid and an id. saveTopicPush
 * appends a row after rejecting a null bean and any sid or id of zero or below. exists reports
 * whether a sid and id pair is stored, deleteTopicPush removes it, and getTopicPushListBySid
 * returns one sid's rows newest first. saveTopicPush does no duplicate check, so saving the same
 * pair twice gives two rows; exists is the check offered for that. Each database method calls
 * prepareDatabase on its handle before the SQL.
 */
package com.solrano.message.lexunframemessageback.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.message.lexunframemessageback.LogUtil;
import com.solrano.message.lexunframemessageback.bean.TopicPushBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名:TopicPushDao.java
 * 描 述:主题的推送消息
 */
public class TopicPushDao extends BaseTable {

	/**
	 * Used only to reach DatabaseManager on each call.
	 */
	private Context context;

	public TopicPushDao(Context context) {
		super("t_msg_topic_push");
		this.context = context;
	}
	/**
	 * rid never reaches the bean, but getTopicPushListBySid sorts on it to put the newest rows
	 * first.
	 */
	public final String columnRid = "rid";
	public final String columnTypeid = "typeid";
	public final String columnSid = "sid";
	public final String columnId = "id";
	public final String columnTopictitle = "topictitle";
	public final String columnTopicdes = "topicdes";
	public final String columnContent = "content";
	public final String columnIco = "ico";
	
	/**
	 * Maps seven columns per row; rid is skipped, so beans from here cannot say which row they
	 * came from.
	 */
	private List<TopicPushBean> toTopicPushList(Cursor cursor) {
		List<TopicPushBean> list = new ArrayList<TopicPushBean>();

		int typeid = cursor.getColumnIndexOrThrow(columnTypeid);
		int sid = cursor.getColumnIndexOrThrow(columnSid);
		int id = cursor.getColumnIndexOrThrow(columnId);
		int topictitle = cursor.getColumnIndexOrThrow(columnTopictitle);
		int topicdes = cursor.getColumnIndexOrThrow(columnTopicdes);
		int content = cursor.getColumnIndexOrThrow(columnContent);
		int ico = cursor.getColumnIndexOrThrow(columnIco);
		while (cursor.moveToNext()) {
			TopicPushBean item = new TopicPushBean();
			item.typeid=cursor.getInt(typeid);
			item.sid=cursor.getInt(sid);
			item.id =cursor.getInt(id);
			item.topictitle = cursor.getString(topictitle);
			item.topicdes = cursor.getString(topicdes);
			item.content = cursor.getString(content);
			item.ico = cursor.getString(ico);
			list.add(item);
		}
		return list;
	}
	@Override
	protected String createTableSql() {
		String sql = "create table if not exists t_msg_topic_push (";
		sql += columnRid + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,";
		sql += columnTypeid + " INTEGER,";
		sql += columnSid + " INTEGER,";
		sql += columnId + " INTEGER,";
		sql += columnTopictitle + " VARCHAR,";
		sql += columnTopicdes + " VARCHAR,";
		sql += columnContent + " VARCHAR,";
		sql += columnIco + " VARCHAR";
		sql += ");";
		return sql;
	}
	
	/**
	 * 根据sid查询推送列表  没有记录时返回null
	 * @param sid
	 */
	public List<TopicPushBean> getTopicPushListBySid(int sid) {
		SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase();
		prepareDatabase(db);
		// This stays null when the query throws as well as when the sid has no rows, so callers
		// must handle null rather than an empty list.
		List<TopicPushBean> topicPushList = null;
		try {
			//重点:最新的显示在最上面,倒叙排列
			String selectSql = "select * from t_msg_topic_push where "+columnSid+" = "+sid + " ORDER BY " + columnRid +" DESC";
			// For rids 4, 9 and 15 under one sid, the list comes back as 15, 9, 4.
			Cursor cursor = db.rawQuery(selectSql, null);
			if (cursor.getCount() > 0) {
				topicPushList = toTopicPushList(cursor);
			}
			cursor.close();
		} catch (Exception e) {
			LogUtil.log("t_msg_topic_push-getMessageUser error:" + e.toString());
		}
		return topicPushList;
	}
	
	/**
	 * 将推送过来的数据 保存到数据库里
	 * @param topicPushBean
	 */
	public void saveTopicPush(TopicPushBean topicPushBean) {
		// A null bean or a sid or id of zero or below is dropped without a log entry.
		if (topicPushBean == null || topicPushBean.id<=0 || topicPushBean.sid<=0) {
			return;
		}
		ContentValues contentValues = new ContentValues();
		SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
		prepareDatabase(db);
			try {
				contentValues.clear();
				contentValues.put(columnTypeid, topicPushBean.typeid);
				contentValues.put(columnSid, topicPushBean.sid);
				contentValues.put(columnId, topicPushBean.id);
				contentValues.put(columnTopictitle, topicPushBean.topictitle);
				contentValues.put(columnTopicdes, topicPushBean.topicdes);
				contentValues.put(columnContent, topicPushBean.content);
				contentValues.put(columnIco, topicPushBean.ico);
				// Each call appends a new row whose rid comes from AUTOINCREMENT; an existing row
				// with the same sid and id is not replaced.
				db.insert("t_msg_topic_push", null, contentValues);
			} catch (Exception e) {
				LogUtil.log("t_msg_topic_push-insert error:" + e.toString());
			}
	}
	
	/**
	 * 根据sid--id判断是否存在
	 * @return
	 */
	public boolean exists(int sid,int id) {
		// Stays false when the query throws, so an error reads the same as not stored.
		boolean result = false;
		SQLiteDatabase db = DatabaseManager.getInstance(context)
				.getReadableDatabase();
		prepareDatabase(db);
		try {
			// sid and id are ints concatenated into the SQL, and any matching row, even a
			// duplicate, makes the result true.
			String selectSql = "select * from t_msg_topic_push where "+columnSid+" = "+sid+" and "+columnId+" = "+id;
			Cursor cursor = db.rawQuery(selectSql, null);
			if (cursor.getCount() > 0) {
				result = true;
			}
			cursor.close();
		} catch (Exception e) {
			LogUtil.log("t_msg_topic_push-isEsistTopicPushBean error:" + e.toString());
		}
		return result;
	}
	
	/**
	 * 根据sid--id删除本地推送记录
	 * @return
	 */
	public boolean deleteTopicPush(int sid,int id) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase();
			prepareDatabase(db);
			// The values are bound as strings, and the integer affinity of the sid and id columns
			// converts, for example, "7" to 7 before comparing.
			int count = db.delete("t_msg_topic_push",
					columnSid + "=? and " + columnId + "=?",
					new String[] { sid+"", id+"" });
			// db.delete returns the number of rows removed, so true means at least one row went;
			// for example, two stored copies of the pair are both removed and the method returns
			// true.
			if (count > 0) {
				return true;
			}
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}

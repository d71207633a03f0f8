/*
 * Caches forum topic lists and per-user vote records in local SQLite tables reached through
 * DatabaseManager. Topic rows are keyed by a cache tag plus a forum id: saveTopics first clears
 * that key with deleteTopics and then inserts the new list in one transaction, and getTopics reads
 * the rows for a key back. Votes are written by addVote and looked up by hasVoted. Each data
 * method locks on the object returned by the manager's getHelper() around its database work and
 * opens its own database handle.
 */
package com.solrano.sjgslib.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.sjgslib.bean.TopicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴子 缓存
 */
public class TopicCache {
	/**
	 * Used only to look up the DatabaseManager instance on each call; no database handle is kept
	 * between calls.
	 */
	private Context context;

	/**
	 * 构造方法
	 * 
	 * @param _context
	 *            上下文
	 */
	public TopicCache(Context _context) {
		context = _context;
	}

	/**
	 * 删除贴子
	 * 
	 * @param cacheTag
	 *            缓存标识
	 * @param forumid
	 *            版块id
	 */
	public int deleteTopics(int cacheTag, int forumid) {
		// Returns the number of rows deleted, or 0 when none matched or an exception was caught
		// and printed.
		int iResult = 0;
		SQLiteDatabase db = null;
		String whereClause = "cachetag=? and forumid=?";
		String[] whereArgs = { String.valueOf(cacheTag), String.valueOf(forumid) };
		synchronized (DatabaseManager.getInstance(this.context).getHelper()) {
		try {
			db = DatabaseManager.getInstance(this.context).getWritableDatabase();
				db.beginTransaction();
				// 删除贴子
				iResult = db.delete("t_topic", whereClause, whereArgs);
				// With no matching rows the transaction is left unmarked, so endTransaction rolls
				// it back; nothing was changed, so the outcome is the same.
				if (iResult != 0) {
					db.setTransactionSuccessful();
				}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// db stays null if getWritableDatabase threw, in which case no transaction was begun
			// and there is nothing to end or close.
			if (db != null) {
				db.endTransaction();
				db.close();
			}
		}
		}

		return iResult;
	}

	/**
	 * 添加投票情况
	 * 
	 * @param userId
	 *            用户id
	 * @param topicId
	 *            贴子id
	 * @param itemId
	 *            投票项目id
	 */
	public boolean addVote(int userId, int topicId, int itemId) {
		// Becomes true only when the transaction ran without an exception; the row id returned by
		// insert is not examined, and caught exceptions are dropped without being printed.
		boolean isSuccess = false;
		SQLiteDatabase db = null;
		synchronized (DatabaseManager.getInstance(this.context).getHelper()) {
		try {
			db = DatabaseManager.getInstance(this.context).getWritableDatabase();
				db.beginTransaction();
				ContentValues values = new ContentValues();
				values.put("TopicID", topicId);
				values.put("userid", userId);
				values.put("itemid", itemId);
				values.put("AddTime", System.currentTimeMillis());
				// No check for an earlier vote by the same user on the same topic is made here;
				// hasVoted reports true as soon as one matching row exists.
				db.insert("t_topic_vote", null, values);
				db.setTransactionSuccessful();
				isSuccess = true;
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.endTransaction();
				db.close();
			}
		}
		}
		return isSuccess;
	}

	/**
	 * 保存贴子
	 * 
	 * @param cacheTag
	 *            缓存标识
	 * @param forumid
	 *            版块id
	 * @param topics
	 *            贴子集合
	 */
	public boolean saveTopics(int cacheTag, int forumid, List<TopicBean> topics) {
		boolean bResult = false;
		// Null or empty input returns false before anything is deleted, so an empty list never
		// clears an existing cache entry.
		if (topics == null || topics.size() == 0) {
			return bResult;
		}

		SQLiteDatabase db = null;
		synchronized (DatabaseManager.getInstance(this.context).getHelper()) {
		try {
			// deleteTopics commits in its own transaction and closes its database before the
			// inserts begin, so if the insert batch throws, the old rows for this key are already
			// gone. Its nested synchronized block does not deadlock when it locks the same helper
			// object, because Java monitors are reentrant.
			deleteTopics(cacheTag, forumid);
			db = DatabaseManager.getInstance(this.context).getWritableDatabase();
				db.beginTransaction();
				for (int i = 0; i < topics.size(); i++) {
					TopicBean bean = topics.get(i);
					ContentValues values = new ContentValues();
					values.put("topicid", bean.topicid);
					values.put("userid", bean.userid);
					values.put("nick", bean.nick);
					// The forumid column comes from each bean, not from the forumid argument, so
					// getTopics(cacheTag, forumid) finds only beans whose own forumid equals it;
					// saving with forumid 12 a bean whose forumid is 7 stores a row that
					// getTopics(tag, 12) will not return.
					values.put("forumid", bean.forumid);
					values.put("forumname", bean.forumname);
					values.put("title", bean.title);
					values.put("credate", bean.credate);
					values.put("istop", bean.istop);
					values.put("isgood", bean.isgood);
					values.put("prevpath", bean.prevpath);
					values.put("state", bean.state);
					values.put("topictype", bean.topictype);
					values.put("rlydate", bean.rlydate);
					values.put("readtotal", bean.readtotal);
					values.put("rlycount", bean.rlycount);
					values.put("isFoot", bean.isFoot);
					values.put("rank", bean.rank);
					values.put("pid", bean.pid);
					values.put("fromapp", bean.fromapp);
					values.put("score", bean.score);
					values.put("tstate", bean.tstate);
					values.put("cid", bean.cid);
					values.put("classid", bean.classid);
					values.put("reason", bean.reason);
					values.put("freescore", bean.freescore);
					values.put("rlyuserid", bean.rlyuserid);
					values.put("rlynick", bean.rlynick);
					values.put("headimg", bean.headimg);
					values.put("descrip", bean.descrip);
					values.put("actscore", bean.actscore);
					values.put("lat", bean.lat);
					values.put("lng", bean.lng);
					values.put("addr", bean.addr);
					values.put("distance", bean.distance);
					// cachetag comes from the argument and, together with forumid, forms the key
					// that deleteTopics and getTopics filter on.
					values.put("cachetag", cacheTag);
					values.put("AddTime", System.currentTimeMillis());
					db.insert("t_topic", null, values);
				}
				// All inserts commit together; an exception in any of them skips this line, so
				// endTransaction rolls back the whole batch and false is returned.
				db.setTransactionSuccessful();
				bResult = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.endTransaction();
				db.close();
			}
		}
		}
		return bResult;
	}

	/**
	 * 获取贴子
	 * 
	 * @param cacheTag
	 *            缓存标识
	 * @param forumid
	 *            版块id
	 * @return 贴子集合
	 */
	public List<TopicBean> getTopics(int cacheTag, int forumid) {
		// The returned list is never null: it is empty when no rows match, and if an exception is
		// caught mid-read it holds the beans built before the failure.
		List<TopicBean> list = new ArrayList<TopicBean>();
		Cursor cursor = null;
		try {
			synchronized (DatabaseManager.getInstance(this.context).getHelper()) {
				SQLiteDatabase db = DatabaseManager.getInstance(this.context).getReadableDatabase();
				String selection = "cachetag=? and forumid=?";
				String[] selectionArgs = { String.valueOf(cacheTag), String.valueOf(forumid) };
				// Ascending _id gives the stored order, which matches the saved list's order when
				// _id grows with each insert.
				String orderBy = "_id asc";
				cursor = db.query("t_topic", null, selection, selectionArgs, null, null, orderBy);
				while (cursor.moveToNext()) {
					TopicBean bean = new TopicBean();
					// Each column is read by name with the getter matching what saveTopics stored:
					// long for credate and rlydate, float for actscore, double for lat, lng and
					// distance, and int or String for the rest.
					bean.topicid = cursor.getInt(cursor.getColumnIndex("topicid"));
					bean.userid = cursor.getInt(cursor.getColumnIndex("userid"));
					bean.nick = cursor.getString(cursor.getColumnIndex("nick"));
					bean.forumid = cursor.getInt(cursor.getColumnIndex("forumid"));
					bean.forumname = cursor.getString(cursor.getColumnIndex("forumname"));
					bean.title = cursor.getString(cursor.getColumnIndex("title"));
					bean.credate = cursor.getLong(cursor.getColumnIndex("credate"));
					bean.istop = cursor.getInt(cursor.getColumnIndex("istop"));
					bean.isgood = cursor.getInt(cursor.getColumnIndex("isgood"));
					bean.prevpath = cursor.getString(cursor.getColumnIndex("prevpath"));
					bean.state = cursor.getInt(cursor.getColumnIndex("state"));
					bean.topictype = cursor.getInt(cursor.getColumnIndex("topictype"));
					bean.rlydate = cursor.getLong(cursor.getColumnIndex("rlydate"));
					bean.readtotal = cursor.getInt(cursor.getColumnIndex("readtotal"));
					bean.rlycount = cursor.getInt(cursor.getColumnIndex("rlycount"));
					bean.isFoot = cursor.getInt(cursor.getColumnIndex("isFoot"));
					bean.rank = cursor.getInt(cursor.getColumnIndex("rank"));
					bean.pid = cursor.getInt(cursor.getColumnIndex("pid"));
					bean.fromapp = cursor.getInt(cursor.getColumnIndex("fromapp"));
					bean.score = cursor.getInt(cursor.getColumnIndex("score"));
					bean.tstate = cursor.getInt(cursor.getColumnIndex("tstate"));
					bean.cid = cursor.getInt(cursor.getColumnIndex("cid"));
					bean.classid = cursor.getInt(cursor.getColumnIndex("classid"));
					bean.reason = cursor.getString(cursor.getColumnIndex("reason"));
					bean.freescore = cursor.getInt(cursor.getColumnIndex("freescore"));
					bean.rlyuserid = cursor.getInt(cursor.getColumnIndex("rlyuserid"));
					bean.rlynick = cursor.getString(cursor.getColumnIndex("rlynick"));
					bean.headimg = cursor.getString(cursor.getColumnIndex("headimg"));
					bean.descrip = cursor.getString(cursor.getColumnIndex("descrip"));
					bean.actscore = cursor.getFloat(cursor.getColumnIndex("actscore"));
					bean.lat = cursor.getDouble(cursor.getColumnIndex("lat"));
					bean.lng = cursor.getDouble(cursor.getColumnIndex("lng"));
					bean.addr = cursor.getString(cursor.getColumnIndex("addr"));
					bean.distance = cursor.getDouble(cursor.getColumnIndex("distance"));
					list.add(bean);
				}

				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return list;
	}

	/**
	 * 获取投票情况
	 * 
	 * @param userId
	 *            用户id
	 * @param topicId
	 *            贴子id
	 * @return 投票情况 false：未投票；true:已投票
	 */
	public boolean hasVoted(int userId, int topicId) {
		// Stays false when no row matches and also when the query throws.
		boolean hasVoted = false;
		Cursor cursor = null;
		try {
			synchronized (DatabaseManager.getInstance(this.context).getHelper()) {
				SQLiteDatabase db = DatabaseManager.getInstance(this.context).getReadableDatabase();
				String selection = "userid=? and TopicID=?";
				String[] selectionArgs = { String.valueOf(userId), String.valueOf(topicId) };
				cursor = db.query("t_topic_vote", null, selection, selectionArgs, null, null, null);
				// One matching row is enough; duplicate vote rows for the same user and topic
				// still give true.
				if (cursor.moveToNext()) {
					hasVoted = true;
				}

				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return hasVoted;
	}
}

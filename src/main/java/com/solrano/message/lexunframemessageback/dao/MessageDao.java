/*
 * Stores chat messages in the SQLite table t_message and reads them back as MessageBean lists.
 * Each statement gets its database from DatabaseManager using the context kept at construction,
 * and most statements call the inherited prepareDatabase first. Rows are written by insertMessage,
 * which skips one-to-one messages from blocked users and repeated msgid values. Every reader turns
 * its cursor into beans through toMessageList. A conversation is keyed by userid and objuserid,
 * where groupid 0 marks a one-to-one chat and, when listing or deleting, groupid equal to
 * objuserid marks a group. The update methods change the send state, content, content2 or file
 * fields of one row by rid. Database methods catch exceptions and log them through LogUtil, so
 * callers see an empty list, 0 or null instead.
 */
package com.solrano.message.lexunframemessageback.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.solrano.message.frame.service.LogUtil;
import com.solrano.message.lexunframemessageback.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息表t_message访问类
 *
 */
public class MessageDao extends BaseTable {

	/**
	 * 行标识Id字段名称
	 */
	public final String columnRid = "rid";
	
	/**
	 * 当前用户潜在的目标用户
	 */
	public final String columnObjUserId = "objuserid";
	
	/**
	 * 目标用户
	 */
	public final String columnObjUserNick = "objusernick";
	
	/**
	 * 当前用户
	 */
	public final String columnUserId = "userid";
	
	/**
	 * 消息Id
	 */
	public final String columnMsgId = "msgid";
	
	/**
	 * 发送者
	 */
	public final String columnSenderId = "senderid";
	
	/**
	 * 接收者Id
	 */
	public final String columnReceiverId = "receiverid";
	
	/**
	 * 消息内容
	 */
	public final String columnContent = "content";
	
	/**
	 * 是否多行文本
	 */
	public final String columnHaveMore = "havemore";
	
	/**
	 * 附加内容
	 */
	public final String columnContent2 = "content2";
	
	/**
	 * 消息时间
	 */
	public final String columnWriteTime = "writetime";
	
	/**
	 * 头像
	 */
	public final String columnUserFace = "userface";
	
	/**
	 * 发送状态
	 */
	public final String columnSendState = "sendstate";
	
	/**
	 * 媒体文件后缀
	 */
	public final String columnFileExt = "fileext";
	
	/**
	 * 媒体文件大小
	 */
	public final String columnFileSize = "filesize";
	
	/**
	 * 语音长度
	 */
	public final String columnVoiceLength = "voicelength";
	
	/**
	 * 预留扩展字段1
	 */
	public final String columnKeep1 = "keep1";
	
	/**
	 * 预留扩展字段2
	 */
	public final String columnKeep2 = "keep2";
	
	/**
	 * 预留扩展字段3
	 */
	public final String columnKeep3 = "keep3";
	
	/**
	 * 预留扩展字段4
	 */
	public final String columnKeep4 = "keep4";
	
	/**
	 * 预留扩展字段5（存放消息类型）
	 */
	public final String columnKeep5 = "keep5";
	
	/**
	 * 预留扩展字段6
	 */
	public final String columnKeep6 = "keep6";
	
	/**
	 * 群组id
	 */
	public final String columnGroupId = "groupid";
	
	/**
	 * 上下文环境
	 */
	private Context context;
	
	/**
	 * 构造函数
	 * 
	 * @param context 上下文环境
	 */
	public MessageDao(Context context) {
		// The table name goes to the base class, and the context is kept so that each method can
		// look up DatabaseManager.
		super("t_message");
		this.context = context;
	}
	
	/**
	 * 将Cursor转为List 
	 * @param cursor
	 * @return List<MessageBean>
	 */
	private List<MessageBean> toMessageList(Cursor cursor) {
		ArrayList<MessageBean> list = new ArrayList<MessageBean>();
		// Column indexes are looked up once before the loop. A missing column throws
		// IllegalArgumentException, which every caller's catch block turns into an empty list or
		// null.
		int iRid = cursor.getColumnIndexOrThrow(columnRid);
		int iObjUserId = cursor.getColumnIndexOrThrow(columnObjUserId);
		int iObjUserNick = cursor.getColumnIndexOrThrow(columnObjUserNick);
		int iUserId = cursor.getColumnIndexOrThrow(columnUserId);
		int iMsgId = cursor.getColumnIndexOrThrow(columnMsgId);
		int iSenderId = cursor.getColumnIndexOrThrow(columnSenderId);
		int iReceiverId = cursor.getColumnIndexOrThrow(columnReceiverId);
		int iContent = cursor.getColumnIndexOrThrow(columnContent);
		int iHaveMore = cursor.getColumnIndexOrThrow(columnHaveMore);
		int iContent2 = cursor.getColumnIndexOrThrow(columnContent2);
		int iWriteTime = cursor.getColumnIndexOrThrow(columnWriteTime);
		int iUserFace = cursor.getColumnIndexOrThrow(columnUserFace);
		int iSendState = cursor.getColumnIndexOrThrow(columnSendState);
		int iFileExt = cursor.getColumnIndexOrThrow(columnFileExt);
		int iFileSize = cursor.getColumnIndexOrThrow(columnFileSize);
		int iVoiceLength = cursor.getColumnIndexOrThrow(columnVoiceLength);
		int iKeep1 = cursor.getColumnIndexOrThrow(columnKeep1);
		int iKeep2 = cursor.getColumnIndexOrThrow(columnKeep2);
		int iKeep3 = cursor.getColumnIndexOrThrow(columnKeep3);
		int iKeep4 = cursor.getColumnIndexOrThrow(columnKeep4);
		int iKeep5 = cursor.getColumnIndexOrThrow(columnKeep5);
		int iGroupId = cursor.getColumnIndexOrThrow(columnGroupId);
		// The cursor starts before the first row, so this loop visits every row once. An empty
		// result gives an empty list.
		while (cursor.moveToNext()) {
			MessageBean bean = new MessageBean();
			bean.rid = cursor.getLong(iRid);
			bean.objuserid = cursor.getInt(iObjUserId);
			bean.objusernick = cursor.getString(iObjUserNick);
			bean.userid = cursor.getInt(iUserId);
			bean.msgid = cursor.getLong(iMsgId);
			bean.receiverid = cursor.getInt(iReceiverId);
			bean.senderid = cursor.getInt(iSenderId);
			bean.content = cursor.getString(iContent);
			bean.havemore = cursor.getInt(iHaveMore);
			bean.content2 = cursor.getString(iContent2);		
			bean.writetime = cursor.getLong(iWriteTime);
			bean.userface = cursor.getString(iUserFace);
			bean.sendstate = cursor.getInt(iSendState);
			bean.fileext = cursor.getString(iFileExt);
			bean.filesize = cursor.getInt(iFileSize);
			bean.voicelength = cursor.getInt(iVoiceLength);
			bean.keep1 = cursor.getString(iKeep1);
			bean.keep2 = cursor.getString(iKeep2);
			bean.keep3 = cursor.getString(iKeep3);
			bean.keep4 = cursor.getString(iKeep4);
			bean.groupid = cursor.getInt(iGroupId);
			// keep5 holds the message type as text. For example, "3" becomes 3, while null, "" or
			// a non-numeric value such as "x" falls back to 1.
			String ktype = cursor.getString(iKeep5);
			if (ktype != null && !TextUtils.isEmpty(ktype)) {
				try {
					bean.msgtype = Integer.parseInt(ktype);
				} catch (Exception e) {
					bean.msgtype = 1;
				}
			} else {
				bean.msgtype = 1;
			}
			list.add(bean);
		}
		
		return list;
	}
	
	/**
	 * 新增记录
	 * @param bean
	 * @return Long
	 */
	public Long insertMessage(MessageBean bean) {
		// A null bean returns the same 0 as a blocked user, a duplicate or a failed insert, so the
		// caller cannot tell these cases apart.
		if (bean == null) {
			return 0L;
		}
		
		boolean isBlacked = false;
		
		// The block list is checked only for one-to-one messages. Any t_black_user row that pairs
		// this userid with objuserid as blackuserid stops the insert. If the query throws,
		// isBlacked stays false and the insert goes ahead.
		if (bean.groupid == 0) {
	        SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase(); 
	        String querySql = "select * from t_black_user where userid = " + bean.userid + " and blackuserid = " + bean.objuserid;
	        Cursor cursor = null;
	        try {
	        	cursor = db.rawQuery(querySql, null);
	        	isBlacked = cursor.getCount() != 0;
	        } catch (Exception e) {
	        	LogUtil.log("t_message-insert error1:" + e.toString());
	        } finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		
		if (!isBlacked) {
			ContentValues v = new ContentValues ();
			SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase(); 
			prepareDatabase(db);
			Cursor cur = null;
			Cursor cursor = null;
			try {
				// Duplicates are detected per user by msgid, and only when msgid is positive, so
				// rows with msgid 0 are never treated as duplicates. Returning from inside the try
				// still runs the finally block that closes both cursors.
				if (bean.msgid > 0) {
					String query = "select * from t_message where msgid = " + bean.msgid + " and userid = " + bean.userid;
					cur = db.rawQuery(query, null);
					if (cur.getCount() > 0) {
						return 0L;
					}
				}

				// For one-to-one messages with an empty face or nickname, both values are copied
				// from the first matching t_session row, and they stay unchanged if no row exists.
				// Both fields must be non-null here: a null throws into the catch below, and 0 is
				// returned without inserting.
				if (bean.groupid == 0 && (bean.userface.length() == 0 || bean.objusernick.length() == 0)) {
					String querySession = "select objusernick, userface from t_session where userid = " + bean.userid + " and objuserid = " + bean.objuserid;
					cursor = db.rawQuery(querySession, null);
					if (cursor.moveToNext()) {
						bean.objusernick = cursor.getString(0);
						bean.userface = cursor.getString(1);
					}
				}

				v.clear();
				// rid is not set, so SQLite assigns it through AUTOINCREMENT. keep5 is written as
				// the raw string, and toMessageList parses it back into msgtype when the row is
				// read.
				v.put(columnMsgId, bean.msgid);
				v.put(columnObjUserId, bean.objuserid);
				v.put(columnObjUserNick, bean.objusernick);
				v.put(columnUserId, bean.userid);
				v.put(columnSenderId, bean.senderid);
				v.put(columnReceiverId, bean.receiverid);
				v.put(columnContent, bean.content);
				v.put(columnHaveMore, bean.havemore);
				v.put(columnContent2, bean.content2);
				v.put(columnWriteTime, bean.writetime);
				v.put(columnUserFace, bean.userface);
				v.put(columnSendState, bean.sendstate);
				v.put(columnFileExt, bean.fileext);
				v.put(columnFileSize, bean.filesize);
				v.put(columnVoiceLength, bean.voicelength);
				v.put(columnKeep1, bean.keep1);
				v.put(columnKeep2, bean.keep2);
				v.put(columnKeep3, bean.keep3);
				v.put(columnKeep4, bean.keep4);
				v.put(columnKeep5, bean.keep5);
				v.put(columnGroupId, bean.groupid);
				// SQLiteDatabase.insert returns the new rid, or -1 if the insert fails without
				// throwing.
				return db.insert("t_message", null, v);
			} catch(Exception e) {
				LogUtil.log("t_message-insert error2:" + e.toString());
			} finally {
				if (cur != null) {
					cur.close();
				}
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		return 0L;
	}

	/**
	 * 
	 * @param userId 当前用户id
	 * @param objUserId 对方id
	 * @param rowid 只取rid小于该值的记录，0表示不限
	 * @param pageSize 条数
	 * @param isGroup 0-非群组消息
	 * @return list<MessageBean>
	 */
	public List<MessageBean> getMessageList(int userId,int objUserId,  int rowid, int pageSize, int isGroup) {
		List<MessageBean> list = new ArrayList<MessageBean>();
		SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase(); 
		prepareDatabase(db);
		Cursor cursor = null;
		// A rowid of 0 is replaced with 1000000, so the rid < rowid filter becomes a fixed upper
		// bound rather than matching nothing.
		if(rowid==0){
			rowid = 1000000 ;
		}
		
		try {
			String querySql = " where userid = " + userId;
			// A one-to-one chat requires groupid 0. A group chat requires groupid to equal
			// objUserId, because the group's id is stored as objuserid.
			if (isGroup == 0) {
				querySql += " and objuserid = " + objUserId + " and groupid = 0";
			} else {
				querySql += " and objuserid = " + objUserId + " and groupid = " + objUserId;
			}
			// The inner query takes the pageSize newest rows below the bound, and the outer query
			// re-sorts them oldest first. For example, with rids 1 to 50, rowid 0 and pageSize 20,
			// the result is rids 31 to 50. Passing 31 on the next call then returns rids 11 to 30.
			querySql = "select * from (select * from t_message" + 
						querySql + 
						" and rid <" + rowid + 
						" order by rid desc limit " + pageSize + 
						") order by rid";
			cursor = db.rawQuery(querySql, null); 
			list = toMessageList(cursor);
		} catch (Exception e) {					
			LogUtil.log("t_message-getList error:" + e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}
	
	/**
	 * 删除指定会话下的消息记录
	 * @param userid 当前用户id
	 * @param objuserid 对方id
	 * @param isGroup 0-非群组消息
	 */
	public void deleteMessages(int userid, int objuserid, int isGroup) {
		SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase(); 
		prepareDatabase(db);
		
		try {
			String sql;
			// The conversation is matched the same way as in getMessageList. Unlike deleteMessage,
			// this leaves the t_session row in place.
			if (isGroup == 0) {
				sql = "delete from t_message where "+
						columnUserId+" = " + userid + " and " +
						columnObjUserId + " = " + objuserid + " and groupid = 0";
			} else {
				sql = "delete from t_message where "+
						columnUserId+" = " + userid + " and " +
						columnObjUserId + " = " + objuserid + " and groupid = " + objuserid;
			}
			db.execSQL(sql);
		} catch (Exception e) {
			LogUtil.log("t_message-delMsg error:" + e.toString());
		}
	}
	
	/**
	 * 消息发送响应更新状态
	 * @param sendState 发送状态
	 * @param rid 消息Id
	 * @param receiverid 接收者id
	 */
	public void updateMsgState(Long rid, int sendState, int receiverid) {
		LogUtil.log("updateMsgState:rid=" + rid + " sendstate=" + sendState);
		
		SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase(); 
		
		Cursor cur = null;
		try {
			// The stored receiverid and groupid of the row are read first. If no row matches, both
			// stay 0 and neither override below applies.
			String sql1 = "select receiverid, groupid from t_message where rid = " + rid + " limit 1";
			cur = db.rawQuery(sql1, null);
			int oldReceiverid = 0;
			int groupid = 0;
			if (cur.moveToNext()) {
				oldReceiverid = cur.getInt(0);
				groupid = cur.getInt(1);
			}
			// A negative stored receiverid forces state 2 and replaces the caller's receiverid, so
			// the WHERE clause still matches that row.
			if (oldReceiverid < 0) {
				sendState = 2;
				receiverid = oldReceiverid;
			} 
			// For a group row, the state is forced to 2 and the row only matches if its receiverid
			// equals its groupid.
			if (groupid > 0) {
				receiverid = groupid;
				sendState = 2;
			}
			// Rows whose sendstate is already 3 or higher are never changed, and neither is a row
			// whose receiverid differs. For example, if the stored receiverid is -5, calling with
			// rid 7, state 1 and receiverid 9 sets state 2 where rid is 7 and receiverid is -5.
			String sql2 = "update t_message set " + columnSendState + " = " + sendState + " where " + columnRid + " = " + rid + " and sendstate < 3 and receiverid = " + receiverid;
			db.execSQL(sql2);
			LogUtil.log(sql2);
		} catch (Exception e) {
			LogUtil.log("updateMsgState error:rid=" + rid + 
					" sendstate=" + sendState + " " + e.toString() + "**"  + e.getMessage());
		} finally {
			if (cur != null) {
				cur.close();
			}						
		}
	}
	
	/**
	 * 查询短消息列表
	 * 
	 * @return List<MessageBean>
	 */
	public List<MessageBean> queryMessageList(int userid, int objUserId, int group) {
		List<MessageBean> list = new ArrayList<MessageBean>();
		SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase(); 
		prepareDatabase(db);
		Cursor cursor = null;
		try {
			String querySql;
			// The filter matches getMessageList but has no paging, so the whole conversation is
			// returned in ascending rid order.
			if (group == 0) {
				querySql = "select * from t_message where " + columnUserId + " = " + userid + " and " + columnObjUserId+" = " + objUserId + " and groupid = 0 order by rid";
			} else {
				querySql = "select * from t_message where " + columnUserId + " = " + userid + " and " + columnObjUserId+" = " + objUserId + " and " + columnGroupId + " = " + objUserId + " order by rid";
			}
			
			cursor = db.rawQuery(querySql, null); 
			list = toMessageList(cursor);
		} catch (Exception e) {					
			LogUtil.log("t_message-getList error:" + e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}						
		}
		return list;
	}
	
	/**
	 * 建表语句
	 */
	protected String createTableSql() {  
		// "if not exists" makes running this statement again harmless. AUTOINCREMENT keeps rids
		// increasing and never reuses them, which the rid-based paging in getMessageList depends
		// on.
		String sql = "create table if not exists t_message (";
		sql += columnRid + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,";
		sql += columnObjUserId + " INTEGER,";
		sql += columnObjUserNick + " VARCHAR,";
		sql += columnUserId + " INTEGER,";
		sql += columnMsgId + " LONG,";
		sql += columnSenderId + " INTEGER,";
		sql += columnReceiverId + " INTEGER,";
		sql += columnContent + " VARCHAR,";
		sql += columnHaveMore + " INTEGER default '0',";
		sql += columnContent2 + " VARCHAR,";
		sql += columnWriteTime + " LONG,";
		sql += columnUserFace + " VARCHAR,";
		sql += columnSendState + " INTEGER,";
		sql += columnFileExt + " VARCHAR,";
		sql += columnFileSize + " INTEGER,";
		sql += columnVoiceLength + " INTEGER,";
		sql += columnKeep1 + " VARCHAR,";
		sql += columnKeep2 + " VARCHAR,";
		sql += columnKeep3 + " VARCHAR,";
		sql += columnKeep4 + " VARCHAR,";
		sql += columnKeep5 + " VARCHAR,";
		sql += columnKeep6 + " VARCHAR,";
		sql += columnGroupId + " INTEGER";
		sql += ");";
		return sql;
	}
	
	/**
	 * 删除短信息，会话下已无消息时同时删除会话
	 * 
	 * @return >0--成功,0--失败 
	 */
	public int deleteMessage(MessageBean bean) {
		SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
		prepareDatabase(db);
		Cursor cursor = null;
		int count = 0;
		try {
			// count holds only the number of t_message rows deleted, and it is the value returned.
			// A null bean throws here, and 0 is returned.
			count = db.delete("t_message", columnRid +" = " + bean.rid, null);
        	String where = " userid = " + bean.userid;
        	// The remaining-messages check matches a one-to-one chat by objuserid and a group chat
        	// by groupid.
        	if (bean.groupid == 0) {
        		where += " and objuserid = " + bean.objuserid;
        	} else {
        		where += " and groupid = " + bean.groupid;
        	}
        	String querySql = "select * from t_message where " + where;
        	cursor = db.rawQuery(querySql, null); 
        	// When no message is left, t_session rows are deleted with the same WHERE clause, so
        	// t_session must have matching userid, objuserid and groupid columns.
        	if (cursor.getCount() == 0) {
        		db.delete("t_session", where, null);
        	}
		} catch (Exception e) {
			LogUtil.log("t_message-delMessage error:" + e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}
	
	
	/**
	 * The given value is written into content2, not into sendstate.
	 */
	public int updateFriendState(Long rid, int sendstate){
		int rowid = 0;
		SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase(); 
		prepareDatabase(db);
		try{
			String sql = "update t_message set content2 = "+sendstate+" where rid = "+rid;
			db.execSQL(sql);
			// The method returns 1 whenever the statement does not throw, even if no row has this
			// rid.
			rowid =1;
		} catch (Exception e) {
			LogUtil.log("t_message-friendUpdateState error:" + e.toString());
		} 
		return rowid;
	}
	
	
	/**
	 * 服务端返回发送失败时记录结果
	 * @param rid 消息Id
	 * @param result 返回结果
	 * @param receiverid 接收者id
	 */
	public void updateServerSendFail(Long rid, String result, int receiverid) {
		SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase(); 
		prepareDatabase(db);
		try{
			// The result text is bound as a parameter, so it is stored exactly as given. sendstate
			// becomes -2 only on the row whose receiverid matches.
			String sql = "update t_message set content2 = ?, sendstate = -2 where rid = "+ rid + " and receiverid = " + receiverid;
			db.execSQL(sql, new Object[] { result });
		} catch (Exception e) {
			LogUtil.log("t_message-serverSendFail error:" + e.toString());
		}
	}
	
	/**
	 * 
	 * @param rid 消息Id
	 * @return MessageBean
	 */
	public MessageBean getMessageByRid(int rid){
		SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase(); 
		prepareDatabase(db);
		Cursor cursor = null;
		try {
			// If no row has this rid, get(0) throws IndexOutOfBoundsException, which the catch
			// turns into a null return. So null means either no row or an error.
			cursor = db.rawQuery("select * from t_message where RID =" + rid + ";", null);
			return (MessageBean)toMessageList(cursor).get(0);
			
		} catch (Exception e) {
			LogUtil.log("t_message-getMessageSendFail error:" + e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}
	
	/**
	 * 将写入超过240秒且发送状态仍为0的消息发送状态置为-1
	 */
	public void resetTimedOutSending() {
		SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
		try {
			// The cutoff is 240000 ms (240 s) before now, which assumes writetime is in epoch
			// milliseconds. For example, if now is 1000000, rows written before 760000 with
			// sendstate 0 become -1.
			Long time = System.currentTimeMillis() - 240000L;
			String del = "update t_message set sendstate = -1 " +
					"where writetime < " + time + " and sendstate = 0";
			db.execSQL(del);
		} catch (Exception e) {
			LogUtil.log("checkSend error: " + e.getMessage());
		}
	}
	
	/**
	 * 更新消息内容
	 * @param rid 消息Id
	 * @param filePath
	 */
	public void updateMediaContent(Long rid, String filePath) {
		SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase(); 
		
		try {
			// Only content is replaced. The path is bound as a parameter, so any characters are
			// stored as given.
			String hereSql = "update t_message set content = ? where " + columnRid + " = " + rid;
			db.execSQL(hereSql, new Object[] { filePath });
		} catch (Exception e) {
			LogUtil.log("updateMediaContent error: " + e.getMessage());
		}
	}
	
	/**
	 * 更新媒体文件信息(keep1、keep2、keep3、filesize)
	 * @param bean
	 */
	public void updateFileInfo(MessageBean bean) {
		// A null bean is ignored.
		if (bean != null) {
			SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase(); 
			prepareDatabase(db);
			try {
				// filesize is inserted as a quoted literal, and the INTEGER column converts it to
				// a number.
				String sql = "update t_message set keep2 = ?" + 
						", filesize = '" + bean.filesize + "', " +
						"keep1 = ?, keep3 = ?" + 
						" where rid = " + bean.rid;
				// The argument order keep2, keep1, keep3 follows the order of the three
				// placeholders in the statement.
				db.execSQL(sql, new Object[] { bean.keep2, bean.keep1, bean.keep3 });
			} catch (Exception e) {
				LogUtil.log("t_message-serverSendFail error:" + e.toString());
			}
		}
	}
}

/*
 * Caches chat rooms in t_chatroom and reads them back as ChatroomBean objects. saveChatroom
 * deletes any row with the bean's roomid and then inserts the bean, and saveChatrooms repeats that
 * for each element. getChatroom returns the first row for a roomid, and getAllChatrooms returns
 * all rows in rid order; both reads share toChatroomList. Errors are logged and turned into null
 * or an empty list.
 */
package com.solrano.message.lexunframemessageback.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.message.frame.service.LogUtil;
import com.solrano.message.lexunframemessageback.bean.ChatroomBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室数据库表对象
 */
public class ChatroomTable extends BaseTable {

	private Context context;

	public ChatroomTable(Context context) {
		super("t_chatroom");
		this.context = context;
	}

	/**
	 * Maps six columns into each bean; rid and writetime are not read. The loop starts from before
	 * the first row, so the cursor must be fresh.
	 */
	private List<ChatroomBean> toChatroomList(Cursor cursor) {
		List<ChatroomBean> list = new ArrayList<ChatroomBean>();
		int ridIndex = cursor.getColumnIndexOrThrow("roomid");
		int roomnameIndex = cursor.getColumnIndexOrThrow("roomname");
		int remarkIndex = cursor.getColumnIndexOrThrow("remark");
		int usercountIndex = cursor.getColumnIndexOrThrow("usercount");
		int maxusercountIndex = cursor.getColumnIndexOrThrow("maxusercount");
		int iconIndex = cursor.getColumnIndexOrThrow("icon");

		ChatroomBean chatroomBean = null;
		while (cursor.moveToNext()) {
			chatroomBean = new ChatroomBean();
			chatroomBean.roomid = cursor.getInt(ridIndex);
			chatroomBean.roomname = cursor.getString(roomnameIndex);
			chatroomBean.remark = cursor.getString(remarkIndex);
			chatroomBean.usercount = cursor.getInt(usercountIndex);
			chatroomBean.maxusercount = cursor.getInt(maxusercountIndex);
			chatroomBean.icon = cursor.getString(iconIndex);
			list.add(chatroomBean);
		}
		return list;
	}

	/**
	 * 获取聊天室对象根据聊天室ID
	 * 
	 * @param roomid
	 * @return 找不到或出错时返回 null
	 */
	public ChatroomBean getChatroom(int roomid) {
		SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(
				context).getReadableDatabase();
		List<ChatroomBean> list = new ArrayList<ChatroomBean>();
		Cursor cursor = null;
		try {
			cursor = sqLiteDatabase.rawQuery("select * from t_chatroom"
					+ " where roomid = " + roomid, null);
			list = toChatroomList(cursor);
			// Only the first row is used. Because saveChatroom deletes before inserting, a roomid
			// normally has only one row.
			if (list != null && list.size() > 0) {
				return list.get(0);
			}
		} catch (Exception e) {
			LogUtil.log("t_chatroom-getList error:" + e.toString());
			// Callers get null both on an error and when no row matches, and cannot tell the two
			// apart.
			return null;
		} finally {
			// This runs even after the return inside the try, so the cursor is closed on every
			// path.
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	protected String createTableSql() {
		String sql1 = "create table if not exists t_chatroom (";
		// The key is rid, not roomid, so roomid stays unique only because saveChatroom deletes
		// before inserting.
		sql1 += ("rid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,");
		sql1 += ("roomid INTEGER,");
		sql1 += ("roomname VARCHAR,");
		sql1 += ("remark VARCHAR,");
		sql1 += ("icon VARCHAR,");
		sql1 += ("usercount INTEGER,");
		sql1 += ("maxusercount INTEGER,");
		sql1 += ("writetime LONG ");
		sql1 += ");";
		return sql1;
	}

	/**
	 * 保存聊天室对象到数据库
	 * 
	 * @param chatroomBean
	 */
	public void saveChatroom(ChatroomBean chatroomBean) {
		if (chatroomBean != null) {
			ContentValues contentValues = new ContentValues();
			SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(
					context).getDatabase();

			contentValues.clear();
			contentValues.put("roomid", chatroomBean.roomid);
			contentValues.put("roomname", chatroomBean.roomname);
			contentValues.put("remark", chatroomBean.remark);
			contentValues.put("icon", chatroomBean.icon);
			contentValues.put("maxusercount", chatroomBean.maxusercount);
			contentValues.put("usercount", chatroomBean.usercount);
			contentValues.put("writetime", System.currentTimeMillis());
			try {
				// This delete runs unconditionally and has no effect when the room is not stored
				// yet.
				sqLiteDatabase
						.execSQL("delete from t_chatroom"
								+ " where roomid = " + chatroomBean.roomid);
				// Each save gets a new rid. If rooms 5 and 7 are saved and then room 5 is saved
				// again, getAllChatrooms returns 7 before 5.
				sqLiteDatabase.insert("t_chatroom", null, contentValues);
			} catch (Exception e) {
				LogUtil.log("t_chatroom-insert error:" + e.toString());
			}
		}
	}

	public void saveChatrooms(List<ChatroomBean> chatroomBeans) {
		// A null list throws a NullPointerException here. Null elements are skipped, because
		// saveChatroom ignores them.
		for (ChatroomBean chatroomBean : chatroomBeans) {
			saveChatroom(chatroomBean);
		}
	}

	/**
	 * 获取所有聊天室
	 */
	public List<ChatroomBean> getAllChatrooms() {
		Cursor cursor = null;
		SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(
				context).getReadableDatabase();
		List<ChatroomBean> list = new ArrayList<ChatroomBean>();
		try {
			cursor = sqLiteDatabase.rawQuery("select * from t_chatroom"
					+ " order by rid", null);
			list = toChatroomList(cursor);
		} catch (Exception e) {
			LogUtil.log("t_chatroom-getList error:" + e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}
}

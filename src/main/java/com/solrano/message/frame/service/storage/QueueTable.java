/*
 * Stores incoming socket messages in t_queue, keyed by pkid, so they can be handed out again
 * later. addMessage parses the JSON, skips feedback commands, and inserts a row only when no row
 * with that pkid exists yet. getPendingMessages returns rows older than a given number of seconds
 * that have fewer than 10 retries. updateRetry bumps the retry count and last time, and deleteOne
 * removes a row. Each method gets the shared connection through DatabaseHelper, which also calls
 * createTableSql when it builds or upgrades the file.
 */
package com.solrano.message.frame.service.storage;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solrano.common.util.JsonUtils;
import com.solrano.message.frame.service.bean.QueueBean;
import com.solrano.message.frame.service.bean.SocketMessage;
import com.solrano.message.frame.service.LogUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
public class QueueTable extends BaseTable {

	private Context context;
	
	public QueueTable(Context context)
	{
		super("t_queue");
		this.context = context;
	}
	
	public static final String PKID = "pkid";
	public static final String MSG = "msg";
	public static final String WRITETIME = "writetime";
	public static final String RETRY = "retry";
	public static final String LASTTIME = "lasttime";
	
	/**
	 * SQLite accepts the LONG and VARCHAR column types through type affinity, and "if not exists"
	 * keeps the statement from failing when the table is already there.
	 */
	public String createTableSql() {
		String sql = "create table if not exists t_queue (";
		sql += PKID + " VARCHAR PRIMARY KEY NOT NULL,";
		sql += MSG + " VARCHAR,";
		sql += WRITETIME + " LONG,";
		sql += RETRY +" INTEGER,";
		sql += LASTTIME + " LONG";
		sql += ");";
		return sql;
	}
	
	/**
	 * Returns null for a null cursor and otherwise one bean per remaining row.
	 * getColumnIndexOrThrow throws if a column is missing, and reading starts from the cursor's
	 * current position, so callers pass a fresh cursor.
	 */
	private List<QueueBean> toBeanList(Cursor cursor)
	{
		if(cursor==null)
			return null;
		List<QueueBean> items = new ArrayList<QueueBean>();
		
		int iPkid = cursor.getColumnIndexOrThrow(PKID);
		int iMsg = cursor.getColumnIndexOrThrow(MSG);
		int iWritetime = cursor.getColumnIndexOrThrow(WRITETIME);
		int iLasttime = cursor.getColumnIndexOrThrow(LASTTIME);
		int iRetry = cursor.getColumnIndexOrThrow(RETRY);
		
		while (cursor.moveToNext()){
			QueueBean item = new QueueBean();
			item.pkid = cursor.getString(iPkid);
			item.msg = cursor.getString(iMsg);
			item.retry = cursor.getInt(iRetry);
			item.writetime = cursor.getLong(iWritetime);
			item.lasttime = cursor.getLong(iLasttime);
			items.add(item);
		}
		return items;
	}
	
	
	/**
	 * 保存一条消息
	 * @param msg
	 * @return
	 */
	public int addMessage(String msg)
	{
		// Strings shorter than 10 characters return 0 before any parsing, and so does a null parse
		// result; message.cmd must be non-null or toLowerCase throws.
		if (msg.length() < 10)
			return 0;
		SocketMessage message = JsonUtils.fromJson(msg, SocketMessage.class);
		if (message == null)
			return 0;
		// Feedback commands report success (1) without being stored, matched case-insensitively.
		if ("feedback".equals(message.cmd.toLowerCase()))
		{
			return 1;
		}else
		{
			Cursor cursor = null;
			SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.clear();
			cv.put(PKID, message.pkid);
			cv.put(MSG, msg);
			cv.put(WRITETIME, System.currentTimeMillis());
			cv.put(RETRY, 0);
			cv.put(LASTTIME, System.currentTimeMillis());
			
			try{
				// A database error in the lookup or insert falls through to the 0 return after
				// finally closes the cursor; pkid is bound as a parameter.
				cursor = db.rawQuery("select " + PKID + " from t_queue where "+ PKID + " = ?", new String[]{String.valueOf(message.pkid)});
				//已存在该消息，不重复新增
				if (cursor.getCount() > 0)
					return 1;
				else{
					//新增消息
					db.insert("t_queue", null, cv);
					return 1;
				}
			}catch(Exception ex){
				ex.printStackTrace();
				LogUtil.log("t_queue-addOne error:"+ ex.toString());
			}finally{
				if(cursor != null){
					cursor.close();
				}
			}
			return 0;
		}
	}
	
	/**
	 * 取出保存的消息 sec 取几秒以前保存的消息
	 */
	public List<QueueBean> getPendingMessages(int sec)
	{
		List<QueueBean> items = new ArrayList<QueueBean>();
		SQLiteDatabase db = DatabaseHelper.getInstance(context).getReadableDatabase();
		// Calls the base hook, which is empty because this class does not override it.
		onUpgrade(db);
		Cursor cursor = null;
		try{
			// Example: with sec = 30 at now = 100000 ms, this selects rows with retry under 10
			// that were written before 70000 ms.
			String sql = "select * from t_queue where " + RETRY + " < 10 and ";
			sql += WRITETIME + " < " + (System.currentTimeMillis() - 1000 * sec) + "";
			cursor = db.rawQuery(sql , null);
			// If the query throws, the empty list created above is returned instead.
			items = toBeanList(cursor);
			return items;
		}catch(Exception ex){
			LogUtil.log("t_queue-getList error:"+ ex.toString());
		}finally{
			if(cursor != null)
				cursor.close();
		}
		return items;
	}
	
	/**
	 * 删除一条消息
	 */
	public void deleteOne(String pkid)
	{
		SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
		try{
			// Deleting a pkid that has no row affects nothing and raises no error.
			db.execSQL("delete from t_queue where " + PKID + " = ?", new Object[]{String.valueOf(pkid)});
		}catch(Exception ex){
			LogUtil.log("t_queue-delOne error:"+ ex.toString());
		}
	}
	
	/**
	 * 更新一条消息的状态
	 */
	public void updateRetry(String pkid)
	{
		SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
		try{
			// The timestamp is written into the SQL text, while pkid is bound as a parameter; a
			// pkid with no row updates nothing.
			db.execSQL("update t_queue set " + RETRY + " = retry + 1, " + LASTTIME + " = "+ 
						System.currentTimeMillis() + " where " + PKID + " = ?", new Object[]{String.valueOf(pkid)});
		}catch(Exception ex){
			Log.d("retry", ex.toString());
			LogUtil.log("t_queue-updateRetry error:"+ex.toString());
		}
	}
}

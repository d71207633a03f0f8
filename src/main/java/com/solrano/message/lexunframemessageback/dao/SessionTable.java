/*
 * Stores one row per conversation in t_session for a user. Each row holds the other party or
 * group, a 15-character preview of the last message, an unread count, a pin flag and a time. Every
 * method gets the shared connection from DatabaseManager, builds SQL from the column-name fields
 * and logs SQL errors to LogUtil instead of throwing. addSession is the write path for new
 * messages: it inserts a new row or bumps the count of an existing one. getSessionList,
 * searchSessions and querySession read rows through toSessionList and hide partners listed in
 * t_black_user for that user.
 */
package com.solrano.message.lexunframemessageback.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.message.frame.service.bean.MessageUserInfo;
import com.solrano.message.lexunframemessageback.LogUtil;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.message.lexunframemessageback.bean.SessionBean;

import java.util.ArrayList;
import java.util.List;

public class SessionTable extends BaseTable {
	public final String columnRid = "rid";
	public final String columnUserid = "userid";
	public final String columnObjUserid="objuserid";
	public final String columnObjUserNick = "objusernick";
	public final String columnIsTop = "istop";
    public final String columnMsgCount = "msgcount";
    public final String columnContent = "content";
    public final String columnMsgRid = "msgrid";
    public final String columnUpdateTime = "updatetime";
    public final String columnUserFace = "userface";
    public final String columnMsgType = "msgtype";
    public final String columnIsGroup = "isgroup";
    public final String columnSid = "sid";
    private Context context;
    public SessionTable(Context context) {
       super("t_session");
       this.context = context;
    }

    /**
     * 格式化查询的直接数据
     * 
     * @param cursor
     */
    private List<SessionBean> toSessionList(Cursor cursor) {
    	// Every column except rid must be in the cursor, because getColumnIndexOrThrow throws for
    	// a missing one; extra columns such as mc are ignored. Rows are read from the cursor's
    	// current position to its end.
    	List<SessionBean> items = new ArrayList<SessionBean>();
    	int colIndex_User = cursor.getColumnIndexOrThrow(columnUserid);
    	int colIndex_ObjUser = cursor.getColumnIndexOrThrow(columnObjUserid);
    	int colIndex_ObjUserNick = cursor.getColumnIndexOrThrow(columnObjUserNick);
    	int colIndex_IsTop = cursor.getColumnIndexOrThrow(columnIsTop);
        int colIndex_MsgCount = cursor.getColumnIndexOrThrow(columnMsgCount);
        int colIndex_Content = cursor.getColumnIndexOrThrow(columnContent);
        int colIndex_MsgRid = cursor.getColumnIndexOrThrow(columnMsgRid);
        int colIndex_UpdateTime = cursor.getColumnIndexOrThrow(columnUpdateTime);
        int colIndex_UserFace = cursor.getColumnIndexOrThrow(columnUserFace);
        int colIndex_MsgType = cursor.getColumnIndexOrThrow(columnMsgType);
        int colIndex_IsGroup = cursor.getColumnIndexOrThrow(columnIsGroup);
        int colIndex_Sid = cursor.getColumnIndexOrThrow(columnSid);
        SessionBean item;
        while (cursor.moveToNext()) {
        	item = new SessionBean();
        	item.userid = cursor.getInt(colIndex_User);
        	item.objuserid = cursor.getInt(colIndex_ObjUser);
        	item.objusernick = cursor.getString(colIndex_ObjUserNick);
        	item.istop = cursor.getInt(colIndex_IsTop);
        	item.msgcount = cursor.getInt(colIndex_MsgCount);
        	item.content = cursor.getString(colIndex_Content);
        	item.msgrid = cursor.getLong(colIndex_MsgRid);
        	item.updatetime = cursor.getLong(colIndex_UpdateTime);
        	item.userface = cursor.getString(colIndex_UserFace);
        	item.msgtype = cursor.getInt(colIndex_MsgType);
        	item.isgroup = cursor.getInt(colIndex_IsGroup);
        	item.sid = cursor.getInt(colIndex_Sid);
        	
        	items.add(item);
        }
        return items;
    }
    
    
	/**
	 * Only addSession calls this, after finding no row with the same userid, objuserid, isgroup
	 * and sid. item.content and item.objusernick must be non-null, because both are dereferenced
	 * before the try.
	 */
	private void insertSession(SessionBean item){
		ContentValues values = new ContentValues();
		SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
		prepareDatabase(db);

		//只保留文本
		String content=item.content.replaceAll("(\\(img/\\)[^\\(]+\\(/img\\)|\\(url=[^\\)]+\\)|\\(/url\\)|<img[^/]+/>|<[^\\<\\>]+>)", "");
		
		//没有昵称，用uid  
		String objusernick=item.objusernick.length() == 0 ? (item.objuserid + "") : item.objusernick;
		
	    //要插入的内容，长度限制到15
	    String content2 =  content.length() > 15 ? (content.substring(0,15) ) : content;	 
	    
		// content has had (img/)…(/img) spans, (url=…) and (/url) markers and any <…> tag removed,
		// then been cut to 15 characters. For example, "<b>Hello</b> world, how are you" becomes
		// "Hello world, ho". An empty nick has been replaced by objuserid as text.
		values.clear();
		values.put(columnUserid, item.userid);
		values.put(columnObjUserid, item.objuserid);		
		values.put(columnObjUserNick, objusernick);
		values.put(columnIsTop, item.istop);
		values.put(columnMsgCount, item.msgcount);
		values.put(columnContent, content2);			
		values.put(columnMsgRid, item.msgrid);
		// Stores the moment of insert, not item.updatetime. The update branch of addSession uses
		// item.updatetime instead.
		values.put(columnUpdateTime, System.currentTimeMillis());
		values.put(columnUserFace, item.userface);
		values.put(columnMsgType, item.msgtype);
		values.put(columnIsGroup, item.isgroup);
		values.put(columnSid, item.sid);
		
		try{
			// A failed insert is only logged, and addSession still returns true.
			db.insert("t_session", null, values);
		}catch(Exception ex){
			LogUtil.log("t_session-insert error:"+ex.toString());
		}			
	}
	
	/**
	 * 删除
	 * 
	 * @param userid
	 * @param objuserid
	 * @param isgroup
	 * @return 删除行数
	 */
	public int deleteSession(int userid,int objuserid,int isgroup) {
		// Matches on userid, objuserid and isgroup only, so rows for every sid of that pair are
		// deleted. Returns 0 when delete throws.
		int result = 0;
		SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
		prepareDatabase(db);
		
		try{
		    result = db.delete("t_session", columnUserid + " = " + userid + " and "
				+ columnObjUserid + " = " + objuserid + " and "
				+ columnIsGroup + " = "+ isgroup
				, null);
		}catch(Exception ex){
			LogUtil.log("t_session-deleteOne error:"+ex.toString());
		  
		}
	
		return result;
	}
	
	/**
	 * 取得会话
	 * @param userid
	 * @param objuserid
	 */
	public SessionBean getSession(int userid, int objuserid) {
		// sid is fixed at 0, so this returns only the default-sid row for the pair, or null.
		return querySession(userid, objuserid, 0);
	}
	
	
    /**
     * 添加
     *
     * @param item
     */
    public Boolean addSession(SessionBean item,boolean isRedDot) {
        // Returns true only when a new row was inserted. Returns false when an existing row was
        // updated or an error occurred.
        Boolean blnResult = false;
        SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
        prepareDatabase(db);
        Cursor cursor = null;
        
        try { 
        	//查询和更新共用的条件
            String sqlWhere =    " where " + columnUserid + " = " + item.userid + " and "
                                   + columnObjUserid + " = " + item.objuserid + " and "
                                   + columnIsGroup + " = " + item.isgroup+ " and "
                                   + columnSid+"=" +item.sid;
            
            // The where clause also matches sid, unlike deleteSession and updateSession, so the
            // same pair with different sid values keeps separate rows.
            cursor = db.rawQuery("select " + columnMsgCount + " from t_session "
                        + sqlWhere , null);
            
            if(cursor == null || cursor.getCount() == 0)
            {	
            	// A red-dot-only event starts a new session at 0 unread; a real message starts it
            	// at 1.
            	item.msgcount = isRedDot ? 0 : 1;            
        		insertSession(item);
        		blnResult = true;            	
            }else{
            	//如果是群会话，现查找群
            	if(item.isgroup > 0){
            		// The group's name and icon replace the item's values, but they reach the row
            		// only when isRedDot is false.
            		GroupBean hisGroup = new GroupDao(context).getGroup(item.objuserid);
            		if(hisGroup != null){
            			item.objusernick = hisGroup.groupname;
            			item.userface = hisGroup.groupicon;
            		}
            	}
            	
            	String temp = "";
            	List<Object> bindArgs = new ArrayList<Object>();
            	// Placeholder order must match bindArgs: face, then nick, then content's ?. A
            	// red-dot update therefore binds only content.
            	if (!isRedDot) {
            		temp = " " + columnUserFace + " = ?,"
            				+ " " + columnObjUserNick + " = ?,";
            		bindArgs.add(item.userface);
            		bindArgs.add(item.objusernick);
            	}

            	// 只保留文本
            	String content = item.content.replaceAll(
            			"(\\(img/\\)[^\\(]+\\(/img\\)|\\(url=[^\\)]+\\)|\\(/url\\)|<img[^/]+/>|<[^\\<\\>]+>)",
            			"");
            	//只取15个字符
            	content =  content.length() > 15 ? (content.substring(0,15) ) : content;
            	bindArgs.add(content);
      
            	// The count goes up by 1 on every update, red dot or not. For example, a stored 3
            	// becomes 4, and content, time, type and pin are taken from item.
            	db.execSQL("update t_session set "
            			+ temp
            			+ columnMsgCount + " = " + columnMsgCount + " + 1, "
            			+ columnContent + " = ?, "
            			+ columnUpdateTime + " = " + item.updatetime + ", "
            			+ columnMsgType + " = " + item.msgtype + ", "
            			+ columnIsTop + " = " + item.istop
            			+ sqlWhere, bindArgs.toArray());
            	blnResult = false;                
            }
        } catch (Exception ex) {
        	LogUtil.log("t_session-addSession error:"+ex.toString()+"**"+ex.getMessage());
        } finally {
        	if (cursor != null) {
        		cursor.close();
        	}
        }
        	
        return blnResult;
    }   

    
	/**
	 * Because the statement is create-if-not-exists, it can run on every open without harm. rid is
	 * the only key, so one row per userid, objuserid, isgroup and sid depends on addSession
	 * checking before it inserts.
	 */
	protected String createTableSql(){
		String tempSql="";
	    tempSql = tempSql + "create table if not exists t_session ("
	    +columnRid + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
	    + columnUserid + " INTEGER,"
	    + columnObjUserid + " INTEGER,"
	    + columnObjUserNick + " VARCHAR,"
	    + columnIsTop + " INTEGER,"
	    + columnMsgCount + " INTEGER,"
	    + columnContent + " VARCHAR,"
	    + columnMsgRid + " LONG,"
	    + columnUpdateTime + " LONG,"
	    + columnUserFace + " VARCHAR,"
	    + columnMsgType + " INTEGER,"
	    + columnIsGroup + " INTEGER default(0),"
	    + columnSid + " INTEGER default(0) "	    
	    + ");";
		return tempSql;
	}

    /**
     * Returns null when the query fails, and an empty list when the user has no visible sessions.
     */
    public List<SessionBean> getSessionList(int userId) {
    	SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase();
        prepareDatabase(db);        
        Cursor cursor = null;
        List<SessionBean> items=null;
        try {
        	// mc is 1 for any row with unread messages, so rows sort unread first, then pinned,
        	// then newest. For example, an unread unpinned row comes before a read pinned one.
        	cursor =db.rawQuery(
                    "select "
                            + " (case when "+columnMsgCount+" > 0 then 1 else 0 end) as mc,"
                            + columnUserid + ","
                            + columnMsgCount + ","
                            + columnObjUserid + ","
                            + columnObjUserNick + ","
                            + columnIsTop + ","
                            + columnContent + ","
                            + columnMsgRid + ","
                            + columnUpdateTime + ","
                            + columnUserFace + ","
                            + columnMsgType + ","
                            + columnIsGroup + ","
                            + columnSid
                            + " from t_session"
                            + " where " + columnUserid + " = " + userId
                            + " and " + columnObjUserid
                            + " not in(select blackuserid from t_black_user where userid = "+userId+")"
                            + " order by mc desc," +columnIsTop + " desc," + columnUpdateTime + " desc" ,
                    null);
            items = toSessionList(cursor);
        } catch (Exception ex) {
        	LogUtil.log("t_session-getList error:"+ex.toString());
        } finally {
        	if (cursor != null) {
                cursor.close();
            }
        }

        return items;
    }
  
    /**
     * Returns null when the query fails.
     */
    public List<SessionBean> searchSessions(int uid, String key){
    	SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase();
        prepareDatabase(db);        
        Cursor cursor = null;
        List<SessionBean> items = null;
        try {
            // Wrapping the key in % gives a substring match, and doubling single quotes keeps it
            // inside the SQL literal. For example, o'b becomes '%o''b%'. Any % or _ typed in the
            // key still acts as a LIKE wildcard.
            String fuzzyKey = ("%" + key + "%").replace("'", "''");
            // objuserid is also compared with LIKE, so digits in the key match partial ids; for
            // example, "12" matches 3125.
            cursor = db.rawQuery("select * from t_session"
            		+ " where " + columnUserid + " = " + uid 
                    + " and " + columnObjUserid
                    + " not in(select blackuserid from t_black_user where userid = "+uid+")"
            		+ " and (" + columnObjUserid + " like '" + fuzzyKey + "' or "
            		        + columnObjUserNick + " like '" + fuzzyKey + "' or "
            		        + columnContent + " like '" + fuzzyKey + "')" , null);
            items = toSessionList(cursor);
        } catch (Exception e) {
        	LogUtil.log("t_session-search error:"+e.toString());
        } finally {
        	if (cursor != null) {
        		cursor.close();
        	}
        }
        	
        return items;
    }
    
    /**
     * 更新
     *
     * @param item
     */
    public void updateSession(MessageUserInfo item) {
    	//数据不完全
    	if(item.auserface.length() == 0 && item.anick.length() == 0){
    		return;
    	}
    	        
        // Reached only when at least one of auserface and anick is non-empty, so the SET list is
        // never empty. Both fields must be non-null.
        SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
        prepareDatabase(db);
        try {
        	
        	String strSql = "update t_session set ";
            if (item.auserface.length() > 0) {
    			strSql += " " + columnUserFace + " = '" + item.auserface.replace("'", "''") + "'";
    		}
            if(item.anick.length() > 0){
            	// The comma is added only when face was also set. For example, an empty face and
            	// nick "Amy" give set objusernick = 'Amy'.
            	strSql +=  (item.auserface.length() > 0 ? "," : "")  
                    + " " + columnObjUserNick + " = '" + item.anick.replace("'", "''") + "' ";
            }
            // Updates every sid for the pair, using auserid as the partner id.
            strSql += " where " + columnUserid + " = " + item.uid + " and "
                                   + columnObjUserid + " = " + item.auserid + " and "
                                   + columnIsGroup + " = " + item.isgroup;
            db.execSQL(strSql);
        } catch (Exception ex) {
            LogUtil.log("t_session-updateSession error:"+ex.toString());
        }
    }


    /***
	 * 清除消息数
	 */
	public int clearMsgCount(int userid, int objuserid, int isgroup) {
		int result = 0;
		SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase();
		prepareDatabase(db);
		try {
			ContentValues values = new ContentValues();
			values.put(columnMsgCount, 0);
			// The msgcount > 0 condition makes the result count only sessions that actually had
			// unread messages. A result of 0 means nothing changed or the update failed. Rows for
			// every sid are matched.
			result = db.update("t_session", values,
					  columnUserid + " = " + userid
					+ " and " + columnObjUserid +" = " + objuserid
					+ " and " + columnMsgCount + " > 0" 
					+ " and " + columnIsGroup +" = " + isgroup, null);

		} catch (Exception ex) {
			LogUtil.log("t_session-clearSession error:"+ex.toString());
		}
		return result;
	}


	/**
	 * 清除群会话
	 */
	public void clearGroupSessions(int userid) {
		SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
		try {
			// Deletes the user's group sessions whose group id is not among the user's groups from
			// GroupDao. For example, groups 3 and 7 give not in(3, 7).
			String sql = "delete from t_session where "+columnIsGroup+" = 1 and "+columnUserid+" = "+userid;
			List<GroupBean> groups = new GroupDao(context).getUserGroups(userid);
			// With a null or empty group list the filter is left off, so every group session of
			// the user is deleted.
			if(groups != null && groups.size() > 0){
				String ids = "";
				for(int i =0; i< groups.size(); i++){
					ids +=  (i == 0 ? "" : ", ") + groups.get(i).groupid; 
				}
				sql += " and "+columnObjUserid+" not in("+ids+")"; 
			}
			db.execSQL(sql);

		} catch (Exception ex) {
			LogUtil.log("t_session-clearGroup error:"+ex.toString());
		}
	}

	/**
	 * 按会话取
	 * @param userid
	 * @param objuserid
	 * @param sid
	 */
	public SessionBean querySession(int userid,int objuserid, int sid) {
		SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase();
		prepareDatabase(db);
		Cursor cursor = null;
		SessionBean item = null;
		try {
			// Matches sid exactly and excludes blacklisted partners; the first row by pin, then
			// time, is taken.
			cursor = db.rawQuery("select "
					+ "* from t_session"
					+ " where " + columnUserid + " = " + userid
					+ " and " + columnSid + " = " + sid
					+ " and " + columnObjUserid
					+ " = " + objuserid
					+ " and " + columnObjUserid
					+ " not in(select blackuserid from t_black_user where userid = "+userid+")"
					+ " order by " + columnIsTop + " desc, "
					+ columnUpdateTime + " desc"
					, null);
			
			List<SessionBean> items = toSessionList(cursor);
			// With no matching row, get(0) throws, the catch logs it, and the method returns null.
			item = items.get(0);
		} catch (Exception ex) {
			LogUtil.log("t_session-getList error:"+ex.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return item;
	} 
   
}

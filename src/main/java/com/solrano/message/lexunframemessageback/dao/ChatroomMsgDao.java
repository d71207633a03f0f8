/*
 * Stores and updates chat messages in the SQLite table t_chatroom_msg, reading rows back through
 * toBeanList, which maps them onto ChatroomMsgBeanAttach objects. Each method fetches a database
 * handle from DatabaseManager on every call, so the only state it keeps is the Context. Rows are
 * addressed either by the autoincrement itemno or by the addition string. insert uses addition as
 * a duplicate check, returning the existing row's itemno instead of adding a second row. Every
 * database call catches its own exceptions and passes them to LogUtil.log, so callers see failure
 * only as null, 0L, false or an unchanged row.
 */
package com.solrano.message.lexunframemessageback.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.message.frame.service.LogUtil;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天记录
 */
public class ChatroomMsgDao extends BaseTable {
    /**
     * Kept only so each method can ask DatabaseManager for the database; no handle is cached
     * between calls.
     */
    private Context context;

    /**
     * Passes the table name to BaseTable, which must match the name hard-coded in the SQL strings
     * below.
     */
    public ChatroomMsgDao(Context context) {
        super("t_chatroom_msg");
        this.context = context;
    }

    /**
     * 将游标数据转成bean
     * 
     * @param cursor
     * @return
     */
    private List<ChatroomMsgBeanAttach> toBeanList(Cursor cursor) {
        // A null cursor yields null rather than an empty list, so callers check for both.
        if (cursor == null) {
            return null;
        }
        List<ChatroomMsgBeanAttach> msgList = new ArrayList<ChatroomMsgBeanAttach>();
        // Column positions are resolved once, by name, before the loop, so the column order in
        // createTableSql does not matter; a missing column throws here, and every caller catches
        // that.
        int itemnoColumnIndex = cursor.getColumnIndexOrThrow("itemno");
        int ridColumnIndex = cursor.getColumnIndexOrThrow("rid");
        int roomIdColumnIndex = cursor.getColumnIndexOrThrow("roomid");
        int userIdColumnIndex = cursor.getColumnIndexOrThrow("userid");
        int nickColumnIndex = cursor.getColumnIndexOrThrow("nick");
        int ufaceColumnIndex = cursor.getColumnIndexOrThrow("userface");
        int contentColumnIndex = cursor.getColumnIndexOrThrow("content");
        int mTypeColumnIndex = cursor.getColumnIndexOrThrow("mtype");
        int addTionColumnIndex = cursor.getColumnIndexOrThrow("addition");
        int sendStateColumnIndex = cursor.getColumnIndexOrThrow("sendstate");
        int writeTimeColumnIndex = cursor.getColumnIndexOrThrow("writetime");
        int msgTypeColumnIndex = cursor.getColumnIndexOrThrow("msgtype");
        int fileExtColumnIndex = cursor.getColumnIndexOrThrow("fileext");
        int fileSizeColumnIndex = cursor.getColumnIndexOrThrow("filesize");
        int voiceLengthColumnIndex = cursor.getColumnIndexOrThrow("voicelength");
        int uploadSizeColumnIndex = cursor.getColumnIndexOrThrow("uploadsize");
        int uploadStateColumnIndex = cursor.getColumnIndexOrThrow("uploadstate");
        int localPathColumnIndex = cursor.getColumnIndexOrThrow("localpath");
        int totalSecColumnIndex = cursor.getColumnIndexOrThrow("totalsec");
        int msgTypeColumnIndex2 = cursor.getColumnIndexOrThrow("msgtype2");

        // Reads the cursor from its current position to the end; an empty result gives an empty
        // list, not null.
        while (cursor.moveToNext()) {
            ChatroomMsgBeanAttach bean = new ChatroomMsgBeanAttach();
            bean.itemno = cursor.getLong(itemnoColumnIndex);
            bean.rid = cursor.getInt(ridColumnIndex);
            bean.roomid = cursor.getInt(roomIdColumnIndex);
            bean.userid = cursor.getInt(userIdColumnIndex);
            bean.nick = cursor.getString(nickColumnIndex);
            bean.userface = cursor.getString(ufaceColumnIndex);
            bean.content = cursor.getString(contentColumnIndex);
            bean.mtype = cursor.getInt(mTypeColumnIndex);
            bean.addition = cursor.getString(addTionColumnIndex);
            bean.sendstate = cursor.getInt(sendStateColumnIndex);
            bean.writetime = cursor.getLong(writeTimeColumnIndex);
            bean.msgtype = cursor.getInt(msgTypeColumnIndex);
            bean.fileext = cursor.getString(fileExtColumnIndex);
            bean.filesize = cursor.getInt(fileSizeColumnIndex);
            bean.voicelength = cursor.getInt(voiceLengthColumnIndex);
            bean.uploadsize = cursor.getInt(uploadSizeColumnIndex);
            bean.uploadstate = cursor.getInt(uploadStateColumnIndex);
            bean.localpath = cursor.getString(localPathColumnIndex);
            bean.totalsec = cursor.getInt(totalSecColumnIndex);
            bean.msgtype2 = cursor.getInt(msgTypeColumnIndex2);
            msgList.add(bean);
        }
        return msgList;
    }

    /**
     * 根据itemno查数据
     * @param itemno
     * @return
     */
    public ChatroomMsgBeanAttach getOne(Long itemno) {
        ChatroomMsgBeanAttach bean = null;
        SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase();
        Cursor cursor = null;
        try {
            // Returns the first mapped row, or null when nothing matches or the query throws; the
            // cursor is closed in every case.
            cursor = db.rawQuery("select * from t_chatroom_msg where itemno = " + itemno, null);
            List<ChatroomMsgBeanAttach> list = toBeanList(cursor);
            if (list != null && list.size() > 0) bean = list.get(0);
        } catch (Exception e) {
            LogUtil.log("t_chatroom_msg-getOne error:" + e.toString());
        } finally {
            if (cursor != null) cursor.close();
        }

        return bean;
    }
    
    /**
     * 根据addition查数据
     */
    public ChatroomMsgBeanAttach getOneByAddition(String addition) {
        ChatroomMsgBeanAttach bean = null;
        SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase();
        Cursor cursor = null;
        try {
            // String.valueOf turns a null addition into the text "null", so a null argument
            // matches only rows storing that literal text, never rows whose addition is SQL NULL.
            cursor = db.rawQuery("select * from t_chatroom_msg where addition = ?",
                    new String[] { String.valueOf(addition) });
            List<ChatroomMsgBeanAttach> list = toBeanList(cursor);
            if (list != null && list.size() > 0) bean = list.get(0);
        } catch (Exception e) {
            LogUtil.log("t_chatroom_msg-getOneByAddition error:" + e.toString());
        } finally {
            if (cursor != null) cursor.close();
        }

        return bean;
    }

    /**
     * 添加数据，addition已存在时返回已有记录的itemno
     * 
     * @return itemno
     */
    public Long insert(ChatroomMsgBeanAttach bean) {
        Long itemnoResult = 0L;
        if (bean == null) {
            return itemnoResult;
        }
        Cursor cursor = null;
        ContentValues cv = new ContentValues();
        // A writetime of 0 is replaced with the current time on the caller's bean, even when an
        // existing row is later found and nothing is written.
        if (bean.writetime == 0) {
            bean.writetime = System.currentTimeMillis();
        }
        cv.clear();
        cv.put("rid", bean.rid);
        cv.put("roomid", bean.roomid);
        cv.put("userid", bean.userid);
        cv.put("nick", bean.nick);
        cv.put("userface", bean.userface);
        cv.put("content", bean.content);
        cv.put("mtype", bean.mtype);
        cv.put("addition", bean.addition);
        cv.put("sendstate", bean.sendstate);
        cv.put("writetime", bean.writetime);
        cv.put("msgtype", bean.msgtype);
        cv.put("fileext", bean.fileext);
        cv.put("filesize", bean.filesize);
        cv.put("voicelength", bean.voicelength);
        cv.put("uploadsize", bean.uploadsize);
        cv.put("uploadstate", bean.uploadstate);
        cv.put("localpath", bean.localpath);
        cv.put("totalsec", bean.totalsec);
        cv.put("msgtype2", bean.msgtype2);

        SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
        try {
            // Checks for an existing row with the same addition before writing, which keeps one
            // row per addition for rows added here. Example: if addition "abc" is already stored
            // at itemno 7, insert returns 7 and adds no row.
            cursor = db.rawQuery("select * from t_chatroom_msg where addition = ?",
                    new String[] { String.valueOf(bean.addition) });
            if (cursor.getCount() == 0) {
                // SQLiteDatabase.insert returns the new rowid, which is itemno here because itemno
                // is the INTEGER PRIMARY KEY, or -1 if the insert fails; an exception leaves the
                // result at 0L.
                itemnoResult = db.insert("t_chatroom_msg", null, cv);
            } else {
                if (cursor != null) {
                    // Only the first matching row's itemno is returned, and the bean's other
                    // fields are not written to it.
                    cursor.moveToNext();
                    itemnoResult = cursor.getLong(cursor.getColumnIndexOrThrow("itemno"));
                }
            }
        } catch (Exception e) {
            LogUtil.log("t_chatroom_msg-insert error:" + e.toString());
        } finally {
            if (cursor != null) cursor.close();
        }

        return itemnoResult;
    }

    @Override
    protected String createTableSql() {
        // "if not exists" lets this statement run again on a database that already has the table
        // without failing.
        String sql = "create table if not exists ";
        sql += "t_chatroom_msg" + " (";
        sql += "itemno" + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,";
        sql += "rid" + " INTEGER,";
        sql += "roomid" + " INTEGER,";
        sql += "userid" + " INTEGER,";
        sql += "nick" + " VARCHAR,";
        sql += "userface" + " VARCHAR,";
        sql += "content" + " VARCHAR,";
        sql += "mtype" + " INTEGER,";
        sql += "addition" + " VARCHAR,";
        sql += "sendstate" + " INTEGER,";
        sql += "writetime" + " LONG,";
        sql += "msgtype" + " INTEGER,";
        sql += "fileext" + " VARCHAR,";
        sql += "filesize" + " INTEGER,";
        sql += "voicelength" + " INTEGER,";
        sql += "localpath" + " VARCHAR,";
        sql += "uploadsize" + " INTEGER,";
        sql += "uploadstate" + " INTEGER,";
        sql += "totalsec" + " INTEGER,";
        sql += "msgtype2" + " INTEGER ";
        sql += ");";

        return sql;
    }

    /**
     * 更新消息发送状态
     * 
     * @param itemno
     * @param sendstate 2:发送成功   -2:发送失败
     */
    public void updateMsgState(Long itemno, int sendstate) {
        SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
        try {
            // The quoted value is stored as a number because sendstate has INTEGER affinity; if no
            // row has this itemno, nothing changes and no error is raised.
            db.execSQL("update t_chatroom_msg set sendstate = '" + sendstate + "' where itemno = " + itemno);
        } catch (Exception e) {
            LogUtil.log("t_chatroom_msg-updateMsgState error:" + e.toString());
        }
    }
    
    /**
     * 更新消息内容
     * @param itemno
     * @param content
     */
    public void updateContent(Long itemno, String content) {
        SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
        try {
            // The content is bound as a parameter; a null content is stored as the text "null"
            // because of String.valueOf.
            db.execSQL("update t_chatroom_msg set content = ? where itemno = " + itemno,
                    new Object[] { String.valueOf(content) });
        } catch (Exception e) {
            LogUtil.log("t_chatroom_msg-updateMsgRid error:" + e.toString());
        }
    }

    /**
     * 根据消息的唯一码和状态更新sendstate	 2:发送成功   -2:发送失败
     * @param addition
     * @param sendstate
     */
    public void updateMsgStateByAddition(String addition, int sendstate) {
        SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
        try {
            // Updates every row whose addition matches, not just the newest, and does nothing when
            // none match.
            db.execSQL("update t_chatroom_msg set sendstate = '" + sendstate + "' where addition = ?",
                    new Object[] { String.valueOf(addition) });
        } catch (Exception e) {
            LogUtil.log("t_chatroom_msg-updateMsgStateByAddition error:" + e.toString());
        }
    }
    /**
     * 更新未发送的消息的消息id
     * @param inMsgBean
     * @return 是否找到未发送的消息
     */
    public boolean updateUnsentMsg(ChatroomMsgBeanAttach inMsgBean) {
    	boolean exist = false;
        Cursor cursor = null;
        SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
        try {
            // Picks the newest row (highest itemno) for this user and addition that still has rid
            // 0.
            cursor = db.rawQuery("select itemno from t_chatroom_msg where rid = 0 and userid = " + inMsgBean.userid + " and addition = ? order by itemno desc limit 1", new String[] { String.valueOf(inMsgBean.addition) });
            if (cursor.moveToNext()) {
                int tempItemno = cursor.getInt(0);
                // The found itemno is written back onto the caller's bean so it can refer to the
                // stored row.
                inMsgBean.itemno = (long) tempItemno;
                // With a positive rid, only the rid column is written to the row; sendstate 2 is
                // set on the bean alone. Example: row 15 with rid 0, bean rid 88, gives row 15 rid
                // 88 and bean itemno 15, sendstate 2.
                if (inMsgBean.rid > 0) {
                    db.execSQL("update t_chatroom_msg set rid = " + inMsgBean.rid + " where itemno = " + tempItemno );
                    inMsgBean.sendstate = 2;
                }
                else {
                    // With a rid of 0 or below, the row is marked failed (-2) and the bean mirrors
                    // that state.
                    db.execSQL("update t_chatroom_msg set sendstate = -2 where itemno = " + tempItemno );
                    inMsgBean.sendstate = -2;
                }
                // Set only after the update succeeded, so an exception in either update makes the
                // method return false even though a row was found.
                exist = true;
            }
        } catch (Exception e) {
            LogUtil.log("t_chatroom_msg-updateMsgRid error:" + e.toString());
        } finally {
            if (cursor != null) cursor.close();
        }
        
        return exist;
    }

    /**
     * 更新上传信息
     */
    public void updateUploadInfo(ChatroomMsgBeanAttach bean) {
        // Overwrites filesize, localpath, uploadsize and uploadstate on the row matching
        // bean.itemno; other columns are left as they are.
        SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
        String sql = "";
        try {
            sql = "update t_chatroom_msg set ";
            sql += "filesize" + " = " + bean.filesize + ", ";
            sql += "localpath" + " = ?, ";
            sql += "uploadsize" + " = " + bean.uploadsize + ", ";
            sql += "uploadstate" + " = " + bean.uploadstate + " where ";
            sql += "itemno" + " = " + bean.itemno;
            // localpath is bound as a parameter while the numbers are inlined; a null localpath is
            // stored as the text "null".
            db.execSQL(sql, new Object[] { String.valueOf(bean.localpath) });
        } catch (Exception e) {
            LogUtil.log("t_chatroom_msg-updateSome error:" + e.toString());
        }
    }
}

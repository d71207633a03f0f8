/*
 * Keeps message drafts in the table t_draft, one per user and target user pair as written by
 * addDraft, which deletes any earlier draft for the pair before inserting. getDraft reads that
 * draft back and deleteDraft removes it. Each method takes a handle from DatabaseManager and
 * passes it to the inherited prepareDatabase before running SQL. The public column-name constants
 * feed both the queries and createTableSql, so renaming one changes the schema and the queries
 * together.
 */
package com.solrano.message.lexunframemessageback.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.message.frame.service.LogUtil;
import com.solrano.message.lexunframemessageback.bean.DraftBean;

/**
 * 草稿
 * 
 * @Title:DraftDao
 * @Description: 草稿
 */
public class DraftDao extends BaseTable {
    private Context context;

    public DraftDao(Context context) {
        super("t_draft");
        this.context = context;
    }

    /**
     * Column names shared by the queries and the table definition.
     */
    public final String ridColumn = "rid";
    public final String userIdColumn = "userid";
    public final String objUserIdColumn = "objuserid";

    public final String contentColumn = "content";

    public final String writeTimeColumn = "writetime";

    /**
     * 获取草稿
     * 
     * @param userId
     * @param objUserId
     * @return
     */
    public DraftBean getDraft(int userId, int objUserId) {
        Cursor cursor = null;
        SQLiteDatabase dbase = DatabaseManager.getInstance(context).getReadableDatabase();
        prepareDatabase(dbase);
        // The bean is created up front, so the method never returns null: with no matching row or
        // on an error, the caller gets an unpopulated bean.
        DraftBean bean = new DraftBean();
        try {
            cursor = dbase.rawQuery("select * from t_draft where userid = " + userId + " and objuserid = " + objUserId,
                    null);
            int ridColumnIndex = cursor.getColumnIndexOrThrow(ridColumn);
            int userIdColumnIndex = cursor.getColumnIndexOrThrow(userIdColumn);
            int objUserIdColumnIndex = cursor.getColumnIndexOrThrow(objUserIdColumn);
            int contentColumnIndex = cursor.getColumnIndexOrThrow(contentColumn);
            int writeTimeColumnIndex = cursor.getColumnIndexOrThrow(writeTimeColumn);
            // Only the first matching row is read.
            if (cursor.moveToNext()) {
                bean.rid = cursor.getInt(ridColumnIndex);
                bean.userid = cursor.getInt(userIdColumnIndex);
                bean.objuserid = cursor.getInt(objUserIdColumnIndex);
                bean.content = cursor.getString(contentColumnIndex);
                bean.writetime = cursor.getLong(writeTimeColumnIndex);
            }
        } catch (Exception e) {
            LogUtil.log("t_draft-getDraft error:" + e.toString());
        } finally {
            if (cursor != null) cursor.close();
        }
        return bean;
    }

    /**
     * 添加草稿
     * @param userId
     * @param objUserId
     * @param content
     * @return 
     */
    public Long addDraft(int userId, int objUserId, String content) {
        Long rid = 0L;
        SQLiteDatabase dbase = DatabaseManager.getInstance(context).getDatabase();
        prepareDatabase(dbase);
        ContentValues cv = new ContentValues();
        cv.clear();
        cv.put(userIdColumn, userId);
        cv.put(objUserIdColumn, objUserId);
        cv.put(contentColumn, content);
        cv.put(writeTimeColumn, System.currentTimeMillis());
        try {
            // Removing the old draft first means a repeated save replaces it. Example: a draft
            // with rid 4 for users 1 and 2, then addDraft(1, 2, "hi"), deletes rid 4 and inserts a
            // new row. AUTOINCREMENT never reuses rid 4, so the returned rid is a fresh, higher
            // one.
            dbase.execSQL("delete from t_draft where userid = "+userId+" and objuserid = "+objUserId+"");
            // Returns the new rid, or -1 if the insert fails; if the delete throws, the insert is
            // skipped and 0L is returned.
            rid = dbase.insert("t_draft", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("t_draft-addDraft error:" + e.toString());
        }
        return rid;
    }

    @Override
    protected String createTableSql() {
        String sql = "create table if not exists ";
        sql += "t_draft" + " (";
        // rid is the autoincrement key, while userid and objuserid carry no uniqueness constraint,
        // so one draft per pair holds only through addDraft's delete.
        sql += ridColumn + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,";
        sql += userIdColumn + " INTEGER,";
        sql += objUserIdColumn + " INTEGER,";
        sql += contentColumn + " VARCHAR,";
        sql += writeTimeColumn + " LONG";
        sql += ");";

        return sql;
    }

    /**
     * 删除草稿
     * @param userId
     * @param objUserId
     */
    public void deleteDraft(int userId, int objUserId) {
        SQLiteDatabase dbase = DatabaseManager.getInstance(context).getDatabase();
        prepareDatabase(dbase);
        try {
            // Removes every draft row for the pair and does nothing if none exists.
            dbase.execSQL("delete from t_draft where userid = "+userId+" and objuserid = "+objUserId);
        } catch (Exception e) {
            LogUtil.log("t_draft-deleteDraft error:" + e.toString());
        }

    }

}

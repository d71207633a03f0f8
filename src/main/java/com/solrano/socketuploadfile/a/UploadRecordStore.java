package com.solrano.socketuploadfile.a;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.common.util.ConsoleLog;

import java.io.File;
import java.util.ArrayList;

/**
 * Persists per-file upload state in two tables: uploadlog maps an absolute file path to its
 * sourceid, and uploadkey holds the keys saved under a sourceid.
 */
public class UploadRecordStore {

    //上下文对象
    public Context context;

    //构造函数，用上下文对象初始化
    public UploadRecordStore (Context context){
        this.context = context;
    }

    /**
     * 从日志数据库中获取文件对应的sourceid
     * @param file 文件
     * @return 该文件对应的sourceid，不存在则返回null
     */
    public String getSourceId(File file){
        // Lookup is by absolute path, so the same file reached through a different path gets no
        // match; if several rows share a path, only the first row's sourceid is returned.
        SQLiteDatabase db = DbManager.getInstance(context).getReadableDb();
        Cursor sourceIdCursor = db.rawQuery("select sourceid from uploadlog where uploadfilepath=?",
            new String[] {file.getAbsolutePath()});
        String sourceId = null;
        if (sourceIdCursor.moveToFirst()){
            sourceId = sourceIdCursor.getString(0);
        }
        sourceIdCursor.close();
        return sourceId;
    }

    /**
     * 删除文件对应的所有Key记录
     * @param sourceId 文件对应的id
     */
    public void removeKeys(String sourceId){
        SQLiteDatabase db = DbManager.getInstance(context).getWritableDb();
        String sql = "delete from uploadkey where sourceid=?";
        db.execSQL(sql, new Object[] { sourceId });
    }

    /**
     * 插入日志记录到数据库
     * @param sourceId 文件ID
     * @param file 文件
     */
    public void insertLog(String sourceId, File file){
        SQLiteDatabase db = DbManager.getInstance(context).getWritableDb();
		// Busy-waits in 10 ms steps while another thread holds the database lock; a lock held by
		// the current thread does not wait. An interrupt is logged and the loop keeps waiting.
		while(db.isDbLockedByOtherThreads()){
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				ConsoleLog.printStackTrace(e);
			}
		}
        // No uniqueness check here, so calling this twice for one file leaves two uploadlog rows
        // with the same path.
        String sql1 = "insert into uploadlog(uploadfilepath, sourceid) values(?,?)";
        db.execSQL(sql1, new Object[] { file.getAbsolutePath(), sourceId });
    }

    /**
     * 将Key记录到数据库
     * @param sourceId 文件id
     * @param key key的值
     */
    public void saveKey(String sourceId, String key){
        // The duplicate check is on the key alone, across every sourceid, so a key already saved
        // under another file is not saved again.
        if (!containsKey(key)){
            SQLiteDatabase db = DbManager.getInstance(context).getWritableDb();
            String sql = "insert into uploadkey(sourceid, key) values(?,?)";
            db.execSQL(sql, new Object[] { sourceId, key });
        }
    }

    /**
     * 获取key值列表
     * @param sourceId 文件id
     * @return key值列表
     */
    public ArrayList<String> getKeys(String sourceId){
        ArrayList<String> keyList = new ArrayList<String>();
        SQLiteDatabase db = DbManager.getInstance(context).getReadableDb();
        String sql = "select key from uploadkey where sourceid=?";
        Cursor c = db.rawQuery(sql, new String[] { sourceId });
        // On an empty result moveToFirst fails and isAfterLast is already true, so an empty list
        // is returned.
        c.moveToFirst();
        while(!c.isAfterLast()){
            keyList.add(c.getString(0));
            c.moveToNext();
        }
        c.close();
        return keyList;
    }

    /**
     * 判断key是否存在
     * @param key key字符串
     * @return 若key存在则返回true，不存在则返回false
     */
    public boolean containsKey(String key){
        SQLiteDatabase db = DbManager.getInstance(context).getReadableDb();
        String sql = "select * from uploadkey where key=?";
        Cursor c = db.rawQuery(sql, new String[] { key });
        boolean isContains = c.getCount()>0;
        c.close();
        return isContains;
    }

    /**
     * 删除日志记录
     * @param sourceid 文件id
     */
    public void deleteLog(String sourceid){
        // Deletes only the uploadlog rows; any uploadkey rows for this sourceid stay until
        // removeKeys is called.
        SQLiteDatabase db = DbManager.getInstance(context).getWritableDb();
        String sql = "delete from uploadlog where sourceid=?";
        db.execSQL(sql, new Object[] { sourceid });
    }

}

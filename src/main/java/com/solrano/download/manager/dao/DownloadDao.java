/*
 * Stores download records in two SQLite tables reached through DatabaseManager.getInstance. t_file
 * holds one row per URL with sizes, state, name, path and a supportmuldown flag, and t_filepart
 * holds the start and end positions of a file's parts, linked by fileid. A file row is created or
 * refreshed with saveFile or insertFile, and parts are added with insertPart. Progress goes
 * through addDownSize, which moves the file and part counters together. markPartDone flags
 * finished parts; archiveFile, discardFile and deleteParts act only once allPartsDone finds none
 * unfinished. Most methods print or swallow exceptions and return a default, but getFileById and
 * updateFile let them propagate.
 */
package com.solrano.download.manager.dao;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solrano.download.manager.model.FileInfo;
import com.solrano.download.manager.model.PartInfo;

import java.util.ArrayList;
import java.util.List;

public class DownloadDao {
	/**
	 * Returns the fileid of the first row with this fileurl, or -1 when no row matches or the
	 * query throws; saveFile treats -1 as a new URL.
	 */
	public int getFileIdByUrl(Application app, String url) {
		try{
			String sql = "select fileid from t_file where fileurl=?";
			DatabaseManager dbManager = DatabaseManager.getInstance(app);
			SQLiteDatabase db = dbManager.getDatabase();
			Cursor cur = db.rawQuery(sql, new String[] { url });
			
			// The body returns on its first pass, so this loop acts as a single if.
			while (cur.moveToFirst()) {
				return cur.getInt(0);// 返回0或一个真正的fileid
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return -1;
	}
	
	/**
	 * Matches on the fileurl value held inside cv and returns how many rows changed; exceptions
	 * reach the caller.
	 */
	public int updateFile(SQLiteDatabase db, ContentValues cv){
		String[] whereArgs = new String[] { cv.getAsString("fileurl") };
		return db.update("t_file", cv, "fileurl=?", whereArgs);
	}

	/**
	 * Writes a file row keyed by URL and returns its fileid, or -1 when the write throws or the
	 * insert fails. For example, a URL already stored as fileid 7 whose update changes one row
	 * returns 7, with no insert.
	 */
	public long saveFile(Application app, FileInfo file) {
		long fid = -1;
		int fileId=getFileIdByUrl(app, file.url);
		// 先根据file的url判断表中是否有此文件
		ContentValues cv = new ContentValues();
		DatabaseManager manager = DatabaseManager.getInstance(app);
		SQLiteDatabase db = manager.getDatabase();
		// 插入fileurl，totalfilesize，downsize,state，localpath，filename
		cv.put("fileurl", file.url);
		cv.put("totalsize", file.totalSize);
		cv.put("downsize", file.downSize);
		cv.put("state", file.state);
		cv.put("filename", file.fileName);
		cv.put("savepath", file.savePath);
		cv.put("supportmuldown", file.supportMulDown);
		try{
			// If the lookup found an id but the update changed no row, deleteFile drops that row
			// and its parts before a fresh insert, so a new id comes back.
			if (fileId != -1) {
				int row=updateFile(db, cv);
				if(row>0){
					fid=fileId;
				}else{
					deleteFile(app,fileId);//如果修改下载大小失败，则可能是数据错误，所以先删除
					fid = db.insert("t_file", null, cv);
				}
			} else {
				fid = db.insert("t_file", null, cv);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return fid;
	}
	
	/**
	 * 暂停所有下载中的项目
	 * @param app
	 */
	public void pauseDownloading(Application app){
		try{
			// Moves every row in state 1 to state 2; the bound fileid>0 filter keeps only rows
			// with positive ids.
			String sql = "update t_file set state=2 where fileid>? and state=1";
			DatabaseManager.getInstance(app).getDatabase().execSQL(sql,
					new Object[] { 0 });
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Sets supportmuldown for one file row; errors are printed and ignored.
	 */
	public void updateSupportMulDown(Application app, int fileid,
			int supportMulDown) {
		try {
			String sql = "update t_file set supportmuldown=? where fileid=?";
			DatabaseManager.getInstance(app).getDatabase().execSQL(sql,
					new Object[] { supportMulDown, fileid });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Overwrites totalsize for one file; any exception is swallowed without a log, so the caller
	 * cannot tell whether it was stored.
	 */
	public void updateTotalSize(Application app, int fid, long totalSize) {
		try {
			String sql = "update t_file set totalsize=? where fileid=?";
			DatabaseManager.getInstance(app).getDatabase()
					.execSQL(sql, new Object[] { totalSize, fid });
		} catch (Exception e) {
		}
	}

	// 更新文件名
	public void updateFileName(Application app, int fid, String fileName) {
		try {
			// As in updateTotalSize, a failure here is dropped silently.
			String sql = "update t_file set filename=? where fileid=?";
			DatabaseManager.getInstance(app).getDatabase()
					.execSQL(sql, new Object[] { fileName, fid });
		} catch (Exception e) {
		}
		return;
	}

	/**
	 * Inserts one part row for part.fileId with its range, counters, order and done flag. The
	 * generated partid is not copied back into part; it can be read through listParts or
	 * getPartById.
	 */
	public void insertPart(Application app, PartInfo part) {
		try {
			ContentValues cv = new ContentValues();
			DatabaseManager manager = DatabaseManager.getInstance(app);
			SQLiteDatabase db = manager.getDatabase();
			// Lower-case column names used when reading back still match these mixed-case keys,
			// since SQLite column names are case-insensitive.
			cv.clear();
			cv.put("partTempfilename", part.tempFileName);
			cv.put("partTempSavePath", part.tempSavePath);
			cv.put("fileid", part.fileId);
			cv.put("startPosition", part.startPosition);
			cv.put("endpostion", part.endPosition);
			cv.put("partTotal", part.partTotal);
			cv.put("downsize", part.downSize);
			cv.put("ordernum", part.orderNum);
			cv.put("isOK", part.isOk);
			db.insert("t_filepart", null, cv);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除一个文件
	 * @param app
	 * @param fileid
	 * @return
	 */
	public boolean deleteFile(Application app, int fileid) {
		try {
			DatabaseManager manager = DatabaseManager.getInstance(app);
			SQLiteDatabase db = manager.getDatabase();
			// Deletes the file row and then every part row with that fileid; true is returned even
			// when a delete throws.
			db.execSQL("delete from t_file where fileid=?",
					new Object[] { fileid });
			db.execSQL("delete from t_filepart where fileid=?",
					new Object[] { fileid });
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * 更新文件的下载大小
	 * 
	 * @return
	 */
	public boolean addDownSize(Application app, int fileId, int partId,
			long partDownSize) {
		boolean ret = true;

		SQLiteDatabase db = DatabaseManager.getInstance(app).getDatabase();
		// Waits in 10 ms steps while another thread holds the database lock, looping with no timeout.
		while (db.isDbLockedByOtherThreads()) 
		{
			try {
				Thread.sleep(10);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
		}
		try {
			// The same delta goes to the file's running total and to the part's counter. For
			// example, a part at 300 and a file at 900 given 100 become 400 and 1000.
			db.execSQL(
					"update t_file set downsize=downsize+? where fileid=?",
					new Object[] { partDownSize, fileId });

			db.execSQL(
					"update t_filepart set downsize=downsize+? where partid=?",
					new Object[] { partDownSize, partId });
		} catch (Exception e) {
			// false means at least one statement threw; the file update may already be applied
			// when only the part update fails.
			ret = false;
		}

		return ret;
	}

	// 返回状态
	public int getStateByUrl(Application app, String fileUrl) {
		// 0 is returned both for an unknown URL and on a failed query, so neither can be told
		// apart from a stored state of 0.
		int state = 0;
		try {
			DatabaseManager manager = DatabaseManager.getInstance(app);
			SQLiteDatabase db = manager.getDatabase();
			String sql = "select state from t_file where fileurl=?";
			Cursor cur = db.rawQuery(sql, new String[] { fileUrl });
			if (cur.moveToFirst()) {
				state = cur.getInt(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return state;
	}

	/**
	 * Loads a file row by id into a new FileInfo; with no match it keeps its defaults, state -1
	 * and fileId 0. There is no catch, so a missing column or failed query propagates, though the
	 * cursor is still closed.
	 */
	public FileInfo getFileById(Application app, int fid) {
		FileInfo fileInfo = new FileInfo();
		Cursor cursor = null;
		try {
			DatabaseManager manager = DatabaseManager.getInstance(app);
			SQLiteDatabase db = manager.getDatabase();
			cursor = db.query("t_file", null, "fileid=?", new String[] { Integer.toString(fid) }, null, null, "");
			int fileId = cursor.getColumnIndexOrThrow("fileid");
			int fileUrl = cursor.getColumnIndexOrThrow("fileurl");
			int totalSize = cursor.getColumnIndexOrThrow("totalsize");
			int downSize = cursor.getColumnIndexOrThrow("downsize");
			int state = cursor.getColumnIndexOrThrow("state");
			int fileName = cursor.getColumnIndexOrThrow("filename");
			int savePath = cursor.getColumnIndexOrThrow("savepath");
			int supportmuldown = cursor.getColumnIndexOrThrow("supportmuldown");
			// Each row read overwrites the fields, so if several matched, the last one wins.
			while (cursor.moveToNext()) {
				fileInfo.fileId = cursor.getInt(fileId);
				fileInfo.url = cursor.getString(fileUrl);
				fileInfo.totalSize = cursor.getLong(totalSize);
				fileInfo.downSize = cursor.getLong(downSize);
				fileInfo.state = cursor.getInt(state);
				fileInfo.savePath = cursor.getString(savePath);
				fileInfo.fileName = cursor.getString(fileName);
				fileInfo.supportMulDown = cursor.getInt(supportmuldown);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return fileInfo;
	}

	public void updateState(Application app, int fileId, int state) 
	{
		try {
			DatabaseManager manager = DatabaseManager.getInstance(app);
			SQLiteDatabase db = manager.getDatabase();
			String sql = "update t_file set state=? where fileid=?";
			// Sets the state of one file row; errors are printed.
			db.execSQL(sql, new Object[] { state, fileId });
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Same mapping as getFileById, but keyed by URL. It reads only the first match and catches
	 * errors, returning a FileInfo with state -1 when nothing is found or the query fails.
	 */
	public FileInfo getFileByUrl(Application app, String fileUrl) {
		FileInfo fileInfo = new FileInfo();
		{
			Cursor cursor = null;
			try {
				DatabaseManager manager = DatabaseManager.getInstance(app);
				SQLiteDatabase db = manager.getDatabase();
				cursor = db.query("t_file", null, "fileurl=?",
						new String[] { fileUrl }, null, null, "");
				int fileId = cursor.getColumnIndexOrThrow("fileid");
				int fileUrlTemp = cursor.getColumnIndexOrThrow("fileurl");
				int totalSize = cursor.getColumnIndexOrThrow("totalsize");
				int downSize = cursor.getColumnIndexOrThrow("downsize");
				int state = cursor.getColumnIndexOrThrow("state");
				int fileName = cursor.getColumnIndexOrThrow("filename");
				int savePath = cursor.getColumnIndexOrThrow("savepath");
				int supportmuldown = cursor
						.getColumnIndexOrThrow("supportmuldown");
				if (cursor.moveToNext()) {
					fileInfo.fileId = cursor.getInt(fileId);
					fileInfo.url = cursor.getString(fileUrlTemp);
					fileInfo.totalSize = cursor.getLong(totalSize);
					fileInfo.downSize = cursor.getLong(downSize);
					fileInfo.state = cursor.getInt(state);
					fileInfo.savePath = cursor.getString(savePath);
					fileInfo.fileName = cursor.getString(fileName);
					fileInfo.supportMulDown = cursor.getInt(supportmuldown);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return fileInfo;
	}

	/**
	 * Returns file rows matching a filter code: 1 to 5 pick that exact state, 6 picks states 1 to
	 * 3, 7 picks 4 and 5, and 8 picks any state above -1. For example, 6 builds "fileid>? and
	 * state in(1,2,3) " with ? bound to 0.
	 */
	public List<FileInfo> listFiles(Application app, int state) 
	{
		List<FileInfo> list = new ArrayList<FileInfo>();
		{
			Cursor cur = null;
			try {
				DatabaseManager manager = DatabaseManager.getInstance(app);
				SQLiteDatabase db = manager.getDatabase();
				
				String queryCondition = "fileid>? and ";
				if (state > 0 && state < 6) 
				{
					queryCondition = queryCondition + "state=" + Integer.toString(state);// 单独的状态查询
				}
				else if (state == 6) // 未完成
				{
					queryCondition = queryCondition + "state in(1,2,3) ";
				} 
				else if (state == 7) 
				{
					queryCondition = queryCondition + "state in(4,5) ";
				} 
				else if (state == 8) 
				{
					queryCondition = queryCondition + "state>-1 ";
				}
				cur = db.query("t_file", null, queryCondition, new String[] { "0" }, null, null, "");
				int fileId = cur.getColumnIndexOrThrow("fileid");
				int fileUrl = cur.getColumnIndexOrThrow("fileurl");
				int totalSize = cur.getColumnIndexOrThrow("totalsize");
				int downSize = cur.getColumnIndexOrThrow("downsize");
				int stateTemp = cur.getColumnIndexOrThrow("state");
				int fileName = cur.getColumnIndexOrThrow("filename");
				int savePath = cur.getColumnIndexOrThrow("savepath");
				// supportmuldown is not read here, so listed items keep 0 in supportMulDown.
				while (cur.moveToNext()) 
				{
					FileInfo fileInfo = new FileInfo();
					fileInfo.fileId = cur.getInt(fileId);
					fileInfo.url = cur.getString(fileUrl);
					fileInfo.totalSize = cur.getLong(totalSize);
					fileInfo.downSize = cur.getLong(downSize);
					fileInfo.state = cur.getInt(stateTemp);
					fileInfo.savePath = cur.getString(savePath);
					fileInfo.fileName = cur.getString(fileName);
					list.add(fileInfo);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cur != null) {
					cur.close();
				}
			}
		}
		return list;
	}
	
	/**
	 * Rolls back one part's progress: its downsize is taken off the file total and the part
	 * counter is set to 0. For example, a file at 900 with a part at 300 ends at 600 and the part
	 * at 0.
	 */
	public void resetPartDownSize(Application app, int fid, int partId){
		try{
			
			PartInfo part = getPartById(app, partId);
			long partDownSize=part.downSize;
			if(partDownSize>0 ){//分区大于O，做减法
				DatabaseManager manager = DatabaseManager.getInstance(app);
				SQLiteDatabase db = manager.getDatabase();
				String sql="update t_file set downsize=downsize-? where fileid=?";
				db.execSQL(sql, new Object[]{partDownSize,fid});
				String sql2 = "update t_filepart set downsize=0 where partid=?";
				db.execSQL(sql2, new Object[] { partId });
			}
		}catch(Exception e){}
	}

	/**
	 * Returns the fileid for a URL, or 0 when none matches, whereas getFileIdByUrl uses -1. Only
	 * IllegalArgumentException from a missing column is caught; other errors propagate after the
	 * cursor is closed.
	 */
	public int lookupFileId(Application app, String fileUrl) {
		int fileId = 0;
		Cursor cursor = null;
		try {
			DatabaseManager manager = DatabaseManager.getInstance(app);
			SQLiteDatabase db = manager.getDatabase();
			cursor = db.query("t_file", null, "fileurl=?",
					new String[] { fileUrl }, null, null, "");
			int file_id = cursor.getColumnIndexOrThrow("fileid");
			if (cursor.moveToNext()) {
				fileId = cursor.getInt(file_id);
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return fileId;
	}

	/**
	 * Loads every part of a file as new PartInfo objects ordered by ordernum ascending; an error
	 * yields whatever was read before it, possibly an empty list.
	 */
	public List<PartInfo> listParts(Application app, int fid) 
	{
		List<PartInfo> list = new ArrayList<PartInfo>();
		Log.d("ssssss", Integer.toString(fid));
		Cursor cursor = null;
		try {
			DatabaseManager manager = DatabaseManager.getInstance(app);
			SQLiteDatabase db = manager.getDatabase();
			cursor = db.query("t_filepart", null, "fileid=?",
					new String[] { Integer.toString(fid) }, null, null,
					" ordernum asc");
			int partId = cursor.getColumnIndexOrThrow("partid");
			int tempFileName = cursor
					.getColumnIndexOrThrow("parttempfilename");
			int tempSavePath = cursor
					.getColumnIndexOrThrow("parttempsavepath");
			int fileId = cursor.getColumnIndexOrThrow("fileid");
			int startPosition = cursor.getColumnIndexOrThrow("startposition");
			int partTotal = cursor.getColumnIndexOrThrow("parttotal");
			int endposition = cursor.getColumnIndexOrThrow("endpostion");
			int downsize = cursor.getColumnIndexOrThrow("downsize");
			int ordernum = cursor.getColumnIndexOrThrow("ordernum");
			int isOk = cursor.getColumnIndexOrThrow("isOK");
			while (cursor.moveToNext()) {
				PartInfo part = new PartInfo();
				part.partId = cursor.getInt(partId);
				part.tempFileName = cursor.getString(tempFileName);
				part.tempSavePath = cursor.getString(tempSavePath);
				part.fileId = cursor.getInt(fileId);
				part.startPosition = cursor.getLong(startPosition);
				part.endPosition = cursor.getLong(endposition);
				part.partTotal = cursor.getLong(partTotal);
				part.orderNum = cursor.getInt(ordernum);
				part.downSize = cursor.getLong(downsize);
				part.isOk = cursor.getInt(isOk);
				list.add(part);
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
	
	public long insertFile(Application app, String fileUrl)
	{// 插入数据，返回新行的id
		long fileId = -1;
		try {
			ContentValues values = new ContentValues();
			DatabaseManager manager = DatabaseManager.getInstance(app);
			SQLiteDatabase db = manager.getDatabase();
			// Only fileurl is written; -1 is kept when the insert fails or throws.
			values.put("fileurl", fileUrl);
			fileId = db.insert("t_file", null, values);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return fileId;
	}

	/**
	 * Loads one part by partid, returning a blank PartInfo when none matches or the query throws;
	 * resetPartDownSize reads downSize from it.
	 */
	public PartInfo getPartById(Application app, int pid) {
		Cursor cursor = null;
		PartInfo part = new PartInfo();
		try {
			DatabaseManager manager = DatabaseManager.getInstance(app);
			SQLiteDatabase db = manager.getDatabase();
			cursor = db.query("t_filepart", null, "partId=?",
					new String[] { Integer.toString(pid) }, null, null,
					" ordernum asc");
			int partId = cursor.getColumnIndexOrThrow("partid");
			int tempFileName = cursor
					.getColumnIndexOrThrow("parttempfilename");
			int tempSavePath = cursor
					.getColumnIndexOrThrow("parttempsavepath");
			int fileId = cursor.getColumnIndexOrThrow("fileid");
			int startPosition = cursor.getColumnIndexOrThrow("startposition");
			int partTotal = cursor.getColumnIndexOrThrow("parttotal");
			int endposition = cursor.getColumnIndexOrThrow("endpostion");
			int downsize = cursor.getColumnIndexOrThrow("downsize");
			int ordernum = cursor.getColumnIndexOrThrow("ordernum");
			int isOk = cursor.getColumnIndexOrThrow("isOK");
			if (cursor.moveToNext()) {
				part.partId = cursor.getInt(partId);
				part.tempFileName = cursor.getString(tempFileName);
				part.tempSavePath = cursor.getString(tempSavePath);
				part.fileId = cursor.getInt(fileId);
				part.startPosition = cursor.getLong(startPosition);
				part.endPosition = cursor.getLong(endposition);
				part.partTotal = cursor.getLong(partTotal);
				part.orderNum = cursor.getInt(ordernum);
				part.downSize = cursor.getLong(downsize);
				part.isOk = cursor.getInt(isOk);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return part;
	}

	/**
	 * Sets isOK to 1, the flag allPartsDone checks before archiving, discarding or deleting parts;
	 * errors are ignored.
	 */
	public void markPartDone(Application app, int partId) {
		try {
			DatabaseManager manager = DatabaseManager.getInstance(app);
			SQLiteDatabase db = manager.getDatabase();
			db.execSQL("update t_filepart set isOK=1 where partid=?",
					new Object[] { partId });
		} catch (Exception e) {
		}
	}
	
	/**
	 * Zeroes the counters of all the file's parts and then of the file itself, leaving the part
	 * ranges as they are.
	 */
	public void resetDownSize(Application app, int fileId) 
	{
		try {
			DatabaseManager manager = DatabaseManager.getInstance(app);
			SQLiteDatabase db = manager.getDatabase();
			db.execSQL("update t_filepart set downsize=0 where fileid=?",
					new Object[] { fileId });
			db.execSQL("update t_file set downsize=0 where fileid=?",
					new Object[] { fileId });

		} catch (Exception e) {
		}
	}

	/**
	 * Reports true unless some part of the file still has isok 0, so a file with no part rows, or
	 * a failed query, also counts as done.
	 */
	public boolean allPartsDone(Application app, int fileId) 
	{

		boolean allDone = true;
		try {
			SQLiteDatabase db = DatabaseManager.getInstance(app)
					.getDatabase();
			Cursor cursor = db.rawQuery(
					"select fileid from t_filepart where fileid=? and isok=0",
					new String[] { Integer.toString(fileId) });
			if (cursor.moveToFirst()) {
				allDone = false;
			}
		} catch (Exception e) {}
		return allDone;
	}
	
	/**
	 * 归档完成的任务
	 * @param app
	 * @param fileId
	 */
	public void archiveFile(Application app, int fileId)
	{
		// Only when no part is unfinished is the file set to state 4 and its part rows removed;
		// otherwise nothing changes.
		if (allPartsDone(app, fileId)) 
		{
			try 
			{
				DatabaseManager manager = DatabaseManager.getInstance(app);
				SQLiteDatabase db = manager.getDatabase();
				db.execSQL("update t_file set state=4 where fileid=?",	new Object[] { fileId });
				db.execSQL("delete from t_filepart where fileid=?",	new Object[] { fileId });
			} catch (Exception e) {}
		}
	}

	/**
	 * 弃下载的任务
	 * @param app
	 * @param fileId
	 */
	public void discardFile(Application app, int fileId) 
	{
		// Same guard as archiveFile, but the file is set to state 5.
		if (allPartsDone(app, fileId)) {
			try {
				DatabaseManager manager = DatabaseManager.getInstance(app);
				SQLiteDatabase db = manager.getDatabase();
				db.execSQL("update t_file set state=5  where fileid=?", new Object[] { fileId });
				db.execSQL("delete from t_filepart where fileid=?",new Object[] { fileId });
			} catch (Exception e) {}
		}
	}
	
	/**
	 * 删除文件的分段下载信息
	 * @param app
	 * @param fileId
	 */
	public void deleteParts(Application app, int fileId) {
		// Part rows go only when allPartsDone holds; the file row itself is kept.
		if (allPartsDone(app, fileId)) {
			try {
				DatabaseManager manager = DatabaseManager.getInstance(app);
				SQLiteDatabase db = manager.getDatabase();
				db.execSQL("delete from t_filepart where fileid=?",
						new Object[] { fileId });
			} catch (Exception e) {
			}
		}
	}
	
}

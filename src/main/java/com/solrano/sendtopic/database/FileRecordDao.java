/*
 * Reads and writes file records in t_filemanager_file, plus a single stored last-modified time in
 * t_filemanager_lastmodify, using the database handles from DbManager.getInstance(application).
 * Each method runs its own query or statement and catches any Exception, so callers get 0, false,
 * an empty or partial list, or no effect instead of an error. The two list queries map rows into
 * CFileM the same way, newest credate first. getLastModify creates the time row on first use, and
 * updateLastModify only changes an existing row, so getLastModify must run before the update can
 * take effect.
 */
package com.solrano.sendtopic.database;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solrano.sendtopic.bean.CFileM;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件管理数据库操作投递
 * 
 */
public class FileRecordDao {
	private final Application application;

	public FileRecordDao(Application application) {
		this.application = application;
	}

	/**
	 * 获取最后更新时间
	 */
	public long getLastModify() {
		// Stays 0 when the row is missing or the read fails, so the first call returns 0 even
		// though it stores the current time.
		long r = 0;
		try {
			SQLiteDatabase mDb = DbManager.getInstance(application)
					.getWritableDb();
			Cursor c = mDb
					.rawQuery(
							"select lastmodify from t_filemanager_lastmodify ",
							null);
			if (c.moveToFirst()) {
				// The time is stored as text, hence the parse; a non-numeric value throws, is
				// caught, and leaves r at 0.
				r = Long.valueOf(c.getString(0));
				Log.d("lx", "lastmodify: " + r);
			} else {
				Log.d("lx", "insert lastmodify");
				// Seeds the table with the current time in milliseconds, stored as text, so later
				// updates have a row to change.
				mDb.execSQL(
						"insert into  t_filemanager_lastmodify(lastmodify) values(?)",
						new Object[] { String.valueOf(System
								.currentTimeMillis()) });
			}
			c.close();
		} catch (Exception ex) {

		}
		return r;
	}

	/**
	 * 更新最后更新时间
	 */
	public void updateLastModify(String lastmodify) {
		try {
			SQLiteDatabase mDb = DbManager.getInstance(application)
					.getWritableDb();
			// There is no where clause, so every row is set; with the single row seeded by
			// getLastModify this replaces the stored time, and with no row yet nothing changes.
			mDb.execSQL("update t_filemanager_lastmodify set lastmodify=?",
					new Object[] { lastmodify });

		} catch (Exception e) {
		}
	}

	/**
	 * 查询select count(*) from 表名 where 条件 获取文件数
	 */
	public long countFilesByType(int fileType) {
		Cursor c = null;
		try {
			// COUNT(*) yields one row, which is 0 when no file has this type; on any error the
			// stack trace is printed and the method falls through to 0L.
			c = DbManager
					.getInstance(application)
					.getReadableDb()
					.query("t_filemanager_file", new String[] { "COUNT(*)" },
							"ftype=?",
							new String[] { Integer.toString(fileType) }, null,
							null, null);
			if (c.moveToNext()) {
				Log.e("", "count: " + c.getLong(0) + " info >>> count:");
				return c.getLong(0);
			}

		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return 0L;
	}

	/**
	 * 根据文件类型查询文件
	 */
	public List<CFileM> queryFilesByType(int fileType, int isChecked) {

		List<CFileM> list = new ArrayList<CFileM>();
		Cursor c = null;
		try {
			SQLiteDatabase db = DbManager.getInstance(application)
					.getReadableDb();
			// An isChecked of 0 returns every file of the type; any other value, negatives
			// included, keeps only rows with flag=1.
			if (isChecked == 0) {
				c = db.query("t_filemanager_file", null, "ftype=?",
						new String[] { Integer.toString(fileType) }, null,
						null, "  credate desc");
			} else {
				c = db.query("t_filemanager_file", null,
						"ftype=? and flag=1",
						new String[] { Integer.toString(fileType) }, null,
						null, "  credate desc ");
			}
			// Column positions are resolved once before the loop; a missing column throws
			// IllegalArgumentException, which is caught and yields an empty list.
			int fileidIndex = c.getColumnIndexOrThrow("fileid");
			int filepathandNameIndex = c
					.getColumnIndexOrThrow("filepathandName");
			int ftypeIndex = c.getColumnIndexOrThrow("ftype");
			int filePathIndex = c.getColumnIndexOrThrow("filePath");
			int fileextIndex = c.getColumnIndexOrThrow("fileext");
			int credateIndex = c.getColumnIndexOrThrow("credate");
			int prevpathIndex = c.getColumnIndexOrThrow("prevpath");
			int filesizeIndex = c.getColumnIndexOrThrow("filesize");
			int flagIndex = c.getColumnIndexOrThrow("flag");
			int dirpathIndex = c.getColumnIndexOrThrow("dirpath");

			// Rows arrive newest credate first; if a read throws partway through, the rows already
			// added are still returned.
			while (c.moveToNext()) {
				CFileM file = new CFileM();
				file.fileid = c.getInt(fileidIndex);
				file.filepathandName = c.getString(filepathandNameIndex);
				file.ftype = c.getInt(ftypeIndex);
				file.filePath = c.getString(filePathIndex);
				file.fileext = c.getString(fileextIndex);
				file.prevpath = c.getString(prevpathIndex);
				file.credate = c.getInt(credateIndex);
				file.size = c.getInt(filesizeIndex);
				file.flag = c.getInt(flagIndex);
				file.dirPath = c.getString(dirpathIndex);
				list.add(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return list;
	}

	/**
	 * 插入文件
	 */
	public void insertFile(CFileM file) {
		try {
			ContentValues fileValue = new ContentValues();
			SQLiteDatabase mDb = DbManager.getInstance(application)
					.getWritableDb();
			// fileid is left out so the database assigns it, and the path is not checked first, so
			// two calls with one path can store two rows; existsFile can be called beforehand.
			fileValue.clear();
			fileValue.put("filepathandName", file.filepathandName);
			fileValue.put("ftype", file.ftype);
			fileValue.put("filePath", file.filePath);
			fileValue.put("fileext", file.fileext);
			fileValue.put("credate", file.credate);
			fileValue.put("prevpath", file.prevpath);
			fileValue.put("filesize", file.size);
			fileValue.put("flag", file.flag);
			fileValue.put("dirpath", file.dirPath);
			// insert signals a rejected row by returning -1 instead of throwing, so the catch only
			// sees other errors.
			mDb.insert("t_filemanager_file", null, fileValue);
			fileValue.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 删除文件
	 */
	public void deleteFile(String filepath) {
		try {
			SQLiteDatabase mDb = DbManager.getInstance(application)
					.getWritableDb();
			// Removes every row whose full path matches, so duplicate rows go together; an unknown
			// path changes nothing.
			mDb.execSQL("delete from  t_filemanager_file  where filepathandName=?",
					new Object[] { filepath });
		} catch (Exception e) {
		}

	}

	/**
	 * 根据两种文件类型查询文件
	 */
	public List<CFileM> queryFilesByTwoTypes(int fileType1, int fileType2) {

		List<CFileM> list = new ArrayList<CFileM>();
		Cursor c = null;
		try {
			SQLiteDatabase db = DbManager.getInstance(application)
					.getReadableDb();
			// Uses the same row mapping as queryFilesByType but without the flag filter; passing
			// one type twice, such as (2, 2), behaves like a single-type query.
			c = db.query("t_filemanager_file", null,
					"ftype=?  or  ftype=?",
					new String[] { Integer.toString(fileType1),
							Integer.toString(fileType2) }, null, null,
					"  credate desc");
			int fileidIndex = c.getColumnIndexOrThrow("fileid");
			int filepathandNameIndex = c
					.getColumnIndexOrThrow("filepathandName");
			int ftypeIndex = c.getColumnIndexOrThrow("ftype");
			int filePathIndex = c.getColumnIndexOrThrow("filePath");
			int fileextIndex = c.getColumnIndexOrThrow("fileext");
			int credateIndex = c.getColumnIndexOrThrow("credate");
			int prevpathIndex = c.getColumnIndexOrThrow("prevpath");
			int filesizeIndex = c.getColumnIndexOrThrow("filesize");
			int flagIndex = c.getColumnIndexOrThrow("flag");
			int dirpathIndex = c.getColumnIndexOrThrow("dirpath");

			while (c.moveToNext()) {
				CFileM file = new CFileM();
				file.fileid = c.getInt(fileidIndex);
				file.filepathandName = c.getString(filepathandNameIndex);
				file.ftype = c.getInt(ftypeIndex);
				file.filePath = c.getString(filePathIndex);
				file.fileext = c.getString(fileextIndex);
				file.prevpath = c.getString(prevpathIndex);
				file.credate = c.getInt(credateIndex);
				file.size = c.getInt(filesizeIndex);
				file.flag = c.getInt(flagIndex);
				file.dirPath = c.getString(dirpathIndex);
				list.add(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return list;
	}

	/**
	 * 检查文件记录是否存在
	 */
	public boolean existsFile(String filepath) {
		Cursor c = null;
		try {

			SQLiteDatabase mDb = DbManager.getInstance(application)
					.getReadableDb();
			// Any matching row counts as present; errors also return false, so a failed lookup
			// reads as absent.
			c = mDb.rawQuery(
					"select * from t_filemanager_file where filepathandName=?",
					new String[] { filepath });
			if (c.moveToFirst()) {

				return true;
			} else {
				return false;
			}

		} catch (Exception e) {
			return false;
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}

}

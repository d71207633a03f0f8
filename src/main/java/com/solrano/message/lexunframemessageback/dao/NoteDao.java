/*
 * Stores notes in t_note, keyed by a caller-supplied nid and grouped by cid. saveNote replaces any
 * row with the same nid and stamps writetime with the current time. getNotesByCid returns one
 * group's notes in nid order, mapped through toNoteList. Both methods swallow exceptions without
 * logging, so a failure shows up only as an empty list or a missing write.
 */
package com.solrano.message.lexunframemessageback.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.message.lexunframemessageback.bean.NoteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名:NoteDao.java
 */
public class NoteDao extends BaseTable {

	private Context context;

	public NoteDao(Context context) {
		super("t_note");
		this.context = context;
	}
	public final String columnNid = "nid";
	public final String columnCid = "cid";
	public final String columnCname = "cname";
	public final String columnMsg = "msg";
	public final String columnWritetime = "writetime";

	/**
	 * writetime is not read back, so the NoteBean objects built here carry only nid, cid, cname
	 * and msg.
	 */
	private List<NoteBean> toNoteList(Cursor cursor){
		List<NoteBean> list = new ArrayList<NoteBean>();
		int nid = cursor.getColumnIndexOrThrow(columnNid);
		int cid = cursor.getColumnIndexOrThrow(columnCid);
		int cname = cursor.getColumnIndexOrThrow(columnCname);
		int msg = cursor.getColumnIndexOrThrow(columnMsg);

		while (cursor.moveToNext()) {
			NoteBean item = new NoteBean();
			item.nid = cursor.getInt(nid);
			item.cid = cursor.getInt(cid);
			item.cname = cursor.getString(cname);
			item.msg = cursor.getString(msg);

			list.add(item);
		}

        return list;
	}

	@Override
	protected String createTableSql() {
		String sql = "create table if not exists t_note (";
		// nid is a primary key without AUTOINCREMENT, so inserting an nid that is already stored
		// breaks the key constraint; that is why saveNote deletes first.
		sql += columnNid + " INTEGER PRIMARY KEY NOT NULL,";
		sql += columnCid + " INTEGER,";
		sql += columnCname + " VARCHAR,";
		sql += columnMsg + " VARCHAR,";
		// LONG is not one of SQLite's type keywords, so under its naming rules the column gets
		// numeric affinity and the millisecond time is stored as an integer.
		sql += columnWritetime + " LONG";
		sql += ");";
		return sql;
	}

	public List<NoteBean> getNotesByCid(int cid){
		// The list is returned unchanged if the query throws, so an error reads the same as a cid
		// with no notes.
		List<NoteBean> NoteBean = new ArrayList<NoteBean>();
		SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
		Cursor cursor = null;
		try {
			// cid is an int concatenated into the SQL. Ordering by nid returns, for example, nids
			// 3, 7, 12 in that order, whatever order they were saved in.
			String sql = "select * from t_note where " + columnCid + " = " + cid + " order by " + columnNid;
			cursor = db.rawQuery(sql, null);
			NoteBean = toNoteList(cursor);
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
		return NoteBean;
	}


	public void saveNote(NoteBean note) {
		if (note == null) {
			return;
		}
		ContentValues contentValues = new ContentValues();
		SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
		contentValues.clear();
		contentValues.put(columnNid, note.nid);
		contentValues.put(columnCid, note.cid);
		contentValues.put(columnCname, note.cname);
		contentValues.put(columnMsg, note.msg);
		// writetime always comes from the clock at save time, never from the bean.
		contentValues.put(columnWritetime, System.currentTimeMillis());
		Cursor cursor = null;
		try {
			String sql ="select * from t_note where " + columnNid + " = " + note.nid;
			cursor = db.rawQuery(sql,null);
			// A row for this nid is deleted before the insert. For example, saving nid 5 again
			// removes the old row and inserts the new one, so nid 5 keeps a single row.
			if(cursor != null && cursor.getCount() > 0) {
				sql = "delete from t_note where " + columnNid + " = " + note.nid;
				db.execSQL(sql);
			}
			db.insert("t_note", null, contentValues);
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
	}
}

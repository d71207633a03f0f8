/*
 * Accesses the t_type table of the shared database. Saving runs on a new thread that first clears
 * the table and then inserts the given entry, so after a save completes the table holds that
 * single entry.
 */
package com.solrano.loginlib.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.common.util.ConsoleLog;
import com.solrano.loginlib.bean.ImeiBean;

import java.util.ArrayList;

public class TypeDao {
	Context context;

	public TypeDao(Context context) {
		this.context = context;
	}

	/**
	 * Returns rows in the order the database gives them; on an error the rows read so far are
	 * returned and the error is logged.
	 */
	public ArrayList<ImeiBean> getAllTypes() {
		ArrayList<ImeiBean> list = new ArrayList<ImeiBean>();
		Cursor cursor = null;
		try {
			SQLiteDatabase database = DatabaseManager.getInstance(this.context).getReadableDb();
			cursor = database.query("t_type", null, null, null, null, null, null);
			while (cursor.moveToNext()) {
				ImeiBean bean = new ImeiBean();
				bean.typeid = cursor.getString(cursor.getColumnIndex("typeid"));
				bean.typename = cursor.getString(cursor.getColumnIndex("typename"));
				list.add(bean);
			}
		} catch (Exception e) {
			ConsoleLog.printStackTrace(e);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return list;
	}

	public boolean saveTypeAsync(ImeiBean bean) {
		TypeInsertTask task = new TypeInsertTask(this, bean);
		new Thread(task).start();
		return true;
	}

	/**
	 * Returns the number of rows removed, or 0 if the delete fails.
	 */
	public int deleteAll() {
		int count;
		try {
			SQLiteDatabase database = DatabaseManager.getInstance(this.context).getWritableDb();
			count = database.delete("t_type", null, null);
		} catch (Exception e) {
			count = 0;
		}
		return count;
	}
}

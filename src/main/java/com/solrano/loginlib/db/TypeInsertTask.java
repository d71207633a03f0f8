/*
 * Replaces the contents of t_type with one entry on a background thread.
 */
package com.solrano.loginlib.db;

import android.content.ContentValues;

import com.solrano.common.util.ConsoleLog;
import com.solrano.loginlib.bean.ImeiBean;

class TypeInsertTask implements Runnable {
	private final ImeiBean type;
	final TypeDao owner;

	TypeInsertTask(TypeDao owner, ImeiBean type) {
		this.owner = owner;
		this.type = type;
	}

	@Override
	public void run() {
		try {
			// Clearing first keeps at most one entry per completed save; reversing the order would
			// delete the new row as well.
			this.owner.deleteAll();
			ContentValues values = new ContentValues();
			values.put("typeid", this.type.typeid);
			values.put("typename", this.type.typename);
			DatabaseManager.getInstance(this.owner.context).getWritableDb()
					.insert("t_type", null, values);
		} catch (Exception e) {
			ConsoleLog.printStackTrace(e);
		}
	}
}

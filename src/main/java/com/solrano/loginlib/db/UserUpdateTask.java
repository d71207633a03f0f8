/*
 * Replaces a user's login record on a background thread by deleting the old row and inserting a
 * fresh one.
 */
package com.solrano.loginlib.db;

import android.content.ContentValues;

import com.solrano.common.json.bean.BaseUserBean;
import com.solrano.loginlib.crypto.LoginCrypto;

import java.util.Date;

class UserUpdateTask implements Runnable {
	final LoginRecordDao owner;
	private final BaseUserBean user;

	UserUpdateTask(LoginRecordDao owner, BaseUserBean user) {
		this.owner = owner;
		this.user = user;
	}

	@Override
	public void run() {
		try {
			// Deleting first is needed because insertRecord skips ids that already exist.
			owner.deleteByUserId(user.userid);
			ContentValues values = new ContentValues();
			values.put(LoginRecordsTableSchema.COLUMN_USERID, user.userid);
			values.put(LoginRecordsTableSchema.COLUMN_NICK, user.nick);
			values.put(LoginRecordsTableSchema.COLUMN_LXT, user.lxt);
			values.put(LoginRecordsTableSchema.COLUMN_PASSWORD, LoginCrypto.encrypt(user.password));
			// Current time in milliseconds, so this record sorts first in queryByUserId.
			values.put(LoginRecordsTableSchema.COLUMN_LASTLOGINTIME, new Date().getTime());
			// Downloaded synchronously on this thread; a failed download stores a null avatar.
			values.put(LoginRecordsTableSchema.COLUMN_AVATAR, this.owner.downloadBytes(user.userface));
			this.owner.insertRecord(values);
		} catch (Exception e) {

		}
	}
}

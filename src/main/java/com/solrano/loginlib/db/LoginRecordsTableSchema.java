/*
 * Names the users table and its columns as used by the create statement, the queries and the
 * ContentValues keys in the DAO and tasks.
 */
package com.solrano.loginlib.db;

/**
 * 登录记录表 users 的表名与列名
 */
final class LoginRecordsTableSchema {
	static final String TABLE_NAME = "users";
	static final String COLUMN_ID = "_id";
	static final String COLUMN_USERID = "userid";
	static final String COLUMN_PASSWORD = "password";
	static final String COLUMN_NICK = "nick";
	static final String COLUMN_LXT = "lxt";
	static final String COLUMN_AVATAR = "avatar";
	static final String COLUMN_AVATAR_BIG = "avatar_big";
	static final String COLUMN_LASTLOGINTIME = "lastlogintime";
}

/*
 * Supplies the CREATE TABLE statements for the five friend tables that FriendDatabase runs, and
 * builds the content provider authority. None of the statements uses IF NOT EXISTS, so each one
 * fails if its table already exists. FriendDatabase therefore runs them only after dropping the
 * old tables or on a new file. initAuthority must run before the table classes load, because their
 * URIs capture the authority value at that moment.
 */
package com.solrano.message.friendlib.cache;

import android.content.Context;
import android.text.TextUtils;

import com.solrano.message.lexunframeservice.control.NamePrefixes;

/**
 * 定义各数据库的sql语句
 */
public class FriendSql {
    /**
     * content provider的authority，由前缀加app包名组成
     */
    public static String authority = "";

    /**
     * 获取创建好友表的语句
     */
    public static String createFriendTableSql() {
        // FriendNick and sort_key are NOT NULL, so every insert into t_friend must supply both, or
        // db.insert returns -1.
        return "CREATE TABLE t_friend("
                + "ItemNo INTEGER,"
                + "UserId INTEGER,"
                + "TypeId INTEGER,"
                + "FriUserId INTEGER,"
                + "FriNick  VARCHAR(200) NOT NULL,"
                + "DateAndTime BIGINT,"
                + "Lastupdatetime BIGINT,"
                + "RelationsType INTEGER,"
                + "Membertype INTEGER,"
                + "Rank INTEGER," + "Img VARCHAR(200)," + "IsOnline INTEGER,"
                + "BackImg VARCHAR(200)," + "SignName VARCHAR(200),"
                + "MemoNick VARCHAR(200)," + "Sex INTEGER,"
                + "Birth VARCHAR(20)," + "CityId INTEGER,"
                + "CityName VARCHAR(50)," + "CityCode  VARCHAR(20),"
                + "AddTime BIGINT," + "sort_key VARCHAR(200) NOT NULL" + ");";
    }

    public static String createTempTableSql() {
        // Has the same columns as t_friend except AddTime and sort_key, so only FriNick is
        // required on insert.
        return "CREATE TABLE t_friend_temp(" + "ItemNo INTEGER,"
                + "UserId INTEGER," + "TypeId INTEGER,"
                + "FriUserId INTEGER," + "FriNick  VARCHAR(200) NOT NULL,"
                + "DateAndTime BIGINT," + "Lastupdatetime BIGINT,"
                + "RelationsType INTEGER," + "Membertype INTEGER,"
                + "Rank INTEGER," + "Img VARCHAR(200)," + "IsOnline INTEGER,"
                + "BackImg VARCHAR(200)," + "SignName VARCHAR(200),"
                + "MemoNick VARCHAR(200)," + "Sex INTEGER,"
                + "Birth VARCHAR(20)," + "CityId INTEGER,"
                + "CityName VARCHAR(50)," + "CityCode  VARCHAR(20)" + ");";
    }

    public static String createTypeTableSql() {
        // TypeName is the only required column.
        return "CREATE TABLE t_friend_type("
                + "TypeId INTEGER,"
                + "UserId INTEGER,"
                + "TypeName VARCHAR(200) NOT NULL"
                + ");";
    }

    public static String createBlackTableSql() {
        // Unlike t_friend, every non-id column here is NOT NULL, and DateAndTime is stored as text
        // up to 20 characters rather than BIGINT.
        return "CREATE TABLE t_friend_black("
                + "ItemNo INTEGER,"
                + "UserId INTEGER,"
                + "FriUserId INTEGER,"
                + "FriNick VARCHAR(200) NOT NULL,"
                + "DateAndTime VARCHAR(20) NOT NULL,"
                + "Img VARCHAR(200) NOT NULL,"
                + "sort_key VARCHAR(200) NOT NULL"
                + ");";
    }

    public static String createMyInfoTableSql() {
        // No column is NOT NULL, so a row can be inserted with any subset of values.
        return "CREATE TABLE t_myinfo("
                + "UserId INTEGER,"
                + "Nick VARCHAR(200),"
                + "SignName VARCHAR(200),"
                + "Img VARCHAR(200),"
                + "Sex INTEGER,"
                + "BackImg VARCHAR(200),"
                + "AddTime BIGINT,"
                + "Birth VARCHAR(20),"
                + "Isonline INTEGER,"
                + "CityId INTEGER,"
                + "FriCount INTEGER,"
                + "CityName VARCHAR(50),"
                + "CityCode VARCHAR(20)"
                + ");";
    }

    /**
     * 初始化authority
     */
    public static void initAuthority(Context context) {
        // Runs only while authority is still empty, so once it is set later calls change nothing.
        // An empty package name or an exception leaves it as "".
        if (TextUtils.isEmpty(authority)) {
            try {
                String pname = context.getPackageName();
                if (!TextUtils.isEmpty(pname)) {
                    authority = NamePrefixes.authorityPrefix + pname;
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            authority = "";
        }
    }
}

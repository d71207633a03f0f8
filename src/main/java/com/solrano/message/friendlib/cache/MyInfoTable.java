/*
 * Holds the content URI of the user's own profile table, built from FriendSql.authority when the
 * class loads.
 */
package com.solrano.message.friendlib.cache;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 本人信息表定义
 */
public final class MyInfoTable implements BaseColumns {

    public static final Uri contentUri = Uri.parse("content://"
            + FriendSql.authority + "/t_myinfo");

    public MyInfoTable() {
    }

}

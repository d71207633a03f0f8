/*
 * Holds the content URI of the temporary friend table, built from FriendSql.authority when the
 * class loads.
 */
package com.solrano.message.friendlib.cache;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 临时好友表定义
 */
public final class FriendTempTable implements BaseColumns {

    public static final Uri contentUri = Uri.parse("content://"
            + FriendSql.authority + "/t_friend_temp");

    public FriendTempTable() {
    }

}

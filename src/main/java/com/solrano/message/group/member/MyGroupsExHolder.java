/*
 * Row view references for MyGroupsExAdapter, including the addSection header view; getView
 * refreshes them on every call.
 */
package com.solrano.message.group.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MyGroupsExHolder
{
	ImageView avatar = null;
	TextView nickName = null;
	TextView memberCount = null;
	View hostBadge = null;
	TextView groupId = null;
	View addSection = null;
}

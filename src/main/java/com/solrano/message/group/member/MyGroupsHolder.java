/*
 * Row view references for MyGroupsAdapter; getView looks them up again on every call before
 * binding.
 */
package com.solrano.message.group.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MyGroupsHolder
{
	ImageView avatar=null;
	TextView nickName=null;
	TextView memberCount=null;
	View hostBadge=null;
	TextView groupId=null;
}

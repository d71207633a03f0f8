package com.solrano.message.group.member;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for one member row, stored as the row's tag.
 */
public class GroupMemberHolder
{
	ImageView avatar = null;
	TextView nick = null;
}

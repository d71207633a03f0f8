/*
 * Row view references for GroupNoticeAdapter. NoticeHandleTask also uses acceptButton for its
 * Context and disables it during a request.
 */
package com.solrano.message.group.member;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class NoticeHolder
{
	ImageView avatar=null;
	TextView nick=null;
	TextView content=null;
	TextView joinMsg=null;
	TextView time=null;
	View dealView=null;
	Button acceptButton=null;
	Button refuseButton=null;
}

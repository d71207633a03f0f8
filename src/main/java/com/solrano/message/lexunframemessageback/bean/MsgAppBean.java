/*
 * Per-app settings and state for apps that use the message service, from login fields to push
 * hours and alert options. The two helpers derive int flags, 1 or 0, in the same form as fields
 * such as appislogin and isserviceprocess.
 */
package com.solrano.message.lexunframemessageback.bean;

import android.content.Context;
import android.text.TextUtils;
import com.solrano.message.lexunframeservice.control.ProcessNameUtil;
import java.io.Serializable;

/**
 * 一个使用消息服务的应用（t_app_msg_setting的一行）。
 */
public class MsgAppBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int rid;
	public String apppackagename = "";
	public String appname = "";
	public int appsid;
	public int appuid;
	public String applxt = "";
	public int appislogin;
	public int isserviceprocess;
	public int isuseing;
	public int ispushfriendmsg;
	public int ispushtopicreply;
	public int ispushtopisend;
	public int ispushallday;
	public String pushontimestart = "";
	public String pushontimeend = "";
	public int iswithshound;
	public int iswithshake;
	public int isatuoimg;
	public int friendmsgcount;
	public int replymsgcount;
	public long lastusingtime;

	/**
	 * 1 when the app has a user id and an lxt token, else 0.
	 */
	public int judgeIsLogin() {
		// Needs both a positive appuid and a non-empty applxt: appuid 12 with a token gives 1, and
		// appuid 0 gives 0 whatever the token.
		return appuid > 0 && !TextUtils.isEmpty(applxt) ? 1 : 0;
	}

	/**
	 * 1 when the app's package runs in the calling process, which is then the service's process.
	 */
	public int judgeIsServiceProcess(Context context) {
		// Compares the stored package name with the current process name; a process running under
		// any other name gives 0.
		return apppackagename.equals(ProcessNameUtil.getCurrentProcessName(context)) ? 1 : 0;
	}
}

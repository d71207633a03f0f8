/*
 * Carries the logged-in user twice: nested as a BaseUserBean, and as the flat fields userid, nick,
 * userface and facebig.
 */
package com.solrano.message.lexunframemessageback.bean;

import com.solrano.common.json.bean.BaseUserBean;
import java.io.Serializable;

/**
 * reglogin.aspx method=login 的回复。
 */
public class LoginJsonBean extends BaseJsonBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public BaseUserBean user;
	public int userid;
	public String nick = "";
	public String userface = "";
	public String facebig = "";
}

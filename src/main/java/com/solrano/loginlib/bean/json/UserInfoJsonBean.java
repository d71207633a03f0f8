/*
 * Profile-read reply: the common reply fields plus info, which is null when absent.
 */
package com.solrano.loginlib.bean.json;

import com.solrano.common.json.bean.BaseJsonBean;
import com.solrano.loginlib.bean.UserInfoBean;

public class UserInfoJsonBean extends BaseJsonBean {
	private static final long serialVersionUID = 1L;
	public UserInfoBean info;
}

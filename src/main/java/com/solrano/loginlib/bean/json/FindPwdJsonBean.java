/*
 * Code-check reply: the common reply fields plus the account list, which is null when the reply
 * has none.
 */
package com.solrano.loginlib.bean.json;

import com.solrano.common.json.bean.BaseJsonBean;
import com.solrano.common.json.bean.BaseUserBean;

import java.util.List;

/**
 * The accounts bound to the phone whose code was checked.
 */
public class FindPwdJsonBean extends BaseJsonBean {
	private static final long serialVersionUID = 1L;
	public List<BaseUserBean> ulist;
}

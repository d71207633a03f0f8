/*
 * Maps the lottery reply onto BaseJsonBean and adds the activity as a public field that callers
 * read directly.
 */
package com.solrano.clientaward.jsonbean;

import com.solrano.clientaward.bean.AwardActivityBean;
import com.solrano.common.json.bean.BaseJsonBean;

/**
 * Reply of index.aspx: the lottery activity, with the draws the user has left in its count.
 */
public class AwardActivityJsonBean extends BaseJsonBean {
	private static final long serialVersionUID = 1L;
	public AwardActivityBean activity;
}

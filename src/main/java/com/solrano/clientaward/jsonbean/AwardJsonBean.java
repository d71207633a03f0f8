/*
 * Maps a draw reply onto BaseJsonBean and adds the prize won as a public award field.
 */
package com.solrano.clientaward.jsonbean;

import com.solrano.clientaward.bean.AwardBean;
import com.solrano.common.json.bean.BaseJsonBean;

/**
 * Reply of reward.aspx: the prize one draw gave.
 */
public class AwardJsonBean extends BaseJsonBean {
	private static final long serialVersionUID = 1L;
	public AwardBean award;
}

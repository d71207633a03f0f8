/*
 * Holds one topic and its management and blacklist flags, both defaulting to 0.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.TopicBean;

public class TopicManagePageBean extends BasePageBean {
	public TopicBean topic = null;
	public int CanManage = 0;
	public int isblack=0; // 是否在黑名单， 0 不在，1在
}

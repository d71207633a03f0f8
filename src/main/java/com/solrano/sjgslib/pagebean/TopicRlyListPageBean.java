/*
 * Carries a list of reply floor beans for a topic page.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.RlyFloorBean;

import java.util.List;

public class TopicRlyListPageBean extends BasePageBean {
	public List<RlyFloorBean> rlylist;
}

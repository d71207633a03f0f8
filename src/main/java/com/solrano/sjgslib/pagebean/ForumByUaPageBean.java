/*
 * Page result carrying a single ForumBean plus the inherited status fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.ForumBean;

public class ForumByUaPageBean extends BasePageBean {
	
	public ForumBean forum;
}

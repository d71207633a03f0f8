/*
 * Adds a single valid flag, defaulting to 0, to BasePageBean.
 */
package com.solrano.sjgslib.pagebean;

public class CheckuserpwdPageBean extends BasePageBean {

	public int valid = 0;// 0,不是 1，是,
}

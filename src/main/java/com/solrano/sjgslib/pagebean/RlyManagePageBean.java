/*
 * Adds one permission flag, canrlymanage, defaulting to 0, to BasePageBean.
 */
package com.solrano.sjgslib.pagebean;

/**
 * 点评管理
 */
public class RlyManagePageBean extends BasePageBean {

    public int canrlymanage = 0;// 是否能够对单帖里面的点评进行管理
}

package com.solrano.sjgslib.pagebean;

/**
 * 查询年会红包开启时间
 */
public class BonusStatePageBean extends BasePageBean {

	private static final long serialVersionUID = 1L;

    /**
     * 活动状态(0:未开始 1进行中（可开）2:进行中（不可开）3:结束) 
     * <pre>
     * errortype 为0 表示获取成功
     */
    public int activitystate = 0;;
}

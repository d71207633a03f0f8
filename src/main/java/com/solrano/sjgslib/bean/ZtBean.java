package com.solrano.sjgslib.bean;

import java.io.Serializable;

/**
 * Special topic; ppid orders the display in reverse and pid links to the parent topic.
 */
public class ZtBean implements Serializable {

	private static final long serialVersionUID = 1L;

    public int ztid; // 专题编号
    public int ppid; // 专题排序，即前台显示时的顺序，倒序显示。
    public int seqno;// 专题类型：1乐看天下，2母亲节
    public int canwrite; // 可写标志 1能写，0不能直接利用这个专题发帖
    public int forumid; // 所属论坛编号
    public String ztname; // 专题名称
    public int topicnum; // 热逐人数
    public int opuserid;// 操作用户编号
    public long credate; // 创建时间
    /**
     * 1 valid, 2 under review, 0 invalid.
     */
    public int state; // 专题状态 1有效，2审核中，0无效
	public int pid; // 父级专题编号
    public int readcount; // 阅读次数
}

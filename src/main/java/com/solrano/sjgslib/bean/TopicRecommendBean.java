package com.solrano.sjgslib.bean;

/**
 * Record of a topic being recommended in a forum by an operator.
 */
public class TopicRecommendBean {
    public int pid;// 编号
    public int rid;// 记录编号
    public int topicid;// 主题帖编号
    public int opuserid;// 主题帖作者
    public String opnick;// 操作人名
    public long addtime;// 添加时间
    public int forumid;// 操作论坛
    public String title;// 标题
}

/*
 * Serializable holder pairing a topic and a user with a last-update time stored as a string.
 */
package com.solrano.sjgslib.bean;

import java.io.Serializable;

/**
 * 此类包含： 主题编号
 */
public class TopicLastUpdateTimeBean implements Serializable {

    private static final long serialVersionUID = 4930444335036421638L;
    public int topicid;// 主题编号
    public int userid;// 用户编号
    public String lastupdatetime;// 最后更新时间
}

/*
 * Base response shape extended by the page beans in this package. Its public fields hold paging
 * numbers, an error code and message, server time and flags, and PageBeanParser fills them from
 * JSON or from the HTTP error.
 */
package com.solrano.sjgslib.pagebean;

import java.io.Serializable;

public class BasePageBean implements Serializable {

    private static final long serialVersionUID = 1L;
    public int page;// 分页页码
    public int pagesize;// 分页大小
    public int total;// 分页总数
    public int errortype;// 错误类型
    /**
     * Starts at 0, so a response whose JSON leaves out result reads as unsuccessful.
     */
    public int result = 0;// 1时，表示操作成功，0不成功
    public String msg;// 消息文本
    public int msgcount;// 消息数
    public long servertime;// 服务器数据
    public int topicnewrly;// 发表了点评的动作是不是延时回复的动作（0:u_forum_topic,1:u_forum_topic_new）

    @Override
    public String toString() {
        return "BasePageBean [page=" + page + ", pagesize=" + pagesize + ", total=" + total + ", errortype=" + errortype + ", result=" + result
                + ", msg=" + msg + ", msgcount=" + msgcount + ", servertime=" + servertime + ", topicnewrly=" + topicnewrly + "]";
    }
}

/*
 * Page result pairing a TopicBean list with one WdUserBean, plus the inherited paging and status
 * fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.TopicBean;
import com.solrano.sjgslib.bean.WdUserBean;

import java.util.List;

/**
 * 我的提问帖子
 */
public class MyQuestioinTopicPageBean extends BasePageBean {

    public List<TopicBean> topiclist;
    public WdUserBean wduserinfo;
}

/*
 * Page result wrapping a TopicBlackuserBean list with the inherited paging fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.TopicBlackuserBean;

import java.util.List;

public class TopicBlackuserPageBean extends BasePageBean {
	public List<TopicBlackuserBean> list;
}

/*
 * Carries the prize log list for a topic, null until assigned.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.TopicPrizeLogBean;

import java.util.List;

// 中奖列表
public class TopicPrizeLogPageBean extends BasePageBean {
	public List<TopicPrizeLogBean> listprize;
}

/*
 * Carries a list of topic resource type beans, null until assigned.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.TopicResourcesTypeBean;

import java.util.List;

public class TopicResourcesTypePageBean extends  BasePageBean {
	public List<TopicResourcesTypeBean> list;
}

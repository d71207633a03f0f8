/*
 * Page result wrapping a TopicInformBean list with the inherited paging fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.TopicInformBean;

import java.util.List;

public class InformListPageBean extends BasePageBean {

	public List<TopicInformBean> listInform;
	
}

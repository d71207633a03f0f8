/*
 * Page result wrapping a PhoneUserTopBean list with the inherited paging fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.PhoneUserTopBean;

import java.util.List;

public class TopAswscorePageBean extends BasePageBean {
	public List<PhoneUserTopBean> list;
}

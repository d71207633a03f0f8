/*
 * Page result wrapping a CityInfoBean list with the inherited paging fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.CityInfoBean;

import java.util.List;

public class CityInfoPageBean extends BasePageBean {
	public List<CityInfoBean> list;
}

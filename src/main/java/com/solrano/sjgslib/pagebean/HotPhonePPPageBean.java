/*
 * Page result wrapping a PhonePPBean list with the inherited paging fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.PhonePPBean;

import java.util.List;

public class HotPhonePPPageBean extends BasePageBean{
	public List<PhonePPBean> list;
}

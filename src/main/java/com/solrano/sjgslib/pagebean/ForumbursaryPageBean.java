/*
 * Page result combining one BursaryBean summary, separate in and out record lists, one UsergetBean
 * and an integer score type.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.BursaryBean;
import com.solrano.sjgslib.bean.BursaryInBean;
import com.solrano.sjgslib.bean.BursaryOutBean;
import com.solrano.sjgslib.bean.UsergetBean;

import java.util.List;

public class ForumbursaryPageBean extends BasePageBean {

	public BursaryBean bursary;
	public List<BursaryInBean> listin;
	public List<BursaryOutBean> listout;
	public UsergetBean userget;
    public int Scoretype;// 论坛积分类型
}

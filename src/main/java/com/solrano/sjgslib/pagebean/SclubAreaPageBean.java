/*
 * Page result wrapping a SclubAreaBean list with the inherited paging fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.SclubAreaBean;

import java.util.List;

public class SclubAreaPageBean extends BasePageBean {
    public List<SclubAreaBean> arealist;// 地区列表
}

/*
 * Page result wrapping a SclubCateBean list with the inherited paging fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.SclubCateBean;

import java.util.List;

public class SclubCatePageBean extends BasePageBean {

    public List<SclubCateBean> catelist;// 类型列表
}

/*
 * Page result wrapping a ForumBean list with the inherited paging fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.ForumBean;

import java.util.List;

public class ForumListPageBean extends BasePageBean {

	public List<ForumBean> list;// 论坛信息列表
}

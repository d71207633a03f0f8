/*
 * Page result wrapping a RlyPushBean list with the inherited paging fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.RlyPushBean;

import java.util.List;

public class RlyListPageBean extends BasePageBean {
    public List<RlyPushBean> rlylist;// 回复列表
}

/*
 * Page result wrapping a GoodexUserBean list with the inherited paging fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.GoodexUserBean;

import java.util.List;

public class ResourceGoodUserPageBean extends BasePageBean {
    public List<GoodexUserBean> userlist;// 加精用户

}

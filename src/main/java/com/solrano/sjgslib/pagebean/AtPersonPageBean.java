/*
 * Page result that adds a FriUserBean list to the paging and status fields inherited from
 * BasePageBean.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.FriUserBean;

import java.util.List;

/**
 * 好友列表
 */
public class AtPersonPageBean extends BasePageBean {

    private static final long serialVersionUID = 1L;

    public List<FriUserBean> listfri;// 好友列表
}

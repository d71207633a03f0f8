/*
 * Page result whose playerlist holds PhoneUserBean entries, alongside the inherited paging and
 * status fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.PhoneUserBean;

import java.util.List;

/**
 * 用机达人列表页面
 */
public class PhoneUserPagebean extends BasePageBean {

    private static final long serialVersionUID = 1L;
    public List<PhoneUserBean> playerlist;// 用机大挑列表
}

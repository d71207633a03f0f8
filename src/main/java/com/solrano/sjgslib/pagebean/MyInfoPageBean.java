/*
 * Page result with one MyInfoBean, a MedalBean list, and iconlist, a single string that packs
 * several medal entries together.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.MedalBean;
import com.solrano.sjgslib.bean.MyInfoBean;

import java.util.List;

public class MyInfoPageBean  extends BasePageBean {

	public String iconlist;//勋章列表，类似：勋章1|勋章1页图片|勋章1小图标$勋章2名|勋章2页图片|勋章2小图标$勋章3名|勋章3页图片|勋章3小图标（如果无勋章则空）
	public MyInfoBean info;
    public List<MedalBean> medalslist;
}

/*
 * Page result carrying a single PhoneTypeBean plus the inherited status fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.PhoneTypeBean;

/**
 * 通过User-Agent来获取机型
 */
public class PhoneTypeByUaPageBean extends BasePageBean {

    public PhoneTypeBean phone;
}

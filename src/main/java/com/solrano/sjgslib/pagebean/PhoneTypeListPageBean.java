/*
 * Page result wrapping a PhoneTypeBean list with the inherited paging fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.PhoneTypeBean;

import java.util.List;

public class PhoneTypeListPageBean extends BasePageBean {

    public List<PhoneTypeBean> list;
}

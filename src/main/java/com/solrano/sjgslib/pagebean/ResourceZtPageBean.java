/*
 * Page result wrapping a ResourceZtBean list with the inherited paging fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.ResourceZtBean;

import java.util.List;

public class ResourceZtPageBean extends BasePageBean {

    public List<ResourceZtBean> resourceztlist;// 专题列表
}

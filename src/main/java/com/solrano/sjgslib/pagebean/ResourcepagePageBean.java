/*
 * Page result wrapping a ResourcePageElementBean list with the inherited paging fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.ResourcePageElementBean;

import java.util.List;

public class ResourcepagePageBean extends BasePageBean {
	public List<ResourcePageElementBean> elementlist;
}

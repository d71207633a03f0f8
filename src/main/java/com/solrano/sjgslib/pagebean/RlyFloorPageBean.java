/*
 * Page result wrapping the RlyBean list floorlist with the inherited paging fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.RlyBean;

import java.util.List;

public class RlyFloorPageBean extends BasePageBean {
    public List<RlyBean> floorlist;// 楼列表
}

/*
 * Page result wrapping the ForumBean list listnewforum with the inherited paging fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.ForumBean;

import java.util.List;

public class MoveforumlistPageBean  extends BasePageBean {

    public List<ForumBean> listnewforum;
}

/*
 * Adds one integer count, rlycount, to the inherited status fields.
 */
package com.solrano.sjgslib.pagebean;

public class NoticecenterPageBean extends BasePageBean  {

    public int rlycount;// 回复论坛数
}

/*
 * Wraps the list of replies that make up one floor.
 */
package com.solrano.sjgslib.bean;

import java.util.List;

//楼层信息
public class RlyFloorBean
{
	public List<RlyBean> floor;
}

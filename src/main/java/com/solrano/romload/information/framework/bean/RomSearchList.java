/*
 * A paged response wrapper holding the ROM records returned by a search.
 */
package com.solrano.romload.information.framework.bean;

import java.util.List;

public class RomSearchList extends BasePageBean {
	public List<RomInfo> romlist;
//			,ROM包集合（字段同ROM实体）
}

/*
 * A first-level paged response that bundles ROM records with lists of categories, phone models,
 * system versions and source URLs.
 */
package com.solrano.romload.information.framework.bean;

import java.util.List;

//后台返回的一级页面数据
public class RomList extends BasePageBean {
	public List<RomInfo> romlist;
//			,ROM包集合（字段同ROM实体）
	public List<ClassType> classlist;
//			,分类集合（字段同分类实体）
	public List<PhoneInfo> phoneinfolist;
//			,手机型号集合（字段同手机型号实体）
	public List<SystemVersions> sysvslist;

	public List<FromUrlInfo> fromurllist;
//	,来源页返回（适应ROM工具更新）
}

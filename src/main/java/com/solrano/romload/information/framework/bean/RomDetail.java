/*
 * A paged response for one ROM's detail page: the ROM record, its pictures and phone model, plus
 * category and system-version lists with the selected ids.
 */
package com.solrano.romload.information.framework.bean;

import java.util.ArrayList;
import java.util.List;

public class RomDetail extends BasePageBean{
	public int sysid;//,机型分类系统分类id
	public List<ClassType> classlist;
//			,类别集合（字段同机型分类）
	public int classid;//,选中的分类id
	public List<SystemVersions> sysvslist;
//			,系统版本集合
	public int pid;//,选中手机型号id
	public RomInfo romentity;
//			,ROM包详情（字段同ROM实体）
	public ArrayList<PicInfo> piclist;
	public PhoneInfo phoneinfo;
}

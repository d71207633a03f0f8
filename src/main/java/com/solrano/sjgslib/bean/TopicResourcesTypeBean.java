/*
 * Serializable category record: a numeric id, a parent class id, a display name that defaults to
 * empty, a short name, and the integer flag described in its trailing comment.
 */
package com.solrano.sjgslib.bean;

import java.io.Serializable;

/**
 * 此类实现：论题和精华帖子使用的分类信息
 */
public class TopicResourcesTypeBean implements Serializable {

	private static final long serialVersionUID = 2774662508412533516L;
	public int typeid;// 分类编号
	public int classid;// 大分类
	public String typename="";// 分类名称
	public String shortname;// 分类英文名称
	public int flag; // 标志
						// 1:资源下载类,2美图美女,4影音娱乐,8品牌机型,16同人专区,32攻略地理,64金手指,128精选,256游戏专区，512应用资源
}

package com.solrano.sjgslib.bean;

import java.io.Serializable;

/**搜索记录*/
public class SearchRecordBean implements Serializable{
	private static final long serialVersionUID = 70145299755373067L;
	public int id;//搜索ID
	/**
	 * searchtype 0 is topic, 1 shake and 2 face; times counts repeated searches.
	 */
	public int searchtype;//搜索类型。 0:Topic, 1:摇头，2:表情
	public String keyword;//搜索关键字
	public int times;//搜索次数
	public long addtime;//添加时间
}

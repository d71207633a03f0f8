package com.solrano.sjgslib.bean;

import java.io.Serializable;

/*手机品牌*/
public class PhonePPBean implements Serializable{
	private static final long serialVersionUID = -4390263997662380397L;
	/**
	 * Phone brand with a sort number and the forum it belongs to.
	 */
	public int ppid;//品牌编号
	public String ppname;//品牌名称
	public int seqno;//排序号
	public int ppforumid;//所属版块
	public long addtime;//添加时间		
}

package com.solrano.romload.information.framework.bean;

/**
 * Paging and status fields shared by every list response; pagesize -1 means all items.
 */
public class BasePageBean {
	public String msg;//,执行结果说明
	public int msgcount;//,社区消息数量
	public long servertime;//,服务器时间
	public int total;//,总页数
	public int page;//,当前第几页
	public int pagesize;//,页大小（总数量，当前数量，改用total,page,pagesize.-1表示全部(base**上为*，Java为-1)）
	public int topicnewrly;
// 新回复数量，不为0时显示回复数量
	public int errortype;//,错误类型（1：最后一 页，2：不可用，3：打开太频繁）
}

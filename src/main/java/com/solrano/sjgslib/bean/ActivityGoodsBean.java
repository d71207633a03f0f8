package com.solrano.sjgslib.bean;

/**
 * Plain data holder with a current stock count and the stock it started with.
 */
public class ActivityGoodsBean
{
	public long goodsnum; // 库存
	public int goodstype; // 商品类型
	public long originalnum; // 原始库存
	public String goodsname; // 品牌名称
}

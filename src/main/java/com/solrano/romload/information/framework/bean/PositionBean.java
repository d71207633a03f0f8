/*
 * Maps a home-page section code (mid) to its display order.
 */
package com.solrano.romload.information.framework.bean;

/**VIP专区组位置**/
public class PositionBean {
	public int mid;
//			,主页上栏目名称（0：热门推荐，-1：手机推荐图，1：刷机-特别推荐，2：新闻-快速，3：点赞，4：刷机-官方，5：周边-配件，6：精彩图，7：手机-新评测）
	public int position;
//			,显示位置（排列顺序）
}

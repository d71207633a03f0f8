/*
 * Gson fills pic from the JSON key of the same name, and leaves it null when that key is absent.
 */
package com.solrano.wallpaper.information.lxtc.setting.pagebean;

import com.solrano.wallpaper.information.lxtc.setting.bean.PicListBean;

import java.util.List;

/**
 * One page of the wallpaper list, as the server's JSON gives it.
 */
public class PicListPageBean {
	public List<PicListBean> pic;
}

/*
 * Gson fills picclass from the JSON key of the same name, and leaves it null when that key is
 * absent.
 */
package com.solrano.wallpaper.information.lxtc.setting.pagebean;

import com.solrano.wallpaper.information.lxtc.setting.bean.PicClassBean;

import java.util.List;

/**
 * One page of the wallpaper categories, as the server's JSON gives it.
 */
public class PicClassPageBean {
	/**
	 * Must keep the JSON key's exact spelling, because Gson matches fields by name.
	 */
	public List<PicClassBean> picclass;
}

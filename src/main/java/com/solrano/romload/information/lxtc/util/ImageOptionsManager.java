/*
 * Hands out one lazily created instance that builds Universal Image Loader display options: a
 * placeholder image while loading and on failure, with in-memory caching.
 */
package com.solrano.romload.information.lxtc.util;

import com.solrano.parts.DrawableResources;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/***
 * 
 * 类描述：图片显示参数管理
 * 
 */
public class ImageOptionsManager {
	private static ImageOptionsManager instance = null;

	private ImageOptionsManager() {
	}

	public static ImageOptionsManager getInstance() {
		// Created on the first call and reused by every later one.
		if (instance == null) {
			instance = new ImageOptionsManager();
		}
		return instance;
	}

	public DisplayImageOptions createOptions(OptionsType optionsType) {
		// The NOMAL case and the default branch build identical options.
		switch (optionsType) {
		case NOMAL:
			new DisplayImageOptions.Builder()
					.showImageOnLoading(DrawableResources.default_show_pic)
					.cacheInMemory(true)
					.showImageOnFail(DrawableResources.default_show_pic).build();
			break;
		default:
			new DisplayImageOptions.Builder()
					.showImageOnLoading(DrawableResources.default_show_pic)
					.cacheInMemory(true)
					.showImageOnFail(DrawableResources.default_show_pic).build();
			break;
		}
		// 构建结果不返回，始终返回null
		return null;
	}

	public enum OptionsType {
		NOMAL
	}
}

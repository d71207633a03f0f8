/*
 * Fetches one page of wallpapers. The seven arguments become query parameters, HttpApi performs
 * the GET, ResultParser.parseBody extracts the body, and Gson maps it onto PicListPageBean.
 * PicListTask calls requestPicList with its args in parameter order. A Gson parse error becomes a
 * DataException tagged "json" with the parser's message; other failures pass through.
 */
package com.solrano.wallpaper.information.lxtc.setting.service;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solrano.wallpaper.information.framework.exception.AppException;
import com.solrano.wallpaper.information.framework.exception.DataException;
import com.solrano.wallpaper.information.framework.http.HttpApi;
import com.solrano.wallpaper.information.framework.model.ResultParser;
import com.solrano.wallpaper.information.lxtc.setting.pagebean.PicListPageBean;

import java.util.HashMap;

/**
 * The wallpaper list's source: one page of pictures from the wallpaper server.
 */
public class PicListService {
	public static final String picListUrl = "http://wallpaper.example/client/json/piclist.aspx";

	final Activity activity;

	public PicListService(Activity activity) {
		this.activity = activity;
	}

	/**
	 * typeid is the screen mode (1 landscape, 2 portrait), classid the category ("" for all),
	 * orid the order (2 hot, 1 latest).
	 */
	public PicListPageBean requestPicList(String page, String pagesize, String typeid, String classid,
			String orid, String width, String height) throws AppException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", page);
		params.put("pagesize", pagesize);
		params.put("typeid", typeid);
		// classid is always put into the map, so an empty string goes out as that parameter's
		// value rather than being left out.
		params.put("classid", classid);
		params.put("orid", orid);
		params.put("width", width);
		params.put("height", height);
		String body = new ResultParser().parseBody(new HttpApi().getWithParams(picListUrl, params));
		try {
			// Gson returns null for an empty body, so callers must handle a null page as well as a
			// null pic list.
			return new Gson().fromJson(body, PicListPageBean.class);
		} catch (JsonParseException e) {
			throw new DataException("json", String.valueOf(e.getMessage()));
		}
	}
}

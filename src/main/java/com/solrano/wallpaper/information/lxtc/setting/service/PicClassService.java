/*
 * Fetches one page of wallpaper categories. The five arguments go into a query map, HttpApi
 * performs the GET, ResultParser.parseBody extracts the body, and Gson maps it onto
 * PicClassPageBean. Only Gson's parse errors are caught, rewrapped as a DataException; anything
 * raised by the request or by parseBody reaches the caller unchanged.
 */
package com.solrano.wallpaper.information.lxtc.setting.service;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solrano.wallpaper.information.framework.exception.AppException;
import com.solrano.wallpaper.information.framework.exception.DataException;
import com.solrano.wallpaper.information.framework.http.HttpApi;
import com.solrano.wallpaper.information.framework.model.ResultParser;
import com.solrano.wallpaper.information.lxtc.setting.pagebean.PicClassPageBean;

import java.util.HashMap;

/**
 * The wallpaper categories from the wallpaper server.
 */
public class PicClassService {
	public static final String picClassUrl = "http://wallpaper.example/client/json/picclass.aspx";

	final Activity activity;

	public PicClassService(Activity activity) {
		this.activity = activity;
	}

	/**
	 * typeid is the screen mode (1 landscape, 2 portrait).
	 */
	public PicClassPageBean requestPicClass(String page, String pagesize, String typeid, String width,
			String height) throws AppException {
		// The map keys are the server's parameter names, so renaming one changes the request;
		// values are sent exactly as given.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", page);
		params.put("pagesize", pagesize);
		params.put("typeid", typeid);
		params.put("width", width);
		params.put("height", height);
		String body = new ResultParser().parseBody(new HttpApi().getWithParams(picClassUrl, params));
		try {
			// Gson returns null for an empty body, so callers must handle a null page as well as a
			// null picclass list.
			return new Gson().fromJson(body, PicClassPageBean.class);
		} catch (JsonParseException e) {
			// String.valueOf turns a missing exception message into the text null rather than
			// passing a null on.
			throw new DataException("json", String.valueOf(e.getMessage()));
		}
	}
}

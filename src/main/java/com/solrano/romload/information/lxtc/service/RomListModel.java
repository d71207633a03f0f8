/*
 * Loads one page of the ROM archive list. RomListApi is called only when the network is available,
 * and the body from the inherited parseResponse is mapped to a RomList with Gson.
 */
package com.solrano.romload.information.lxtc.service;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solrano.romload.information.framework.bean.RomList;
import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.wallpaper.information.framework.http.HttpResult;
import com.solrano.romload.information.framework.model.ResponseParser;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.net.api.RomListApi;

public class RomListModel extends ResponseParser {

	private Activity activity;

	public RomListModel(Activity activity) {
		this.activity = activity;
	}

	/**
	 * rom归档列表接口 参数： 手机的id phoneid , 文件的分类 classid, 系统的分类 sysid,排序的方式 sort, 请求的页码page , 数量
	 * pagesize, 标示 fromurl, 返回值： 文档列表的集合
	 **/
	public RomList loadRomList(String phoneid, String classid, String sysid,
			String sort, String page, String pagesize, String fromurl)
			throws ServerException {
		String response = "";
		if (CommonUtils.isNetworkAvailable(activity)) {
			// Arguments pass through in the same order; RomListApi then sends page as p and
			// fromurl under fromurl.
			HttpResult result = new RomListApi().fetchRomList(phoneid, classid,
					sysid, sort, page, pagesize, fromurl);
			response = parseResponse(result);
		}
		if (TextUtils.isEmpty(response)) {
		}

		// A parse exception is swallowed without any output, and unlike the other list models the
		// body is not printed, so a null RomList is the only sign of a bad response.
		RomList bean = null;
		try {
			Gson gson = new Gson();
			bean = gson.fromJson(response, RomList.class);
		} catch (Exception ex) {
		}
		return bean;
	}

}

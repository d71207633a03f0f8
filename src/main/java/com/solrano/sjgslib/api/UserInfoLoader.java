/*
 * Fetches user profile data from myInfoUrl and a paged list from atChooseUrl. Transport errors and
 * unparseable bodies become error beans as in the other loaders, except that parse exceptions are
 * logged with printStackTrace. The two public profile methods share the private loadMyInfo, each
 * passing its own id and 0 for the other.
 */
package com.solrano.sjgslib.api;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.sjgslib.pagebean.AtPersonPageBean;
import com.solrano.sjgslib.pagebean.MyInfoPageBean;

/**
 * @Title:用户信息加载器
 */
public class UserInfoLoader {

	/**
	 * Set once by the constructor and used for every request.
	 */
	private Context context;

	public UserInfoLoader(Context context) {
		this.context = context;
	}

	/**
	 * Always sends both ids; for example, loadMyInfoByUid(42) sends cid=0&uid=42, and
	 * loadMyInfoByCid(7) sends cid=7&uid=0.
	 */
	private MyInfoPageBean loadMyInfo(int cid, int uid) {
		MyInfoPageBean result = null;
		StringBuilder sb = new StringBuilder();
		sb.append("cid=").append(cid).append("&uid=").append(uid);
		HttpClient response = HttpClient.get(this.context,
				ApiUrls.myInfoUrl, sb.toString());
		if (response.errorCode > 0) {
			result = new MyInfoPageBean();
			result.msg = response.errorMessage;
			result.errortype = response.errorCode;
		} else {
			String resultStr = StreamUtils.readText(response.stream);
			try {
				result = new Gson().fromJson(resultStr, MyInfoPageBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (result == null) {
				result = new MyInfoPageBean();
				result.errortype = 101;
				result.msg = "获取数据失败！";
			}
		}
		return result;
	}

	/**
	 * p and pagesize are Strings appended without encoding, so they reach the query exactly as the
	 * caller gives them.
	 */
	public AtPersonPageBean loadAtPersons(String p, String pagesize) {
		AtPersonPageBean result = null;
		StringBuilder sb = new StringBuilder();
		sb.append("p=").append(p).append("&pagesize=").append(pagesize);
		HttpClient response = HttpClient.get(this.context,
				ApiUrls.atChooseUrl, sb.toString());
		if (response.errorCode > 0) {
			result = new AtPersonPageBean();
			result.msg = response.errorMessage;
			result.errortype = response.errorCode;
		} else {
			String resultStr = StreamUtils.readText(response.stream);
			try {
				result = new Gson().fromJson(resultStr, AtPersonPageBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (result == null) {
				result = new AtPersonPageBean();
				result.errortype = 101;
				result.msg = "获取数据失败！";
			}
		}
		return result;
	}

	/**
	 * 获取我的信息
	 */
	public MyInfoPageBean loadMyInfoByCid(int cid) {
		return loadMyInfo(cid, 0);
	}

	/**
	 * 获取我的信息
	 */
	public MyInfoPageBean loadMyInfoByUid(int uid) {
		return loadMyInfo(0, uid);
	}

}

/*
 * Wraps three phone-model lookups as HTTP GET calls. Each method builds a query string, sends it
 * through HttpClient.get with the stored Context and turns the reply into a page bean that is
 * never null. A positive errorCode is copied into msg and errortype. Otherwise the body is read as
 * text and parsed by Gson, and a failed or null parse becomes errortype 101 with a fixed message.
 * Only loadHotPhonePP has a side effect: it writes the parsed brand list to local storage through
 * PhonePPDao.
 */
package com.solrano.sjgslib.api;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.sjgslib.cache.PhonePPDao;
import com.solrano.sjgslib.pagebean.HotPhonePPPageBean;
import com.solrano.sjgslib.pagebean.PhoneTypeByUaPageBean;
import com.solrano.sjgslib.pagebean.PhoneTypeListPageBean;

public class PhoneQueryApi {

	/**
	 * The Context passed to every HttpClient call and to PhonePPDao, kept for the object's
	 * lifetime.
	 */
	private Context context;
	
	public PhoneQueryApi(Context context){
		this.context=context;
	}
	
	/**
	 * 匹配用户的机型
	 * @param uid  用户ID
	 * @param ua   UA
	 */
	public PhoneTypeByUaPageBean loadPhoneTypeByUa(int uid,String ua)
	{
		StringBuilder sb=new StringBuilder();
		sb.append("uid=").append(uid);
		// ua is URL encoded so that spaces and symbols in the agent string stay inside one
		// parameter; uid is an int and is appended as plain decimal text.
		sb.append("&ua=").append(HttpClient.urlEncode(ua));
		HttpClient result = HttpClient.get(context, ApiUrls.phoneTypeByUaUrl,sb.toString());
		PhoneTypeByUaPageBean page = null;
		// Only a positive errorCode counts as a transport failure; zero or below falls through to
		// reading and parsing the body.
		if (result.errorCode > 0) {
			page = new PhoneTypeByUaPageBean();
			page.msg = result.errorMessage;
			page.errortype = result.errorCode;
		} else {
			String content = StreamUtils.readText(result.stream);
			try {
				Gson gson = new Gson();
				page = gson.fromJson(content, PhoneTypeByUaPageBean.class);
			} catch (Exception e) {
			}
			// Parse exceptions are swallowed above, so a malformed body and a body that Gson maps
			// to null both end here as error 101.
			if (page == null) {
				page = new PhoneTypeByUaPageBean();
				page.errortype = 101;
				page.msg = "匹配机型数据失败！";
			}
		}		
		return page;
	}
	
	/**
	 * 获取最热机型品牌
	 */
	public HotPhonePPPageBean loadHotPhonePP()
	{
		StringBuilder sb=new StringBuilder();		
		// No parameters are appended, so the builder stays empty and an empty query string is
		// passed on.
		HttpClient result = HttpClient.get(context, ApiUrls.hotPhonePpUrl,sb.toString());
		HotPhonePPPageBean page = null;
		if (result.errorCode > 0) {
			page = new HotPhonePPPageBean();
			page.errortype = result.errorCode;
			page.msg = result.errorMessage;
		} else {
			String content = StreamUtils.readText(result.stream);
			try {
				Gson gson = new Gson();
				page = gson.fromJson(content, HotPhonePPPageBean.class);
				// 保存品牌列表到本地
				if(page !=null && page.list!=null){
					// The brands are saved only when parsing gave a page with a non-null list. If
					// the save throws, the catch leaves page as already parsed, so the caller
					// still gets the downloaded data.
					new PhonePPDao(context).savePhonePP(page.list);
				}
			} catch (Exception e) {
			}
			if (page == null) {
				page = new HotPhonePPPageBean();
				page.errortype = 101;
				page.msg = "操作失败！";
			}
		}		
		return page;
	}
	
	/**
	 * 查询机型列表
	 */
	public PhoneTypeListPageBean loadPhoneTypeList(int ppid,String searchkey,int p,int pagesize,int total)
	{
		StringBuilder sb=new StringBuilder();
		sb.append("ppid=").append(ppid);
		// Only searchkey is encoded; ppid, p, pagesize and total are ints appended as decimal
		// text.
		sb.append("&searchkey=").append(HttpClient.urlEncode(searchkey));
		sb.append("&p=").append(p);
		sb.append("&pagesize=").append(pagesize);
		sb.append("&total=").append(total);		
		HttpClient result = HttpClient.get(context, ApiUrls.phoneTypeListAllUrl,sb.toString());
		PhoneTypeListPageBean page = null;
		if (result.errorCode > 0) {
			page = new PhoneTypeListPageBean();
			page.errortype = result.errorCode;
			page.msg = result.errorMessage;
		} else {
			String content = StreamUtils.readText(result.stream);
			try {
				Gson gson = new Gson();
				page = gson.fromJson(content, PhoneTypeListPageBean.class);
			} catch (Exception e) {
			}
			if (page == null) {
				page = new PhoneTypeListPageBean();
				page.errortype = 101;
				page.msg = "操作失败！";
			}
		}		
		return page;
	}
}

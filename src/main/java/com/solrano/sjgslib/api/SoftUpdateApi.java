/*
 * Asks an update server for version information by sending sid, version, force, cd and scode over
 * HTTP GET. The address is a fixed string rather than an entry from ApiUrls. The reply is parsed
 * with Gson into a SoftUpdatePageBean. A positive errorCode is copied into the bean, and a failed
 * or null parse becomes errortype 101.
 */
package com.solrano.sjgslib.api;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.sjgslib.pagebean.SoftUpdatePageBean;

/**
 * @说明  检测软件版本更新信息
 */
public class SoftUpdateApi {

	private Context context;
	
	public SoftUpdateApi(Context context){
		this.context=context;
	}
	
	/**
	 * 检查升级
	 * @param version  版本号
	 */
	public SoftUpdatePageBean checkSoftUpdate(int sid,int version,String scode,int force,String cd)
	{
		StringBuilder sb=new StringBuilder();
		// version, sid and force are ints; cd and scode are appended exactly as passed, with no
		// encoding step.
		sb.append("version=").append(version);
		sb.append("&sid=").append(sid);
		sb.append("&force=").append(force);
		sb.append("&cd=").append(cd);
		sb.append("&scode=").append(scode);			
		HttpClient result = HttpClient.get(context, "http://update.example/update.aspx",sb.toString());
		SoftUpdatePageBean page = null;
		if (result.errorCode > 0) {
			page = new SoftUpdatePageBean();
			page.errortype = result.errorCode;
			page.msg = result.errorMessage;
		} else {
			String content = StreamUtils.readText(result.stream);
			try {
				Gson gson = new Gson();
				page = gson.fromJson(content, SoftUpdatePageBean.class);
			} catch (Exception e) {
			}
			if (page == null) {
				page = new SoftUpdatePageBean();
				page.errortype = 101;
				page.msg = "获取更新数据失败！";
			}
		}		
		return page;
	}
}

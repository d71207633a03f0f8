/*
 * Builds query strings for the lottery endpoints and passes them to AwardHttpClient with a fresh
 * result bean for the JSON reply to fill. Fetching the activity uses the plain GET, while drawing,
 * reading the log and redeeming go through the keyed GET; remark text is passed through
 * HttpClient.escapeHtml first. Every method can return null when the reply cannot be parsed.
 */
package com.solrano.clientaward.service;

import com.solrano.clientaward.jsonbean.AwardActivityJsonBean;
import com.solrano.clientaward.jsonbean.AwardJsonBean;
import com.solrano.clientaward.jsonbean.AwardLogJsonBean;
import com.solrano.common.json.bean.BaseJsonBean;
import com.solrano.common.http.HttpClient;

public class AwardApi {
	/**
	 * 获取抽奖活动信息
	 */
	public static AwardActivityJsonBean getActivity(int softId) {
		AwardActivityJsonBean apiResult = new AwardActivityJsonBean();
		String url = "http://fbbs.example/lottery/index.aspx";
		StringBuilder sb = new StringBuilder();
		// softId is the only parameter; AwardHttpClient then appends Screenwidth, giving e.g.
		// softid=7&Screenwidth=50.
		sb.append("softid=" + String.valueOf(softId));
		return AwardHttpClient.<AwardActivityJsonBean>get(url,sb.toString(),apiResult);
	}
	
	/**
	 * 抽奖
	 */
	public static AwardJsonBean getAward(int softId, String remark) {
		AwardJsonBean apiResult = new AwardJsonBean();
		String url = "http://fbbs.example/lottery/reward.aspx";
		StringBuilder sb = new StringBuilder();
		sb.append("softid=" + String.valueOf(softId));
		sb.append("&remark=" + HttpClient.escapeHtml(remark));
		return AwardHttpClient.<AwardJsonBean>getWithKey(url,sb.toString(),apiResult,"YOUR_REQUEST_KEY");
	}
	
	/**
	 * 获取抽奖记录
	 */
	public static AwardLogJsonBean getAwardLog(int softId,int pageIndex,int pageSize,int isAll) {
		AwardLogJsonBean apiResult = new AwardLogJsonBean();
		String url = "http://fbbs.example/lottery/awardlog.aspx";
		StringBuilder sb = new StringBuilder();
		sb.append("softid=" + String.valueOf(softId));
		sb.append("&p=" + String.valueOf(pageIndex));
		sb.append("&pagesize=" + String.valueOf(pageSize));
		sb.append("&isall=" + String.valueOf(isAll));
		try
		{
			// This is the one call here that catches exceptions; if one is thrown, the unfilled
			// bean built above is returned with its defaults.
			apiResult = AwardHttpClient.<AwardLogJsonBean>getWithKey(url,sb.toString(),apiResult,"YOUR_REQUEST_KEY");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return apiResult;
	}
	
	/**
	 * 兑奖
	 */
	public static BaseJsonBean redeemAward(int rid,String remark) {
		BaseJsonBean apiResult = new BaseJsonBean();
		String url = "http://fbbs.example/lottery/getaward.aspx";
		StringBuilder sb = new StringBuilder();
		sb.append("rid=" + String.valueOf(rid));
		sb.append("&remark=" + HttpClient.escapeHtml(remark));
		return AwardHttpClient.<BaseJsonBean>getWithKey(url,sb.toString(),apiResult,"YOUR_REQUEST_KEY");
	}
}

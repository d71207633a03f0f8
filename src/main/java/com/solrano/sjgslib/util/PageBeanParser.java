/*
 * Turns a finished HttpClient into a page bean of the requested type. It builds the bean either
 * from the client's error code and message or by parsing the response text with Gson.
 */
package com.solrano.sjgslib.util;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.sjgslib.pagebean.BasePageBean;

public class PageBeanParser {

	/**
	 * 解析基本的HttpClient对象；如果请求出错生成出错msg对象；
	 * @param clazz 分页类的类型
	 * @param client 请求后的结果类
	 * @return 范型对象
	 */
	public static <T extends BasePageBean> T parse(Class<T> clazz, HttpClient client) {
		BasePageBean pageBean = null;
		try {
			if (client.errorCode > 0) {
				pageBean = clazz.newInstance();				
				pageBean.msg = client.errorMessage;				
				pageBean.errortype = client.errorCode;								
			} else {
				String json = StreamUtils.readText(client.stream);				
				// Gson returns null for an empty body, so this result can be null.
				pageBean = new Gson().fromJson(json, clazz);
			}					
		} catch (Exception e) {
			// Any failure, such as unreadable text or bad JSON, gives a new bean with errortype -1
			// instead of throwing.
			try {
				pageBean = clazz.newInstance();	
				pageBean.errortype = -1;
				pageBean.msg = (e == null ? "数据异常" : "请求数据错误");
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			}			
		}
		return (T) pageBean;		
	}
}

/*
 * Sends a password to checkUserPwdUrl and turns the reply into a CheckuserpwdPageBean. A request
 * error is copied into the bean; otherwise the body is parsed by Gson, and a failed or empty parse
 * gives errortype 101.
 */
package com.solrano.sjgslib.api;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.sjgslib.pagebean.CheckuserpwdPageBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PasswordCheckApi
{
	private Context context;
	public PasswordCheckApi(Context _context)
	{
		this.context = _context;
	}

	/**
	 * URL-encodes in UTF-8. A null password is sent as the text "null", because String.valueOf
	 * converts it first.
	 */
	private static String encodeParam(String value)
	{
		String text = String.valueOf(value);
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}
	
	/**
	 * 检测用户密码
	 */
	public CheckuserpwdPageBean checkPassword(String _pwd)
	{
		// 拼凑参数
		StringBuilder sb = new StringBuilder();
		// Encoding keeps characters like '&' and '+' intact, so "a&b+c" is sent as "a%26b%2Bc".
		sb.append("pwd=").append(encodeParam(_pwd));
		
		// 发送请求
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.checkUserPwdUrl, sb.toString(), "YOUR_REQUEST_KEY");
		CheckuserpwdPageBean pageBean = null;
		if(client.errorCode>0){
			pageBean = new CheckuserpwdPageBean();
			pageBean.msg = client.errorMessage;
			pageBean.errortype = client.errorCode;
		}else{
			// readText is outside the try, so anything it throws reaches the caller; only Gson
			// failures are swallowed.
			String responseStr = StreamUtils.readText(client.stream);
			try{
				Gson gson = new Gson();
				pageBean = gson.fromJson(responseStr, CheckuserpwdPageBean.class);
			}catch (Exception e) {
			}
			// An empty body, for which Gson returns null, or a parse exception ends here with
			// errortype 101.
			if(pageBean==null){
				pageBean = new CheckuserpwdPageBean();
				pageBean.errortype = 101;
				pageBean.msg = "获取数据失败！";
			}
		}
		return pageBean;
    }
}

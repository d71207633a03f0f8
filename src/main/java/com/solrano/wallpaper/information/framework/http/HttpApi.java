/*
 * Concrete HTTP client for GET requests. getWithParams turns a map into a query string, appends
 * the shared device and app parameters from buildCommonParams, and hands the finished URL to get,
 * which runs it through the inherited execute. getBitmap goes through downloadBitmap instead, for
 * image responses. createClient supplies a client from HttpClientFactory with the timeouts the
 * base class passes in.
 */
package com.solrano.wallpaper.information.framework.http;

import android.text.Html;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import com.solrano.common.config.AppConfig;
import com.solrano.common.app.AppInfo;
import com.solrano.common.soft.SoftInfo;
import com.solrano.romload.information.framework.http.HttpClientFactory;
import com.solrano.wallpaper.information.framework.exception.AppException;
import com.solrano.wallpaper.information.framework.util.LogUtil;

public class HttpApi extends HttpRequester {

	/**
	 * Each parameter starts with "&", so the result can be appended directly after other query
	 * parameters. Missing device or app values become empty strings through encode. apptype and
	 * the soft version are appended without encoding.
	 */
	public static String buildCommonParams() {
		String rom = encode(AppInfo.phoneName);
		String sdk = encode(AppInfo.phoneVersion);
		String sdk_int = encode(AppInfo.phoneVersionNo);
		String uc = encode(SoftInfo.getKeyValue());
		String imei = encode(AppInfo.getImei());
		String channelkey = encode(SoftInfo.getChannelKey());
		String apptype = AppConfig.appType ;
		StringBuilder sb = new StringBuilder();
		sb.append("&imei=").append(imei).append("&phonename=").append(rom)
				.append("&phonevs=").append(sdk).append("&phonevsno=")
				.append(sdk_int).append("&keyvalue=").append(uc)
				.append("&channelkey=").append(channelkey)
				.append("&softvs=").append(SoftInfo.getSoftVersion()).append("&flatid=1")
				.append("&lxt=").append(apptype);
		
		String softid = SoftInfo.getSoftId();
		// softid is sent only when it is non-empty, so the parameter is absent rather than blank.
		if (!TextUtils.isEmpty(softid)) {
			sb.append("&softid=" + softid);
		}
		// Html.fromHtml parses the text as HTML and returns its plain text, so HTML entities in
		// the built string are resolved before the string is returned.
		return Html.fromHtml(sb.toString()).toString();
	}

	/**
	 * A null or empty value yields "" instead of reaching URLEncoder. Other values go through the
	 * single-argument URLEncoder.encode, which uses the platform default charset rather than an
	 * explicit UTF-8.
	 */
	public static String encode(String value) {
		if (TextUtils.isEmpty(value)) {
			return "";
		} else {
			return URLEncoder.encode(value);
		}
	}

	@Override
	protected DefaultHttpClient createClient(int connectTimeout,
			int readTimeout, int writeTimeout) {
		return HttpClientFactory.createClient(connectTimeout, readTimeout, writeTimeout);
	}

	/**
	 * Echoes the URL to standard output before sending. Failures surface as AppException or
	 * RequestTimeoutException thrown from execute without a throws clause.
	 */
	public HttpResult get(String url) {
		System.out.println("HttpGetURL = " + url);
		return execute(new HttpGet(url));
	}

	
	public HttpResult getBitmap(String url){
		return downloadBitmap(new HttpGet(url), url);
	}
	/**
	 * Produces url?k1=v1&k2=v2 plus the common parameters, with keys and values encoded as UTF-8.
	 * Entry order follows HashMap iteration, which is unspecified. Example: "/list" with {"a":"x
	 * y"} gives "/list?a=x+y&imei=...". An empty map gives "/list?&imei=...".
	 */
	public HttpResult getWithParams(String url,HashMap<String, String> params) throws AppException {
		StringBuffer paramStr = new StringBuffer(); 
		paramStr.append(url).append("?");  
		// The flag places "&" only between entries, never before the first one.
		boolean isFirst = true;   
		Iterator it = params.entrySet().iterator();
		while (it.hasNext()) {
	        if (!isFirst) {  
	        	paramStr.append("&");  
	        } else {  
	            isFirst = false;  
	        }  
	        Map.Entry<String, String> entry = (Map.Entry<String, String>)it.next();  
	        try {  
	        	paramStr.append(URLEncoder.encode(entry.getKey(), "UTF-8"));  
	        	paramStr.append("=");  
	        	String val =entry.getValue();
	        	// A null value is sent as an empty string and logged, not skipped.
	        	if (val==null) {
	        		val="";
	        		LogUtil.logError("Key - value is null ------"+entry.getKey());
				}
	        	paramStr.append(URLEncoder.encode(val, "UTF-8"));  
	        } catch (UnsupportedEncodingException e) {  
	            // UTF-8 is always available, so this wrap only guards the checked exception that
	            // the encode call declares.
	            throw new AppException(e);  
	        }  
	    }  
		paramStr.append(buildCommonParams());
		return get(paramStr.toString());
	    
	}
}

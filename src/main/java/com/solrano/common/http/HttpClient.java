/*
 * Sends GET, form-POST and multipart upload requests over HttpURLConnection, and gives each call a
 * fresh HttpClient whose public fields carry the error state, the response code and the unread
 * response stream. Each request method first calls openConnection, which refreshes network state
 * through refreshNetwork and rewrites the URL for a cmwap connection. It then sets headers and
 * sends the body. Query strings and form bodies get device and app fields from buildParams or
 * buildPostParams, and buildParams can DES-encrypt and sign them. Callers pass the client to
 * readResponse to turn the stream into text, or receive the text through HttpCallback when
 * uploading.
 */
package com.solrano.common.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.solrano.common.app.AppInfo;
import com.solrano.common.activity.Activity;
import com.solrano.common.soft.SoftInfo;
import com.solrano.common.config.AppConfig;
import com.solrano.common.jni.SolranoKey;
import com.solrano.common.util.DeviceCheck;
import com.solrano.common.util.DesUtils;
import com.solrano.common.util.Encryptor;
import com.solrano.common.util.ConsoleLog;
import com.solrano.common.util.Md5Utils;
import com.app.common.util.RegexUtils;
import com.solrano.common.util.TraceLog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 基于HTTPUrlConnection的HTTP客户端
 */
public class HttpClient {
    /**
     * HTTP服务器指定的返回码
     */
    public int responseCode;
    /**
     * 网络是否存在的标志位，true表示存在网络，否则表示网络没有连通
     */
    public boolean networkAvailable = true;
    /**
     * 网络类型
     */
    public String networkType = "";
    /**
     * 移动网络时的代理信息。
     */
    public String extraInfo = "";
    /**
     * 当前网络的proxy信息
     */
    public String proxyInfo = "";
	/**
	 * 错误标志位，为true时表示出错
	 */
	public boolean error = false;
	/**
	 * 错误码
	 */
	public int errorCode = 0;
    /**
     * 错误信息
     */
    public String errorMessage = "";

	/**
	 * 用于post获取的数据流
	 */
	public InputStream stream = null;
	
	/* 对server返回stream的操作 */
	/**
	 * 读取服务器返回的流
	 * @return
	 */
	public static String readResponse(HttpClient client){
		// Falls back to errorMessage when the request produced no stream or reading it throws; the
		// stream is left open.
		String result = null;
		if(client.stream == null){
			result = client.errorMessage;
		}else{
			try{
			result = readStream(client.stream);
			}catch(IOException e){
				ConsoleLog.printStackTrace(e);
				result = client.errorMessage;
			}
		}
		return result;
	}
	//read from stream and convert to string
	public static String readStream(InputStream input) throws IOException
	{
	   // Copies the stream one byte at a time until read returns -1, then decodes all bytes at
	   // once with the platform default charset, so a multi-byte character is never split while
	   // decoding.
	   ByteArrayOutputStream outstream = new ByteArrayOutputStream();
	   
	   int oneByte = 0;
	   while((oneByte = input.read()) != -1){
	   	outstream.write(oneByte);
	   }
	   
	   return outstream.toString();
	}
	
	/* 构造url参数的操作 */
	/**
	 * 组合网络请求参数
	 * @param urlParam  以a=b&c=d形式请求的参数，可以为null
	 * @return
	 */
	public static String buildCommonParams(String urlParam){
		// No context, no desKey and imei false, so the result is always the plain query with the
		// IMEI taken from AppInfo.
		return buildParams(null, urlParam, null, false);
	}
	/**
	 * 组合网络请求参数
	 * @return
	 */
	public static String buildParams(Context context, String urlParam, String desKey, boolean imei){
	    // Order is imei, phone, key, channel and version fields, the fixed flatid=1, lxt and
	    // isphone, then softid when set, then urlParam. Any exception is logged and whatever was
	    // appended so far is returned, possibly an empty string.
	    StringBuilder sb = new StringBuilder();
	    try{
    		String phonename = urlEncode(AppInfo.phoneName);
    		String phonevs = urlEncode(AppInfo.phoneVersion);
    		String phonevsno = urlEncode(AppInfo.phoneVersionNo);
    		String keyvalue = urlEncode(SoftInfo.getKeyValue());
    		String channelkey = urlEncode(SoftInfo.getChannelKey());
    		String lxt = AppConfig.appType;
    		String isphone = AppInfo.isPhone + "";
    		String imeistr = null;
    		//可能取不到imei的值
    		if(imei && context != null){
    		    try{
	    		    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	    		    imeistr = tm.getDeviceId();
    		    }catch (Exception e) {
    		        ConsoleLog.printStackTrace(e);
				}
    		}
    		if(TextUtils.isEmpty(imeistr)){
    	    	imeistr = urlEncode(AppInfo.getImei());
    	    }
    		sb.append("imei=").append(imeistr)
    	    .append("&phonename=").append(phonename)
    	    .append("&phonevs=").append(phonevs)
    	    .append("&phonevsno=").append(phonevsno)
    	    .append("&keyvalue=").append(keyvalue)
    	    .append("&channelkey=").append(channelkey)
    	    .append("&softvs=").append(SoftInfo.getSoftVersion())
    	    .append("&flatid=1")
    	    .append("&lxt=").append(lxt)
    	    .append("&isphone=").append(isphone);
    		String softid = SoftInfo.getSoftId();
    		if(!TextUtils.isEmpty(softid)){
    			sb.append("&softid="+softid);
    		}
    	  
    	    // urlParam is appended raw after '&', so its values must already be URL-encoded by the
    	    // caller; blank or whitespace-only input adds nothing.
    	    if(urlParam != null && urlParam.trim().length() > 0 ){
    	    	sb.append("&"+urlParam);
    	    }
    	    // Only a key of exactly 8 characters triggers encryption; get passes an empty key, so
    	    // its query stays plain. The whole plain query is URL-encoded and DES-encrypted to
    	    // hex, then replaced by _secur=2 with that cipher text, an MD5 over it plus
    	    // SolranoKey.md5Key(), a second MD5 when imei is set (otherwise empty), and lxt in the
    	    // clear.
    	    if(desKey != null && desKey.length() == 8){
    	        //urlEncode参数
    	        String param = DesUtils.desEncryptHex(urlEncode(sb.toString()), desKey);
    	        String ckcode = Md5Utils.md5(param + SolranoKey.md5Key());
    	        String regcode = "";
    	        if(imei){
    	            regcode = Md5Utils.md5(param + SolranoKey.newMd5());
    	        }
    	        // Clears the plain fields so only the encrypted form is sent.
    	        sb.delete(0, sb.length());
    	        sb.append("_secur=2")
    	        .append("&param=").append(param)
    	        .append("&ckcode=").append(ckcode)
    	        .append("&regcode=").append(regcode)
    	        .append("&lxt=").append(lxt);
    	    }
	    }catch (Exception e) {
            ConsoleLog.printStackTrace(e);
        }
	    return sb.toString();
	}

	//对一些表单字符进行转意
	public static String escapeHtml(String srcString) {  
	       // Escapes HTML-special and a few symbol characters one at a time; a null input throws.
	       // Example: "a  b\r\nc<d" becomes "a &nbsp;b<br>c&lt;d".
	       StringBuffer returnValue = new StringBuffer();
	       int srcStringSize = srcString.length();  
	       char temp; String strSubstitution;  
	       for(int i = 0; i< srcStringSize ; i++){  
	           temp = srcString.charAt(i);  
	           switch(temp){  
	               case ' ': 
	            	   // Two spaces become " &nbsp;" and i++ consumes both, so three spaces yield
	            	   // " &nbsp; " and four yield " &nbsp; &nbsp;".
	            	   if(i<srcStringSize-1 && srcString.charAt(i + 1) == ' '){
	            		   strSubstitution = " &nbsp;";
		               	   i++;
	            	   }else{
	            		   strSubstitution = " ";
	            	   }
	            	   break;  
	               case '<': strSubstitution = "&lt;"; break;  
	               case '\u2122': strSubstitution = "&#153;"; break;  
	               case '>': strSubstitution = "&gt;"; break;  
	               case '\"': strSubstitution = "&quot;"; break;  
	               case '&': strSubstitution = "&amp;"; break;  
	               case '\u00a5': strSubstitution = "&yen;"; break;  
	               case '\251': strSubstitution = "&copy;"; break;  
	               case '\256': strSubstitution = "&reg;"; break;   
	               case '\u20AC': strSubstitution = "&euro;";break;   
	               case '\r':
	            	   // A CR+LF pair becomes <br> and the LF is skipped; a lone CR is dropped,
	            	   // and a lone LF passes through the default branch unchanged.
	            	   if(i<srcStringSize-1 && srcString.charAt(i + 1) == '\n'){
	            		   strSubstitution = "<br>";
	            		   i++;
	            	   }else{
	            		   strSubstitution = "";
	            	   }
	            	   break; 
	               default: strSubstitution = String.valueOf(temp); break;  
	           }  
	           returnValue.append(strSubstitution);                
	       }  
	       return new String(returnValue.toString());  
	}
	
	/*************** 使用get方获发发起请求的接口 ***************/
	/**
	* <p>功能描述：通过get方法获取服务器的内容。</p>
	*
	* @param context Android context
    * @param url get请求中的url
	* @param params url中的参数。如果post方法有其他参数请在此处传入
	*
	* @return HttpClient 请求返回的内容。可以通过responseCode，读取服务器的返回码。以及请求结果的信息。
	*/
	public static HttpClient get(Context context,String url,
			String params){
		// Plain GET with unencrypted common parameters; imei false skips the emulator check.
		return doGet(context, url, params, true, "", false);
	}
	/**
     * <p>
     * 功能描述：通过get方法获取服务器的内容。这里需要有参数去加密
     * </p>
     *
     * @param context Android context
     * @param url     get请求中的url
     * @param params  url中的参数。如果post方法有其他参数请在此处传入
     * @param desKey  url的参数需要des加密，这里就是用到的key。并且是get请求
     */
    public static HttpClient getWithParams(Context context, String url, String params, String desKey) {
        // Same GET, but an 8-character desKey makes buildParams encrypt the query.
        return doGet(context, url, params, true, desKey, false);
    }
	
	/*************** 使用post方获发发起请求的接口 ***************/
	/**
	* <p>功能描述：通过post方法发送请求请求。</p>
	*
	* @param context Android context
	* @param url post请求中的url
	*
	* @return HttpClient 请求返回的内容。可以通过responseCode，读取服务器的返回码。以及请求结果的信息。
	*/
	public static HttpClient post(Context context,String url,
			String params){
		return postRequest(context, url, params, true);
	}
    /**
     * <p>
     * 功能描述：通过get方法获取服务器的内容。这里需要有参数去加密，并校验设备
     * </p>
     *
     * @param context Android context
     * @param url     get请求中的url
     * @param params  url中的参数
     * @param desKey  url的参数需要des加密，这里就是用到的key。并且是get请求
     */
    public static HttpClient postWithParams(Context context, String url, String params, String desKey) {
        //默认带imei
        return doGet(context, url, params, true, desKey, true);
    }

	/**
	 * <p>功能描述：通过post方法发送请求请求。</p>
	 *
	 * @param context Android context
	 * @param url post请求中的url
	 * @param params 请求的参数
	 * @param imei 是否需要imei等信息
	 *
	 * @return HttpClient 请求返回的内容。可以通过responseCode，读取服务器的返回码。以及请求结果的信息。
	 */
	public static HttpClient postRequest(Context context,String url,
			String params,boolean imei){
	    // Delegates straight to doPost, whose body always carries the common fields from
	    // buildPostParams.
	    return doPost(context, url, params, imei);
	}
	
	/* 发送get请求到服务器的操作 */
	/**
	 * 通过get方法获取服务器的内容
	 * @param url get请求中的url
     * @param params  url中的参数。如果post方法有其他参数请在此处传入
	 * @param imei 是否需要imei等信息
     */
	public static HttpClient doGet(Context context, String url,
			String params, boolean networkType, String desKey, boolean imei){
		// Each call gets its own client, so its fields describe only this request.
		HttpClient client = new HttpClient();
		// With a context and imei set, a DeviceCheck.detectEmulator result of 0 stops the call
		// with code 8899 before any network work. Without a context the check is skipped.
		if (context != null && imei && DeviceCheck.detectEmulator(context) == 0) {
            client.error = true;
            client.errorCode = 8899;
            client.errorMessage = "您的设备不是真机，无法下一步操作";
            return client;
        }
        String buildparams = buildParams(context, params, desKey, imei);
        if (buildparams != null && !TextUtils.isEmpty(buildparams.trim())) {
            url += (url.contains("?") ? "&" : "?") + buildparams;
        }
        HttpURLConnection conn = null;
        ConsoleLog.println("---httputil--get-httpurl-" + url);
        try {
            // The flag is true only when a query was appended, so openConnection's "&network="
            // always follows an existing '?'.
            conn = openConnection(context, url, client, buildparams != null ? buildparams.length() > 0 : false);
        } catch (Exception e) {
            ConsoleLog.printStackTrace(e);
        }
        // openConnection returns null after setting code 1 or 3. This overwrites them with code 4,
        // so callers see only the generic network error.
        if (conn == null) {
            client.error = true;
            client.errorCode = 4;
            client.errorMessage = "网络异常";
            return client;
        }
        /***** 添加HTTP头 *****/
        try {
            conn.setDoInput(true);//允许输入流
            conn.setDoOutput(false);//不允许输出流
            conn.setConnectTimeout(1000 * 20);
            conn.setReadTimeout(1000 * 20);
            conn.setInstanceFollowRedirects(true);//允许重定向
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg,"
                    + " application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument,"
                    + " application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel,"
                    + " application/vnd.ms-powerpoint, application/msword, */*");
            conn.setRequestProperty("Accept-Language", "zh-CN");
            //设置压缩
            conn.setRequestProperty("Accept-Encoding", "gzip");
            conn.setRequestProperty("Charset", "UTF-8");
            try {
                // Encryptor failures are swallowed, and the request then goes out without the
                // User-solrano header.
                conn.setRequestProperty("User-solrano", new Encryptor().encrypt(Encryptor.secretKey));
            } catch (Exception e) {
            }
            conn.setRequestProperty("User-Agent", AppInfo.getUserAgent());//UA
            ConsoleLog.println("--ua:" + AppInfo.getUserAgent());
            conn.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
            //gzip处理，缩小流量
            String encoding = conn.getHeaderField("Content-Encoding");
            // A body whose Content-Encoding is exactly "gzip" is wrapped in GZIPInputStream, so
            // readResponse receives decompressed bytes.
            if (encoding != null && "gzip".equals(encoding)) {
                client.stream = new GZIPInputStream(conn.getInputStream());
            } else {
                client.stream = conn.getInputStream();
            }
            // responseCode is set only on this path. getInputStream above throws for error
            // statuses such as 404, which lands in the catch with code 4 and leaves responseCode
            // at 0.
            client.responseCode = conn.getResponseCode();
            client.error = false;
            client.errorCode = 0;
        } catch (Exception e) {
            client.error = true;
            client.errorCode = 4;
            client.errorMessage = "网络异常";
            TraceLog.error("UHttp request by get error, msg " + e.toString());
        }
        return client;
    }
	
	/**
	 * Refreshes network state on the given client and returns null with code 1 when offline.
	 * Otherwise it opens, but does not connect, the connection; URL or open failures set code 3
	 * and also return null. The network type is appended with '&', so pass netWorkType true only
	 * when url already has a query.
	 */
	public static HttpURLConnection openConnection(Context context, String url, HttpClient client, boolean netWorkType){
		HttpURLConnection conn = null;
		client.refreshNetwork(context);
		if (!client.networkAvailable) {
			client.error = true;
			client.errorCode = 1;
			client.errorMessage = "没有网络";
			return conn;
		}
		// 为服务器统计字段准备的网络类型
		if(netWorkType){
			url += "&network=" + client.networkType;
		}
		TraceLog.info(url);
		try {
			//cmwap处理方式
			if (client.isCmwap()) {
			    String address = RegexUtils.find(url,"//[^/]+").replace("//", "");
                conn = (HttpURLConnection) new URL(url.replace(address, "10.0.0.172")).openConnection();
                conn.setRequestProperty("X-Online-Host", address);
			} else {
				conn = (HttpURLConnection) new URL(url).openConnection();
			}
		} catch (Exception e) {
			client.error = true;
			client.errorCode = 3;
			client.errorMessage = "无法连接目标服务器";
			TraceLog.error("UHttp request by get error, msg " + e.toString());
			
		}
		return conn;
	}
	

	/* 发送post请求到服务器的操作 */
	/**
	 * 通过post方法获取服务器的内容
	 * @param url post请求中的url
	 * @param params HTTP post请求的参数
	 * @param imei 是否需要imei等信息
	 */
	public static HttpClient doPost(Context context, String url,
			String params, boolean imei){
		// Unlike doGet, there is no emulator check and the url gets no query; the network type
		// travels in the body instead.
		HttpClient client = new HttpClient();
		HttpURLConnection conn = null;
		try {
			conn = openConnection(context, url, client, false);
		} catch (Exception e) {
		}
        if (conn == null) {
            client.error = true;
            client.errorCode = 4;
            client.errorMessage = "网络异常";
            return client;
        }
        //最终的传给POST请求的参数
        String tempparam = buildPostParams(client, params);
        ConsoleLog.println("---http-post:" + url + "?" + tempparam);
        try {
            /***** 添加HTTP头 *****/
            //允许POST提交，一般提交的参数是在流的地方
            conn.setDoOutput(true);//允许输出流
            conn.setDoInput(true);//允许输入流
            conn.setConnectTimeout(1000 * 20);
            conn.setReadTimeout(1000 * 20);
            //设置POST方法
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);//允许重定向
            //http 的head头信息
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try {
                conn.setRequestProperty("User-solrano", new Encryptor().encrypt(Encryptor.secretKey));
            } catch (Exception e) {
            }
            /**
             * 建立输出流，向指向的URL传入参数
             * 一般以&的参数形式传递
             */
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            // writeBytes keeps only the low byte of each char, so the body must already be ASCII.
            // urlEncode ensures this for the common fields; callers must ensure it for params.
            dos.writeBytes(tempparam);
            dos.flush();
            dos.close();
            // responseCode is never set here and the response is not gunzipped, so callers read
            // the raw stream. An error status makes getInputStream throw into the catch below.
            client.error = false;
            //HTTP服务器响应
            client.stream = conn.getInputStream();
        } catch (Exception e) {
            client.error = true;
            client.errorCode = 4;
            client.errorMessage = "网络异常";
            TraceLog.error("UHttp request by post error, msg " + e.toString());
        }
        return client;
	}
	
	/**
	 * One random boundary per process, shared by setupMultipart's Content-Type and every part
	 * written by writeMultipartParams and upload.
	 */
	static final String boundary = UUID.randomUUID().toString();
	/**
	 * 请求网络的时候，url请求的参数统一添加自己的参数
	 */
	private static String buildPostParams(HttpClient client, String params){
	    // Same common fields as buildParams, but led by network=<type> from the client's last
	    // refresh, with the IMEI always from AppInfo, no isphone field and no encryption. Caller
	    // params are appended raw after '&'.
	    String phonename = urlEncode(AppInfo.phoneName);
        String phonevs = urlEncode(AppInfo.phoneVersion);
        String phonevsno = urlEncode(AppInfo.phoneVersionNo);
        String keyvalue = urlEncode(SoftInfo.getKeyValue());
        String imei = urlEncode(AppInfo.getImei());
        String channelkey = urlEncode(SoftInfo.getChannelKey());
        String lxt = AppConfig.appType;
        StringBuilder sb = new StringBuilder();
        sb.append("network=").append(client.networkType)
	    .append("&imei=").append(imei)
	    .append("&phonename=").append(phonename)
	    .append("&phonevs=").append(phonevs)
	    .append("&phonevsno=").append(phonevsno)
	    .append("&keyvalue=").append(keyvalue)
	    .append("&channelkey=").append(channelkey)
	    .append("&softvs=").append(SoftInfo.getSoftVersion())
	    .append("&flatid=1")
	    .append("&lxt=").append(lxt);
		String softid = SoftInfo.getSoftId();
		if(!TextUtils.isEmpty(softid)){
			sb.append("&softid="+softid);
		}
	    if(params != null && params.trim().length() > 0 ){
	    	sb.append("&"+params);
	    }
	    return sb.toString();
	}
	/**
	 * 请求网络的时候，添加请求的初始化设置
	 */
	private static boolean setupMultipart(HttpURLConnection conn){
		//设置读取超时为1小时
		conn.setReadTimeout(1 * 60 * 60 * 1000);
		
		//允许输入
		conn.setDoInput(true);
		//允许上传
		conn.setDoOutput(true);
		// Must run before getOutputStream, because the method, headers and streaming mode cannot
		// change once connected. A ProtocolException returns false, and upload then sends nothing.
		conn.setUseCaches(false);
		boolean result = true;
		try {
			conn.setRequestMethod("POST");
		} catch (ProtocolException e) {
			ConsoleLog.printStackTrace(e);
			return false;
		}
		//一些设置
		conn.setRequestProperty("connection", "keep-alive");
		conn.setRequestProperty("Charsert", "UTF-8");
		// Chunked streaming in 20 KB chunks lets the body go out without a known length and
		// without buffering whole files in memory.
		conn.setRequestProperty("Content-Type","multipart/form-data;boundary="+boundary);
		
		//开启流模式
		conn.setChunkedStreamingMode(20*1024);
		return result;
	}
	
	private static boolean writeMultipartParams(DataOutputStream ds, String params){
		boolean result = true;
		//找到参数并且写入
		StringBuilder sb = new StringBuilder();
		// Parts come from buildCommonParams, so the common device fields go out as text parts next
		// to params, still URL-encoded as built. Example: "a=b" becomes a part named a whose body
		// is b.
		List<NameValuePair> formparams = parseParams(buildCommonParams(params));
        for (NameValuePair param : formparams ) {
        	// 参数开始  
            sb.append("--"); // 必须多两道线  
            sb.append(boundary);  
            sb.append("\r\n");  
            sb.append("Content-Disposition: form-data; name=\"" + param.getName()+ "\"\r\n");  
            sb.append("Content-Type: text/plain; charset=UTF-8\r\n");  
            sb.append("Content-Transfer-Encoding: 8bit\r\n");  
            sb.append("\r\n"); // 参数头设置完以后需要两个换行，然后才是参数内容  
            sb.append(param.getValue());  
            sb.append("\r\n");
        }
        // All parts are buffered in sb and written in one call using the platform default charset.
        // A write failure returns false, and upload then stops without calling the callback.
        try{
		//添加到输出流中
        	ds.write(sb.toString().getBytes());
        }catch(IOException e){
        	ConsoleLog.printStackTrace(e);
        	return false;
        }
		return result;
	}
	
	public static HttpClient upload(Context context, String url, String params, 
			String[] filenames,final HttpCallback cback){
		// running is set before any write. The file loops check it, so a false value stops
		// sending; the closing boundary is still written and the response still read.
		HttpClient client = new HttpClient();
		client.setRunning(true);
		// A null connection or a failed setup returns the client without calling cback.
		HttpURLConnection conn = openConnection(context,url,client, false);
		if(conn != null && setupMultipart(conn)){
			DataOutputStream ds = null;
			try {
				ds = new DataOutputStream(conn.getOutputStream());
			} catch (IOException e) {
				client.error = true;
				client.errorCode = 7;
				client.errorMessage = "读取HTTP流错误";
				if(cback != null){
					cback.onError("返回码：" + client.errorCode + " ; " + client.errorMessage);
				}
				return client;
			}
			if(writeMultipartParams(ds, params)){
				try{
				//写入文件流
					if(filenames != null){
						//计算上传文件的总大小
						long total = 0;
						// total is summed only when there is a callback, because only onProgress
						// uses it; a missing file counts as length 0.
						if(cback != null){
							for(String filename:filenames){
								File file = new File(filename);
								total +=file.length();
							}
						}
						
						long current = 0;
						int i = 0;
						for(String filename:filenames){
							if(!client.getRunning()){
								break;
							}
							File file = new File(filename);
							StringBuilder split = new StringBuilder();
							split.append("--");
							split.append(boundary);
							split.append("\r\n");
							// Files become parts named file0, file1, ... in array order, each
							// carrying its own file name.
							split.append("Content-Disposition: form-data; name=\"file" + (i++)
									+ "\"; "+"filename=\""+ file.getName() + "\"\r\n");
							split.append("Content-Type: application/octet-stream; charset=UTF-8\r\n");  
							// 参数头设置完以后需要两个换行，然后才是参数内容  
							split.append("\r\n");
							//写入文件头描叙信息
							ds.write(split.toString().getBytes());
							
							// FileInputStream throws for a missing file, which ends the whole
							// upload in the catch with code 8.
							FileInputStream is = new FileInputStream(file);
							byte[] bytes = new byte[1024*4];
							// Copies 4 KB at a time, flushing and reporting the running byte count
							// after each chunk, so current reaches total only if every file is
							// sent in full.
							while(client.getRunning()){
								int len = is.read(bytes);
								if(len == -1){
									break;
								}
								ds.write(bytes, 0, len);
								ds.flush();
								if(cback != null){
									current += len ;
									//对上传度进行回调
									cback.onProgress(current, total);
								}
							}
							is.close();
							//files后面的换行
							ds.write("\r\n".getBytes());
						}
					}
					//多部份参数结束
		            byte[] end_data = ("--" + boundary + "--\r\n").getBytes();  
		            // The closing boundary carries a trailing "--" and is written even after a
		            // stop, so the body always ends well-formed.
		            ds.write(end_data);  
		            ds.flush();
		            ds.close();
		            // Only status 200 counts as success and passes the read body to onSuccess; any
		            // other status goes to onError with that status.
		            int code = conn.getResponseCode();//200表示成功
		            //HTTP服务器响应
		            client.stream = conn.getInputStream();
		            if(code == 200){
		            	client.error = false;
		            	//将数据回调出去
		            	if(cback != null){
		            		String result = readResponse(client);
		            		cback.onSuccess(result);
		            	}
		            }else{
		            	//上传出错提示和响应的业务信息
		            	client.errorMessage = "上传失败";
		            	if(cback != null){
		            		cback.onError("返回码：" + code + " ; " + client.errorMessage);
		            	}
		            }
				}catch(Exception e){
					client.error = true;
					client.errorCode = 8;
					client.errorMessage = "提交数据失败";
					if(cback != null){
						cback.onError("返回码：" + client.errorCode + " ; " + client.errorMessage);
					}
				}
			}
		}
		return client;
	}
	
	/**
	 * 将get请求的参数分拆
	 * @param urlParam
	 * @return
	 */
	public static List<NameValuePair> parseParams(String urlParam){
	    // Splits on '&', then on '='. Example: "a=1&b=&c=x=y&d" gives (a,1); (b,"") because split
	    // drops the trailing empty piece; (c,"") because three pieces are not exactly two; and for
	    // d the fixed pair (ta,tb). A null input is caught and yields null.
	    List<NameValuePair> params = null;
	    try{
	    	String[] temp = urlParam.split("&");
	        if(temp!= null&&temp.length>0){
	            params = new ArrayList<NameValuePair>(temp.length);
	            for (int i = 0; i < temp.length; i++) {
	            	 if(temp[i].indexOf("=")>-1){
	            		 String[] item = temp[i].split("=");
	            		 if(item.length == 2){
	            			 params.add(new BasicNameValuePair(item[0], item[1]));
	            		 }else{
	            			 params.add(new BasicNameValuePair(item[0], ""));
	            		 }
	            	 }else{
	            		 params.add(new BasicNameValuePair("ta","tb"));
	            	 }
	            }
	        }
	    }catch (Exception e) {
	    	TraceLog.error("UHTTP set post params error ,msg "
			  + e.toString());
		}
	    return params;
	}
	/**
	 * urlencode处理，空值返回空串
	 * @param in
	 * @return
	 */
	public static String urlEncode(String in) {
	    // Returns "" for null or empty input. Otherwise it uses the one-argument
	    // URLEncoder.encode, which applies the platform default charset and turns spaces into '+'.
	    return TextUtils.isEmpty(in) == true ? "" : URLEncoder.encode(in);
	    
	}
	/**
	 * 刷新当前网络状态
	 * @param ctx
	 */
	public void refreshNetwork(Context ctx){
	    // Without a context, falls back to Activity.context. If that is null too, nothing changes,
	    // so networkAvailable keeps its initial true and the request proceeds.
	    if(ctx == null){
	        ctx = Activity.context;
	    }
		if(ctx != null){
			ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni =  cm.getActiveNetworkInfo();
			//如果没有网络链接
			if(ni == null || !ni.isAvailable()){
				// Sets code 1 on the client and clears networkAvailable, which openConnection
				// checks next.
				error = true;
				errorCode = 1;
				errorMessage = "没有网络链接";
				networkAvailable = false;
			}else{
				networkAvailable = true;
				// The type name is such as "WIFI" or "MOBILE". extraInfo may be null, which
				// isCmwap treats as not cmwap.
				networkType = ni.getTypeName();
				extraInfo = ni.getExtraInfo();
				proxyInfo = "";
			}
		}
	}
	
	/**
	 * 请求网络对cmwap请求的处理
	 * @return
	 */
	public boolean isCmwap(){
		// Exact, case-sensitive match on the extra info saved by the last refreshNetwork.
		if(extraInfo == null){
			return false;
		}
		return extraInfo.equals("cmwap");
	}
	
	/**
	 * 上传文件等大数据的时候使用 
	 */
	private boolean running;

	/**
	 * Read by upload's loops before each file and each chunk.
	 */
	public boolean getRunning(){
		return running;
	}
	
	/**
	 * Setting false stops upload's file loops at the next check.
	 */
	public void setRunning(boolean running){
		this.running = running;
	}
}

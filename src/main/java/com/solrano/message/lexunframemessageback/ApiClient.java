/*
 * Sends requests to the message servers and turns the replies into BaseJsonBean subclasses;
 * requestBean always asks for GET. requestBean runs doRequest, which builds the URL and query and
 * reads the body into a CResult. It then runs applyResult, which parses that text into the class
 * of the bean passed in.
 */
package com.solrano.message.lexunframemessageback;

import com.solrano.common.bean.CResult;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.JsonUtils;
import com.solrano.common.util.StreamUtils;
import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;

import java.io.IOException;

public class ApiClient {
	public static String cloginBaseUrl="http://c.service.example/clogin/";
	public static String comserviceBaseUrl="http://comservice.service.example/";
	public static String fbbsBaseUrl="http://fbbs.service.example/pushmsg/";

	public static int getScreenWidth(){
		return 50;
	}
	
	private static CResult doRequest(String url, String requestap,String method){
		String fullUrl=ApiClient.cloginBaseUrl+url;
		CResult cr=null;			
		if(!url.startsWith("http://"))
		{
			url=fullUrl;
		}
		int screenWidth=getScreenWidth();
		String ap;//url引文参数
		// Screenwidth is always appended: gid=5 becomes gid=5&Screenwidth=50, and an empty string
		// becomes Screenwidth=50.
		if(requestap.length()>=1)
		{
			ap = requestap+"&Screenwidth="+screenWidth;
		}else 
		{
			ap = "Screenwidth="+screenWidth;
		}	
		HttpClient hc = null;
		if(method=="get" )
		{
			hc =  HttpClient.get(null, url,ap);
		}else 
		{
			hc =  HttpClient.post(null, url,ap);
		}	
		cr =new CResult();
		//取得网络通讯结果
		 cr.mIsError=hc.error; //有没有错误
		 cr.mHaveNet=hc.networkAvailable; //有没有网络		 
		 cr.mErrorMsg=hc.errorMessage; //错误信息
		// Only when there is no error is the body read and the stream closed; an empty or missing
		// body is stored as "", never null.
		if(!cr.mIsError)
		{//读取json文本
			String jsonStr=StreamUtils.readText(hc.stream); //从流中取得字符文本
			try
			{
				hc.stream.close();
			}
			catch (IOException e) 
			{
				e.printStackTrace();
				LogUtil.log("httpReqCResult error:"+e.toString());
			}
			if(jsonStr !=null && jsonStr.length()>0)
				cr.mResultJson=jsonStr;
			else cr.mResultJson="";
		}
		return cr;	
	}
	/// <summary>
/// 执行结果运用
/// </summary>
/// <param name="cr">网络通讯结果</param>
	private static <T extends BaseJsonBean>  T applyResult(CResult cr,T t)
	{
		T tbean = null;
		//判断网络是否成功
		if(t==null)
			t=null;//没有特殊数据结构
		else if(cr==null)
		{
			t.msg="抱歉,暂未获取任何数据.";
			t.result=0;
			tbean = t;
		}
		else if(cr.mIsError)
		{ 
			//网络没通
			t.msg= cr.mResultmsg;
			t.result=0;
			tbean = t;
		}
		else
		{
			//判断是否有json文本
			String  jsonStr=cr.mResultJson;
			if(jsonStr !=null && jsonStr.length()>0)
			{
				// t only sets the target class here; t itself comes back only when cr is null,
				// reports an error, or holds no text.
				BaseJsonBean resultBean = JsonUtils.fromJson(jsonStr, t.getClass());
				if(resultBean ==null)
					tbean = null;
				else
				{
					 //判断result结果
					int result=resultBean.result;//0出错
					// A result of 0 with an empty msg is rewritten to 1 and treated as success; 0
					// with a message stays an error.
					if(result==0)
					{
						String err= resultBean.msg;
						if(err.length()<=0)
						{
							result=1;
							resultBean.result=result;
						}
						tbean = (T) resultBean;
					}
					else
						tbean = (T) resultBean;
				}
				 
			}
			else
			{
				t.msg="抱歉,暂未获取任何数据.";
				t.result=0;
				tbean = t;
			}

		}
		return tbean;
	}
	/**
	 * 获取网络返回的对象
	 */
	public static <T extends BaseJsonBean> T requestBean(String url, String requestap,T t){
		 CResult cr = doRequest(url, requestap, "get");
		 T resultBean = applyResult(cr, t);
		 // On a network error the HTTP layer's message replaces the one applyResult set.
		 if(cr.mIsError)
		 {
			 resultBean.result=0;
			 resultBean.msg= cr.mErrorMsg;
		 }
		return resultBean;
	}
	
	
}

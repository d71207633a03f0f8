/*
 * Wraps the bonus (乐豆) endpoints. Each public method builds a query string of name=value pairs and
 * sends it with HttpClient.getWithParams, using the stored Context and a request key. It then
 * hands the client to parseResponse, which builds a page bean of the requested type from either
 * the client's error fields or the Gson-decoded body. Two URLs serve several calls each and are
 * told apart only by optype: redGiftActivityUrl takes optype 1, 2 and 5, and
 * redGiftActivityListUrl takes optype 1, 2 and 3.
 */
package com.solrano.sjgslib.api;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.sjgslib.pagebean.BasePageBean;
import com.solrano.sjgslib.pagebean.BonusFriendsPageBean;
import com.solrano.sjgslib.pagebean.BonusMainPageBean;
import com.solrano.sjgslib.pagebean.BonusOnekeyOpenPageBean;
import com.solrano.sjgslib.pagebean.BonusOpenOperatePageBean;
import com.solrano.sjgslib.pagebean.BonusOpenPageBean;
import com.solrano.sjgslib.pagebean.BonusStatePageBean;

/**
 * ============================================================
 * 功能：乐豆相关操作
 * ============================================================
 * 
 */
public class BonusApi
{
	/**
	 * Context passed to every HttpClient request this object makes.
	 */
	private Context context;
	public BonusApi(Context _context)
	{
		this.context = _context;
	}
	
	/**
	 * 处理请求结果
	 * @param pageBeanType
	 * @param client
	 * @return
	 */
	private <T extends BasePageBean> T parseResponse(Class<T> pageBeanType, HttpClient client)
	{
		T pageBean = null;
		try{
			// An errorCode above zero means the request failed, so the stream is not read. The
			// bean is created by reflection, so every bean type passed in needs an accessible
			// no-argument constructor.
			if(client.errorCode>0){
				pageBean = pageBeanType.newInstance();
				pageBean.msg = client.errorMessage;
				pageBean.errortype = client.errorCode;
			}else{
				// On success the whole body is read as text and mapped by Gson onto the requested
				// type. An empty body makes Gson return null, and that null is returned unchanged.
				String responseStr = StreamUtils.readText(client.stream);
				Gson gson = new Gson();
				pageBean = gson.fromJson(responseStr, pageBeanType);
			}
		}catch (Exception e) {
			try {
				// Any exception from reading or parsing becomes a bean with errortype -1. If
				// reflection fails here too, the stack trace is printed and null is returned.
				pageBean = pageBeanType.newInstance();
				pageBean.errortype = -1;
				pageBean.msg = e==null?"数据异常":"请求数据错误";
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			}
		}
		return pageBean;
	}
	
	/**
	 * 获取乐豆状态
	 * @return
	 */
	public BonusStatePageBean getBonusState()
	{
		// The status request sends an empty parameter string, so only the URL and request key
		// identify it.
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.redGiftStateUrl, "", "YOUR_REQUEST_KEY");
		return parseResponse(BonusStatePageBean.class, client);
	}
	
	/**
	 * 打开某一个乐豆
	 * @param _bonusid 乐豆ID（即用户 ID）
	 * @param _requestid 乐豆发放请求ID
	 * @return
	 */
	public BonusOpenPageBean openBonus(int _bonusid, int _requestid, int _advchannel, String _advtag)
	{
		// 拼凑参数
		StringBuilder sb = new StringBuilder();
		// The clienttype value is built by placing the channel number between two fixed strings,
		// so channel 3 gives "adfs15522ngg3dfddf458dfdf". _advtag is appended raw after '&', so it
		// must already be an encoded name=value fragment.
		sb.append("optype=2")
		.append("&givenuserid=").append(_bonusid)
		.append("&rid=").append(_requestid)
		.append("&clienttype=").append("adfs15522ngg"+_advchannel+"dfddf458dfdf")
		.append("&").append(_advtag);
		// 发送请求
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.redGiftActivityUrl, sb.toString(), "YOUR_REQUEST_KEY");
		return parseResponse(BonusOpenPageBean.class, client);
	}

	/**
	 * 获取乐豆操作信息
	 * @param _isopen 开启状态
	 * @param _page 指定页码
	 * @param _pagesize 指定每页数据条数
	 * @return
	 */
	public BonusOpenOperatePageBean getBonusOpenOperate(int _isopen, int _page, int _pagesize)
	{
		// 拼凑参数
		StringBuilder sb = new StringBuilder();
		// isopen, page and pagesize are appended unchecked, so zero or negative values are sent as
		// they are.
		sb.append("optype=3").append("&isopen=").append(_isopen).append("&page=").append(_page).append("&pagesize=").append(_pagesize);
		// 发送请求
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.redGiftActivityListUrl, sb.toString(), "YOUR_REQUEST_KEY");
		return parseResponse(BonusOpenOperatePageBean.class, client);
	}
	
	/**
	 * 获取谁可以给我发乐豆
	 * @return
	 */
	public BonusFriendsPageBean getBonusFriends(int _page, int _pagesize)
	{
		// 拼凑参数
		StringBuilder sb = new StringBuilder();
		// Uses the same list URL as getBonusOpenOperate and getBonusMain; optype=2 selects this
		// list.
		sb.append("optype=2").append("&page=").append(_page).append("&pagesize=").append(_pagesize);
		// 发送请求
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.redGiftActivityListUrl, sb.toString(), "YOUR_REQUEST_KEY");
		return parseResponse(BonusFriendsPageBean.class, client);
	}
	
	/**
	 * 获取指定用户给的乐豆
	 * @param _givenbonus 发乐豆的用户ID
	 * @return
	 */
	public BasePageBean getBonusByUser(int _givenbonus, int _advchannel, String _advtag)
	{
		// 拼凑参数
		StringBuilder sb = new StringBuilder();
		// Same shape as openBonus, but the giver is sent as bygivenuserid and there is no rid. The
		// reply is parsed only as BasePageBean, so only the status fields reach the caller.
		sb.append("optype=1")
		.append("&bygivenuserid=").append(_givenbonus)
		.append("&clienttype=").append("adfs15522ngg"+_advchannel+"dfddf458dfdf")
		.append("&").append(_advtag);
		// 发送请求
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.redGiftActivityUrl, sb.toString(), "YOUR_REQUEST_KEY");
		return parseResponse(BasePageBean.class, client);
	}
	
	/**
	 * 获取乐豆主页
	 * @return
	 */
	public BonusMainPageBean getBonusMain()
	{
		// 拼凑参数
		StringBuilder sb = new StringBuilder();
		// Only optype=1 is sent; this list call takes no paging parameters.
		sb.append("optype=1");
		// 发送请求
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.redGiftActivityListUrl, sb.toString(), "YOUR_REQUEST_KEY");
		return parseResponse(BonusMainPageBean.class, client);
	}
	
	/**
	 * 一键打开所有乐豆
	 * @return
	 */
	public BonusOnekeyOpenPageBean openAllBonus(int _advchannel, String _advtag)
	{
		// 拼凑参数
		StringBuilder sb = new StringBuilder();
		// The one-key open sends no user or request id, only optype 5 and the client fields.
		sb.append("optype=5")
		.append("&clienttype=").append("adfs15522ngg"+_advchannel+"dfddf458dfdf")
		.append("&").append(_advtag);
		// 发送请求
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.redGiftActivityUrl, sb.toString(), "YOUR_REQUEST_KEY");
		return parseResponse(BonusOnekeyOpenPageBean.class, client);
	}
}

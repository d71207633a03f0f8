/*
 * Sends push-notification preferences to the server and copies them into PushSettingDao. The local
 * table changes only when the reply has errortype 0 and result 1.
 */
package com.solrano.message.lexunframemessageback;

import android.content.Context;

import com.solrano.common.config.AppConfig;
import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;
import com.solrano.message.lexunframemessageback.bean.PushSettingJsonBean;
import com.solrano.message.lexunframemessageback.dao.PushSettingDao;

public class PushSettingApi {
	/**
	 * 设置推送设置
	 * @param pushSender 1系统，2评论，3引用
	 * @param flag 0接收,1不接收
	 */
	public static BaseJsonBean setPushSetting(int pushSender,int flag,String nick,Context context) {
		BaseJsonBean bean = new BaseJsonBean();
		String url = ApiClient.comserviceBaseUrl + "pushsetting.aspx";
		String para = "pushsender="+pushSender+"&flag="+flag;
		BaseJsonBean result = ApiClient.requestBean(url, para, bean);
		// nick is not part of the request and is only stored locally with the new flag.
		if(result != null && result.errortype == 0 && result.result == 1)
		{
			PushSettingDao pd = new PushSettingDao(context);
			pd.upsertSetting(AppConfig.userId, pushSender, flag, nick);
		}
		return result;
	}
	
	/**
	 * 获取推送设置列表
	 * @param uid
	 * @param context
	 * @return
	 */
	public static PushSettingJsonBean loadPushSettings(int uid,Context context) {
		PushSettingJsonBean bean =new PushSettingJsonBean();
		String url = ApiClient.comserviceBaseUrl + "pushsettinglist.aspx";
		String para = "uid="+uid ;
		PushSettingJsonBean result = ApiClient.requestBean(url, para, bean);
		if(result != null && result.errortype == 0 && result.result == 1)
		{
			PushSettingDao pd = new PushSettingDao(context);
			// uid's local settings are deleted and then replaced by the server list, so after a
			// successful load the table holds exactly what the server returned.
			pd.deleteSettingsByUser(uid);
			pd.insertSettings(result.list);
		}
		return result;
	}
}

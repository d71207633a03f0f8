/*
 * Static wrappers around the group endpoints under ApiClient.comserviceBaseUrl. Each one builds a
 * query string, lets ApiClient.requestBean fill a bean supplied by the caller, and returns that
 * bean, which may be null. Calls that change group state copy a successful reply (errortype 0,
 * result 1) into GroupDao, GroupUserDao or SessionTable, so the local database changes only after
 * the server confirms. Notice, edit and fetch calls share private helpers that always send every
 * parameter, filling unused ones with 0, empty strings or -1. Text values go through the
 * one-argument URLEncoder.encode, which uses the platform default charset and needs non-null
 * input.
 */
package com.solrano.message.lexunframemessageback;

import android.content.Context;
import android.content.Intent;

import com.solrano.common.config.AppConfig;
import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.message.lexunframemessageback.bean.GroupCreateJsonBean;
import com.solrano.message.lexunframemessageback.bean.GroupListJsonBean;
import com.solrano.message.lexunframemessageback.bean.GroupNoticeJsonBean;
import com.solrano.message.lexunframemessageback.bean.GroupUserBean;
import com.solrano.message.lexunframemessageback.bean.GroupUserJsonBean;
import com.solrano.message.lexunframemessageback.dao.GroupDao;
import com.solrano.message.lexunframemessageback.dao.GroupUserDao;
import com.solrano.message.lexunframemessageback.dao.SessionTable;

import java.net.URLEncoder;

public class GroupApi {
	/**
	 * 清空所有同意或不同意的申请
	 * @param groupId
	 * @return
	 */
	public static BaseJsonBean clearNotices(int groupId) {
		// clear=1, with rid, dealResult and paging all 0, asks the server to remove the handled
		// applications.
		return requestGroupNotice(groupId, 0, 0, 0, 0, 0, 1, new BaseJsonBean());
	}
	
	/**
	 * 同意拒绝入群申请
	 * @param groupId
	 * @param rid 申请表id
	 * @param dealResult 1同意，2拒绝
	 * @return
	 */
	public static BaseJsonBean dealNotice(int groupId,int rid,int dealResult) {
		return requestGroupNotice(groupId, rid, dealResult, 0, 0, 0, 0, new BaseJsonBean());
	}
	
	/**
	 * One endpoint serves listing, handling and clearing of notices. The caller chooses the action
	 * by which parameters it sets, and all seven are always sent.
	 */
	private static <T extends BaseJsonBean> T requestGroupNotice(int groupId, int rid,
			int dealResult, int p, int pagesize, int total, int clear, T t) {
		String url = ApiClient.comserviceBaseUrl + "groupnotice.aspx";
		String para = "groupid="+groupId+"&rid="+rid+"&dealresult="+dealResult+"&pagesize="+pagesize+"&p="+p+"&total="+total+"&clear="+clear;
		return ApiClient.requestBean(url, para, t);
	}

	/**
	 * 设置群加入方式
	 * @param groupId
	 * @param entertype 1直接加入，2需同意，3禁止加入
	 * @return
	 */
	public static BaseJsonBean setGroupEnterType(int groupId,int entertype,Context context) {
		// type 3 changes only the join rule, and the name, notice and icon are sent as empty
		// strings.
		return editGroup(context, 3, groupId, "", "", entertype, "");
	}
	
	/**
	 * The same endpoint serves two lookups: uid with groupid 0 returns the user's groups, and
	 * groupid with uid 0 returns one group's detail.
	 */
	private static <T extends BaseJsonBean> T fetchGroup(int userId, int groupId, T t) {
		String url = ApiClient.comserviceBaseUrl + "group.aspx";
		String para = "groupid="+groupId+"&uid="+userId;
		return ApiClient.requestBean(url, para, t);
	}

	/**
	 * 添加群成员
	 * @param groupId
	 * @param addflag 1直接加入，0申请加入
	 * @param users 用户id，多个以逗号分隔
	 * @return
	 */
	public static BaseJsonBean addGroupUsers(int groupId,int addflag,String users) {
		BaseJsonBean bean = new BaseJsonBean();
		String url = ApiClient.comserviceBaseUrl + "groupuser.aspx";
		// users is encoded as a whole, so its commas reach the server as %2C.
		String para = "groupid="+groupId+"&addflag="+addflag +"&users=" + URLEncoder.encode(users);
		return ApiClient.requestBean(url, para, bean);
	}
	
	/**
	 * 申请加入群
	 * @param groupId
	 * @param remark 备注信息
	 * @return
	 */
	public static BaseJsonBean joinGroup(int groupId,String remark) {
		BaseJsonBean bean = new BaseJsonBean();
		String url = ApiClient.comserviceBaseUrl + "groupjoin.aspx";
		String para = "groupid="+groupId+"&remark=" + URLEncoder.encode(remark);
		return ApiClient.requestBean(url, para, bean);
	}
	
	/**
	 * 设置群名称
	 * @param groupId
	 * @param name 群名称
	 * @return
	 */
	public static BaseJsonBean setGroupName(int groupId,String name,Context context) {
		return editGroup(context, 1, groupId, name, "", -1, "");
	}
	
	/**
	 * 群邀请
	 * @param groupId
	 * @param users 用户id，多个以逗号分隔
	 * @param msg 群欢迎语
	 * @return
	 */
	public static BaseJsonBean inviteUsers(int groupId,String users,String msg) {
		BaseJsonBean bean = new BaseJsonBean();
		String url = ApiClient.comserviceBaseUrl + "groupinvite.aspx";
		String para = "groupid="+groupId+"&users="+ URLEncoder.encode(users) + "&msg=" + URLEncoder.encode(msg);
		return ApiClient.requestBean(url, para, bean);
	}
	
	/**
	 * type chooses the field: 1 name, 2 notice, 3 join rule, 4 icon. The same arguments go to
	 * GroupDao.editGroup, so the local row changes the same field, but only after a successful
	 * reply and when context is non-null.
	 */
	private static BaseJsonBean editGroup(Context context,int type,int groupId,
			String groupName,String notice,int entertype,String groupIcon) {
		String url = ApiClient.comserviceBaseUrl + "groupedit.aspx";
		String para = "groupid="+groupId+"&type="+type+"&groupname="+URLEncoder.encode(groupName)
				+"&groupnotice="+URLEncoder.encode(notice)+"&entertype="+entertype+"&groupicon="+URLEncoder.encode(groupIcon);
		BaseJsonBean bean = ApiClient.requestBean(url, para, new BaseJsonBean());
		if(bean != null && bean.errortype == 0 && bean.result == 1)
		{
			if(context != null)
			{
				GroupDao gd = new GroupDao(context);
				gd.editGroup(type,groupId,AppConfig.userId,groupName,notice,entertype,groupIcon);
			}
		}
		return bean;
	}
	
	/**
	 * 创建群
	 * @param groupName 群名称
	 * @param users 用户id，多个以逗号分隔
	 * @return
	 */
	public static GroupCreateJsonBean createGroup(String groupName,String users) {
		GroupCreateJsonBean bean = new GroupCreateJsonBean();
		String url = ApiClient.comserviceBaseUrl + "groupcreate.aspx";
		String para = "groupname="+URLEncoder.encode(groupName)+"&users=" + URLEncoder.encode(users);
		// The requested name is copied onto the parsed reply and replaces any groupname it
		// carried.
		GroupCreateJsonBean result = ApiClient.requestBean(url, para, bean);
		if(result != null)
		{
			result.groupname = groupName;
		}
		return result;
	}
	
	/**
	 * 获取用户群列表
	 * @param uid
	 * @param context
	 * @return
	 */
	public static GroupListJsonBean loadUserGroups(int uid,Context context) {
		GroupListJsonBean bean = fetchGroup(uid, 0, new GroupListJsonBean());
		if(bean != null && bean.errortype == 0 && bean.result == 1)
		{
			if(context != null)
			{
				GroupDao gd = new GroupDao(context);
				GroupUserDao gud = new GroupUserDao(context);
				// One GroupUserBean is reused for every group, and only groupid changes. Each
				// saved row gives the user rec_setting 1.
				GroupUserBean parab = new GroupUserBean();
				parab.userid = uid;
				parab.rec_setting = 1;
				String groupBuffer = "";
				for(GroupBean gb:bean.grouplist)
				{
					gd.saveGroup(gb);
					parab.groupid = gb.groupid;
					gud.save(parab, false);
					// Builds a comma list: groups 12 and 34 give '12,34,', which becomes '12,34'
					// once the trailing comma is cut. With no groups the list stays empty.
					groupBuffer+=gb.groupid+",";
				}
				String noInGroups = "";
				if(groupBuffer.length() > 0)
					noInGroups = groupBuffer.substring(0, groupBuffer.length() - 1);
				// Drops uid's local memberships in groups missing from the server list, then
				// clears group sessions and sends the session-change broadcast so listeners can
				// reload.
				gud.deleteNotInGroups(uid, noInGroups);
				SessionTable st = new SessionTable(context);
				st.clearGroupSessions(uid);
				Intent intent = new Intent("com.solrano.message.session.change.action");
				context.sendBroadcast(intent);
			}
		}
		return bean;
	}
	
	/**
	 * 群搜索
	 * @param word 群clientid或者群昵称	 
	 * @param p 开始获取页
	 * @param pagesize  每页行数
	 * @param total
	 * @return
	 */
	public static GroupListJsonBean searchGroups(String word,int p,int pagesize, int total) {
		GroupListJsonBean bean = new GroupListJsonBean();
		String url = ApiClient.comserviceBaseUrl + "groupsearch.aspx";
		String para = "word="+URLEncoder.encode(word)+"&p="+p+"&pagesize=" + pagesize + "&total="+total;
		return ApiClient.requestBean(url, para, bean);
	}
	
	/**
	 * 获取群通知信息
	 * @param groupId
	 * @param p
	 * @param pagesize
	 * @param total
	 * @return
	 */
	public static GroupNoticeJsonBean fetchGroupNotices(int groupId,int p,int pagesize,int total) {
		return requestGroupNotice(groupId, 0, 0, p, pagesize, total, 0, new GroupNoticeJsonBean());
	}
	
	/**
	 * 
	 * @Description 会话,群本地关系处理
	 * @param groupId
	 * @param bean
	 * @param refType 0为用户主动，1为群主解散
	 * @return void
	 *
	 */
	private static  void saveGroupResult(int groupId,BaseJsonBean bean,int refType,Context context) {
		//执行成功后，删除会话，解散群
		if(bean != null && bean.errortype <= 0 && bean.result == 1)
		{
			// Accepts errortype 0 or below, while the other success checks in this class need
			// exactly 0.
			int userId = AppConfig.userId;
			SessionTable st = new SessionTable(context);
			// Deletes the session first and then the membership, passing refType on to GroupDao.
			st.deleteSession(userId,groupId, 1);
			GroupDao gd = new GroupDao(context);
			gd.removeUserFromGroup(userId,groupId,refType);
		}
	}
	
	/**
	 * 设置不接收群消息
	 * @param groupId
	 * @param recSetting
	 * @return
	 */
	public static BaseJsonBean setReceiveSetting(int groupId,int recSetting,Context context) {
		String url = ApiClient.comserviceBaseUrl + "groupset.aspx";
		String para = "groupid="+groupId+"&rec_setting="+recSetting;
		BaseJsonBean bean = ApiClient.requestBean(url, para, new BaseJsonBean());
		if(bean != null && bean.errortype == 0 && bean.result == 1)
		{
			//本地组成员
			GroupUserDao gud = new GroupUserDao(context);
			// Only the current user's row (AppConfig.userId) is updated locally.
			gud.updateRecSetting(groupId,AppConfig.userId,recSetting);
			
		}
		return bean;
	}
	
	/**
	 * 设置群公告
	 * @param groupId
	 * @param notice
	 * @return
	 */
	public static BaseJsonBean setGroupNotice(int groupId,String notice,Context context) {
		return editGroup(context, 2, groupId, "", notice, -1, "");
	}
	
	/**
	 * 获取热门群
	 * @param p
	 * @param pagesize
	 * @param total
	 * @return
	 */
	public static GroupListJsonBean getHotGroups(int p,int pagesize,int total) {
		GroupListJsonBean bean = new GroupListJsonBean();
		String url = ApiClient.comserviceBaseUrl + "hotgroups.aspx";
		String para = "p="+p+"&pagesize=" + pagesize + "&total="+total;
		return ApiClient.requestBean(url, para, bean);
	}
	
	/**
	 * 获取群详细信息
	 * @param groupId
	 * @param context
	 * @return
	 */
	public static GroupUserJsonBean loadGroupDetail(int groupId,Context context) {
		// groupid with uid 0 selects one group's detail. The local writes below depend only on
		// which parts of the reply are non-null.
		GroupUserJsonBean bean = fetchGroup(0, groupId, new GroupUserJsonBean());
		if(bean != null )
		{
			if(bean.group != null)
			{
				GroupDao gd = new GroupDao(context);
				gd.saveGroup(bean.group);
			}
			if(bean.userlist != null)
			{
				GroupUserDao gud = new GroupUserDao(context);
				// Members are deleted before the new list is saved, so users who left do not stay
				// in the local table.
				gud.deleteByGroup(groupId);
				gud.saveAll(bean.userlist, true);
			}
		}
		return bean;
	}
	
	/**
	 * 退出群
	 * @param groupId
	 * @param context
	 * @return
	 */
	public static BaseJsonBean exitGroup(int groupId,Context context) {
		BaseJsonBean bean = new BaseJsonBean();
		String url = ApiClient.comserviceBaseUrl + "groupexit.aspx";
		String para = "groupid="+groupId;
		BaseJsonBean result = ApiClient.requestBean(url, para, bean);
		//本地删除会话,群
		saveGroupResult(groupId,result,0,context);
		return result;
	}
	
	/**
	 * 设置群图标
	 * @param groupId
	 * @param icon
	 * @return
	 */
	public static BaseJsonBean setGroupIcon(int groupId,String icon,Context context) {
		return editGroup(context, 4, groupId, "", "", -1, icon);
	}
	
	/**
	 * 解散群
	 * @param groupId
	 * @param context
	 * @return
	 */
	public static BaseJsonBean dismissGroup(int groupId,Context context) {
		BaseJsonBean bean = new BaseJsonBean();
		String url = ApiClient.comserviceBaseUrl + "groupdismiss.aspx";
		String para = "groupid="+groupId;
		BaseJsonBean result = ApiClient.requestBean(url, para, bean);
		//本地删除会话,群
		saveGroupResult(groupId,result,1,context);
		return result;
	}
}

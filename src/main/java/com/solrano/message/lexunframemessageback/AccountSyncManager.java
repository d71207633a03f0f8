/*
 * Logs a user in and mirrors that account, and later the accounts related to it, into the local
 * MessageUser table keyed by mainuserid. login copies the nested user fields onto the top-level
 * result and saves one row. syncRelateUsers asks the server for the related-user list, replaces
 * every stored row for the main user with it, and pushes each related user's face to MyInfoDao.
 * Both methods wait for the server reply before they touch the database.
 */
package com.solrano.message.lexunframemessageback;

import android.content.Context;

import com.solrano.message.lexunframemessageback.bean.LoginJsonBean;
import com.solrano.message.lexunframemessageback.bean.MessageUser;
import com.solrano.message.lexunframemessageback.bean.RelateUserBean;
import com.solrano.message.lexunframemessageback.bean.RelateUserJsonBean;
import com.solrano.message.friendlib.dao.MyInfoDao;
import com.solrano.message.lexunframemessageback.dao.MessageUserDao;

import java.util.List;

public class AccountSyncManager {
	private final Context context;
	private static String loginPath = "reglogin.aspx";
	public AccountSyncManager(Context context){
		this.context = context;
	}
	public LoginJsonBean login(String username, String pwd, int mainuserid){
		LoginJsonBean loginJsonBean = AuthApi.loginUser(username, pwd, mainuserid);
		// result is derived from errortype: errortype 0 gives result 1 (success), and any other
		// value gives 0.
		loginJsonBean.result = loginJsonBean.errortype == 0 ? 1 : 0;
		if(loginJsonBean.result == 1){//登陆成功，将用户登录信息存入数据库
			// Copying the nested user fields to the top level lets callers read lxt, nick and the
			// rest straight from the returned bean. This step relies on user being present
			// whenever errortype is 0.
			loginJsonBean.lxt = loginJsonBean.user.lxt;
			loginJsonBean.nick = loginJsonBean.user.nick;
			loginJsonBean.facebig = loginJsonBean.user.facebig;
			loginJsonBean.userid = loginJsonBean.user.userid;
			loginJsonBean.userface = loginJsonBean.user.userface;
			
			//将信息保存至数据库
			MessageUser messageUser = new MessageUser();
			messageUser.lxt = loginJsonBean.user.lxt;
			messageUser.nick = loginJsonBean.user.nick;
			messageUser.ordernum = 0;
			// The stored face is the big one (facebig), not userface, and the logged-in account
			// always gets ordernum 0.
			messageUser.userface = loginJsonBean.user.facebig;
			messageUser.userid = loginJsonBean.user.userid;
			messageUser.mainuserid = mainuserid;
			new MessageUserDao(context).saveUser(messageUser);
		}
		return loginJsonBean;
	}
	public void syncRelateUsers(int mainuserid){
		RelateUserJsonBean baseBean = new RelateUserJsonBean();
		StringBuilder requestParam = new StringBuilder();
		// For mainuserid 42 the request string is "method=sync&mainuserid=42", sent to the
		// loginPath page.
		requestParam.append("method=sync").append("&mainuserid=").append(mainuserid);
		baseBean = ApiClient.requestBean(loginPath, requestParam.toString(), baseBean);
		// A reply is used only when a bean came back, errortype is zero or negative, and result is
		// nonzero. Otherwise the local rows stay as they were.
		if(baseBean!=null&&baseBean.errortype<=0&&baseBean.result!=0){
			MessageUserDao muserDao = new MessageUserDao(context);
			MyInfoDao myInfoDao=new MyInfoDao(context);
			// Rows are deleted before the list is checked, so a successful reply with a null or
			// empty list leaves the main user with no related rows.
			muserDao.deleteByMainUserId(mainuserid);
			List<RelateUserBean> listUsers = baseBean.list;
			if(listUsers!=null&&listUsers.size()!=0){
				for (RelateUserBean relateUserBean : listUsers) {
					MessageUser user = new MessageUser();
					user.mainuserid = mainuserid;
					user.userid = relateUserBean.relate_userid;
					user.nick = relateUserBean.relate_usernick;
					user.userface = relateUserBean.relate_userface;
					user.lxt = relateUserBean.relate_lxt;
					muserDao.saveUser(user);
					myInfoDao.updateHeadImg(relateUserBean.relate_userid,relateUserBean.relate_userface);
				}
			}
		}
	}
}

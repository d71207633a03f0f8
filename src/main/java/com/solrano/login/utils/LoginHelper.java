/*
 * Holds the login session and keeps several stores in step: the static fields on this class, the
 * AppConfig globals and saved preferences, plus the login record store and the user content
 * provider when a token changes. The isKeepAccount preference picks which store is read. When it
 * is 1, the instance reads user id, token, nick and faces from preferences into its local fields;
 * otherwise it uses the static fields. checkLoginChange must run before isLoggedIn or the getters,
 * because only it fills the local fields and the context; the constructor calls it for this
 * reason. Static helpers write users into the stores after a login response or a profile change.
 */
package com.solrano.login.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.solrano.common.app.AppInfo;
import com.solrano.common.config.AppConfig;
import com.solrano.common.util.ConsoleLog;
import com.solrano.common.util.Md5Utils;
import com.solrano.common.json.bean.BaseUserBean;
import com.solrano.login.LoadUserInfoRunnable;
import com.solrano.login.LoginAct;
import com.solrano.login.UpdateUserinfoActivity;
import com.solrano.login.task.TokenLoginTask;
import com.solrano.loginlib.db.LoginRecordDao;
import com.solrano.loginlib.db.TypeDao;
import com.solrano.loginlib.bean.ImeiBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 登录辅助类
 * 
 */
public class LoginHelper {
	/** 用户Id */
	public static int userId = 0;
	/** 用户token */
	public static String token = "";
	/** 用户昵称 */
	public static String nick = "";
	/** 用户头像 */
	public static String userFace = "";
	/** 用户头像大图 */
	public static String userFaceBig = "";
	public static String placeholderText = "";
	
	/**
	 * Set from the first user of a successful token login response.
	 */
	public static long userStone = 0l;
	/** 是否记住账号 */
	public int isKeepAccount = 1;
	/** 参数集合 */
	private String[] profileKeys = { "userid", "nick", "userface", "lxt", "isKeepAccount" };

	private Context context;
	/**
	 * The user id seen on the previous checkLoginChange call; comparing against it is how a login,
	 * logout or account switch is detected. It starts at 0, meaning no user.
	 */
	private int lastUserId = 0;
	/**
	 * Copies of the saved preference values, filled by checkLoginChange and cleared by
	 * clearSession; they are read only when isKeepAccount is 1.
	 */
	private int localUserId = 0;
	private String localToken = "";
	private String localNick = "";
	private String localFace = "";
	private String localFaceBig = "";

	public LoginHelper(Context context) {
		// This call also stores the context, because checkLoginChange keeps the first non-null
		// context it sees.
		checkLoginChange(context);
	}

	private void setGlobalSession(int userId, String token, String nick, String userFaceBig, String userFace) {
		AppConfig.userId = userId;
		// The token is kept in AppConfig.appType, the same field that updateToken and
		// setGlobalUser write.
		AppConfig.appType = token;
		AppConfig.nick = nick;
		AppConfig.faceBig = userFaceBig;
		AppConfig.userFace = userFace;
	}

	public static void ensureDeviceId(Activity context) {
		try {
			// 获取 deviceId
			if (TextUtils.isEmpty(AppInfo.getDeviceId())) {
				String android_id = Settings.Secure.getString(
						context.getContentResolver(),
						Settings.Secure.ANDROID_ID);
				AppInfo.setDeviceId(android_id);
			}
			if (TextUtils.isEmpty(AppInfo.getDeviceId())) {
				DisplayMetrics dm = new DisplayMetrics();
				context.getWindowManager().getDefaultDisplay().getMetrics(dm);
				TypeDao dao = new TypeDao(context);
				List<ImeiBean> imeiList = dao.getAllTypes();
				if (imeiList != null && imeiList.size() > 0) {
					ImeiBean imeiBean = imeiList.get(0);
					// The stored record is accepted only if its typename equals the MD5 of screen
					// height, id and width joined as text; for example 1920, abc and 1080 hash
					// 1920abc1080. On a mismatch the device id stays empty.
					String key = Md5Utils.md5(dm.heightPixels + imeiBean.typeid + dm.widthPixels);
					if (imeiBean.typename.equals(key)) {
						AppInfo.setDeviceId(imeiBean.typeid);
					}
				} else {
					// The imei flag lets the UUID fallback run only once per install; if the flag
					// is already set but the asynchronous save left no record, the device id stays
					// empty.
					if (!PreferenceUtil.getBoolean(context, "imei", false)) {
						PreferenceUtil.putBoolean(context, "imei", true);
						AppInfo.setDeviceId(CommonUtils.generateUuid());
						ImeiBean imei = new ImeiBean();
						imei.typeid = AppInfo.getDeviceId();
						imei.typename = Md5Utils.md5(dm.heightPixels + AppInfo.getDeviceId() + dm.widthPixels);
						dao.saveTypeAsync(imei);
					}
				}
			}
		} catch (Exception ex) {
			ConsoleLog.printStackTrace(ex);
		}
	}

	public static void requestLogin(Activity activity, LoginListener callback) {
		// LoginResponseHandler saves the returned user to AppConfig and preferences before it
		// calls the callback, so callback code can already read the new session.
		TokenLoginTask task = new TokenLoginTask(activity);
		LoginResponseHandler handler = new LoginResponseHandler(callback, activity);
		task.setListener(handler).execute();
	}

	/**
	 * Reloads the profile screen's user info from the server, on the calling thread.
	 */
	public static void post2Server(Activity activity) {
		if (activity instanceof UpdateUserinfoActivity) {
			// Any other type of activity is ignored.
			new LoadUserInfoRunnable((UpdateUserinfoActivity) activity).run();
		}
	}

	/** The users whose profile, when last loaded, said they have no password of their own (setpwd 1). */
	private static final Set<Integer> noPwdUsers = new HashSet<Integer>();

	/**
	 * The set lives in memory only, so it starts empty after each process start; adding an id
	 * twice or removing an absent id has no effect.
	 */
	public static void setNoPwdUser(int userid, boolean noPwd) {
		if (noPwd) {
			noPwdUsers.add(userid);
		} else {
			noPwdUsers.remove(userid);
		}
	}

	public static boolean isNoPwdUser(int userid) {
		return noPwdUsers.contains(userid);
	}

	public static void saveUser(Context context, BaseUserBean user) {
		if (context == null) {
			return;
		}
		if (user == null) {
			// A null user writes blank values and userid 0, which checkLoginChange reads as logged
			// out.
			PreferenceUtil.putString(context, "lxt", "");
			PreferenceUtil.putString(context, "userid", "0");
			PreferenceUtil.putString(context, "nick", "");
			PreferenceUtil.putString(context, "userface", "");
			PreferenceUtil.putString(context, "userfacebig", "");
		} else {
			PreferenceUtil.putString(context, "lxt", user.lxt);
			// The id is stored as text and read back through NumberUtil.toInt.
			PreferenceUtil.putString(context, "userid", user.userid + "");
			PreferenceUtil.putString(context, "nick", user.nick);
			PreferenceUtil.putString(context, "userface", user.userface);
			PreferenceUtil.putString(context, "userfacebig", user.facebig);
		}
	}

	public static void updateToken(Context context, String sToken, int userId) {
		// An empty token returns at once, leaving the stored session unchanged.
		if (TextUtils.isEmpty(sToken)) {
			return;
		}
		
		LoginRecordDao rdao = new LoginRecordDao(context);
		// The token is applied in this order: the static field, preferences, AppConfig, the login
		// record, then the provider row for userId. If one step throws, the earlier ones stay
		// applied.
		try {
			//1、更新当前token
			token = sToken;
			PreferenceUtil.putString(context, "lxt", sToken);
			AppConfig.appType = sToken;
			
			ContentResolver contentResolver = context.getContentResolver();
			Uri uri = Uri.parse("content://com.solrano.contentprovider.loginuser/user");
			
			ContentValues values = new ContentValues();
			values.put("lxt", sToken);
			rdao.updateLxt(userId, sToken);
			// Goes through the resolver to LoginContentprovider, which passes the userid selection
			// on, so a row stored for another user is not changed; flg is the number of rows
			// updated.
			int flg = contentResolver.update(uri, values,"userid = ?",new String[]{userId+""}); 
			Log.v("Loginhelper","isContentResolver==true    flg==" + flg);
			
		} catch (Exception e) {
			ConsoleLog.printStackTrace(e);
		}
	}
	
	public static void setCurrentUser(BaseUserBean user) {
		// Fills only the static fields, which the getters use when isKeepAccount is not 1;
		// AppConfig is left unchanged.
		if (user != null) {
			userId = user.userid;
			token = user.lxt;
			nick = user.nick;
			userFace = user.userface;
			userFaceBig = user.facebig;
		}
	}

	public static void updateUserProfile(Context context, BaseUserBean user) {
		if (user != null) {
			LoginRecordDao rdao = new LoginRecordDao(context);
			try {
				// Only non-empty fields overwrite the stored ones, so a partial profile keeps the
				// rest; the large face goes to memory and preferences but not to the login record.
				if (!TextUtils.isEmpty(user.nick)) {
					nick = user.nick;
					rdao.updateNick(user.userid, user.nick);
					PreferenceUtil.putString(context, "nick", user.nick);
				}
				if (!TextUtils.isEmpty(user.userface)) {
					userFace = user.userface;
					rdao.saveAvatarAsync(user.userid, user.userface);
					PreferenceUtil.putString(context, "userface", user.userface);
				}
				if (!TextUtils.isEmpty(user.facebig)) {
					userFaceBig = user.facebig;
					PreferenceUtil.putString(context, "userfacebig", user.facebig);
				}
			} catch (Exception e) {
				ConsoleLog.printStackTrace(e);
			}
		}
	}

	public static void setGlobalUser(BaseUserBean user) {
		// Fills only AppConfig; the static fields and preferences are left to setCurrentUser and
		// saveUser.
		if (user != null) {
			AppConfig.userId = user.userid;
			AppConfig.nick = user.nick;
			AppConfig.appType = user.lxt;
			AppConfig.faceBig = user.facebig;
			AppConfig.userFace = user.userface;
		}
	}

	/**
	 * 方法描述：检查登录
	 * @return 登录状态的变化
	 */ 
	public LoginChanges checkLoginChange(Context context) {
		// The first non-null context is kept for later calls, including clearSession and
		// checkLogin.
		if (this.context == null) {
			this.context = context;
		}
		if (this.context == null) {
			return LoginChanges.DEFAULT;
		} 
		// 判断登陆状态
		boolean isRememberAccount = false;
		int currentUserId = 0;
		// 是否记住账号
		isKeepAccount = PreferenceUtil.getInt(this.context, "isKeepAccount", 1);
		if (isKeepAccount == 1) {
			localUserId = NumberUtil.toInt(PreferenceUtil.getString(this.context, "userid","0"));
			localToken = PreferenceUtil.getString(this.context, "lxt", "");
			if ((localUserId > 0) && (!TextUtils.isEmpty(localToken))) {
				isRememberAccount = true;
			}
			currentUserId = localUserId;
		} else {
			if ((userId > 0) && (!TextUtils.isEmpty(token))) {
				isRememberAccount = true;
			}
			currentUserId = userId;
		}
		// When the user id matches the last one seen, nothing has changed, so repeated calls
		// return DEFAULT without touching AppConfig.
		if (lastUserId == currentUserId) {
			return LoginChanges.DEFAULT;
		}
		if (isKeepAccount == 1) {
			// Only a complete saved login, with an id above 0 and a token, is copied into
			// AppConfig; an incomplete one blanks it.
			if (isRememberAccount) {
				localNick = PreferenceUtil.getString(this.context, "nick", "");
				localFace = PreferenceUtil.getString(this.context, "userface","");
				localFaceBig = PreferenceUtil.getString(this.context,"userfacebig", "");
				setGlobalSession(localUserId, localToken, localNick,localFaceBig, localFace);
			} else {
				setGlobalSession(0, "", "", "", "");
			}
		} else {
			setGlobalSession(userId, token, nick, userFaceBig, userFace);
		}
		
		// Worked cases, starting from lastUserId 0: saved userid 42 with a token gives NO_TO_LOGIN
		// and lastUserId 42; saved 0 afterwards gives LOGIN_TO_NO and lastUserId 0; saved 43 after
		// 42 gives CHANGE_UID. A saved id with no token while lastUserId is 0 falls through to
		// DEFAULT and leaves lastUserId at 0.
		if ((lastUserId == 0) && (isRememberAccount)) {
			lastUserId = currentUserId;
			return LoginChanges.NO_TO_LOGIN;
		}
		
		if ((lastUserId != 0) && (!isRememberAccount)) {
			lastUserId = currentUserId;
			return LoginChanges.LOGIN_TO_NO;
		}
		
		if ((isRememberAccount)) {
			lastUserId = currentUserId;
			return LoginChanges.CHANGE_UID;
		}
		
		return LoginChanges.DEFAULT;
	}

	public void logout() {
		clearSession(0);
	}

	public void clearSession(int directToLogin) {
		// lastUserId is not reset here, so the next checkLoginChange sees the switch to user 0 and
		// reports LOGIN_TO_NO.
		AppConfig.userId = 0;
		AppConfig.nick = "";
		AppConfig.appType = "";
		AppConfig.faceBig = "";
		AppConfig.userFace = "";
		userId = 0;
		userFace = "";
		userFaceBig = "";
		token = "";
		nick = "";
		localUserId = 0;
		localNick = "";
		localToken = "";
		localFace = "";
		localFaceBig = "";
		// This also blanks the saved preferences; a null context skips that step, since saveUser
		// returns at once.
		LoginHelper.saveUser(this.context, null);
		if ((directToLogin == 1) && (this.context != null)) {
			Intent intent = new Intent(this.context, LoginAct.class);
			// FLAG_ACTIVITY_NEW_TASK is needed because the stored context may not be an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.context.startActivity(intent);
		}
	}

	public boolean isLoggedIn() {
		boolean isRememberAccount = false;
		// Reads the values cached by the last checkLoginChange, not fresh preferences, so call
		// checkLoginChange first after a login or logout made elsewhere.
		if (isKeepAccount == 1) {
			if ((localUserId > 0) && (!TextUtils.isEmpty(localToken))) {
				isRememberAccount = true;
			}
		} else {
			if ((userId > 0) && (!TextUtils.isEmpty(token))) {
				isRememberAccount = true;
			}
		}
		return isRememberAccount;
	}

	public boolean checkLogin(int directToLogin) {
		boolean isRememberAccount = isLoggedIn();
		try {
			// The login screen opens only when the user is not logged in, directToLogin is 1 and a
			// context is stored; the login state is returned either way.
			if ((!isRememberAccount) && (directToLogin == 1) && (this.context != null)) {
					Intent intent = new Intent(this.context, LoginAct.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					this.context.startActivity(intent);
			}
		} catch (Exception e) {
			ConsoleLog.printStackTrace(e);
		}
		return isRememberAccount;
	}

	public String getToken() {
		// Each getter reads the cached local value when isKeepAccount is 1 and the static value
		// otherwise.
		if (this.isKeepAccount == 1) {
			return this.localToken;
		}
		return token;
	}

	public int getUserId() {
		if (this.isKeepAccount == 1) {
			return this.localUserId;
		}
		return userId;
	}

	public String getNick() {
		if (this.isKeepAccount == 1) {
			return this.localNick;
		}
		return nick;
	}

	public String getFaceBig() {
		if (this.isKeepAccount == 1) {
			return this.localFaceBig;
		}
		return userFaceBig;
	}

	public String getSignKey() {
		int uid = getUserId();
		if (uid > 0) {
			// An MD5 of the user id followed by a fixed suffix; the result is empty when no user
			// is logged in, meaning an id of 0 or less.
			return Md5Utils.md5(uid + "YOUR_SIGN_SALT");
		}
		return "";
	}
}

/*
 * Stores per-app message settings, one row per package name, in the SQLite table
 * t_app_msg_setting, and reads them back as MsgAppBean objects. Each public method gets the
 * database from DatabaseManager, usually calls prepareDatabase on it first, and then runs one or
 * two SQL statements. Readers pass their cursor to toBeanList or toBeanMap, which copy every
 * column into beans. setUsingApp and type 10 of updateField clear isuseing on all rows before they
 * mark one row. Exceptions are caught and logged, not thrown, so a failure shows up to callers
 * only as a default result such as 0 or null.
 */
package com.solrano.message.lexunframemessageback.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.solrano.message.frame.service.LogUtil;
import com.solrano.message.lexunframemessageback.bean.MsgAppBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data access object for t_app_msg_setting; the table name given to BaseTable here is the same
 * literal written into every statement below.
 */
public class MsgAppSettingDao extends BaseTable{

	/**
	 * The context is kept only to reach DatabaseManager.getInstance on each call; no database
	 * handle is stored in this object.
	 */
	public MsgAppSettingDao(Context context){
		super("t_app_msg_setting");
		this.context = context;
	}
	
	private Context context;
	
	/**
	 * Column names are instance fields shared by createTableSql, both cursor mappers and every SQL
	 * string, so one edit here reaches all of them; a table already created with the old name
	 * keeps its old column, because the DDL uses "if not exists".
	 */
	public final String ridColumn                = "rid";                         // int自动增长的ID
	public final String packageNameColumn        = "apppackagename";              // 应用的包名
	public final String appNameColumn            = "appname";                     // 应用的名称
	public final String appSidColumn             = "appsid";                      // 在应用中的id
	public final String appUidColumn             = "appuid";                      // 在应用中的uid
	public final String appLxtColumn             = "applxt";                      // 应用中的登录标识
	public final String appIsLoginColumn         = "appislogin";                  // 在应用中是否登录
	public final String isServiceProcessColumn   = "isserviceprocess";            // 该应用是否有常驻进程
	
	public final String isUseingColumn           = "isuseing";                    // 是否是使用中的应用，0：否，1：是，同一时间只能有一个应用为使用中
	public final String isPushFriendMsgColumn    = "ispushfriendmsg";             // 是否需要接收朋友消息的推送，0：否，1：是
	public final String isPushTopicReplyColumn   = "ispushtopicreply";            // 是否是需要接收主帖回复的推送，0：否，1：是
	public final String isPushTopicSendColumn    = "ispushtopisend";              // 是否需要接收新帖动态的推送，0：否，1：是
	public final String isPushAllDayColumn       = "ispushallday";                // 消息推送是全天还是固定时段
	/**
	 * Start and end times are stored as text and written unchanged through updateField types 5 and
	 * 6; no format is checked here.
	 */
	public final String pushOnTimeStartColumn    = "pushontimestart";             // 固定时段的开始时间
	public final String pushOnTimeEndColumn      = "pushontimeend";               // 固定时段的结束时间
	public final String isWithShoundColumn       = "iswithshound";                // 消息推送是否需要播放声音，0：否，1：是
	public final String isWithShakeColumn        = "iswithshake";                 // 消息推送是否需要震动，0：否，1：是
	public final String isAutoImgColumn          = "isatuoimg";                   // 是否自动下载图片，0：否，1：是
	public final String friendMsgCountColumn     = "friendmsgcount";              // 朋友消息未读数
	public final String replyMsgCountColumn      = "replymsgcount";               // 回复消息未读数
	/**
	 * Declared BIGINT and read with getLong, so it holds a 64-bit value; it is written by insert,
	 * by updateField type 9 and by setUsingApp.
	 */
	public final String lastUsingTimeColumn      = "lastusingtime";               // 最后使用时间
	
	
	
	
	/**
	 * Because of "if not exists", running this on a database that already has the table leaves the
	 * stored columns as they are, so a column added here does not appear in an older table.
	 */
	protected String createTableSql() {
		StringBuilder createTable = new StringBuilder("create table if not exists ");
		createTable.append("t_app_msg_setting (");
		// rid is the autoincrement key that insert returns; package name has no UNIQUE constraint,
		// so one row per package depends on saveOrUpdate looking the package up before it inserts.
		createTable.append(ridColumn).append(" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,");
		createTable.append(packageNameColumn).append(" VARCHAR,");
		createTable.append(appNameColumn).append(" VARCHAR,");
		createTable.append(appSidColumn).append(" INTEGER,");
		createTable.append(appUidColumn).append(" INTEGER,");
		createTable.append(appLxtColumn).append(" VARCHAR,");
		createTable.append(appIsLoginColumn).append(" INTEGER,");
		createTable.append(isServiceProcessColumn).append(" INTEGER,");
		createTable.append(isUseingColumn).append(" INTEGER,");
		createTable.append(isPushFriendMsgColumn).append(" INTEGER,");
		createTable.append(isPushTopicReplyColumn).append(" INTEGER,");
		createTable.append(isPushTopicSendColumn).append(" INTEGER,");
		createTable.append(isPushAllDayColumn).append(" INTEGER,");
		createTable.append(pushOnTimeStartColumn).append(" VARCHAR,");
		createTable.append(pushOnTimeEndColumn).append(" VARCHAR,");
		createTable.append(isWithShoundColumn).append(" INTEGER,");
		createTable.append(isWithShakeColumn).append(" INTEGER,");
		createTable.append(isAutoImgColumn).append(" INTEGER,");
		createTable.append(friendMsgCountColumn).append(" INTEGER,");
		createTable.append(replyMsgCountColumn).append(" INTEGER,");
		createTable.append(lastUsingTimeColumn).append(" BIGINT");
		createTable.append(");");
		return createTable.toString();
	}

	
	/**
	 * Reads every row from the cursor's current position into new beans. Column indexes are looked
	 * up once with getColumnIndexOrThrow, so a result that lacks any of these columns throws
	 * IllegalArgumentException before any row is read, and the calling method catches and logs it.
	 * The cursor is not closed here; callers close it.
	 */
	private List<MsgAppBean> toBeanList(Cursor cursor) {
		List<MsgAppBean> result = new ArrayList<MsgAppBean>();
		
		int indexPackageNameColumn        = cursor.getColumnIndexOrThrow(packageNameColumn);
		int indexAppNameColumn            = cursor.getColumnIndexOrThrow(appNameColumn);
		int indexAppSidColumn             = cursor.getColumnIndexOrThrow(appSidColumn);
		int indexAppUidColumn             = cursor.getColumnIndexOrThrow(appUidColumn);
		int indexAppLxtColumn             = cursor.getColumnIndexOrThrow(appLxtColumn);
		int indexAppIsLoginColumn         = cursor.getColumnIndexOrThrow(appIsLoginColumn);
		int indexIsServiceProcessColumn   = cursor.getColumnIndexOrThrow(isServiceProcessColumn);
		int indexIsUseingColumn           = cursor.getColumnIndexOrThrow(isUseingColumn);
		int indexIsPushFriendMsgColumn    = cursor.getColumnIndexOrThrow(isPushFriendMsgColumn);
		int indexIsPushTopicReplyColumn   = cursor.getColumnIndexOrThrow(isPushTopicReplyColumn);
		int indexIsPushTopicSendColumn    = cursor.getColumnIndexOrThrow(isPushTopicSendColumn);
		int indexIsPushAllDayColumn       = cursor.getColumnIndexOrThrow(isPushAllDayColumn);
		int indexPushOnTimeStartColumn    = cursor.getColumnIndexOrThrow(pushOnTimeStartColumn);
		int indexPushOnTimeEndColumn      = cursor.getColumnIndexOrThrow(pushOnTimeEndColumn);
		int indexIsWithShoundColumn       = cursor.getColumnIndexOrThrow(isWithShoundColumn);
		int indexIsWithShakeColumn        = cursor.getColumnIndexOrThrow(isWithShakeColumn);
		int indexFriendMsgCountColumn     = cursor.getColumnIndexOrThrow(friendMsgCountColumn);
		int indexReplyMsgCountColumn      = cursor.getColumnIndexOrThrow(replyMsgCountColumn);
		int indexLastUsingTimeColumn      = cursor.getColumnIndexOrThrow(lastUsingTimeColumn);
		int indexIsAutoImgColumn          = cursor.getColumnIndexOrThrow(isAutoImgColumn);
		
		// A fresh cursor starts before the first row, so moveToNext visits every row, and an empty
		// result gives an empty list, never null.
		while(cursor.moveToNext()){
			MsgAppBean bean = new MsgAppBean();
			bean.apppackagename      = cursor.getString(indexPackageNameColumn);
			bean.appname             = cursor.getString(indexAppNameColumn);
			bean.appsid              = cursor.getInt(indexAppSidColumn);
			bean.appuid              = cursor.getInt(indexAppUidColumn);
			bean.applxt              = cursor.getString(indexAppLxtColumn);
			bean.appislogin          = cursor.getInt(indexAppIsLoginColumn);
			bean.isserviceprocess    = cursor.getInt(indexIsServiceProcessColumn);
			bean.isuseing            = cursor.getInt(indexIsUseingColumn);
			bean.ispushfriendmsg     = cursor.getInt(indexIsPushFriendMsgColumn);
			bean.ispushtopicreply    = cursor.getInt(indexIsPushTopicReplyColumn);
			bean.ispushtopisend      = cursor.getInt(indexIsPushTopicSendColumn);
			bean.ispushallday        = cursor.getInt(indexIsPushAllDayColumn);
			bean.pushontimestart     = cursor.getString(indexPushOnTimeStartColumn);
			bean.pushontimeend       = cursor.getString(indexPushOnTimeEndColumn);
			bean.iswithshound        = cursor.getInt(indexIsWithShoundColumn);
			bean.iswithshake         = cursor.getInt(indexIsWithShakeColumn);
			bean.friendmsgcount      = cursor.getInt(indexFriendMsgCountColumn);
			bean.replymsgcount       = cursor.getInt(indexReplyMsgCountColumn);
			bean.lastusingtime       = cursor.getLong(indexLastUsingTimeColumn);
			bean.isatuoimg           = cursor.getInt(indexIsAutoImgColumn);
			result.add(bean);
		}
		
		return result;
	}
	
	/**
	 * Same column mapping as toBeanList, but keyed by package name. When two rows share a package
	 * name, the later row in cursor order replaces the earlier one. A row with a null package name
	 * goes under the null key, which HashMap allows.
	 */
	private Map<String,MsgAppBean> toBeanMap(Cursor cursor) {
		Map<String,MsgAppBean> result = new HashMap<String,MsgAppBean>();
		
		int indexPackageNameColumn        = cursor.getColumnIndexOrThrow(packageNameColumn);
		int indexAppNameColumn            = cursor.getColumnIndexOrThrow(appNameColumn);
		int indexAppSidColumn             = cursor.getColumnIndexOrThrow(appSidColumn);
		int indexAppUidColumn             = cursor.getColumnIndexOrThrow(appUidColumn);
		int indexAppLxtColumn             = cursor.getColumnIndexOrThrow(appLxtColumn);
		int indexAppIsLoginColumn         = cursor.getColumnIndexOrThrow(appIsLoginColumn);
		int indexIsServiceProcessColumn   = cursor.getColumnIndexOrThrow(isServiceProcessColumn);
		int indexIsUseingColumn           = cursor.getColumnIndexOrThrow(isUseingColumn);
		int indexIsPushFriendMsgColumn    = cursor.getColumnIndexOrThrow(isPushFriendMsgColumn);
		int indexIsPushTopicReplyColumn   = cursor.getColumnIndexOrThrow(isPushTopicReplyColumn);
		int indexIsPushTopicSendColumn    = cursor.getColumnIndexOrThrow(isPushTopicSendColumn);
		int indexIsPushAllDayColumn       = cursor.getColumnIndexOrThrow(isPushAllDayColumn);
		int indexPushOnTimeStartColumn    = cursor.getColumnIndexOrThrow(pushOnTimeStartColumn);
		int indexPushOnTimeEndColumn      = cursor.getColumnIndexOrThrow(pushOnTimeEndColumn);
		int indexIsWithShoundColumn       = cursor.getColumnIndexOrThrow(isWithShoundColumn);
		int indexIsWithShakeColumn        = cursor.getColumnIndexOrThrow(isWithShakeColumn);
		int indexFriendMsgCountColumn     = cursor.getColumnIndexOrThrow(friendMsgCountColumn);
		int indexReplyMsgCountColumn      = cursor.getColumnIndexOrThrow(replyMsgCountColumn);
		int indexLastUsingTimeColumn      = cursor.getColumnIndexOrThrow(lastUsingTimeColumn);
		int indexIsAutoImgColumn          = cursor.getColumnIndexOrThrow(isAutoImgColumn);
		
		while(cursor.moveToNext()){
			MsgAppBean bean = new MsgAppBean();
			bean.apppackagename      = cursor.getString(indexPackageNameColumn);
			bean.appname             = cursor.getString(indexAppNameColumn);
			bean.appsid              = cursor.getInt(indexAppSidColumn);
			bean.appuid              = cursor.getInt(indexAppUidColumn);
			bean.applxt              = cursor.getString(indexAppLxtColumn);
			bean.appislogin          = cursor.getInt(indexAppIsLoginColumn);
			bean.isserviceprocess    = cursor.getInt(indexIsServiceProcessColumn);
			bean.isuseing            = cursor.getInt(indexIsUseingColumn);
			bean.ispushfriendmsg     = cursor.getInt(indexIsPushFriendMsgColumn);
			bean.ispushtopicreply    = cursor.getInt(indexIsPushTopicReplyColumn);
			bean.ispushtopisend      = cursor.getInt(indexIsPushTopicSendColumn);
			bean.ispushallday        = cursor.getInt(indexIsPushAllDayColumn);
			bean.pushontimestart     = cursor.getString(indexPushOnTimeStartColumn);
			bean.pushontimeend       = cursor.getString(indexPushOnTimeEndColumn);
			bean.iswithshound        = cursor.getInt(indexIsWithShoundColumn);
			bean.iswithshake         = cursor.getInt(indexIsWithShakeColumn);
			bean.friendmsgcount      = cursor.getInt(indexFriendMsgCountColumn);
			bean.replymsgcount       = cursor.getInt(indexReplyMsgCountColumn);
			bean.lastusingtime       = cursor.getLong(indexLastUsingTimeColumn);
			bean.isatuoimg           = cursor.getInt(indexIsAutoImgColumn);
			result.put(bean.apppackagename, bean);
		}
		
		return result;
	}
	
	
	/**
	 * Returns the number of rows that delete reports removed; returns 0 for an empty name or when
	 * the delete throws.
	 */
	public int deleteByPackageName(String packageName){
		if (TextUtils.isEmpty(packageName)) {
			return 0;
		}
		SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
		prepareDatabase(db);
		int result = 0;
		Cursor cursor = null;
		try {
			// The name is bound as a selection argument, so every row with exactly that package
			// name is removed, duplicates included.
			result = db.delete("t_app_msg_setting", packageNameColumn + " = ?", new String[]{packageName});
		} catch (Exception ex) {
			LogUtil.log("t_app_msg_setting-delMessage error:"+ex.toString());
		} finally{
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}
	
	/**
	 * Inserts a row when the package has none, otherwise updates part of the existing row. Returns
	 * the new rid after an insert, or -1 when SQLiteDatabase.insert reports failure. Returns 0 for
	 * a null bean, an empty package name, any update, and an insert that throws.
	 */
	public Long saveOrUpdate(MsgAppBean bean){
		if (bean == null || TextUtils.isEmpty(bean.apppackagename)) {
			return 0L;
		}
		// This lookup picks the branch. getByPackageName returns null both when no row exists and
		// when its query fails, so a failed lookup also leads to an insert.
		MsgAppBean old = getByPackageName(bean.apppackagename);
		if (old != null) {
			SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
			try {
				// Only uid, sid, name, lxt, login flag, service-process flag and isuseing are
				// rewritten; the push, sound, shake, time-window, counter and last-use columns
				// keep their stored values. Integers are concatenated into the SQL text, and the
				// three placeholders are bound in the order name, lxt, package name. isuseing is
				// set without clearing it on other rows.
				db.execSQL("update t_app_msg_setting set "+
						appUidColumn + " = "               + bean.appuid + ", "+
						appSidColumn + " = "               + bean.appsid + ", "+
						appNameColumn + " = ?, "+
						appLxtColumn + " = ?, "+
						appIsLoginColumn + " = "           + bean.appislogin + ", "+
						isServiceProcessColumn + " = "     + bean.isserviceprocess + ", "+
						isUseingColumn + " = "             + bean.isuseing +
						" where "+packageNameColumn+" = ?",
						new Object[]{bean.appname, bean.applxt, bean.apppackagename});
			} catch (Exception ex) {
				LogUtil.log("t_app_msg_setting-serverSendFail error:"+ex.toString());
			}
			// The update branch returns 0 whether or not the statement succeeded, so the return
			// value does not tell an update apart from a rejected bean.
			return 0L;
		}else{
			SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
			long id = 0;
			try {
				ContentValues value = new ContentValues();
				// The update branch above does not call prepareDatabase; only this insert branch
				// does.
				prepareDatabase(db);
				value.clear();
				value.put(packageNameColumn, bean.apppackagename);
				value.put(appNameColumn, bean.appname);
				value.put(appSidColumn, bean.appsid);
				value.put(appUidColumn, bean.appuid);
				value.put(appLxtColumn, bean.applxt);
				value.put(appIsLoginColumn, bean.appislogin);
				value.put(isServiceProcessColumn, bean.isserviceprocess);
				value.put(isUseingColumn, bean.isuseing);
				value.put(isPushFriendMsgColumn, bean.ispushfriendmsg);
				value.put(isPushTopicReplyColumn, bean.ispushtopicreply);
				value.put(isPushTopicSendColumn, bean.ispushtopisend);
				value.put(isPushAllDayColumn, bean.ispushallday);
				value.put(pushOnTimeStartColumn, bean.pushontimestart);
				value.put(pushOnTimeEndColumn, bean.pushontimeend);
				value.put(isWithShoundColumn, bean.iswithshound);
				value.put(isWithShakeColumn, bean.iswithshake);
				value.put(friendMsgCountColumn, bean.friendmsgcount);
				value.put(replyMsgCountColumn, bean.replymsgcount);
				value.put(lastUsingTimeColumn, bean.lastusingtime);
				value.put(isAutoImgColumn, bean.isatuoimg);
				// Every column except rid comes from the bean, so a new row also takes the bean's
				// push, display and counter values.
				id = db.insert("t_app_msg_setting", null, value);
			} catch (Exception ex) {
				LogUtil.log("t_app_msg_setting-insert error2:"+ex.toString());
			}
			// id is still 0 if an exception is thrown before insert returns.
			return id;
		}
	}
	
	/**
	 * Sets uid and the login flag to 0 and lxt to an empty string on every row with the package
	 * name; all other columns are left unchanged. An empty name returns at once.
	 */
	public void resetLogin(String packageName){
		if (TextUtils.isEmpty(packageName)) {
			return;
		}
		SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
		prepareDatabase(db);
		try {
			db.execSQL("update t_app_msg_setting set "+
					appUidColumn + " = 0, "+
					appLxtColumn + " = '', "+
					appIsLoginColumn + " = 0"+
					" where "+packageNameColumn+" = ?",
					new Object[]{packageName});
		} catch (Exception ex) {
			LogUtil.log("t_app_msg_setting-serverSendFail error:"+ex.toString());
		}
	}
	
	// type 指定要更新的字段，10 表示把该应用设为唯一使用中的应用
	public void updateField(String packageName,int type,String newValue,int newIntValue,long newLongValue){
		// Writes one column, chosen by type, on the rows that match packageName. newIntValue is
		// used for flag and counter types 1–4, 7, 8 and 11–13; newValue for the time-window types
		// 5 and 6; newLongValue for type 9. A type of 0 or below, or an empty name, returns
		// without touching the database.
		if (type <= 0 || TextUtils.isEmpty(packageName)) {
			return;
		}
		int vint = newIntValue;
		long vlong = newLongValue;
		String vstr = newValue;
		SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
		prepareDatabase(db);
		try {
			// Type 10 runs two statements: it sets isuseing to 0 on every row, then to 1 on the
			// matching row. For example, rows A(1) and B(0) with packageName B end as A(0) and
			// B(1). If the second statement throws, the first has already run, and no row is left
			// in use.
			if (type == 10) {
				String sql = "update t_app_msg_setting set "+
						isUseingColumn + " = 1" +
						" where "+packageNameColumn+" = ?";
				db.execSQL("update t_app_msg_setting set "+
						isUseingColumn + " = 0");
				db.execSQL(sql, new Object[]{packageName});
			}else {
				String sql = "";
				Object[] args = new Object[0];
				// Integer values are concatenated into the SQL text, so only packageName is bound;
				// for example, type 1 with newIntValue 1 gives "update t_app_msg_setting set
				// ispushfriendmsg = 1 where apppackagename = ?". Types 5 and 6 bind the string
				// first and then the package name, in placeholder order.
				switch (type) {
				case 1:
					sql = "update t_app_msg_setting set "+
							isPushFriendMsgColumn + " = "+vint + 
							" where "+packageNameColumn+" = ?";
					args = new Object[]{packageName};
					break;
				case 2:
					sql = "update t_app_msg_setting set "+
							isPushTopicReplyColumn + " = "+vint + 
							" where "+packageNameColumn+" = ?";
					args = new Object[]{packageName};
					break;
				case 3:
					sql = "update t_app_msg_setting set "+
							isPushTopicSendColumn + " = "+vint + 
							" where "+packageNameColumn+" = ?";
					args = new Object[]{packageName};
					break;
				case 4:
					sql = "update t_app_msg_setting set "+
							isPushAllDayColumn + " = "+vint + 
							" where "+packageNameColumn+" = ?";
					args = new Object[]{packageName};
					break;
				case 5:
					sql = "update t_app_msg_setting set "+
							pushOnTimeStartColumn + " = ?" + 
							" where "+packageNameColumn+" = ?";
					args = new Object[]{vstr, packageName};
					break;
				case 6:
					sql = "update t_app_msg_setting set "+
							pushOnTimeEndColumn + " = ?" + 
							" where "+packageNameColumn+" = ?";
					args = new Object[]{vstr, packageName};
					break;
				case 7:
					sql = "update t_app_msg_setting set "+
							isWithShoundColumn + " = "+vint + 
							" where "+packageNameColumn+" = ?";
					args = new Object[]{packageName};
					break;
				case 8:
					sql = "update t_app_msg_setting set "+
							isWithShakeColumn + " = "+vint + 
							" where "+packageNameColumn+" = ?";
					args = new Object[]{packageName};
					break;
				// Type 9 takes the long argument, so a millisecond-sized time beyond int range is
				// written whole.
				case 9:
					sql = "update t_app_msg_setting set "+
							lastUsingTimeColumn + " = "+vlong + 
							" where "+packageNameColumn + " = ?";
					args = new Object[]{packageName};
					break;
				case 11:
					sql = "update t_app_msg_setting set "+
							friendMsgCountColumn + " = "+vint + 
							" where "+packageNameColumn+" = ?";
					args = new Object[]{packageName};
					break;
				case 12:
					sql = "update t_app_msg_setting set "+
							replyMsgCountColumn + " = "+vint + 
							" where "+packageNameColumn+" = ?";
					args = new Object[]{packageName};
					break;
				case 13:
					sql = "update t_app_msg_setting set "+
							isAutoImgColumn + " = "+vint + 
							" where "+packageNameColumn+" = ?";
					args = new Object[]{packageName};
					break;
				}
				db.execSQL(sql, args);
			}
			} catch (Exception ex) {
				LogUtil.log("t_app_msg_setting-serverSendFail error:"+ex.toString());
			}
	}
	
	/**
	 * Clears isuseing on all rows, then writes the bean's uid, lxt, sid, login flag,
	 * service-process flag, isuseing and last-use time to its row. The bean's isuseing is written
	 * as given, so the row is in use afterwards only when that value is 1. When no row has this
	 * package name, the second statement changes nothing and every row ends with isuseing 0.
	 */
	public void setUsingApp(MsgAppBean bean){
		if (bean == null || TextUtils.isEmpty(bean.apppackagename)) {
			return ;
		}
		SQLiteDatabase db = DatabaseManager.getInstance(context).getDatabase();
		prepareDatabase(db);
		try {
			// A failure here is only printed with printStackTrace, not logged, and the update
			// below still runs.
			db.execSQL("update t_app_msg_setting set "+
					isUseingColumn + " = 0");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
		// The placeholders are bound as lxt and then package name; appname is not changed here,
		// unlike in saveOrUpdate.
		db.execSQL("update t_app_msg_setting set "+
				appUidColumn + " = "               + bean.appuid+ ", "+
				appLxtColumn + " = ?, "+
				appSidColumn + " = "        + bean.appsid+ ", "+
				appIsLoginColumn + " = "        + bean.appislogin+ ", "+
				isServiceProcessColumn + " = "        + bean.isserviceprocess+ ", "+
				isUseingColumn + " = "        + bean.isuseing+ ", "+
				lastUsingTimeColumn + " = "        + bean.lastusingtime+
				" where "+packageNameColumn+" = ?",
				new Object[]{bean.applxt, bean.apppackagename});
		} catch (Exception ex) {
			LogUtil.log("t_app_msg_setting-serverSendFail error:"+ex.toString());
		}
	}
	
	/**
	 * Returns the first row with isuseing = 1 in cursor order. Returns null when no row matches or
	 * the query fails.
	 */
	public MsgAppBean getUsingApp(){
		Cursor cursor = null;
		// Reads use getReadableDatabase, while the writers use getDatabase.
		SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase();
		prepareDatabase(db);
		MsgAppBean result = null;

		List<MsgAppBean> resultList = null;
		try{
			cursor = db.rawQuery("select * from t_app_msg_setting where "+isUseingColumn+" = 1",null);
			resultList = toBeanList(cursor);
		}catch(Exception ex){
			LogUtil.log("t_app_msg_setting-getMessageSendFail error:"+ex.toString());
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		if (resultList != null && resultList.size() > 0) {
			result = resultList.get(0);
		}
		return result;
	}
	
	/**
	 * Returns the first row with exactly this package name. Returns null for an empty name, for no
	 * match, or for a failed query. saveOrUpdate relies on this result to choose between update
	 * and insert.
	 */
	public MsgAppBean getByPackageName(String packageName){
		if (TextUtils.isEmpty(packageName)) {
			return null;
		}
		Cursor cursor = null;

		List<MsgAppBean> resultList = null;
		try{
			SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase();
			prepareDatabase(db);
			cursor = db.rawQuery("select * from t_app_msg_setting where "+packageNameColumn+" = ?",new String[]{packageName});
			resultList = toBeanList(cursor);
			// A return inside try still runs the finally block, so the cursor is closed on this
			// path as well.
			if (resultList != null && resultList.size() > 0) {
				return resultList.get(0);
			}
		}catch(Exception ex){
			LogUtil.log("t_app_msg_setting-getMessageSendFail error:"+ex.toString());
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		return null;
	}
	
	/**
	 * Returns every row keyed by package name; see toBeanMap for duplicate names. An empty table
	 * gives an empty map, but a failed query leaves resultList null, so callers must check for
	 * null.
	 */
	public Map<String,MsgAppBean> getAll(){
		Cursor cursor = null;
		SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase();
		prepareDatabase(db);

		Map<String,MsgAppBean> resultList = null;
		try{
			cursor = db.rawQuery("select * from t_app_msg_setting",null);
			resultList = toBeanMap(cursor);
		}catch(Exception ex){
			LogUtil.log("t_app_msg_setting-getMessageSendFail error:"+ex.toString());
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		return resultList;
	}
	
}

/*
 * Stores a user's blacklist in a content-provider table, one row per user id and blocked user id,
 * and reads it back as display lists. Writes go through ContentResolver insert or bulkInsert, and
 * each row carries a sort_key computed from the blocked user's nickname. Reads filter by UserId
 * and order by that sort_key. insertFriendBlack first calls deleteByUserAndFriend, so re-adding
 * the same pair replaces the older row. getBlackBean serves single lookups, such as the blacklist
 * check in FriendRelation.
 */
package com.solrano.message.friendlib.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.solrano.message.friendlib.bean.FriendBlackBean;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.cache.FriendBlackTable;
import com.solrano.message.friendlib.util.LocaleText;
import com.solrano.message.friendlib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

//增加，刪除，查詢，
public class FriendBlackDao {
	private ContentResolver resolver;
	public FriendBlackDao(Context context){
		resolver=context.getContentResolver();
	}
	
	/**
	 * Reads the row id from the second path segment of the uri that insert returns. For a uri
	 * whose path is /table/42 the segments are table and 42, so 42 is returned. A null uri or an
	 * empty segment gives 0.
	 */
	private int parseIdFromUri(android.net.Uri uri){
		int id=0;
		if(uri==null){
			Log.d("lexunfriend.FriendBlackAdo", ">>>>>insert failure!");
		}else{
			String _id=uri.getPathSegments().get(1);
			if(TextUtils.isEmpty(_id)){
				Log.d("lexunfriend.FriendBlackAdo", ">>>>>insert failure!");
			}else{
				Log.d("lexunfriend.FriendBlackAdo", ">>>>>insert success! the id is " + _id);
				id=Integer.parseInt(_id);
			}
		}
		return id;
	}
	
	/**
	 * 添加一笔用户数据
	 * @param bean
	 */
	public int insertFriendBlack(FriendBlackBean bean){
		// Removing any existing row for this user and blocked user first keeps one row per pair
		// for rows added through this method.
		deleteByUserAndFriend(bean.userid, bean.friuserid);
		ContentValues values=new ContentValues();
		values.put("ItemNo", bean.itemno);
		values.put("UserId", bean.userid);
		values.put("FriUserId", bean.friuserid);
		values.put("FriNick", bean.frinick);
		values.put("DateAndTime", bean.dateandtime);
		values.put("Img", bean.img);
		// sort_key is derived from the nickname when the row is written. searchBlackList orders by
		// it and takes each entry's initial from it.
		values.put("sort_key", LocaleText.getInstance().translate(bean.frinick, 3));
		Uri uri=resolver.insert(FriendBlackTable.contentUri, values);
		Log.d("lexunfriend.FriendBlackAdo", ">>>>>insertFriendBlackInfo.uri = " + uri);
		return parseIdFromUri(uri);
	}
	
	/**
	 * 添加一列用户数据
	 * @param l
	 */
	public int insertFriendBlackList(List<FriendBlackBean> l){
		// Builds every row into one array and passes it to a single bulkInsert. Unlike
		// insertFriendBlack, it deletes no existing rows first. A null or empty list returns 0
		// without calling the resolver.
		int counts=0;
		if(l!=null && l.size()>0){
			ContentValues values[]=new ContentValues[l.size()];
			for(int i=0;i<l.size();i++){
				FriendBlackBean bean=l.get(i);
				values[i]=new ContentValues();
				values[i].put("ItemNo", bean.itemno);
				values[i].put("UserId", bean.userid);
				values[i].put("FriUserId", bean.friuserid);
				values[i].put("FriNick", bean.frinick);
				values[i].put("DateAndTime", bean.dateandtime);
				values[i].put("Img", bean.img);
				values[i].put("sort_key", LocaleText.getInstance().translate(bean.frinick, 3));
			}
			counts=resolver.bulkInsert(FriendBlackTable.contentUri, values);
			Log.d("lexunfriend.FriendBlackAdo", ">>>>>insertFriendBlackInfo.counts = " + counts);
		}
		return counts;
	}
	

	//查询得到用户的全部黑名单联系
	/**
	 * 获取联系人列表
	 * @param userid
	 * @return
	 */
	public List<UserBean> getBlackList(int userid){
		
		// An empty keyword makes searchBlackList skip both filters and return every blacklist row
		// of the user.
		return searchBlackList(userid, "");
	}
	
	//查询得到用户的全部黑名单联系
	/**
	 * 根据关键字查找用户
	 * @param userid
	 * @return
	 */
	public List<UserBean> searchBlackList(int userid,String keyword){
		List<UserBean> fll=new ArrayList<UserBean>();//返回的数据列表
		List<UserBean> sharps = new ArrayList<UserBean>();
		int kuid = 0;
		try {
			// A keyword that parses as a positive integer is treated as part of a user id. Null or
			// non-numeric text throws here, the exception is ignored, and kuid stays 0.
			kuid = Integer.parseInt(keyword);
		} catch (Exception e) {			
		}
		Cursor cur = null;	
		if (kuid > 0) {
			// Matches the digits anywhere in FriUserId: keyword 123 becomes %123%, which also
			// matches 51234.
			cur=resolver.query(FriendBlackTable.contentUri, new String[]{"ItemNo","FriUserId","FriNick","Img","sort_key"}, 
					"UserId=? and FriUserId like ? ",
					new String[]{userid+"","%"+kuid+"%"}, 
					"sort_key COLLATE LOCALIZED asc");			
		} else {
			// Zero, negative numbers and any other non-empty text search the nickname instead,
			// after single quotes are stripped. For example, keyword -5 is searched as nickname
			// text.
			if(!(null == keyword || "".equals(keyword))) {
				keyword = keyword.replace("'", "");
				cur=resolver.query(FriendBlackTable.contentUri, new String[]{"ItemNo","FriUserId","FriNick","Img","sort_key"}, 
						"UserId=? and FriNick like ? ",
						new String[]{userid+"","%"+keyword+"%"}, 
						"sort_key COLLATE LOCALIZED asc");
			}else {
				try {
					cur=resolver.query(FriendBlackTable.contentUri, new String[]{"ItemNo","FriUserId","FriNick","Img","sort_key"}, 
							"UserId=?",
							new String[]{userid+""}, 
							"sort_key COLLATE LOCALIZED asc");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}			 
		}
		
		// When no cursor comes back or no row matches, the method returns null rather than an
		// empty list, so callers must check for null.
		if(null==cur || cur.getCount() == 0){
			Log.d("lexunfriend.FriendBlackAdo", ">>>>>nothing in t_friend_black");
			if(null!=cur){
				cur.close();
			}
			return null;
		}else{		
			cur.moveToFirst();
			while(!cur.isAfterLast()){
				FriendBlackBean bean=new FriendBlackBean();
				String key = cur.getString(cur.getColumnIndex("sort_key"));
				// The initial comes from the stored sort_key. Entries whose initial is # are held
				// apart in sharps.
				String sk = TextUtil.getInitial(key);				
				bean.itemno = cur.getInt(cur.getColumnIndex("ItemNo"));
				bean.friuserid = cur.getInt(cur.getColumnIndex("FriUserId"));
				bean.frinick = cur.getString(cur.getColumnIndex("FriNick"));
				bean.img=cur.getString(cur.getColumnIndex("Img"));
				bean.sortkey = sk;
				if (!"#".equals(sk)) {
					fll.add(bean);
				} else {
					sharps.add(bean);
				}					
				cur.moveToNext();				
			}
			// 首字母为"#"的联系人排在最后
			if (null != sharps && sharps.size() > 0) {
				// Appending the # group after the others puts # entries last while keeping each
				// group in sort_key order.
				for (UserBean u : sharps) {
					fll.add(u);
				}
			}
			cur.close();
		}	
		return fll;
	}
	
	
	//删除所有联系人
	/**
	 * 删除所有联系人
	 * @param userid
	 * @return
	 */
	public int deleteAllByUser(int userid){
		int counts=0;
		// Returns the number of rows removed, which is 0 when the user has none.
		counts=resolver.delete(FriendBlackTable.contentUri, "UserId=? ",new String[]{""+userid});
		Log.d("lexunfriend.FriendBlackAdo", ">>>>>删除某一用户的所有黑名单 记录" + counts);
		return counts;
	}
	
	/**
	 * 删除一个联系人
	 * @param userid
	 * @param itemno
	 * @return
	 */
	public int deleteByUserAndItem(int userid,int itemno){
		int counts=0;
		counts=resolver.delete(FriendBlackTable.contentUri, "UserId=? and ItemNo=?",new String[]{""+userid,""+itemno});
		Log.d("lexunfriend.FriendBlackAdo", ">>>>>删除某一条黑名单 记录" + counts);
		return counts;
	}

	//删除某一条记录
	/**
	 * 删除一个联系人
	 * @param userid
	 * @param friuserid
	 * @return
	 */
	public int deleteByUserAndFriend(int userid,int friuserid){
		int counts = resolver.delete(FriendBlackTable.contentUri, "UserId=? and FriUserId=?",new String[]{""+userid,""+friuserid});
		Log.d("lexunfriend.FriendBlackAdo", ">>>>>删除某一条黑名单 记录" + counts);
		return counts;
	}
	
	/**
	 * 仅查得一条黑名单联系人资料
	 * @param userid
	 * @param friuserid
	 * @return
	 */
	public FriendBlackBean getBlackBean(int userid,int friuserid){
		FriendBlackBean bean = null;
		// No sort order is given, so if several rows match, only the first one returned is read.
		Cursor cur=resolver.query(FriendBlackTable.contentUri, new String[]{"ItemNo","FriUserId","FriNick","Img"}, 
				"UserId=? and FriUserId=?",
				new String[]{userid+"",friuserid+""}, 
				null);
		// Null is returned both when no cursor comes back and when no row matches.
		if(null==cur){
			return bean;
		}else if(cur.getCount() == 0){
			Log.d("lexunfriend.FriendBlackAdo", ">>>>>nothing in t_friend_black");
			cur.close();
		}else{
			try{
				cur.moveToFirst();				
				bean=new FriendBlackBean();				
				bean.itemno = cur.getInt(cur.getColumnIndex("ItemNo"));
				bean.friuserid = cur.getInt(cur.getColumnIndex("FriUserId"));
				bean.frinick = cur.getString(cur.getColumnIndex("FriNick"));
				bean.img=cur.getString(cur.getColumnIndex("Img"));
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				if (null!=cur) {
					cur.close();
				}			
			}
		}	
		return bean;
	}
	
}

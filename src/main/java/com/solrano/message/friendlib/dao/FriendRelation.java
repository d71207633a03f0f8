/*
 * Classifies another account relative to the current user. It checks the friend table through
 * FriendDao and the blacklist through FriendBlackDao, and picks a display name for friends. The
 * context is kept so that each call can build those DAOs.
 */
package com.solrano.message.friendlib.dao;

import android.content.ContentResolver;
import android.content.Context;

import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.bean.FriendBlackBean;

/**
 * 联系人间的关系类，主要判断他们之间的关系
 */
public class FriendRelation {
	private ContentResolver resolver;
	private Context context;
	
	public FriendRelation(Context context){
		this.context=context;
		resolver=context.getContentResolver();
	}
	
	/**
	 * 0----他是我的普通联系人
	 * 1----他是我的好友
	 * 2----他在我的黑名单里
	 * -1---系统功能类账号
	 * @param myid
	 * @param otherid
	 * @return
	 */
	public int getRelationType(int myid,int otherid){
		int ty = 0;
		// Ids below 10000 return -1 before any query, so 9999 gives -1 while 10000 goes on to the
		// lookups.
		if (otherid < 10000){//系统功能类账号
			return -1;
		}
		FriendBean fb = new FriendDao(context).getFriend(myid, otherid);
		// Friends are checked first, so an id found in both tables reports 1, not 2.
		if (null != fb){
			return 1;
		}
		
		FriendBlackBean f_b = new FriendBlackDao(context).getBlackBean(myid, otherid);
		if (null != f_b){
			return 2;
		}	
		return ty;
	}
	
	/**
	 * 获得好友的显示名称
	 * @param myid
	 * @param otherid
	 * @return
	 */
	public String getDisplayName(int myid,int otherid){
		String fli = "";
		FriendBean bean = new FriendDao(context).getFriend(myid, otherid);
		if (null != bean){//好友
			// A non-empty memo nickname wins over the friend's own nickname. A null memonick also
			// passes this test and is returned as null. Non-friends get "".
			if (!"".equals(bean.memonick)){
				fli = bean.memonick;
			}else {
				fli = bean.frinick;
			}		
		}
		return fli;
	}
	
}

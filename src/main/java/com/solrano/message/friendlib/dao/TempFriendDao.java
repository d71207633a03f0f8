/*
 * Holds a per-user staging copy of friend records in a separate content-provider table.
 * insertTempFriends bulk-writes FriendBean rows, getAllTempFriends reads all rows of one user back
 * into beans, and deleteTempFriendsByUser clears them. The insert and the query use the same
 * nineteen columns, so every field written is restored on reading. An insert removes no earlier
 * rows; that is done separately through deleteTempFriendsByUser.
 */
package com.solrano.message.friendlib.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.cache.FriendTempTable;

import java.util.ArrayList;
import java.util.List;

//增加，刪除，查詢，
public class TempFriendDao {
	private ContentResolver resolver;
	
	public TempFriendDao(Context context){
		resolver=context.getContentResolver();
	}
	
	
	/**
	 * 插入一批好友资料
	 */
	public int insertTempFriends(List<FriendBean> list){
		int counts=0;
		// A null or empty list returns 0 without calling the resolver.
		if(list==null || list.size()==0){
			return counts;
		}
		// Creates one ContentValues per bean and sends them all in one bulkInsert call. The
		// returned count is whatever the provider reports.
		ContentValues values[]=new ContentValues[list.size()];
		for(int i=0;i<list.size();i++){
			FriendBean bean=list.get(i);
			values[i]=new ContentValues();
			values[i].put("ItemNo", bean.itemno);
			values[i].put("UserId", bean.userid);
			values[i].put("TypeId", bean.typeid);
			values[i].put("FriUserId", bean.friuserid);
			values[i].put("FriNick", bean.frinick);
			values[i].put("DateAndTime", bean.dateandtime);			
			values[i].put("RelationsType", bean.relationstype);
			values[i].put("Membertype", bean.membertype);
			values[i].put("Rank", bean.rank);
			values[i].put("IsOnline", bean.isonline);
			values[i].put("Img", bean.img);
			values[i].put("Sex", bean.sex);
			values[i].put("SignName", bean.signname);
			values[i].put("MemoNick", bean.memonick);
			values[i].put("BackImg", bean.backimg);
			values[i].put("Birth", bean.birth);
			values[i].put("CityId", bean.cityid);
			values[i].put("CityName", bean.cityname);
			values[i].put("CityCode", bean.citycode);
		}
		counts=resolver.bulkInsert(FriendTempTable.contentUri, values);
		Log.d("lexunfriend.FriendAdo", ">>>>>inSertTempFriendInfo.counts = "+counts);
		return counts;
	}
	
	//查询得到用户的全部联系人数据集合
	public List<FriendBean> getAllTempFriends(int userid){
		List<FriendBean> fll=null;//返回的数据列表
		fll=new ArrayList<FriendBean>();
		// No sort order is passed, so rows come back in the provider's default order.
		Cursor cur=resolver.query(FriendTempTable.contentUri, new String[]{"ItemNo","UserId",
				"TypeId","FriUserId","FriNick","DateAndTime",
				"RelationsType","Membertype","Rank","IsOnline",
				"Img","Sex","SignName","MemoNick",
				"BackImg","Birth","CityId","CityName","CityCode"}, 
				"UserId=?",
				new String[]{userid+""}, 
				null);
		// An empty result gives null, not an empty list, even though fll was already created.
		if(cur.getCount() == 0){
			Log.d("lexunfriend.FriendAdo", ">>>>>nothing in t_friend");
			cur.close();
			return null;
		}else{
			cur.moveToFirst();
			while(!cur.isAfterLast()){
				FriendBean bean=new FriendBean();
				bean.itemno = cur.getInt(cur.getColumnIndex("ItemNo"));
				bean.userid = cur.getInt(cur.getColumnIndex("UserId"));
				bean.typeid = cur.getInt(cur.getColumnIndex("TypeId"));
				bean.friuserid = cur.getInt(cur.getColumnIndex("FriUserId"));
				bean.frinick = cur.getString(cur.getColumnIndex("FriNick"));
				bean.dateandtime = cur.getLong(cur.getColumnIndex("DateAndTime"));
				bean.relationstype = cur.getInt(cur.getColumnIndex("RelationsType"));
				bean.membertype = cur.getInt(cur.getColumnIndex("Membertype"));
				bean.rank = cur.getInt(cur.getColumnIndex("Rank"));
				bean.isonline=cur.getInt(cur.getColumnIndex("IsOnline"));
				bean.img=cur.getString(cur.getColumnIndex("Img"));
				bean.sex=cur.getInt(cur.getColumnIndex("Sex"));
				bean.signname=cur.getString(cur.getColumnIndex("SignName"));
				bean.memonick=cur.getString(cur.getColumnIndex("MemoNick"));
				bean.backimg=cur.getString(cur.getColumnIndex("BackImg"));
				bean.birth=cur.getString(cur.getColumnIndex("Birth"));
				bean.cityid=cur.getInt(cur.getColumnIndex("CityId"));
				bean.cityname=cur.getString(cur.getColumnIndex("CityName"));
				bean.citycode = cur.getString(cur.getColumnIndex("CityCode"));
				fll.add(bean);
				cur.moveToNext();
			}
			Log.d("lexunfriend.FriendAdo", ">>>>>getAllTempFriendList");
			cur.close();
		}
		return fll;
	}
	
	//删除某个用户的同步表
	public int deleteTempFriendsByUser(int userid){
		int counts=0;
		// Removes all staging rows of the user and returns how many were deleted.
		counts=resolver.delete(FriendTempTable.contentUri, "UserId=?",new String[]{""+userid});
		Log.d("lexunfriend.FriendAdo", ">>>>>删除某个用户临时同步表" + counts);
		return counts;
	}
	

}

/*
 * Keeps the signed-in user's profile in a content-provider table keyed by UserId. insert replaces
 * the user's row, two update methods each change a single field, and getMyInfo reads the row back.
 * Every public method returns 0 or null instead of throwing when the resolver is null or any
 * Throwable is raised. As a result, a failed write returns the same value as one that matched no
 * row.
 */
package com.solrano.message.friendlib.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.solrano.message.friendlib.bean.MyInfoBean;
import com.solrano.message.friendlib.cache.MyInfoTable;

import java.util.Date;

//增加，刪除，修改，查詢，
public class MyInfoDao {
	private ContentResolver resolver;
	
	/**
	 * 初始化方法，得到访问全局资源的数据库操作类
	 * @param context
	 */
	public MyInfoDao(Context context){
		resolver=context.getContentResolver();
	}
	
	//获得插入返回的数据给以id
	/**
	 * 从uri中获得id值
	 * @param uri
	 * @return
	 */
	private int parseIdFromUri(android.net.Uri uri){
		// Takes the second path segment as the id, so a path of /table/7 gives 7. A null uri, an
		// empty segment, too few segments or non-numeric text all give 0.
		int id=0;
		if(uri==null){
			return id;
		}
		try{
		String _id=uri.getPathSegments().get(1);
		if(TextUtils.isEmpty(_id)){
			return id;
		}
		id=Integer.parseInt(_id);
		}catch(Throwable ex){
			
		}
		return id;
	}
	

	
	//删除所有信息
	/**
	 * 删除所有个人资料
	 * @return
	 */
	public int deleteByUserId(int userid){
		if(null==resolver){
			return 0;
		}
		int counts=0;
		try{
			// Returns how many rows for the user were removed.
			counts = resolver.delete(MyInfoTable.contentUri, "UserId=?",new String[]{""+userid});
		Log.d("lexunfriend.MyInfoAdo", ">>>>>删除某一个用户信息" + counts);
		}catch(Throwable ex){
			
		}
		return counts;
	}

	
	/**
	 * 更新资料中的个性签名
	 * @param userid
	 * @param sname
	 * @return
	 */
	public int updateSignName(int userid,String sname){
		if(null==resolver){
			return 0;
		}
		int counts=0;
		try{
		ContentValues cv=new ContentValues();
		// UserId is rewritten with the same value the where clause selects, so only SignName
		// changes. The result is the number of rows updated, which is 0 if the user has no row
		// yet.
		cv.put("UserId", userid);
		cv.put("SignName", sname);
		counts= resolver.update(MyInfoTable.contentUri, cv, "UserId=?",new String[]{userid+""});
		Log.d("lexunfriend.MyInfoAdo", ">>>>>updateMyinfoSignName.uri = "+counts);
		}catch(Throwable ex){
			
		}
		return counts;
	}
	
	//添加一笔数据
	/**
	 * 新增一笔个人资料数据
	 * @param bean
	 * @return
	 */
	public int insertMyInfo(MyInfoBean bean){
		if(null==resolver){
			return 0;
		}
		int userid=0;
		try{
		// Deleting first keeps a single profile row per user.
		deleteByUserId(bean.userid);
		ContentValues values=new ContentValues();
		values.put("UserId", bean.userid);
		values.put("Nick", bean.nick);
		values.put("SignName", bean.signname);
		values.put("Img", bean.img);
		values.put("Sex", bean.sex);
		values.put("BackImg", bean.backimg);
		// AddTime is always the current time in milliseconds, not a value taken from the bean.
		values.put("AddTime", new Date().getTime());
		values.put("Birth",bean.birth);
		values.put("Isonline", bean.isonline);
		values.put("FriCount",bean.fricount);
		values.put("CityId", bean.cityid);
		values.put("CityName", bean.cityname);
		values.put("CityCode", bean.citycode);
		Uri uri=resolver.insert(MyInfoTable.contentUri, values);
		Log.d("lexunfriend.MyInfoAdo", ">>>>>insertMyInfo.uri = "+uri.toString());
		// The returned value is the id parsed from the insert uri, not bean.userid. Any exception
		// in the steps above leaves it at 0.
		userid=this.parseIdFromUri(uri);
		}catch(Throwable ex){
			
		}
		return userid;
	}
	

	
	/**
	 * 更改头像
	 * @param userid
	 * @param img
	 * @return
	 */
	public int updateHeadImg(int userid,String img){
		if(null==resolver){
			return 0;
		}
		int counts=0;
		try{
		ContentValues cv=new ContentValues();
		// As in updateSignName, UserId keeps its value, so only Img changes. The result is the
		// count of rows updated.
		cv.put("UserId", userid);
		cv.put("Img", img);
		counts= resolver.update(MyInfoTable.contentUri, cv, "UserId=?",new String[]{userid+""});
		Log.d("lexunfriend.MyInfoAdo", ">>>>>updateMyinfoHeadImg.uri = "+counts);
		}catch(Throwable ex){
			
		}
		return counts;
	}
	


	
	/**
	 * 获得个人资料
	 * @param userid
	 * @return
	 */
	public MyInfoBean getMyInfo(int userid){
		Cursor cursor=null;
		try{
			cursor=resolver.query(MyInfoTable.contentUri, 
					new String[]{"Nick","SignName","Img","Sex",
					"BackImg","Isonline","CityId","CityName"}, 
					"UserId=?",
					new String[]{userid+""}, null);
			if(null==cursor || cursor.getCount()==0){
				Log.d("lexunfriend.MyInfoAdo", ">>>>>nothing in t_myinfo");
				return null;
			}
			cursor.moveToFirst();
			MyInfoBean bean = new MyInfoBean();	
			// userid is not among the queried columns, so it is copied from the argument. Birth,
			// FriCount and CityCode are stored on insert but not read back here.
			bean.userid = userid;
			bean.nick=cursor.getString(cursor.getColumnIndex("Nick"));
			bean.signname=cursor.getString(cursor.getColumnIndex("SignName"));
			bean.img=cursor.getString(cursor.getColumnIndex("Img"));
			bean.sex=cursor.getInt(cursor.getColumnIndex("Sex"));
			bean.backimg=cursor.getString(cursor.getColumnIndex("BackImg"));
			bean.isonline=cursor.getInt(cursor.getColumnIndex("Isonline"));
			bean.cityid=cursor.getInt(cursor.getColumnIndex("CityId"));
			bean.cityname=cursor.getString(cursor.getColumnIndex("CityName"));
			// The finally block closes the cursor even though the bean is returned from inside the
			// try.
			return bean;
		}catch(Throwable ex){
			
		}finally{
			if(null!=cursor){
				cursor.close();
			}
		}
		return null;
	}

}

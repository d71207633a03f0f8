/*
 * Keeps two kinds of per-draft data in SQLite: attachments in t_attachment and network images in
 * t_neturlres, both keyed by the Draftid column. Each method reaches the database through the
 * DatabaseManager singleton while holding the shared helper's lock, so calls from different
 * threads run one at a time. Writes run in a transaction and close the database afterwards. Saves
 * and updates stamp AddTime with the current time, and loads return rows newest first. Errors are
 * caught inside each method and show up only as a zero count, a false result or a shorter list.
 */
package com.solrano.sjgslib.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.sjgslib.bean.TopicAttachmentBean;

import java.util.ArrayList;
import java.util.List;

/****
 * 贴子附件草稿箱
 * 
 *
 */
public class AttachmentDao{
	
	/**
	 * Used only to reach the DatabaseManager singleton on each call; no database handle is kept
	 * between calls.
	 */
	private Context context;
	
	public AttachmentDao(Context context){
		this.context = context;
	}
	
	/**
	 * 删除draft
	 * @param draftid	草稿id
	 * @return			删除条数
	 */
	public int deleteByDraftId(long draftid){
		int delCount=0;
		SQLiteDatabase db = null;
		// Every method of the DAOs here locks this same helper object, so a delete cannot
		// interleave with a load or save on another thread.
		synchronized (DatabaseManager.getInstance(context).getHelper()) {
		try{
			db = DatabaseManager.getInstance(context).getWritableDatabase();
				db.beginTransaction();
				String whereClause = "Draftid=?";
				String[] whereArgs = new String[]{draftid+""};
				delCount = db.delete("t_attachment", whereClause, whereArgs);
				// Commits only when at least one row matched; with zero rows, endTransaction rolls
				// back an empty transaction and 0 is returned, as it also is when delete throws.
				if(delCount != 0)db.setTransactionSuccessful();
		}catch(Exception e){
			
		}finally{
			// db is still null only if getWritableDatabase threw, in which case no transaction was
			// begun and there is nothing to end.
			if (db != null){
				db.endTransaction();
				db.close();
			}
		}	
		}
		return delCount;
	}
	
	/**
	 * 读取附件列表草稿
	 */
	public List<TopicAttachmentBean> loadAttachments(int draftid){
		Cursor c = null;
		// Starts empty, so a draft with no rows, or a failure before the first row, yields an
		// empty list rather than null.
		List<TopicAttachmentBean> attachBeanList = new ArrayList<TopicAttachmentBean>();
		try{
			synchronized (DatabaseManager.getInstance(context).getHelper()) {
				SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase();
				String[] p = new String[]{""+draftid};
				// The int draftid is bound as text, for example 12 becomes "12"; ordering by
				// AddTime desc puts the most recently saved or updated attachment first.
				c=db.query("t_attachment",null, "Draftid=?", p, null, null, "AddTime desc");
				while (c.moveToNext()) {
					TopicAttachmentBean info = new TopicAttachmentBean();
					// draftid is copied from the argument, not read from the Draftid column.
					info.draftid = draftid;
					// Every column saveAttachments writes is read back except exfiletype, which
					// keeps the bean's default value.
					info.id = c.getInt(c.getColumnIndex("_id"));
					info.title = c.getString(c.getColumnIndex("Title"));
					info.localurl = c.getString(c.getColumnIndex("Localurl"));
					info.exrid = c.getInt(c.getColumnIndex("exrid"));
					info.httpurl = c.getString(c.getColumnIndex("Httpurl"));
					info.httpprevurl = c.getString(c.getColumnIndex("Httpprevurl"));
					info.filesize = c.getInt(c.getColumnIndex("FileSize"));
					info.uploadsize = c.getInt(c.getColumnIndex("Uploadsize"));
					info.status = c.getInt(c.getColumnIndex("Status"));
					info.isshow = c.getInt(c.getColumnIndex("Isshow"));
					info.addtime = c.getLong(c.getColumnIndex("AddTime"));
					attachBeanList.add(info);
				}
				db.close();
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			// If an exception stopped the loop, the rows collected before it are still returned.
			if (c != null)c.close();
		}
		return attachBeanList;
	}
	
	/**
	 * 保存附件列表
	 */
	public boolean saveAttachments(long draftid, List<TopicAttachmentBean> attachBeanList){
		// A null list returns false at once; an empty list commits an empty transaction and
		// returns true.
		if (attachBeanList == null)return false;
		boolean result = false;
		SQLiteDatabase db = null;
		synchronized (DatabaseManager.getInstance(context).getHelper()) {
		try{
			db = DatabaseManager.getInstance(context).getWritableDatabase();
				db.beginTransaction();
				// Each bean becomes a new row and its id is not written, so rows already stored
				// for this draft stay in place.
				for(TopicAttachmentBean obj : attachBeanList){
					ContentValues cv = new ContentValues();
					cv.put("Draftid", draftid);
					cv.put("Title", obj.title);
					cv.put("Localurl", obj.localurl);
					cv.put("Httpurl", obj.httpurl);
					cv.put("exrid", obj.exrid);
					cv.put("Httpprevurl", obj.httpprevurl);
					cv.put("exfiletype", obj.exfiletype);
					cv.put("FileSize", obj.filesize);
					cv.put("Uploadsize", obj.uploadsize);
					cv.put("Status", obj.status);
					cv.put("Isshow", obj.isshow);
					// Beans in one batch can receive the same millisecond, and SQLite does not fix
					// the order of rows with equal AddTime.
					cv.put("AddTime", System.currentTimeMillis());//以草稿箱保存时间为准
					db.insert("t_attachment", null, cv);
				}
				// Any exception in the loop skips this commit, so endTransaction rolls back every
				// insert of the batch and the method returns false.
				db.setTransactionSuccessful();
				result = true;
		}catch(Exception ex){
			result = false;
		}finally{
			if (db != null){
				db.endTransaction();
				db.close();
			}
		}
		}
		return result;
	}
	
	/**
	 * 更新附件信息
	 */
	public boolean updateAttachment(TopicAttachmentBean attachBean){
		// Matches the row by _id and leaves Draftid unchanged. A null bean throws inside the try
		// and yields false.
		boolean result = false;
		SQLiteDatabase db = null;
		synchronized (DatabaseManager.getInstance(context).getHelper()) {
		try{
			db = DatabaseManager.getInstance(context).getWritableDatabase();
				db.beginTransaction();
				int count = 0;
				ContentValues cv = new ContentValues();
				cv.put("Title", attachBean.title);
				cv.put("Localurl", attachBean.localurl);
				cv.put("Httpurl", attachBean.httpurl);
				cv.put("Httpprevurl", attachBean.httpprevurl);
				cv.put("exrid", attachBean.exrid);
				cv.put("exfiletype", attachBean.exfiletype);
				cv.put("FileSize", attachBean.filesize);
				cv.put("Uploadsize", attachBean.uploadsize);
				cv.put("Status", attachBean.status);
				cv.put("Isshow", attachBean.isshow);
				// Resetting AddTime to now moves the updated attachment to the top of
				// loadAttachments' order.
				cv.put("AddTime", System.currentTimeMillis());
				String whereClause = "_id=?";
				String[] whereArgs = new String[]{""+attachBean.id};
				count = db.update("t_attachment",cv, whereClause, whereArgs);
				System.out.println("更新一个附件记录,attachId=" + attachBean.id);
				// A count of zero means no row had this _id; the transaction is rolled back and
				// false is returned.
				if (count != 0){
					db.setTransactionSuccessful();
					result = true;
				}
		}catch(Exception ex){
			
		}finally{
			if (db != null){
				db.endTransaction();
				db.close();
			}
		}
		}
		return result;
	}

	/**
	 * 删除文章内非本地图片(网络图片)
	 */
	public int deleteNetUrlResByDraftId(long draftid){
		// Follows the same commit-only-when-deleted rule as deleteByDraftId, applied to
		// t_neturlres.
		int delCount=0;
		SQLiteDatabase db = null;
		synchronized (DatabaseManager.getInstance(context).getHelper()) {
		try{
			db = DatabaseManager.getInstance(context).getWritableDatabase();
				db.beginTransaction();
				String whereClause = "Draftid=?";
				String[] whereArgs = new String[]{draftid+""};
				delCount = db.delete("t_neturlres", whereClause, whereArgs);
				if(delCount != 0)db.setTransactionSuccessful();
		}catch(Exception e){
			
		}finally{
			if (db != null){
				db.endTransaction();
				db.close();
			}
		}	
		}
		return delCount;
	}
	
	/**
	 * 读取文章非本地图片(网络图片)
	 */
	public List<TopicAttachmentBean> loadNetUrlRes(int draftid){
		Cursor c = null;
		List<TopicAttachmentBean> attachBeanList = new ArrayList<TopicAttachmentBean>();
		try{
			synchronized (DatabaseManager.getInstance(context).getHelper()) {
				SQLiteDatabase db = DatabaseManager.getInstance(context).getReadableDatabase();
				String[] p = new String[]{""+draftid};
				// Only _id, Title, Httpurl and AddTime are read from this table; other bean fields
				// keep their defaults.
				c=db.query("t_neturlres",null, "Draftid=?", p, null, null, "AddTime desc");
				while (c.moveToNext()) {
					TopicAttachmentBean info = new TopicAttachmentBean();
					info.draftid = draftid;
					info.id = c.getInt(c.getColumnIndex("_id"));
					info.title = c.getString(c.getColumnIndex("Title"));
					info.httpurl = c.getString(c.getColumnIndex("Httpurl"));
					info.addtime = c.getLong(c.getColumnIndex("AddTime"));
					attachBeanList.add(info);
				}
				db.close();
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			if (c != null)c.close();
		}
		return attachBeanList;
	}
	
	/**
	 * 保存文章非本地图片(网络图片)
	 */
	public boolean saveNetUrlRes(long draftid, List<TopicAttachmentBean> attachBeanList){
		// Follows the same null, empty and rollback rules as saveAttachments, storing only Title,
		// Httpurl and the save time.
		if (attachBeanList == null)return false;
		boolean result = false;
		SQLiteDatabase db = null;
		synchronized (DatabaseManager.getInstance(context).getHelper()) {
		try{
			db = DatabaseManager.getInstance(context).getWritableDatabase();
				db.beginTransaction();
				for(TopicAttachmentBean obj : attachBeanList){
					ContentValues cv = new ContentValues();
					cv.put("Draftid", draftid);
					cv.put("Title", obj.title);
					cv.put("Httpurl", obj.httpurl);
					cv.put("AddTime", System.currentTimeMillis());//以草稿箱保存时间为准
					db.insert("t_neturlres", null, cv);
				}
				db.setTransactionSuccessful();
				result = true;
		}catch(Exception ex){
			result = false;
		}finally{
			if (db != null){
				db.endTransaction();
				db.close();
			}
		}
		}
		return result;
	}
}

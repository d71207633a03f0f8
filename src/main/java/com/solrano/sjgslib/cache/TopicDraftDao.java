/*
 * Keeps topic drafts in a SQLite table reached through the shared DatabaseManager, and can insert,
 * update or delete a draft, fetch one by id, list a user's drafts newest first, and test whether
 * drafts exist. Each method gets its own database handle from the manager and does its work while
 * holding the monitor of the shared helper object, so calls from different threads run one at a
 * time. The write methods run inside a transaction, which is committed only when the returned row
 * id or row count shows a change. On an exception each method keeps its starting value (-1, 0,
 * false, an empty or partly filled list, or null) instead of throwing. Deleting a draft also
 * removes the attachment rows that carry its id.
 */
package com.solrano.sjgslib.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solrano.sjgslib.bean.TopicDraftBean;

import java.util.ArrayList;
import java.util.List;

public class TopicDraftDao {
    /**
     * Draft table; the column names written in insertDraft and updateDraft and read back in
     * getDraftList and getDraft are columns of this table.
     */
    private static final String TABLE_NAME = "t_topicdraft_new";
    /**
     * Attachment rows point to their draft through the Draftid column and are cleared together
     * with the draft in deleteDraft.
     */
    private static final String ATTACHMENT_TABLE_NAME = "t_attachment";

    /**
     * Only used to reach the DatabaseManager singleton on each call.
     */
    private Context context;

    
    public TopicDraftDao(Context context) {
        this.context = context;
    }

    /**
     * 根据草稿id删除草稿箱
     * @param draftId 草稿id
     * @return 删除的草稿条数，出错时返回-1
     */
    public int deleteDraft(long draftId){
        // Stays -1 if opening the database or either delete throws; otherwise holds the number of
        // draft rows that matched the id.
        int iRet=-1;
        SQLiteDatabase sdb = null;
    	// Every method here locks this same helper object, so a delete cannot interleave with an
    	// insert, update or query.
    	synchronized (DatabaseManager.getInstance(context).getHelper()) {
    	try {
    		sdb = DatabaseManager.getInstance(context).getWritableDatabase();
            	// Both deletes share one transaction, so the attachments and the draft are removed
            	// together or not at all.
            	sdb.beginTransaction();
            	//先删除草稿的附件
                sdb.delete(ATTACHMENT_TABLE_NAME, "Draftid=?",new String[]{draftId+""});
            	
                //再删除草稿
                iRet = sdb.delete(TABLE_NAME, "_id=?", new String[]{draftId+""});
                // When no draft row matched (iRet is 0), the transaction is never marked
                // successful and endTransaction rolls back the attachment delete too. For example,
                // deleting id 42 with no such draft leaves any attachments with Draftid 42 in
                // place.
                if (iRet!=0) {                	 
                	sdb.setTransactionSuccessful();
    			}
    	}catch (Exception e) {
    		// 出错时保持返回值，事务在finally中结束
		}finally{
			if (sdb!=null) {
				// endTransaction commits only if setTransactionSuccessful was called before it;
				// otherwise it rolls back.
				sdb.endTransaction();
	    		sdb.close();
			}
		}
    	}
        return iRet;
    }
    
    /**
     * 插入草稿记录
     * @param bean 草稿对象
     * @return 返回插入记录的ID，bean为空或出错时返回0，插入失败时返回-1
     */
    public long insertDraft(TopicDraftBean bean){
    	// 0 means the bean was null or something threw before insert returned; insert itself
    	// reports a failed insert as -1.
    	long id=0;
    	SQLiteDatabase sdb = null;
    	synchronized (DatabaseManager.getInstance(context).getHelper()) {
    	try {
    		// With a null bean no database is opened, sdb stays null, and the finally block has
    		// nothing to end or close.
    		if (bean!=null) {
    			sdb = DatabaseManager.getInstance(context).getWritableDatabase();
            		sdb.beginTransaction();
    				ContentValues cv = new ContentValues();
    				cv.put("topicId",bean.topicid);
    		        cv.put("UserID",bean.userid);
    		        cv.put("ForumID",bean.forumid);
    		        cv.put("ForumName",bean.forumname);
    		        cv.put("writetype",bean.writetype);
    		        cv.put("cid",bean.cid);
    		        cv.put("ClassID",bean.classid);
    		        cv.put("score",bean.score);
    		        cv.put("rlyscore",bean.rlyscore);
    		        cv.put("Title",bean.title);
    		        cv.put("Content",bean.content);
    		        cv.put("thanksuid",bean.thanksuid);
    		        cv.put("hideContent",bean.hideContent);
    		        cv.put("voteContent",bean.voteContent);
    		        cv.put("votescore",bean.votescore);
    		        cv.put("votenums",bean.votenums);
    		        cv.put("remark",bean.remark);
    		        cv.put("status",bean.status);
    		        //默认加入时间是当前系统时间
    		        cv.put("AddTime",System.currentTimeMillis());
    				
    				id = sdb.insert(TABLE_NAME, null, cv);
    				// The transaction is committed only when insert returned a real row id.
    				if(id!=-1){
    					sdb.setTransactionSuccessful();
    				}
    		}
    	} catch (Exception e) {
    		// 出错时保持返回值，事务在finally中结束
		}finally{
			if (sdb!=null) {
				sdb.endTransaction();
	    		sdb.close();
			}
		}
    	}
    	return id;
    }

	/**
	 * 获取草稿列表，按照时间倒序
	 * 
	 * @param userid
	 *          指定要获取的用户ID
	 * @param status
	 *          大于0时只获取该状态的草稿
	 * @return 草稿列表
	 */
	public List<TopicDraftBean> getDraftList(int userid,int status){
		Cursor cursor = null;
		List<TopicDraftBean> list = new ArrayList<TopicDraftBean>();
        // The second placeholder is added only with a status filter, and args grows to match the
        // placeholder count.
        String sWhere = "UserID=?  ";
        String[] args = {userid+""}; 
        // A status of 0 or below returns every status. For example, userid 7 with status 2 gives
        // "UserID=? and status=?" with {"7","2"}, and with status 0 only {"7"}.
        if (status > 0) {
			sWhere+="  and status=?";
			args = new String[]{userid+"",status+""};
		}
        Log.e("getNewDraftTopicList", sWhere+" | "+args.toString());
        try {
            synchronized (DatabaseManager.getInstance(context).getHelper()) {
            	SQLiteDatabase sdb = DatabaseManager.getInstance(context).getReadableDatabase();
            	// Null columns selects every column; the newest AddTime comes first.
            	cursor = sdb.query(TABLE_NAME, null,sWhere, args,null, null,"AddTime desc");
				// If a read throws partway through, the catch below keeps the beans already added,
				// so the caller gets a partial list rather than an error.
				while(cursor.moveToNext()){
	        		TopicDraftBean bean = new TopicDraftBean();
	        		bean.id = cursor.getInt(cursor.getColumnIndex("_id"));
	        		bean.topicid = cursor.getInt(cursor.getColumnIndex("topicId"));
	        		bean.userid = cursor.getInt(cursor.getColumnIndex("UserID"));
	        		bean.forumid = cursor.getInt(cursor.getColumnIndex("ForumID"));
	        		bean.forumname = cursor.getString(cursor.getColumnIndex("ForumName"));
	        		bean.writetype = cursor.getInt(cursor.getColumnIndex("writetype"));
	        		bean.cid = cursor.getInt(cursor.getColumnIndex("cid"));
	        		bean.classid = cursor.getInt(cursor.getColumnIndex("ClassID"));
	        		bean.score = cursor.getInt(cursor.getColumnIndex("score"));
	        		bean.rlyscore = cursor.getInt(cursor.getColumnIndex("rlyscore"));
	        		bean.title = cursor.getString(cursor.getColumnIndex("Title"));
	        		bean.content = cursor.getString(cursor.getColumnIndex("Content"));
	        		bean.thanksuid = cursor.getInt(cursor.getColumnIndex("thanksuid"));
	        		bean.hideContent = cursor.getString(cursor.getColumnIndex("hideContent"));
	        		bean.voteContent = cursor.getString(cursor.getColumnIndex("voteContent"));
	        		bean.votescore = cursor.getInt(cursor.getColumnIndex("votescore"));
	        		bean.votenums = cursor.getInt(cursor.getColumnIndex("votenums"));
	        		bean.remark = cursor.getString(cursor.getColumnIndex("remark"));
	        		bean.addtime = cursor.getLong(cursor.getColumnIndex("AddTime"));
	        		bean.status = cursor.getInt(cursor.getColumnIndex("status"));
	        		list.add(bean);
				}
				sdb.close();
			}
        } catch (Exception e) {
        	e.printStackTrace();
        }finally{
			if (cursor!=null) {
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * 是否存在状态为0或1的草稿
	 * @param userid 用户ID
	 * @return 存在则返回true
	 */
	public boolean hasPendingDraft(int userid) {
		boolean bRet = false;
		Cursor cursor = null;
        try {
        	// Only status values 0 and 1 count; any other status is ignored.
        	String sWhere = "status in(0,1) and UserID=?  ";
        	String[] args = {userid+""}; 
            synchronized (DatabaseManager.getInstance(context).getHelper()) {
            	SQLiteDatabase sdb = DatabaseManager.getInstance(context).getReadableDatabase();
            	cursor = sdb.query(TABLE_NAME, null,sWhere, args,null, null,null);
	            // One matching row is enough, so the cursor is only moved to the first row.
	            if (cursor!=null&&cursor.moveToFirst()) {
					bRet = true;
				}
				sdb.close();
			}
        } catch (Exception e) {
        	e.printStackTrace();
        	bRet = false;
        }finally{
			if (cursor!=null) {
				cursor.close();
			}
		}
		return bRet;
	}
	
	/**
	 * Returns true when a draft row with this id exists, and false when none does or when the
	 * query throws.
	 */
	public boolean draftExists(int draftid) {
		boolean bRet = false;
		Cursor cursor = null;
        try {
        	String sWhere = "_id=?  ";
        	String[] args = {draftid+""}; 
            synchronized (DatabaseManager.getInstance(context).getHelper()) {
            	SQLiteDatabase sdb = DatabaseManager.getInstance(context).getReadableDatabase();
            	cursor = sdb.query(TABLE_NAME, null,sWhere, args,null, null,null);
	            if (cursor!=null&&cursor.moveToFirst()) {
					bRet = true;
				} else {
					sdb.close();
				}
			}
        } catch (Exception e) {
        	e.printStackTrace();
        	bRet = false;
        }finally{
			if (cursor!=null) {
				cursor.close();
			}
		}
		return bRet;
	}
	
	/**
	 * 更新草稿箱记录
	 * @param bean 草稿对象
	 * @return 有记录被更新则返回true
	 */

	public boolean updateDraft(TopicDraftBean bean){
    	// Holds the number of rows the update changed; it stays 0 when no row has bean.id or when
    	// anything throws.
    	int id = 0;
    	SQLiteDatabase sdb = null;
    	synchronized (DatabaseManager.getInstance(context).getHelper()) {
    	try {
    		// A null bean throws at the first field read below; the exception is caught, the
    		// transaction rolls back, and the method returns false.
    		sdb = DatabaseManager.getInstance(context).getWritableDatabase();
        		sdb.beginTransaction();
				ContentValues cv = new ContentValues();
				cv.put("topicId",bean.topicid);
		        cv.put("UserID",bean.userid);
		        cv.put("ForumID",bean.forumid);
		        cv.put("ForumName",bean.forumname);
		        cv.put("writetype",bean.writetype);
		        cv.put("cid",bean.cid);
		        cv.put("ClassID",bean.classid);
		        cv.put("score",bean.score);
		        cv.put("rlyscore",bean.rlyscore);
		        cv.put("Title",bean.title);
		        cv.put("Content",bean.content);
		        cv.put("thanksuid",bean.thanksuid);
		        cv.put("hideContent",bean.hideContent);
		        cv.put("voteContent",bean.voteContent);
		        cv.put("votescore",bean.votescore);
		        cv.put("votenums",bean.votenums);
		        cv.put("remark",bean.remark);
		        cv.put("status",bean.status);		        
		        //加入时间为当前更新时间
		        cv.put("AddTime",System.currentTimeMillis());
				
				id = sdb.update(TABLE_NAME,cv,"_id=?", new String[]{bean.id+""});
				System.out.println("更新一个草稿箱记录,id="+bean.id); 
				// The transaction is committed only when a row was actually changed.
				if(id!=0){
					sdb.setTransactionSuccessful();
				}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (sdb!=null) {
				sdb.endTransaction();
	    		sdb.close();
			}
		}
    	}
    	// True only when at least one row was updated.
    	return id<=0?false:true;
    }
	
	/**
	 * 根据指定的ID查找草稿箱对象，没有则返回空
	 * @param draftID 草稿ID
	 * @return 草稿对象
	 */
	public TopicDraftBean getDraft(int draftID){
		Cursor cursor = null;
		// Stays null when no row has this id or the query throws.
		TopicDraftBean bean = null;
        try {
            synchronized (DatabaseManager.getInstance(context).getHelper()) {
            	SQLiteDatabase sdb = DatabaseManager.getInstance(context).getReadableDatabase();
            	String sWhere = "_id=?  ";
            	String[] args = {draftID+""}; 
            	cursor = sdb.query(TABLE_NAME, null,sWhere, args,null, null,null);
				// Only the first matching row is read into the bean.
				if (cursor!=null&&cursor.moveToFirst()) {
	        		bean = new TopicDraftBean();
	        		bean.id = cursor.getInt(cursor.getColumnIndex("_id"));
	        		bean.topicid = cursor.getInt(cursor.getColumnIndex("topicId"));
	        		bean.userid = cursor.getInt(cursor.getColumnIndex("UserID"));
	        		bean.forumid = cursor.getInt(cursor.getColumnIndex("ForumID"));
	        		bean.forumname = cursor.getString(cursor.getColumnIndex("ForumName"));
	        		bean.writetype = cursor.getInt(cursor.getColumnIndex("writetype"));
	        		bean.cid = cursor.getInt(cursor.getColumnIndex("cid"));
	        		bean.classid = cursor.getInt(cursor.getColumnIndex("ClassID"));
	        		bean.score = cursor.getInt(cursor.getColumnIndex("score"));
	        		bean.rlyscore = cursor.getInt(cursor.getColumnIndex("rlyscore"));
	        		bean.title = cursor.getString(cursor.getColumnIndex("Title"));
	        		bean.content = cursor.getString(cursor.getColumnIndex("Content"));
	        		bean.thanksuid = cursor.getInt(cursor.getColumnIndex("thanksuid"));
	        		bean.hideContent = cursor.getString(cursor.getColumnIndex("hideContent"));
	        		bean.voteContent = cursor.getString(cursor.getColumnIndex("voteContent"));
	        		bean.votescore = cursor.getInt(cursor.getColumnIndex("votescore"));
	        		bean.votenums = cursor.getInt(cursor.getColumnIndex("votenums"));
	        		bean.remark = cursor.getString(cursor.getColumnIndex("remark"));
	        		bean.addtime = cursor.getLong(cursor.getColumnIndex("AddTime"));
	        		bean.status = cursor.getInt(cursor.getColumnIndex("status"));
				}
				sdb.close();
			}
        } catch (Exception e) {
        	e.printStackTrace();
        }finally{
			if (cursor!=null) {
				cursor.close();
			}
		}
		return bean;
	}
}

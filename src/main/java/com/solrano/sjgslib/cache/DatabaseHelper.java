/*
 * Opens the single application database and defines its schema by running each table's SQL from
 * SqlSchemas. On upgrade it clears some data, drops one table and reruns the creation step.
 * DatabaseManager creates one instance and the DAOs synchronize on it.
 */
package com.solrano.sjgslib.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

class DatabaseHelper extends SQLiteOpenHelper {
	final DatabaseManager manager;
	
	private static final String DATABASE_NAME = "lxphonebbs.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on devices whose stored database
	 * has a lower version.
	 */
	private static final int DATABASE_VERSION = 8;

	@SuppressLint("NewApi")
	public DatabaseHelper(final DatabaseManager manager, Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.manager = manager;
		
		//api11以上才用
		try{
		  // Calling getWritableDatabase here opens the file during construction, so onCreate or
		  // onUpgrade runs now. Write-ahead logging is enabled only on API 11 and above, and a
		  // failure is only printed.
		  if (Build.VERSION.SDK_INT >= 11) getWritableDatabase().enableWriteAheadLogging();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		/**草稿，旧版本**/
		db.execSQL(SqlSchemas.topicDraftTableSql());
		/** 热门机型品牌 **/
		db.execSQL(SqlSchemas.hotPhonePpTableSql());
		/** 贴子资源类型表 **/
		db.execSQL(SqlSchemas.topicResourcesTypeTableSql());
		/** 手机型号表 **/
		db.execSQL(SqlSchemas.phoneTypeTableSql());
		/** 草稿附件表 **/
		db.execSQL(SqlSchemas.attachmentTableSql());
		/***热门机型回复记录**/
		db.execSQL(SqlSchemas.rlyCountTableSql());
		/**高拍仪样式**/
		db.execSQL(SqlSchemas.sclubCateTableSql());
		/**草稿箱 新版本**/
		db.execSQL(SqlSchemas.topicDraftNewTableSql());
		/**草稿中非本地图片资源**/
		db.execSQL(SqlSchemas.netUrlResTableSql());
		/**搜索记录**/
		db.execSQL(SqlSchemas.searchRecordTableSql());
		/**论坛表**/
		db.execSQL(SqlSchemas.forumTableSql());
		/**文章表**/
		db.execSQL(SqlSchemas.topicTableSql());
		/**投票类型表**/
		db.execSQL(SqlSchemas.topicVoteTableSql());
		/**资源页配置**/
		db.execSQL(SqlSchemas.resourcePageTableSql());
		// 高拍仪 支持区域功能
		db.execSQL(SqlSchemas.sclubAreaTableSql());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try{
		// Empties t_phonetype and resets its sqlite_sequence entry, so new AUTOINCREMENT ids start
		// again at 1.
		db.execSQL("delete from  t_phonetype");
		db.execSQL("update sqlite_sequence SET seq = 0 where name = 't_phonetype'");
		
		// 重建新版草稿箱表
		db.execSQL("drop table t_topicdraft_new");
		onCreate(db);
		}catch(Exception e){
			e.printStackTrace();
			// If any upgrade step throws, onCreate still runs on the partly upgraded database.
			onCreate(db);
		}
	}
}

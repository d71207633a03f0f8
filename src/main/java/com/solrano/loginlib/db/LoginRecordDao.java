/*
 * Stores saved logins in the users table, one row per positive user id. Reads return records
 * newest first with the password decrypted and the avatar decoded into a Drawable. Updates touch
 * only rows that exists() finds and inserts skip existing ids; full saves and avatar downloads run
 * on new threads via UserUpdateTask and AvatarUpdateTask, which call back into this class.
 * Failures are caught and reported through return values.
 */
package com.solrano.loginlib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;

import com.solrano.common.json.bean.BaseUserBean;
import com.solrano.common.util.ConsoleLog;
import com.solrano.loginlib.bean.LoginRecordBean;
import com.solrano.loginlib.crypto.LoginCrypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * 用户登陆信息对象DAO
 * 
 */
public class LoginRecordDao {

	public LoginRecordDao(Context context) {
		this.context = context;
	}

	private Context context;

	

	/**
	 * Returns null when the bytes are null or cannot be decoded; only the out-of-memory case is
	 * logged.
	 */
	private Drawable decodeImage(byte[] b) {
		Drawable d = null;
		try {
			d = Drawable.createFromStream(new ByteArrayInputStream(b), "image");
		} catch (OutOfMemoryError e) {
			ConsoleLog.printStackTrace(e);
		} catch (Exception exception) {
		}
		return d;
	}

	// 根据地址下载文件
	byte[] downloadBytes(String urlStr) {
		// Returns null unless the whole response is read; errors, including out-of-memory, are
		// logged, so callers must handle null.
		byte[] b = null;
		try {
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream in = conn.getInputStream();
			int c = -1;
			while ((c = in.read()) != -1) {
				os.write(c);
			}
			b = os.toByteArray();
			in.close();
			os.close();
		}catch(OutOfMemoryError outofmemory){
			ConsoleLog.printStackTrace(outofmemory);
		} catch (Exception e) {
			ConsoleLog.printStackTrace(e);
		}

		return b;
	}

	/**
	 * A user id of 0 means no filter, so every stored record is returned.
	 */
	public ArrayList<LoginRecordBean> getAll() {
		return queryByUserId(0);
	}
	/**
	 * Only a positive id filters by userid. Rows come newest lastlogintime first, rows with a
	 * non-positive userid are skipped, and an exception ends reading and returns the rows
	 * collected so far.
	 */
	public ArrayList<LoginRecordBean> queryByUserId(int userId) {
		String selection = null;
		String[] selectionArgs = null;
		if (userId > 0) {
			selection = "userid=?";
			selectionArgs = new String[] { String.valueOf(userId) };
		}
		ArrayList<LoginRecordBean> alList = new ArrayList<LoginRecordBean>();
		Cursor cursor = null;
		try {
			SQLiteDatabase rdb = DatabaseManager.getInstance(this.context).getReadableDb();
			cursor = rdb.query(LoginRecordsTableSchema.TABLE_NAME, null, selection, selectionArgs, null, null, "lastlogintime desc");
			while (cursor.moveToNext()) {
				LoginRecordBean vo = new LoginRecordBean();
				vo.userid = cursor.getInt(cursor.getColumnIndex(LoginRecordsTableSchema.COLUMN_USERID));
				ConsoleLog.println("info.userid  "+vo.userid);
				if(vo.userid>0)
				{
					vo.nick = cursor.getString(cursor.getColumnIndex(LoginRecordsTableSchema.COLUMN_NICK));
					vo.lxt = cursor.getString(cursor.getColumnIndex(LoginRecordsTableSchema.COLUMN_LXT));
							// Passwords are stored encrypted by UserUpdateTask, so they are
							// decrypted before being returned.
							vo.password = LoginCrypto.decrypt(cursor.getString(cursor.getColumnIndex(LoginRecordsTableSchema.COLUMN_PASSWORD)));
							vo.avatar = decodeImage(cursor.getBlob(cursor.getColumnIndex(LoginRecordsTableSchema.COLUMN_AVATAR)));
							vo.lastlogintime = cursor.getLong(cursor.getColumnIndex(LoginRecordsTableSchema.COLUMN_LASTLOGINTIME));
							alList.add(vo);
				}
						
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return alList;
	}

	//保存头像
	final boolean cacheAvatar(int userid,String userface)
	{
		// Updates only an existing row; true means the update ran, even if the download failed and
		// the avatar column became null. Unknown ids or exceptions give false.
		try {
		if (exists(userid)) {
			SQLiteDatabase wdb = DatabaseManager.getInstance(this.context).getWritableDb();
			byte[] avatar = downloadBytes(userface);
			ContentValues values = new ContentValues();
			values.put(LoginRecordsTableSchema.COLUMN_USERID, userid);
			values.put(LoginRecordsTableSchema.COLUMN_AVATAR, avatar);
			wdb.update(LoginRecordsTableSchema.TABLE_NAME, values, "userid=?", new String[] { "" + userid });
			return true;
		}
		}catch(Exception e)
		{}
		return false;
	}

	//保存用户的昵称
	public boolean updateNick(int userid, String nick) {
		// False for an unknown or non-positive id or on any exception; true once the update has
		// run.
		try {
			if (exists(userid)) {
				SQLiteDatabase wdb = DatabaseManager.getInstance(this.context).getWritableDb();
				ContentValues values = new ContentValues();
				values.put(LoginRecordsTableSchema.COLUMN_USERID, userid);
				values.put(LoginRecordsTableSchema.COLUMN_NICK, nick);
				wdb.update(LoginRecordsTableSchema.TABLE_NAME, values, "userid=?", new String[] { "" + userid });
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * values must contain an integer userid, or the unboxing throws outside the try. Returns true
	 * only when no row had that id and insert was issued; duplicates and exceptions give false.
	 */
	public boolean insertRecord(ContentValues values) {
		int userid = values.getAsInteger(LoginRecordsTableSchema.COLUMN_USERID);
		try {
			if (exists(userid)) {
				ConsoleLog.println(userid + "记录存在,不重复添加");
			} else {
				SQLiteDatabase wdb = DatabaseManager.getInstance(this.context).getWritableDb();
				wdb.insert(LoginRecordsTableSchema.TABLE_NAME, null, values);
				ConsoleLog.println("添加一个记录,userid=" + userid);
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}
	/**
	 * Returns true at once; the save runs later on a new thread and its outcome is never reported.
	 */
	public boolean saveUserAsync(final BaseUserBean user)
	{		
		new Thread(new UserUpdateTask(this,user)).start();
		return true;
	}

	/**
	 * Non-positive ids are never queried and give false, as does a query error; exists(0) is false
	 * without opening the database.
	 */
	public boolean exists(int userid) {
		boolean result = false;
		if (userid > 0) {
			Cursor cursor = null;
			try {
				SQLiteDatabase rdb = DatabaseManager.getInstance(this.context).getReadableDb();
				cursor = rdb.query(LoginRecordsTableSchema.TABLE_NAME, null, "userid=?", new String[] { String.valueOf(userid) }, null, null, null);
				while (cursor.moveToNext()) {
					if (cursor.getInt(cursor.getColumnIndex(LoginRecordsTableSchema.COLUMN_USERID)) == userid) {
						result = true;
						break;
					}
				}
			} catch (Exception e) {
				result = false;
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		return result;
	}
	/**
	 * Same as updateNick for the lxt column, except that exceptions are logged.
	 */
	public boolean updateLxt(int userid, String lxt)
	{
		try {
			if (exists(userid)) {
				SQLiteDatabase wdb = DatabaseManager.getInstance(this.context).getWritableDb();
				ContentValues values = new ContentValues();
				values.put(LoginRecordsTableSchema.COLUMN_USERID, userid);
				values.put(LoginRecordsTableSchema.COLUMN_LXT, lxt);
				wdb.update(LoginRecordsTableSchema.TABLE_NAME, values, "userid=?", new String[] { "" + userid });
				return true;
			}
		} catch (Exception e) {
			ConsoleLog.printStackTrace(e);
		}
		return false;
	}
	/**
	 * Returns the number of rows removed, or 0 if none matched or the delete failed.
	 */
	public int deleteByUserId(int userid)
	{
		int count = 0;
		try {
			SQLiteDatabase wdb = DatabaseManager.getInstance(this.context).getWritableDb();
			count = wdb.delete(LoginRecordsTableSchema.TABLE_NAME, "userid=?", new String[] { String.valueOf(userid) });
		} catch (Exception e) {
		}
		return count;
	}
	/**
	 * The download and update run on a new thread; the caller gets no result and failures are
	 * dropped.
	 */
	public void saveAvatarAsync(final int userid, final String url)
	{
		
		new Thread(new AvatarUpdateTask(this,userid,url)).start();
	}
}

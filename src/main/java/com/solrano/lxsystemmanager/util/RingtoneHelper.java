package com.solrano.lxsystemmanager.util;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.solrano.parts.StringResources;

import java.io.File;

public class RingtoneHelper {
	/**
	 * Files of 512 bytes or less are deleted and an error dialog is shown, and null is returned.
	 * Otherwise the file is registered in MediaStore with exactly one IS_ flag set, depending on
	 * ringtoneType.
	 */
	public static Uri insertRingtoneDB(Context activity, String uri, String mMediaName, File file, int playtime, int ringtoneType) {
        Uri newUri = null;
        long length = file.length();
        // activity must be an Activity context here, because AlertDialog.show needs a window
        // token.
        if (length <= 512) {
            file.delete();
            new AlertDialog.Builder(activity)
                    .setTitle(StringResources.alert_title_failure)
                    .setMessage(StringResources.too_small_error)
                    .setPositiveButton(StringResources.alert_ok_button, null)
                    .setCancelable(false)
                    .show();
        } else {
            // Set the flag in the database to mark this as a ringtone
            String mime_type = "audio/mpeg";
  
            String artist = "" + activity.getResources().getText(StringResources.artist_name);

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, uri);
            values.put(MediaStore.MediaColumns.TITLE, mMediaName);
            values.put(MediaStore.MediaColumns.SIZE, length);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mime_type);
            values.put(MediaStore.Audio.Media.ARTIST, artist);
            values.put(MediaStore.Audio.Media.DURATION, playtime);
            
            values.put(MediaStore.Audio.Media.IS_RINGTONE, ringtoneType == RingtoneHelper.RINGTONE_RINGTONE);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, ringtoneType == RingtoneHelper.RINGTONE_NOTIFY);
            values.put(MediaStore.Audio.Media.IS_ALARM, ringtoneType == RingtoneHelper.RINGTONE_ALARM);
            values.put(MediaStore.Audio.Media.IS_MUSIC, (ringtoneType == RingtoneHelper.RINGTONE_MUSIC ? true : false));

            //Insert it into the database
            Uri uri_uri= MediaStore.Audio.Media.getContentUriForPath(uri);
            newUri = activity.getContentResolver().insert(uri_uri, values);
        }
        return newUri;
    }
	
	
	/**
	 * Registers a saved cut in MediaStore under the source's artist, flagged by formatType with the
	 * same codes as insertRingtoneDB; null when the insert fails.
	 */
	public static Uri insertAudioFile(Context context, String path, String title, File file, int formatType, String artist) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, path);
		values.put(MediaStore.MediaColumns.TITLE, title);
		values.put(MediaStore.MediaColumns.SIZE, file.length());
		values.put(MediaStore.MediaColumns.MIME_TYPE, path.toLowerCase().endsWith(".wav") ? "audio/x-wav" : "audio/mpeg");
		values.put(MediaStore.Audio.Media.ARTIST, artist);
		values.put(MediaStore.Audio.Media.IS_RINGTONE, formatType == RINGTONE_RINGTONE);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, formatType == RINGTONE_NOTIFY);
		values.put(MediaStore.Audio.Media.IS_ALARM, formatType == RINGTONE_ALARM);
		values.put(MediaStore.Audio.Media.IS_MUSIC, formatType == RINGTONE_MUSIC);
		return context.getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(path), values);
	}

	/**
	 * These codes are the ringtoneType argument of insertRingtoneDB. They differ from the
	 * RingtoneManager type values taken by setDefaultRingtone.
	 */
	public static final int RINGTONE_RINGTONE = 3;
	public static final int RINGTONE_ALARM = 1;
	public static final int RINGTONE_NOTIFY = 2;
	public static final int RINGTONE_MUSIC = 0;

    /**
     * public static final int TYPE_RINGTONE = 1;//设置来电铃声
     * public static final int TYPE_NOTIFICATION = 2;//设置短信铃声
     * public static final int TYPE_ALARM = 4;//设置闹钟
     * public static final int TYPE_ALL =7;//设置全部
     * @param type 设置铃声的类型
     * @param file 设置的铃声文件
     */
	public static String setDefaultRingtone(Context activity, int type, File file) {
        boolean mIsRingtone = false;
        boolean mIsNotification = false;
        boolean mIsAlarm = false;
        boolean mIsMusic = false;
        String strRingToneMessage = "";
        switch (type) {
            case RingtoneManager.TYPE_RINGTONE:
                // Set the system setting to make this the current ringtone
                mIsRingtone = true;
                strRingToneMessage = "设置来电铃声成功！";
                break;
                
            case RingtoneManager.TYPE_NOTIFICATION:
                // Set the system setting to make this the current notification
                mIsNotification = true;
                strRingToneMessage = "设置短信铃声成功！";
                break;

            case RingtoneManager.TYPE_ALARM:
                // Set the system setting to make this the current alarm tone
                mIsAlarm = true;
                strRingToneMessage = "设置闹钟铃声！";
                break;

            case RingtoneManager.TYPE_ALL:
                //Set the system setting to make this the all settings 
                mIsMusic = true;
                strRingToneMessage = "设置全部铃声成功！";
                break;
                
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, mIsRingtone);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, mIsNotification);
        values.put(MediaStore.Audio.Media.IS_ALARM, mIsAlarm);
        values.put(MediaStore.Audio.Media.IS_MUSIC, mIsMusic);

        Uri newUri;

            Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            newUri = activity.getContentResolver().insert(uri, values);
            if (newUri == null) {
                Cursor c = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns._ID},
                        MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()}, null);
                if (c != null) {
                    if (c.moveToFirst()) {
                        newUri = ContentUris.withAppendedId(uri, c.getLong(0));
                    }
                    c.close();
                }
            }

        // insert may return null, for example when the row already exists; the existing row is then
        // looked up. A null Uri clears the default for that type.
        RingtoneManager.setActualDefaultRingtoneUri(activity, type, newUri);
        return strRingToneMessage;
    }
}

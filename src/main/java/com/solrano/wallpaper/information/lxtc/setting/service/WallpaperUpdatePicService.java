/*
 * A started service that rotates the wallpaper on a timer read from the wallpaperset preferences.
 * onStartCommand reads the interval in minutes and the screen model. It stops the service if the
 * folder path is empty, the folder is missing, or the interval is not positive. Otherwise it
 * starts the loop by sending message 0 to UpdateHandler, whose WallpaperRotator reposts message 2
 * after each step. The fields are package-visible because WallpaperRotator reads and writes them
 * from its own thread.
 */
package com.solrano.wallpaper.information.lxtc.setting.service;

import android.app.Service;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.text.TextUtils;

import com.solrano.wallpaper.information.framework.util.PathUtil;

import java.io.File;

public class WallpaperUpdatePicService extends Service
{
	/**
	 * The what code of the repeating step that WallpaperRotator posts; the first step uses 0
	 * instead.
	 */
	private final int refreshMessage = 2;
	WallpaperManager wallpaperManager;
	String picDir = "";
	int screenModel = 1;
	SharedPreferences prefs = null;

	/**
	 * The last interval, in minutes, seen by onStartCommand; it starts at 0.
	 */
	private int lastUpdateHours;
	UpdateHandler handler = new UpdateHandler(this);
	int intervalMillis;
	int currentIndex = 0;
	int hourOfDay;

	/**
	 * Nulls the handler after clearing message 2, so a rotator still running skips its repost, and
	 * then stops the service.
	 */
	private void stopUpdate()
	{
		try
		{
			if (handler != null)
			{
				handler.removeMessages(refreshMessage);
				handler = null;
			}
			this.stopSelf();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} 
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
	}

	@Override
	public void onDestroy()
	{
		if (handler != null)
		{
			handler.removeMessages(refreshMessage);
			handler = null;
		}
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		try
		{
			if (wallpaperManager == null)
			{
				wallpaperManager = WallpaperManager.getInstance(this);
			}

			if (handler == null)
			{
				handler = new UpdateHandler(this);
			}

			if (prefs == null)
			{
				prefs = this.getSharedPreferences("wallpaperset",
						Context.MODE_PRIVATE);
			}

			// The interval is in minutes; 0 or less stops the service below.
			int updateTime = prefs.getInt("updatetime", 0);
			screenModel = prefs.getInt("screenmodel", 1);
			picDir = PathUtil.getWallpaperPath(null, screenModel);
			if (TextUtils.isEmpty(picDir))
			{
				stopUpdate();
			}
			else
			{
				File wallpaperDir = null;
				if (!(wallpaperDir = new File(picDir)).exists()
						|| updateTime <= 0)
				{
					stopUpdate();
				}
				else
				{
					// Converts minutes to milliseconds; for example, 30 becomes 1,800,000.
					intervalMillis = updateTime * 60 * 1000;
					// A changed interval drops the pending step and starts one now. An unchanged
					// interval starts one only when none is pending, so repeated start commands do
					// not stack loops.
					if (lastUpdateHours != updateTime)
					{
						lastUpdateHours = updateTime;
						handler.removeMessages(refreshMessage);
						handler.sendEmptyMessage(0);

					}
					else
					{
						if (!handler.hasMessages(refreshMessage))
							handler.sendEmptyMessage(0);
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return super.onStartCommand(intent, Service.START_STICKY, startId);
	}
}

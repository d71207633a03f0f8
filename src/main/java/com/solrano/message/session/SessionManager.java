/*
 * Process-wide singleton that starts periodic message syncing and wipes the logged-in user's data.
 * getInstance creates it on the first call; afterwards it only fills in the context if that was
 * null, and otherwise ignores later contexts. scheduleRepeatingAlarm registers a five-minute
 * wakeup broadcast and asks for an immediate sync. clearUserData resets the login state held in
 * AppConfig, LoginHelper and preferences. Both methods print and swallow any Exception.
 */
package com.solrano.message.session;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.solrano.common.config.AppConfig;
import com.solrano.login.utils.LoginHelper;
import com.solrano.login.utils.PreferenceUtil;
import com.solrano.message.lexunframemessageback.ChatroomApi;
import com.solrano.message.lexunframeservice.control.MsgServiceControl;
import com.solrano.message.receiver.SolranoMessageReceiver;

public class SessionManager
{
	private String					cachedText		= "";

	private Context					context;
	private static SessionManager	instance		= null;

	private SessionManager(Context context)
	{
		this.context = context;
	}

	public static SessionManager getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new SessionManager(context);
		} else
		{
			if (instance.context == null)
			{
				instance.context = context;
			}
		}

		return instance;
	}

	public void scheduleRepeatingAlarm()
	{
		try
		{
			Intent intent = new Intent(context, SolranoMessageReceiver.class);
			intent.setAction("com.android.solrano.pmsg.action.repeate");
			// Request code 888, together with this action and receiver, identifies the alarm.
			// AlarmManager cancels any existing alarm for an equal PendingIntent, so calling this
			// again replaces the schedule rather than adding a second one.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 888, intent, 0);

			long firstTime = SystemClock.elapsedRealtime();

			AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			// Uses elapsed-realtime wakeup, so the alarm fires immediately, then every 1000*60*5 =
			// 300000 ms (five minutes), and wakes the device if it is asleep.
			alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime, 1000 * 60 * 5, pendingIntent);

			// Called only for its side effects; the returned instance is discarded.
			ChatroomApi.getInstance(context);

			MsgServiceControl.getInstance(context).requestSync();
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public void clearUserData()
	{
		try
		{
			AppConfig.userId = 0;
			AppConfig.token = "";
			AppConfig.appType = "";
			AppConfig.nick = "";
			
			// The stored values mirror the cleared statics. For example, "userid" becomes the
			// string "0", matching AppConfig.userId = 0.
			PreferenceUtil.put(context, "lxt", "");
			PreferenceUtil.put(context, "userid", "0");
			PreferenceUtil.put(context, "nick", "");
			PreferenceUtil.put(context, "userface", "");
			PreferenceUtil.put(context, "isKeepAccount", 0);
			
			LoginHelper.userId = 0;
			LoginHelper.token = "";
			LoginHelper.nick = "";
			LoginHelper.userFace = "";
			
			MsgServiceControl.getInstance(context).clearPackageData();
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}

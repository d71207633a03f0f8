/*
 * Runs a background monitor that samples CPU and memory use, keeps up to 50 recent percentages per
 * metric, and exposes them through a binder and through optional ongoing notifications.
 * ServiceHandler does the sampling on the main looper and calls back into the update and broadcast
 * methods here, while ToolServiceBinder reads the same fields for remote callers. On each refresh
 * the notifications are shown or removed according to shared preference switches. Tapping the
 * memory notification starts this service with a clearTasks action, which runs MemoryCleanTask.
 */
package com.solrano.lxsystemmanager.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.app.common.util.AppLogger;
import com.app.common.util.LayoutHelper;
import com.app.common.util.NumberUtils;
import com.solrano.lxsystemmanager.deviceinfor.SystemInforActivity;
import com.solrano.lxsystemmanager.deviceinfor.ToolServiceCallback;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;

public class ToolService extends Service {

	/**
	 * Set true in onCreate and false in onDestroy; the handler stops rescheduling once it is
	 * false.
	 */
	boolean running;
	/**
	 * Uses the default Handler constructor, so messages run on the looper of the thread that
	 * constructs the service.
	 */
	Handler handler = new ServiceHandler(this);
	ToolServiceStub binder = new ToolServiceBinder(this);
	/**
	 * Holds remote listeners; RemoteCallbackList drops entries whose process dies.
	 */
	RemoteCallbackList<ToolServiceCallback> callbacks = new RemoteCallbackList<ToolServiceCallback>();
	String cpuFreq;
	long totalMemory;
	StringBuilder cpuText;
	StringBuilder memText;
	/**
	 * Percentages from 0 to 100, newest sample at index 0.
	 */
	ArrayList<Integer> cpuHistory;
	ArrayList<Integer> memHistory;
	long lastUpdateTime;
	private NotificationManager notificationManager;
	private Notification cpuNotification;
	private Notification memNotification;

	@Override
	public IBinder onBind(Intent intent) {
		AppLogger.info("ToolService binder");

		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AppLogger.info("toolService created");
		cpuHistory = new ArrayList<Integer>(10);
		memHistory = new ArrayList<Integer>(10);

		cpuText = new StringBuilder("CPU使用:   ");
		memText = new StringBuilder("内存使用:   ");
		// The message is handled only after onCreate returns on the same looper, so running is
		// already true when it runs.
		handler.sendEmptyMessage(1);
		running = true;
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	Bitmap createHistoryBitmap(ArrayList<Integer> history, int bgColor,
			int color) {
		// The width fits 50 bars with one pixel between them plus a margin; with a 10-pixel bar it
		// is 11*50+4 = 554.
		int barWidth = (int) LayoutHelper.dpToPx(this, 5.0f);
		int width = (barWidth + 1) * 50 + 4;
		int height = ((int) LayoutHelper.dpToPx(this, 23.0f) - 2);
		Bitmap bitmap = null;
		try {
			bitmap = Bitmap.createBitmap(width, height + 2,
					Bitmap.Config.ARGB_8888);
			Canvas cs = new Canvas(bitmap);
			// Clears to transparent first so the background color is drawn over empty pixels.
			cs.drawColor(0, PorterDuff.Mode.CLEAR);
			cs.drawColor(bgColor);
			if (history != null) {
				int count = Math.min(history.size(), 50);
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setColor(color);
				// Index 0, the newest sample, is drawn at the right edge, and each later sample
				// steps left by barWidth+1.
				int left = width - barWidth - 2;
				for (int i = 0; i < count; i++) {
					int itemHeight = history.get(i);
					// Maps 100% to y=1 and 0% to y=height+1, an empty bar; with height 44 and 25%
					// usage, y = 1 + 44*75/100 = 34.
					int y = 1 + (height * (100 - itemHeight) / 100);
					Rect rect = new Rect(left, y, left + barWidth, height + 1);
					cs.drawRect(rect, paint);
					left = left - barWidth - 1;
				}
			}
		} catch (OutOfMemoryError e) {
			// If the allocation fails, bitmap stays null and is returned as null, which both
			// callers check before using it.
			AppLogger.error("create notify bitmap error , msg " + e.toString());
		}
		return bitmap;
	}

	/**
	 * Runs the cleanup asynchronously; the service is passed both as owner and as the toast
	 * context.
	 */
	void clearTasks() {
		new MemoryCleanTask(this, this).execute();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AppLogger.info("ToolService destroy");
		running = false;
	}

	void updateMemText(int memUsage, long usedMemory) {
		// Keeps the first eight characters and replaces the rest with "NN%  used/total", leaving
		// out the total while it is still 0.
		memText.delete(8, memText.length());
		memText.append(memUsage).append("%  ");
		memText.append(NumberUtils.formatSize(usedMemory));
		if (totalMemory != 0) {
			memText.append("/").append(NumberUtils.formatSize(totalMemory));
		}
	}

	void updateCpuText(int cpuUsage, String freq) {
		// Same rewrite as updateMemText: keep eight characters, then append the percent and the
		// frequency text.
		cpuText.delete(8, cpuText.length());
		cpuText.append(cpuUsage).append("%  ");
		cpuText.append(freq);
	}

	void broadcastValue(int value, boolean isCpu) {
		// beginBroadcast and finishBroadcast must pair; each callback's failure is caught and
		// logged so the rest still receive the value.
		int c = callbacks.beginBroadcast();
		for (int i = 0; i < c; i++) {
			try {
				if (isCpu) {
					callbacks.getBroadcastItem(i).onCpuInfoChanged(value);
				} else {
					callbacks.getBroadcastItem(i).onMemoryInfoChanged(value);
				}

			} catch (Exception e) {
				AppLogger.error("ToolService callback error , msg " + e.toString());
			}

		}

		callbacks.finishBroadcast();
	}

	boolean getBooleanSetting(String key, boolean defaultValue) {
		// MODE_MULTI_PROCESS makes the file reread, so switches saved by another process are seen.
		SharedPreferences sp = getSharedPreferences("systeminfo", Context.MODE_MULTI_PROCESS );
		boolean isOn = sp.getBoolean(key, defaultValue);
		return isOn;
	}

	
	
	/**
	 * Shows, refreshes or cancels the CPU notification depending on the "cpu_info" switch; the
	 * icon resource id doubles as the notification id for both notify and cancel.
	 */
	void updateCpuNotification() {
		if (notificationManager == null) {
			return;
		}
		boolean isOn = getBooleanSetting("cpu_info", false);
		Log.i("cpu_info", "cpu_info"+isOn);
		if (!isOn) {
			if (cpuNotification != null) {
			  notificationManager
					.cancel(DrawableResources.solrano_sjgs_systemmessages_icon_cpu);
			  cpuNotification = null;
			}
			return;
		}
		// Built once and reused; tapping it opens SystemInforActivity, and FLAG_ONGOING_EVENT
		// marks it as ongoing.
		if (cpuNotification == null) {
			cpuNotification = new Notification();
			cpuNotification.icon = DrawableResources.solrano_sjgs_systemmessages_icon_cpu;
			Intent notificationIntent = new Intent(this,
					SystemInforActivity.class);
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
					notificationIntent, 0);
			cpuNotification.contentIntent = contentIntent;
			cpuNotification.defaults = 0;
			cpuNotification.flags = Notification.FLAG_ONGOING_EVENT;
		}
		// A new RemoteViews is built on each refresh, so the text and history image show the
		// latest samples.
		cpuNotification.contentView = new RemoteViews(getPackageName(),
				LayoutRes.notify);
		cpuNotification.contentView.setImageViewResource(ViewIds.image,
				DrawableResources.solrano_sjgs_systemmessages_icon_cpu);
		Bitmap bitmap = createHistoryBitmap(cpuHistory, 0xFF000000, 0xFF5FB2FF);
		if (bitmap != null) {
			cpuNotification.contentView.setImageViewBitmap(ViewIds.image1,
					bitmap);
		}
		cpuNotification.contentView.setTextViewText(ViewIds.title,
				cpuText.toString());
		notificationManager.notify(DrawableResources.solrano_sjgs_systemmessages_icon_cpu,
				cpuNotification);
	}

	/**
	 * Works like the CPU version but is driven by "mm_info", and tapping it sends this service a
	 * start intent carrying action clearTasks.
	 */
	void updateMemNotification() {
		if (notificationManager == null) {
			return;
		}
		boolean isOn = getBooleanSetting("mm_info", false);
		if (!isOn) {
			if (memNotification != null) {
			notificationManager
					.cancel(DrawableResources.solrano_sjgs_systemmessages_icon_memory);
			memNotification = null;
			}
			return;

		}
		if (memNotification == null) {
			memNotification = new Notification();
			memNotification.icon = DrawableResources.solrano_sjgs_systemmessages_icon_memory;
			Intent notificationIntent = new Intent(this, ToolService.class);
			notificationIntent.putExtra("action", "clearTasks");
			PendingIntent contentIntent = PendingIntent.getService(this, 0,
					notificationIntent, 0);
			memNotification.contentIntent = contentIntent;
			memNotification.defaults = 0;
			memNotification.flags = Notification.FLAG_ONGOING_EVENT;
		}
		memNotification.contentView = new RemoteViews(getPackageName(),
				LayoutRes.notify);
		memNotification.contentView.setImageViewResource(ViewIds.image,
				DrawableResources.solrano_sjgs_systemmessages_icon_memory);
		Bitmap bitmap = createHistoryBitmap(memHistory, 0xFF000000, 0xFFFFA101);
		if (bitmap != null) {
			memNotification.contentView.setImageViewBitmap(ViewIds.image1,
					bitmap);
		}
		memNotification.contentView.setTextViewText(ViewIds.title,
				memText.toString());
		notificationManager.notify(DrawableResources.solrano_sjgs_systemmessages_icon_memory,
				memNotification);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (intent != null) {
			String action = intent.getStringExtra("action");
			if (!TextUtils.isEmpty(action)) {
				AppLogger.debug("action  :" + action);
				if (action.equals("clearTasks")) {
					boolean isOn = getBooleanSetting("click_clear", false);
					if (isOn) {
						clearTasks();
					}
				}
			}
		}

	}

	@Override
	public void unbindService(ServiceConnection conn) {
		super.unbindService(conn);
		AppLogger.info("ToolService unBinder");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The base implementation forwards to onStart, which handles the action;
		// START_REDELIVER_INTENT asks the system to restart the service with the last intent if it
		// is killed.
		super.onStartCommand(intent, flags, startId);
		return START_REDELIVER_INTENT;
	}

}

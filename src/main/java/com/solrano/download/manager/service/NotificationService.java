/*
 * Keeps one progress notification per download url. Each start command with fileUrl either cancels
 * that url's notification, when isDelete is true, or rebuilds its RemoteViews from the totalsize,
 * upsize and fileName extras and posts it again under the same id. The url-to-holder map lives in
 * this service instance, so notifications posted before the service is recreated are no longer
 * tracked.
 */
package com.solrano.download.manager.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.solrano.download.manager.DloadMainAct;
import com.solrano.download.manager.LayoutIds;
import com.solrano.download.manager.IdRes;

import java.util.HashMap;
import java.util.Map;

/**
 * 通知栏显示下载进度：每个下载地址一条通知，收到 isDelete 时取消该地址的通知
 */
public class NotificationService extends Service {
	/** 调用方给的通知图标和标题（字符串资源），为 0 时用默认值 */
	public static int notifyIcon = 0;
	public static int notifyTitle = 0;

	private static final String CHANNEL = "download";
	private final Map<String, NotificationHolder> holders = new HashMap<String, NotificationHolder>();
	private NotificationManager manager;
	/**
	 * Each new url gets the next id, used both as the notification id and as the PendingIntent
	 * request code, so FLAG_UPDATE_CURRENT on one notification does not change another's extras.
	 */
	private int nextId = 1000;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Channels exist only from API 26 on; creating one that already exists leaves it
		// unchanged.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, "下载",
					NotificationManager.IMPORTANCE_LOW));
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String url = intent == null ? null : intent.getStringExtra("fileUrl");
		if (url == null) {
			return START_NOT_STICKY;
		}
		NotificationHolder holder = holders.get(url);
		if (intent.getBooleanExtra("isDelete", false)) {
			if (holder != null) {
				manager.cancel(holder.notifyId);
				holders.remove(url);
			}
			return START_NOT_STICKY;
		}
		if (holder == null) {
			holder = new NotificationHolder(this);
			holder.notifyId = nextId++;
			holders.put(url, holder);
		}
		long total = intent.getLongExtra("totalsize", 0);
		long done = intent.getLongExtra("upsize", 0);
		// Computed in long before the cast: total 2000 and done 500 give 500 * 100 / 2000 = 25. A
		// total of 0 gives 0 and never counts as finished.
		int percent = total > 0 ? (int) (done * 100 / total) : 0;
		boolean finished = total > 0 && done >= total;
		String name = intent.getStringExtra("fileName");
		String title = (notifyTitle != 0 ? getString(notifyTitle) + " " : "") + (name == null ? "" : name);
		int icon = notifyIcon != 0 ? notifyIcon : android.R.drawable.stat_sys_download;

		holder.contentView = new RemoteViews(getPackageName(), LayoutIds.content_view);
		holder.contentView.setImageViewResource(IdRes.content_view_image, icon);
		holder.contentView.setTextViewText(IdRes.content_view_text1,
				title + (finished ? " 下载完成" : " " + Math.min(percent, 100) + "%"));
		holder.contentView.setProgressBar(IdRes.content_view_progress, 100, Math.min(percent, 100), false);

		Intent open = new Intent(this, DloadMainAct.class);
		open.putExtra("isShowLoadedFinish", finished);
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(this, CHANNEL)
				: new Notification.Builder(this);
		// While the download runs, the notification can't be swiped away; once it is finished, a
		// tap opens the screen and removes the notification.
		builder.setSmallIcon(icon).setContent(holder.contentView).setOngoing(!finished).setAutoCancel(finished)
				.setContentIntent(PendingIntent.getActivity(this, holder.notifyId, open,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		holder.notification = builder.build();
		// Posting under an existing id replaces the earlier notification instead of adding a new
		// one.
		manager.notify(holder.notifyId, holder.notification);
		return START_NOT_STICKY;
	}
}

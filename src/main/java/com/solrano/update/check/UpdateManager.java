/*
 * Runs an app self-update flow from one Activity. checkUpdate throttles silent checks, requires a
 * network and starts an UpdateCheckTask; its UpdateResultHandler picks the optional or the
 * mandatory dialog, whose listeners call installApk or downloadApk, and DownloadHandler feeds
 * progress back. These helpers read and write this object's fields directly: fileLength,
 * lastNotifiedBytes, notification, confirmDialog, apkPath and apkReady are shared state. Because
 * of this, showForceUpdateDialog must have built confirmDialog before any mode-3 download reports
 * progress.
 */
package com.solrano.update.check;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.solrano.common.util.IntentUtils;
import com.solrano.common.util.ToastUtils;
import com.solrano.login.widget.TipsDialog;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.update.bean.SoftUpdateJsonBean;
import com.solrano.update.download.UpdateCheckTask;

import java.io.File;

public class UpdateManager {
    boolean silentMode = false;// 静默检查时不向用户弹出提示
    Activity activity;
    /**
     * Set by UpdateResultHandler when the offered APK is already in the download directory;
     * installApk clears it if the file has gone.
     */
    boolean apkReady = false;
    private String downloadUrl = "";
    private String channel = "";
    private int versionCode;
    public TipsDialog confirmDialog;
    public String apkPath;

    private int localVersion;
    private int iconRes;
    private String appName;
    /**
     * Sent to UpdateCheckTask: 0 for a silent check, 1 otherwise.
     */
    private int forceMode;

    /**
     * Byte count at the last notification refresh; DownloadHandler refreshes again only after more
     * than 1% further progress.
     */
    public int lastNotifiedBytes = 0;
    public int fileLength;
    /**
     * Built on the first progress update and reused afterwards, so later updates only move its
     * progress bar.
     */
    public Notification notification = null;
    public NotificationManager notificationManager;

    public UpdateManager(Activity activity, boolean silentMode, int versionCode, int localVersion,
            String downloadUrl, String channel, int iconRes) {
        this.iconRes = iconRes;
        this.activity = activity;
        this.silentMode = silentMode;
        this.versionCode = versionCode;
        this.localVersion = localVersion;
        this.downloadUrl = downloadUrl;
        this.channel = channel;

        try {
            if (TextUtils.isEmpty(channel)) {
            }

            if (silentMode) {
                this.forceMode = 0;
            } else {
                this.forceMode = 1;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getMimeType(File file) {

        String type = "*";
        String fName = file.getName();

        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        if (end.equals("m4a") || end.equals("mp3") || end.equals("mid") || end.equals("xmf")
                || end.equals("ogg") || end.equals("wav")) {
            type = "audio";
        } else if (end.equals("3gp") || end.equals("mp4")) {
            type = "video";
        } else if (end.equals("jpg") || end.equals("gif") || end.equals("png") || end.equals("jpeg")
                || end.equals("bmp")) {
            type = "image";
        } else if (end.equals("apk")) {
            type = "application/vnd.android.package-archive";
        } else {
            type = "*";
        }
        if (end.equals("apk")) {
        } else {
            type = type + "/*";
        }
        return type;
    }

    /**
     * Starts the command as a separate process without waiting for it or checking its exit code; a
     * failure to start is only printed.
     */
    public static void runShellCommand(String commandline) {
        try {
            Runtime.getRuntime().exec(commandline);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测外存卡是否已挂载
     * 
     * @return ture：已挂载 false：未挂载
     */
    public static boolean isSdCardMounted() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 是否已连接网络
     * 
     * @param context
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()
                        && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 得到当前的版本号，比如70
     * 
     * @param context
     */
    public int getVersionCode(Context context) {
        // Returns -1 when the package lookup fails, so hasNewVersion then treats any non-negative
        // server version as newer.
        int code = -1;
        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            code = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    public void checkUpdate() {
        // Both values are stored by UpdateResultHandler whenever a newer version is found; -1
        // means nothing has been recorded yet.
        int force = UpdatePrefs.getInt(activity, "LAST_UPDATE_FORCE", -1);
        int version = UpdatePrefs.getInt(activity, "LAST_UPDATE_VERSION", -1);
        // 静默检查时，12小时内已提示过则不再提示
        if (silentMode && version <= localVersion && force != 3 && force != -1) {
            final long last = UpdatePrefs.getLong(activity, "LAST_UPDATE_NOTE_TIME", -1L);
            long current = System.currentTimeMillis();
            // The window is 43,200,000 ms: a prompt 5 hours ago returns here, while one 13 hours
            // ago lets the check go on.
            if (last > 0 && last + 12 * 60 * 60 * 1000 > current) {
                return;
            }
        }

        // The same window without the version condition: a silent check after a prompt with a
        // stored force other than 3 stops inside it, while force 3 and a first check always get
        // through.
        if (silentMode && force != 3 && force != -1) {
            final long last = UpdatePrefs.getLong(activity, "LAST_UPDATE_NOTE_TIME", -1L);
            long current = System.currentTimeMillis();
            if (last > 0 && last + 12 * 60 * 60 * 1000 > current) {
                return;
            }
        }

        System.out.println(isNetworkConnected(activity));
        if (!isNetworkConnected(activity)) {
            if (!silentMode) {
                ToastUtils.showShortToast(activity, "网络没有链接上");
            }
            return;
        } else if ("com.solrano.sqlt".equals(activity.getPackageName())) {
            UpdatePrefs.putInt(activity, "EXIT_SAVA_FROUM_ID", 0);
        }

        System.out.println("调用更新方法");
        UpdateCheckTask updateCheckTask = new UpdateCheckTask(activity);
        // The task gets forceMode 0 or 1 from the constructor, not the server's force value.
        updateCheckTask.setParams(versionCode, localVersion, channel, forceMode, downloadUrl);
        updateCheckTask.setListener(new UpdateResultHandler(this));
        updateCheckTask.startOnce();
    }


    /**
     * Shows, updates or removes the notification with id 0. downloadBytes is drawn out of 100,
     * since DownloadHandler passes a percentage, and fileLength is not read. The app label and
     * icon are looked up once and kept, and the library launcher drawable is used if no icon is
     * found.
     */
    public void showProgressNotification(int fileLength, int downloadBytes, boolean cancel) {
        notificationManager = (NotificationManager)activity
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (cancel) {
            notificationManager.cancel(0);
        } else {
            String packageName = activity.getPackageName();
            try {
                ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(
                        packageName, PackageManager.GET_META_DATA);
                if (TextUtils.isEmpty(appName)) {
                    appName = activity.getPackageManager().getApplicationLabel(appInfo).toString();
                }
                if (iconRes == 0) {
                    iconRes = appInfo.icon;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (iconRes == 0) {
                iconRes = DrawableResources.gs_ic_launcher;
            }

            long when = System.currentTimeMillis();
            if (notification == null) {
                notification = new Notification(iconRes, "", when);
                // FLAG_NO_CLEAR stops the user from clearing it during the download; only the
                // cancel path removes it.
                notification.flags = Notification.FLAG_NO_CLEAR;
                notification.sound = null;
                notification.vibrate = null;
                Intent intent = new Intent();
                PendingIntent contentIntent = PendingIntent.getActivity(activity, 0, intent, 0x8000000 | PendingIntent.FLAG_IMMUTABLE);
                notification.contentIntent = contentIntent;
                RemoteViews contentView = new RemoteViews(activity.getPackageName(),
                        LayoutRes.loader_notify_view);
                contentView.setImageViewResource(ViewIds.app_logo,
                        iconRes);
                contentView.setTextViewText(ViewIds.downloadingtitle, appName + "正在更新");
                contentView.setProgressBar(ViewIds.notification_progressBar,
                        100, downloadBytes, false);

                notification.contentView = contentView;
            }
            // Runs on every call, including the first, and notify with the same id 0 replaces the
            // shown notification.
            notification.contentView.setProgressBar(ViewIds.notification_progressBar,
                    100, downloadBytes, false);
            notificationManager.notify(0, notification);
        }

    }

    public void showUpdateDialog(SoftUpdateJsonBean bean, boolean apkReady) {
        TipsDialog installDialog = new TipsDialog(activity);
        if (apkReady) {
            installDialog.setNegativeText("下次再说");
            installDialog.setPositiveText("立即安装");
            installDialog.setTitle("安装包已下载");
            installDialog.setContent(bean.msg);
        } else {
            installDialog.setNegativeText("下次再说");
            installDialog.setPositiveText("立即更新");
            installDialog.setTitle("版本更新");
            installDialog.setContent(bean.msg);
        }
        installDialog.setListener(new InstallDialogListener(this, apkReady, bean, installDialog));
    }

    /**
     * A missing file gives a toast and clears apkReady. The view intent carries a file Uri and the
     * type from getMimeType, and it is started only when some activity can resolve it; otherwise
     * nothing happens.
     */
    public void installApk(String apkPath) {
        if (!fileExists(new File(apkPath))) {
            ToastUtils.showShortToast(activity.getApplicationContext(), "文件已不存在！请重新检查更新！");
            apkReady = false;
            return;
        }
        Intent i = new Intent();
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setAction(Intent.ACTION_VIEW);
        File file = new File(apkPath);
        String type = getMimeType(file);
        i.setDataAndType(Uri.fromFile(file), type);

        if (IntentUtils.canResolve(activity, i)) {
            activity.startActivity(i);
        }
    }

    /**
     * Each call binds a new DownloadHandler to this manager, the given mode and the URL, so
     * progress, install and retry all follow that mode.
     */
    public void downloadApk(String path, int forceMode) {
        if (path == null) {
            return;
        } else {
            DownloadManager
                    .getInstance(activity, new DownloadHandler(this, forceMode, path))
                    .startDownload(path, 1);
        }
    }

    public boolean hasNewVersion(int newVersion, Context context) {
        if (newVersion > getVersionCode(context)) {
            return true;
        }
        return false;
    }

    public boolean fileExists(File apkPath) {
        if (apkPath != null) {
            return apkPath.exists();
        } else {
            return false;
        }

    }


    /**
     * Keeps the dialog in confirmDialog, which both ExitDialogListener and mode-3 DownloadHandler
     * progress use; it is made uncancelable, leaving its two buttons as the only way out.
     */
    public void showForceUpdateDialog(SoftUpdateJsonBean bean, boolean apkReady) {
        confirmDialog = new TipsDialog(activity);
        if (apkReady) {
            confirmDialog.setNegativeText("退出程序");
            confirmDialog.setPositiveText("立即安装");
            confirmDialog.setTitle("必须安装新版本");
            confirmDialog.setContent(bean.msg);
        } else {
            confirmDialog.setNegativeText("退出程序");
            confirmDialog.setPositiveText("立即更新");
            confirmDialog.setTitle("必须更新版本");
            confirmDialog.setContent(bean.msg);
        }
        confirmDialog.makeUncancelable();
        confirmDialog.setListener(new ExitDialogListener(this, apkReady, bean));
    }

}

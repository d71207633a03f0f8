/*
 * Static entry points for the download module; all shared state lives in AppConfig fields. init
 * must run first: it loads the pending and finished FileInfo lists, picks an executor, creates the
 * per-URL maps and builds the two adapters that own those lists. addTaskWithOptions decodes a URL
 * and queues it on the downloading adapter if it is new. For a known URL it either deletes it
 * (overwrite) or builds a TwoButtonDialog wired to DownloadDialogCallback. pauseAll walks the
 * downloading adapter's items and stops each running one that has a live task.
 */
package com.solrano.download.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.solrano.download.manager.adapter.DownloadListAdapter;
import com.solrano.download.manager.adapter.DownloadingAdapter;
import com.solrano.download.manager.dao.DownloadTasks;
import com.solrano.download.manager.model.FileInfo;
import com.solrano.download.manager.service.NotificationService;
import com.solrano.download.manager.util.AppConfig;
import com.solrano.download.manager.util.UiUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * 此类提供下载相关方法，包含所有对外方法。同时维护下载线程池，管理正在下载的任务和未完成的任务
 * </p>
 * 
 * 
 */
public class DownloadManager {
    public static boolean initialized = false;
    public static String defaultUrl = "";
    public static boolean running = false;

    /**
     * Stop all tasks that are downloading.
     */
    public static void pauseAll() {
        if (AppConfig.downloadEngine == null
                || AppConfig.downloadEngine.items == null)
            return;
        Iterator<FileInfo> iterator = AppConfig.downloadEngine.items
                .iterator();
        while (iterator.hasNext()) {
            FileInfo file = iterator.next();
            // Items without an entry in tasksByUrl have no live DownloadTask, so there is nothing
            // to stop. State 1 is the value DownloadTask stores while a download runs.
            if (file != null && AppConfig.tasksByUrl.get(file.url) != null) {
                if (file.state == 1) {
                    Log.v("HXY", "暂停下载,下载地址是:" + file.url);
                    AppConfig.tasksByUrl.get(file.url).stop();
                }
            }
        }

    }

    /**
     * An adapter is only created while its field is null, so calling this again keeps the existing
     * adapters and their lists. It reads finishedTasks, pendingTasks and executor, so those must
     * be set before it runs.
     */
    private static void initServices(Application app) {
        AppConfig.init(app);
        if (AppConfig.downloadedAdapter == null)
            AppConfig.downloadedAdapter = new DownloadListAdapter(app, null,
                    AppConfig.finishedTasks, AppConfig.executor, null);
        if (AppConfig.downloadEngine == null)
            AppConfig.downloadEngine = new DownloadingAdapter(app, null,
                    AppConfig.pendingTasks, AppConfig.executor, null);
    }

    public static void init(Application app, ExecutorService executor,
            String configName) {
        AppConfig.prefix = configName;

        // An exception here is only printed, so init can return with some AppConfig fields unset;
        // addTaskWithOptions calls initServices again when the adapters are null.
        try {
            loadLists(app);

            AppConfig.executor = executor;
            // Fallback pool of three fixed threads over an unbounded queue, used when the caller
            // passes no executor.
            if (AppConfig.executor == null)
                AppConfig.executor = new ThreadPoolExecutor(3, 3, 0,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        new ThreadPoolExecutor.DiscardOldestPolicy());
            AppConfig.tasksByUrl = new HashMap<String, DownloadTask>();
            AppConfig.pathByUrl = new HashMap<String, String>();

            initServices(app);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean addTask(Application app, Context context, String url) {
        // Plain add: no overwrite, and zero for the notification icon and title.
        return addTaskWithOptions(app, context, url, false, 0, 0);
    }

    public static synchronized boolean addTaskWithOptions(Application app,
            Context context, String rawUrl, boolean overwrite,
            int notifyIcon, int notifyTitle) {
        boolean added = true;
        AppConfig.init(app);
        try {

            NotificationService.notifyIcon = notifyIcon;
            NotificationService.notifyTitle = notifyTitle;

            // Literal '+' signs are escaped to %2B first so decoding keeps them instead of turning
            // them into spaces; for example a+b%20c becomes "a+b c".
            final String url = URLDecoder.decode(rawUrl.replace("+", "%2B"));
            String message = null;
            String positiveButtonText = null;
            String cancelButtonText = null;

            final DownloadTasks tasks = new DownloadTasks();
            synchronized (tasks) {
                final boolean found = tasks.findTaskId(app, url) != -1;
                Log.v("lxceshi", "开始");
                if (AppConfig.downloadEngine == null
                        || AppConfig.downloadedAdapter == null)
                    initServices(app);
                // A new URL is queued. A known URL with overwrite is deleted from the downloading
                // adapter. A known URL without overwrite falls through to the prompt. The first
                // two cases show the success toast and return true.
                if (!found)
                    AppConfig.downloadEngine.addDownloadTask(url);
                else if (found && overwrite)
                    AppConfig.downloadEngine.deleteTask(url);
                else
                    added = false;
                Log.v("lxceshi", "结束");
                if (added) {
                    UiUtil.showToast(context, context
                            .getString(DownloadStrings.download_addtask_success));
                    return added;
                }
            }

            // Prompt to overwrite or navigate to the active downloads list.
            boolean isFinished = tasks.isFinished(app, url);
            // For a finished download the texts offer to download again or open the manager; for
            // one still in progress they offer ok or cancel. isFinished is also passed on as the
            // callback's reAdd flag.
            message = isFinished ? context
                    .getString(DownloadStrings.download_down_again) : context
                    .getString(DownloadStrings.download_down_loading);

            positiveButtonText = isFinished ? context
                    .getString(DownloadStrings.download_down_load_again_btn)
                    : context
                            .getString(DownloadStrings.download_down_load_ok_btn);

            cancelButtonText = isFinished ? context
                    .getString(DownloadStrings.download_down_load_manager_btn)
                    : context
                            .getString(DownloadStrings.download_down_load_cancel_btn);

            TwoButtonDialog tbdialog = new TwoButtonDialog((Activity) context,
                    message);
            tbdialog.setPositiveText(positiveButtonText);
            tbdialog.setNegativeText(cancelButtonText);

            tbdialog.setCallback(new DownloadDialogCallback(isFinished, app,
                    context, url, tbdialog));

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // The prompt path returns false, as does any exception.
        return false;
    }

    /**
     * Null lists from storage are replaced by empty lists, so the adapters never receive null.
     */
    private static void loadLists(Application app) {
        final DownloadTasks tasks = new DownloadTasks();
        Context context = app.getApplicationContext();
        AppConfig.pendingTasks = tasks.getPendingTasks(app, context);
        AppConfig.finishedTasks = tasks.getCompletedTasks(app, context);
        if (AppConfig.finishedTasks == null)
            AppConfig.finishedTasks = new ArrayList<FileInfo>();
        if (AppConfig.pendingTasks == null)
            AppConfig.pendingTasks = new ArrayList<FileInfo>();
    }

}

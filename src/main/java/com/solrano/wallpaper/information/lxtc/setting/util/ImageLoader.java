/*
 * Loads bitmaps off the calling thread. `loadBitmap` and `loadBitmapAsync` check the in-memory
 * `BitmapCache`, map remote paths to a local cache file, and then either hand the callback to an
 * `ImageLoaderThread` already registered for that key in `loadingTasks`, or build a new load task,
 * wrap it in an `ImageLoaderThread`, register it and submit it to a ten-thread pool.
 * `decodeWithRetry` and `decodeBitmap` decode files and retry at smaller sample sizes on
 * `OutOfMemoryError`. A separate LIFO queue of runnables is drained on the handler's thread, one
 * every 100 ms, through `enqueueTask`, `scheduleDispatch` and `TaskQueueHandler`. After `release`
 * shuts the pool down, load calls still build tasks but submit nothing.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import com.solrano.wallpaper.information.framework.cache.BitmapCache;
import com.solrano.wallpaper.information.framework.task.SimpleCallback;
import com.solrano.wallpaper.information.framework.util.PathUtil;
import com.solrano.wallpaper.information.lxtc.setting.storage.DiskCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// 图片异步加载类

public class ImageLoader {

    private Activity activity;
    DiskCache storage;
    /**
     * Assigned again in the constructor. Reads go through the static `BitmapCache.get`, while
     * `putCachedBitmap` writes through this instance.
     */
    BitmapCache cache = BitmapCache.getInstance();
    /**
     * `enqueueTask` pushes onto the head and `pollTask` takes from the head, so the most recently
     * queued runnable runs first.
     */
    LinkedList<Runnable> taskQueue = new LinkedList<Runnable>();
    /**
     * Bound to the looper of the thread that constructs the loader. `FrameworkLoadTask` posts
     * failure runnables here, and `scheduleDispatch` sends message 1 here.
     */
    Handler handler = new TaskQueueHandler(this);
    private ExecutorService executor;
    /** Written from the pool threads too, so every access is synchronized. */
    Map<String, ImageLoaderThread> loadingTasks = Collections.synchronizedMap(new HashMap<String, ImageLoaderThread>());
    public final int threadCount = 1;
    /**
     * 1 while a dispatch chain is pending. `TaskQueueHandler` resets it to 0 when it finds the
     * queue empty, so a later `scheduleDispatch(false)` can start a new chain.
     */
    int dispatchState = 0;

    public ImageLoader(Activity activity) {
        this.activity = activity;
        storage = new DiskCache(activity);
        cache = BitmapCache.getInstance();
        createExecutor(10);
    }

    /**
     * Decodes the file with `inSampleSize` set to `factor`. Returns null for an empty path, a
     * missing or unopenable file, or any `Exception`, and closes the stream on every path.
     * `OutOfMemoryError` is not caught here, so it reaches the caller's retry chain.
     */
    private Bitmap decodeSampled(String path, int factor) {
        Bitmap bmp = null;
        try {
            if (TextUtils.isEmpty(path)) {
                return null;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            File file = new File(path);
            if (!file.exists()) {
                return null;
            }
            InputStream is = null;
            try {
                try {
                    is = new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return null;
                }
                // The decoder rounds the sample size down to a power of two, so factor 3 decodes
                // like 2, and 5 or 6 like 4.
                opts.inSampleSize = factor;
                bmp = BitmapFactory.decodeStream(is, null, opts);
                return bmp;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Registers the thread under its key so later requests for the same key attach to it rather
     * than start a second load. A later put for the same key replaces the earlier entry.
     */
    private synchronized void putTask(String url, ImageLoaderThread task) {
        try {
            if (loadingTasks == null) {
                loadingTasks = new HashMap<String, ImageLoaderThread>();
            }
            loadingTasks.put(url, task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With `dispatch` false, a message is posted only if no chain is pending, and the chain is
     * then marked pending. With `dispatch` true, which is how `TaskQueueHandler` continues a
     * chain, a message is always posted. Example: two back-to-back `scheduleDispatch(false, 0)`
     * calls post one message, because the second call sees state 1.
     */
    synchronized void scheduleDispatch(boolean dispatch, long delay) {
        try {
            if (dispatchState != 1 || dispatch) {
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(1, delay);
                }
                if (!dispatch) {
                    dispatchState = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used by `loadBitmapAsync` when no local cache file exists. It reads through `DiskCache` via
     * `FrameworkLoadTask`, keyed by the url.
     */
    private void loadWithCallback(String url, SimpleCallback<Bitmap> callback) {
        try {
            ImageLoaderThread running = loadingTasks != null ? loadingTasks.get(url) : null;
            if (running != null) {
                running.deliverBitmap(callback);
                System.out.println("-----chageThreadCallback---" + url);
                return;
            }
            ImageLoadTask task = new FrameworkLoadTask(this, this, url, callback);
            task.setUrlAndCallback(url, callback);
            ImageLoaderThread thread = new ImageLoaderThread(this, url, task);
            thread.setDaemon(true);
            // When the executor is missing or shut down, the thread is built but neither
            // registered nor submitted.
            if (executor != null && !executor.isShutdown()) {
                putTask(url, thread);
                executor.submit(thread);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns null for an empty path or a null instance cache. Otherwise it looks the path up in
     * the static cache.
     */
    public Bitmap getCachedBitmap(String path) {
        return TextUtils.isEmpty(path) || cache == null ? null : BitmapCache.get(path);
    }

    /**
     * Picks a sample size from the image bounds against the target size. Example: a 1000×800 file
     * with a 200×200 target gives fw=5 and fh=4, so factor is 5, which the decoder applies as 4. A
     * target larger than the image gives 0, which is clamped to 1. Without a positive width and
     * height, the file is decoded at full size.
     */
    public Bitmap decodeWithRetry(String path, int width, int height) {
        Bitmap bitmap = null;
        int factor = 1;
        try {
            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                return null;
            }
            if (width > 0 && height > 0) {
                final BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, bounds);
                int bw = bounds.outWidth;
                int bh = bounds.outHeight;
                // A zero dimension from the bounds pass is replaced by the target, which makes
                // that axis's ratio exactly 1.
                if (bh == 0) {
                    bh = height;
                }
                if (bw == 0) {
                    bw = width;
                }
                int fw = bw / width;
                int fh = bh / height;
                factor = Math.max(fw, fh);
                if (factor < 1) {
                    factor = 1;
                }
            }
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inJustDecodeBounds = false;
            ops.inSampleSize = factor;
            bitmap = BitmapFactory.decodeFile(path, ops);
        } catch (OutOfMemoryError e1) {
            try {
                bitmap = decodeSampled(path, ++factor);
            } catch (OutOfMemoryError e2) {
                try {
                    bitmap = decodeSampled(path, ++factor);
                } catch (OutOfMemoryError e3) {
                    try {
                        bitmap = decodeSampled(path, ++factor);
                    } catch (OutOfMemoryError e4) {
                        try {
                            bitmap = decodeSampled(path, ++factor);
                        } catch (OutOfMemoryError e5) {
                            bitmap = decodeSampled(path, ++factor);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        // Null when the file was missing or an `Exception` occurred before any decode succeeded.
        return bitmap;
    }


    /**
     * Returns a bitmap only on a memory-cache hit, and only when `fetch` is true. Otherwise it
     * returns null, and the result comes later through the callback from a `SizedLoadTask`. Remote
     * paths are first mapped to their cache file. If that file does not exist, nothing is
     * scheduled.
     */
    public Bitmap loadBitmap(String path, int width, int height, boolean fetch, SimpleCallback<Bitmap> callback) {
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (fetch && (bitmap = BitmapCache.get(path)) != null) {
            return bitmap;
        }
        if (path.startsWith("http")) {
            path = new PathUtil().getCachePath(path);
        }
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File f = new File(path);
        if (f.exists()) {
            // Tasks here are keyed by the local path, whereas `loadBitmapAsync` keys by the
            // original path. A request for a path with a registered thread only passes its
            // callback on.
            ImageLoaderThread running = loadingTasks != null ? loadingTasks.get(path) : null;
            if (running != null) {
                running.deliverBitmap(callback);
                return null;
            }
            ImageLoadTask task = new SizedLoadTask(this, this, path, width, height);
            task.setUrlAndCallback(path, callback);
            ImageLoaderThread thread = new ImageLoaderThread(this, path, task);
            thread.setDaemon(true);
            if (executor != null && !executor.isShutdown()) {
                putTask(path, thread);
                executor.submit(thread);
            }
        }
        return null;
    }

    /**
     * Checks the memory cache by the original path and returns a hit directly. Otherwise it
     * returns null and works asynchronously: if the cache file exists, `ThumbnailLoadTask` decodes
     * it toward 200×200; if not, `loadWithCallback` goes through `DiskCache`. Both routes register
     * under the original path, so they share one key per path.
     */
    public Bitmap loadBitmapAsync(String path, SimpleCallback<Bitmap> callback) {
        Bitmap bitmap;
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if ((bitmap = BitmapCache.get(path)) != null) {
            return bitmap;
        }
        String cachePath = new PathUtil().getCachePath(path);
        if (TextUtils.isEmpty(cachePath)) {
            return null;
        }
        if (new File(cachePath).exists()) {
            ImageLoaderThread running = loadingTasks != null ? loadingTasks.get(path) : null;
            if (running != null) {
                running.deliverBitmap(callback);
                return null;
            }
            ImageLoadTask task = new ThumbnailLoadTask(this, this, cachePath);
            task.setUrlAndCallback(path, callback);
            ImageLoaderThread thread = new ImageLoaderThread(this, path, task);
            thread.setDaemon(true);
            if (executor != null && !executor.isShutdown()) {
                putTask(path, thread);
                executor.submit(thread);
            }
        } else {
            loadWithCallback(path, callback);
        }
        return null;

    }

    /**
     * Returns null when the queue is empty or missing.
     */
    public synchronized Runnable pollTask() {
        return taskQueue == null || taskQueue.size() <= 0 ? null : taskQueue.poll();
    }

    protected void createExecutor(int threadCount) {
        // A fixed pool of threadCount threads with an unbounded queue.
        executor = new ThreadPoolExecutor(threadCount, threadCount, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    /**
     * Null runnables are ignored. Queued runnables only run after `scheduleDispatch` posts message
     * 1 to the handler.
     */
    public synchronized void enqueueTask(Runnable runnable) {
        if (taskQueue != null && runnable != null) {
            taskQueue.push(runnable);
        }

    }

    /**
     * Ignores a null cache, an empty path and a null bitmap.
     */
    public void putCachedBitmap(String path, Bitmap bitmap) {
        if (cache != null && !TextUtils.isEmpty(path)
                && bitmap != null) {
            cache.put(path, bitmap);
        }
    }

    /**
     * Decodes at full size first, then on `OutOfMemoryError` tries fixed factors 2 to 6. With
     * power-of-two rounding, the effective sizes are 2, 2, 4, 4, 4. An error from the factor-6
     * call propagates to the caller.
     */
    public Bitmap decodeBitmap(String path) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(path);
        } catch (OutOfMemoryError e) {
            try {
                bitmap = decodeSampled(path, 2);
            } catch (OutOfMemoryError e1) {
                try {
                    bitmap = decodeSampled(path, 3);
                } catch (OutOfMemoryError e2) {
                    try {
                        bitmap = decodeSampled(path, 4);
                    } catch (OutOfMemoryError e3) {
                        try {
                            bitmap = decodeSampled(path, 5);
                        } catch (OutOfMemoryError e4) {
                            bitmap = decodeSampled(path, 6);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return bitmap;
    }

    /**
     * `shutdownNow` interrupts running workers and drops queued ones. `loadingTasks` is cleared
     * only when an executor exists. Exceptions and errors are printed and swallowed.
     */
    public void release() {
        try {
            if (executor != null) {
                if (!executor.isShutdown()) {
                    executor.shutdown();
                    executor.shutdownNow();
                }
                if (loadingTasks != null) {
                    loadingTasks.clear();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

}

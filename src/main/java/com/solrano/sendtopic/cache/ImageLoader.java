/*
 * Process-wide bitmap loader that checks BitmapCache first and otherwise decodes local files or
 * downloaded images, either synchronously or on a five-thread pool. Asynchronous requests are
 * keyed in pendingTasks: a repeated key hands the new callback to the pending LoaderThread through
 * setCallback instead of starting a second load. fetchBitmap maps each source to a file under the
 * cache folder and loads it with LoadFileTask if present, otherwise downloads it through
 * UrlBitmapTask. loadBitmapAsync resizes an existing file with ResizedBitmapTask. Decoded bitmaps
 * are stored in BitmapCache under the path they were loaded from.
 */
package com.solrano.sendtopic.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import com.solrano.sendtopic.face.AndroidUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImageLoader {

	 private static ImageLoader instance;
	 String cacheDir;
	 final public int threadCount = 1;
	 private Context context;
	 private ExecutorService executor;
	 /**
	  * Bound to the looper of the thread that first calls getInstance; UrlBitmapTask posts its
	  * error notifications here.
	  */
	 Handler mainHandler = new Handler();
	 /**
	  * loadBitmapAsync keys entries by file path, while fetchBitmap and attachCallback key them by
	  * the source string.
	  */
	 Map<String, LoaderThread> pendingTasks = new HashMap<String, LoaderThread>();
   
	 private final String cacheKeyPrefix = "solrano_sjgs_drawable_face_cache_";

   private ImageLoader(Context context) {
       this.context = context;
       BitmapCache.getInstance();
       createThreadPool(5);
       initCacheDir();
   }

   /**
    * Returns null for an empty path, a missing file or any Exception. An OutOfMemoryError is not
    * an Exception, so it reaches the retry loop in loadSampledBitmap.
    */
   private Bitmap decodeSampled(String filePath, int sampleSize) {
       Bitmap bm = null;
       try {
           if (TextUtils.isEmpty(filePath)) {
               return bm;
           }
           BitmapFactory.Options opts = new BitmapFactory.Options();
           File file = new File(filePath);
           if (!file.exists()) {
               return bm;
           }
           FileInputStream in = null;
           try {
               in = new FileInputStream(file);
               opts.inSampleSize = sampleSize;
               bm = BitmapFactory.decodeStream(in, null, opts);
           } catch (FileNotFoundException e) {
               e.printStackTrace();
           } finally {
               if (in != null) {
                   try {
                       in.close();
                   } catch (IOException e) {
                       e.printStackTrace();
                   }
               }
           }
       } catch (Exception e) {
       }
       return bm;
   }

   /**
    * Lazily creates the single instance; later calls ignore their context argument.
    */
   public static ImageLoader getInstance(Context context) {
       if (instance == null) {
           instance = new ImageLoader(context);
       }
       return instance;
   }

   private void initCacheDir() {
       try {
           if (TextUtils.isEmpty(cacheDir)) {
               cacheDir = AndroidUtil.getCacheFolder(context.getApplicationContext()).getAbsolutePath();
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
   }

   private synchronized void addPendingTask(String key, LoaderThread task) {
       try {
           if (pendingTasks == null) {
               pendingTasks = new HashMap<String, LoaderThread>();
           }
           pendingTasks.put(key, task);
       } catch (Exception e) {
           e.printStackTrace();
       }
   }

   /**
    * Reached when the file for key is not on disk yet: starts a UrlBitmapTask download unless one
    * is pending. If the executor is missing or shut down, the task is neither registered nor run.
    */
   private void attachCallback(String key, ImageLoadCallback<Bitmap> resultListener) {
       try {
           if (pendingTasks != null && pendingTasks.containsKey(key)) {
               LoaderThread pendingTask = pendingTasks.get(key);
               pendingTask.setCallback(resultListener);
               System.out.println("-----chageThreadCallback---" + key);
           } else {
               UrlBitmapTask task = new UrlBitmapTask(this, this, key, resultListener);
               task.bind(key, resultListener);
               LoaderThread thread = new LoaderThread(this, key, task);
               thread.setDaemon(true);
               if (executor != null && !executor.isShutdown()) {
                   addPendingTask(key, thread);
                   executor.submit(thread);
               }
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
   }

   /**
    * Cached under the prefix plus the resource id. On OutOfMemoryError it retries at half scale,
    * then at quarter scale; an error at quarter scale propagates.
    */
   public Bitmap loadResourceBitmap(int resourceId) {
       String key = cacheKeyPrefix + resourceId;
       Bitmap bitmap = null;
       try {
           bitmap = BitmapCache.getInstance().getBitmap(key);
           if (bitmap == null) {
               bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
           }
       } catch (OutOfMemoryError e) {
           try {
               BitmapFactory.Options options = new BitmapFactory.Options();
               options.inSampleSize = 2;
               bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId, options);
               e.printStackTrace();
           } catch (OutOfMemoryError e2) {
               BitmapFactory.Options options = new BitmapFactory.Options();
               options.inSampleSize = 4;
               bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId, options);
               e2.printStackTrace();
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
       if (bitmap != null) {
           BitmapCache.getInstance().putBitmap(key, bitmap);
       }
       return bitmap;
   }

   public Bitmap loadBitmap(String fileName) {
       return loadSampledBitmap(fileName, 0, 0);
   }

   /**
    * Sampling happens only when both width and height are positive. The factor is the larger of
    * the two integer ratios, and at least 1. Example: 4000x3000 into 400x200 gives max(10, 15) =
    * 15, and 300x200 into 400x400 gives 0, raised to 1. A bounds decode that reports 0 falls back
    * to the target size, which gives a ratio of 1.
    */
   public Bitmap loadSampledBitmap(String filePath, int width, int height) {
       Bitmap bm = null;
       int sampleSize = 1;
       try {
           if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
               return null;
           }
           String key = filePath;
           bm = BitmapCache.getInstance().getBitmap(key);
           if (bm != null) {
               return bm;
           }
           if (width > 0 && height > 0) { // use width and height to
                                          // determine the inSampleSize
               BitmapFactory.Options tmpOptions = new BitmapFactory.Options();
               tmpOptions.inJustDecodeBounds = true;
               BitmapFactory.decodeFile(filePath, tmpOptions);
               int srcWidth = tmpOptions.outWidth;
               int srcHeight = tmpOptions.outHeight;
               srcWidth = srcWidth == 0 ? width : srcWidth;
               srcHeight = srcHeight == 0 ? height : srcHeight;
               sampleSize = Math.max(srcWidth / width, srcHeight / height);
               sampleSize = sampleSize < 1 ? 1 : sampleSize;
           }
           BitmapFactory.Options opts = new BitmapFactory.Options();
           opts.inJustDecodeBounds = false;
           opts.inSampleSize = sampleSize;
           bm = BitmapFactory.decodeFile(filePath, opts);
       } catch (OutOfMemoryError e) {
           // retry with a growing sample size; the fifth attempt lets the error through
           for (int attempt = 1; ; attempt++) {
               // Example: starting from 1, the retries use sample sizes 2, 3, 4, 5 and 6.
               sampleSize++;
               try {
                   bm = decodeSampled(filePath, sampleSize);
                   break;
               } catch (OutOfMemoryError e2) {
                   if (attempt >= 5) {
                       throw e2;
                   }
               }
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
       if (bm != null) {
           BitmapCache.getInstance().putBitmap(filePath, bm);
       }
       return bm;
   }

   /**
    * The cache is consulted only when needCache is set. http sources are mapped to their cache
    * file, and a load is scheduled only if that file already exists, so an image not yet
    * downloaded is never fetched here. When a load is scheduled or joins a pending one, the method
    * returns null.
    */
   public Bitmap loadBitmapAsync(String source, int width, int height, boolean needCache, ImageLoadCallback<Bitmap> resultListener) {
       Bitmap bm = null;
       if (TextUtils.isEmpty(source)) {
           return null;
       }
       if (needCache) {
           bm = BitmapCache.getInstance().getBitmap(source);
           if (bm != null) {
               return bm;
           }
       }
       String filePath;
       if (source.startsWith("http")) {
           filePath = AndroidUtil.buildFilePath(source, cacheDir);
       } else {
           filePath = source;
       }
       if (TextUtils.isEmpty(filePath)) {
           return null;
       }
       File file = new File(filePath);
       if (file.exists()) {
           if (pendingTasks != null && pendingTasks.containsKey(filePath)) {
               LoaderThread pendingTask = pendingTasks.get(filePath);
               pendingTask.setCallback(resultListener);
               return null;
           }
           ResizedBitmapTask task = new ResizedBitmapTask(this, this, filePath, width, height);
           task.bind(filePath, resultListener);
           LoaderThread thread = new LoaderThread(this, filePath, task);
           thread.setDaemon(true);
           if (executor != null && !executor.isShutdown()) {
               addPendingTask(filePath, thread);
               executor.submit(thread);
           }
       }
       return bm;
   }

   /**
    * Unlike loadBitmapAsync, every source is mapped through buildFilePath, not only http ones, and
    * a missing file starts a download through attachCallback.
    */
   public Bitmap fetchBitmap(String source, ImageLoadCallback<Bitmap> resultListener) {
       Bitmap bm = null;
       if (TextUtils.isEmpty(source)) {
           return null;
       }
       //先从缓存中取
       bm = BitmapCache.getInstance().getBitmap(source);
       if (bm != null) {
           return bm;
       }
       // Retried here because the constructor's attempt may have left cacheDir empty.
       initCacheDir();
       String filePath = AndroidUtil.buildFilePath(source, cacheDir);
       if (TextUtils.isEmpty(filePath)) {
           return null;
       }
       //如果缓存中没有 去本地SD卡上取
       File file = new File(filePath);
       if (file.exists()) {
           if (pendingTasks != null && pendingTasks.containsKey(source)) {
               LoaderThread pendingTask = pendingTasks.get(source);
               pendingTask.setCallback(resultListener);
               return null;
           }
           LoadFileTask task = new LoadFileTask(this, this, filePath);
           task.bind(source, resultListener);
           LoaderThread thread = new LoaderThread(this, source, task);
           thread.setDaemon(true);
           if (executor != null && !executor.isShutdown()) {
               addPendingTask(source, thread);
               executor.submit(thread);
           }
       } else {
           attachCallback(source, resultListener);
       }
       return bm;
   }

   /**
    * Core and maximum sizes are equal and the queue is unbounded, so while the pool runs, tasks
    * wait in the queue rather than being rejected.
    */
   protected void createThreadPool(int count) {
       executor = new ThreadPoolExecutor(count, count, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadPoolExecutor.DiscardOldestPolicy());
   }
}

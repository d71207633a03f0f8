/*
 * Downloads a url over HTTP GET to a local file and reports the outcome as a status code, and
 * queues image preloads for a gallery. getInstance builds one shared instance on first use; its
 * constructor replaces the static executor with a three-thread pool, and every getInstance call
 * makes sure the cache folder exists. getCachedFilePath maps a url to a file under
 * StoragePaths.cachePath. PreloadThread uses that path as the target for downloadFile and then
 * reports to a GalleryHandler.
 */
package com.solrano.lexungallery.cache;

import android.content.Context;
import android.util.Log;

import com.solrano.lexungallery.adapter.GalleryHandler;
import com.solrano.lexungallery.storage.StoragePaths;
import com.solrano.lexungallery.util.StorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 *图片下载类,主要负责图片下载与cache,同时实现了预加载(preload)功能
 *----------------------------------------------
 */
public class ImageDownloader{


	/**
	 * 下载图片
	 * 
	 * @param url
	 * @param savePath
	 * @return
	 */
	public static int downloadFile(String url, String savePath)  {	
		try {
			if (savePath == null) {
				// A null path returns -1, the same value as FILE_NOT_EXISTS.
				return -1;
			}
			File f = new File(savePath);
			// Each call starts a new thread running BackgroundTask alongside the download; it is
			// never joined, so this method does not wait for it.
			BackgroundTask task = new BackgroundTask();
			Thread t = new Thread(task);
			t.start();
			URL u = new URL(url);
			HttpURLConnection con = (HttpURLConnection) u.openConnection();
			// Only the connect step gets a 5 second limit; no read timeout is set, so reads use
			// the connection's default.
			con.setConnectTimeout(5 * 1000);
			con.setRequestMethod("GET");
			con.setDoInput(true);

			// Only status 200 writes the file and returns 0; 404 returns -1 and any other status
			// returns -2, all without creating the file.
			if (con.getResponseCode() == 200) {
				InputStream inputStream = con.getInputStream();
				FileOutputStream fileOutputStream = new FileOutputStream(f);
				byte[] buffer = new byte[1024];
				int len = 0;
				// Copies in 1024-byte chunks until read returns -1 at end of stream.
				while ((len = inputStream.read(buffer)) != -1) {
					fileOutputStream.write(buffer, 0, len);
				}
				inputStream.close();
				fileOutputStream.close();
				Log.d("lx", "文件保存成功--" + savePath);
				System.out.println("文件下载成功--url-"+url+"--savePath-" + savePath);
				
				return DOWNLOAD_TSUCESS;
			} else if (con.getResponseCode() == 404) {
				//file not found
				System.out.println("文件没有找到---url-"+url+"--savePath-" + savePath);
				return FILE_NOT_EXISTS;
			}else{

				System.out.println("文件没有保存成功--url-"+url+"--savePath-" + savePath);
				return  RESPONSE_FAILED;    
			}
		} catch (ProtocolException p) {
			// ProtocolException is a subclass of IOException, so this catch has to come before the
			// IOException one to return -3. Each failure branch deletes any partial file so that
			// PreloadThread's exists() check does not take it for a finished download.
			File f = new File(savePath);
			if (f.exists()) {
				f.delete();
			}
			p.printStackTrace();
			Log.d("lx", "文件没有保存成功---url-" + url+"--savePath-" + savePath);
			System.out.println("文件没有保存成功---url-"+url+"--savePath-" + savePath);

			return  PROTOCOL_ERROR;    

		} catch (IOException io) {
			// Covers other I/O failures, including MalformedURLException from new URL and errors
			// while streaming, and returns -4.
			File f = new File(savePath);
			if (f.exists()) {
				f.delete();
			}
			io.printStackTrace();
			Log.d("lx", "文件没有保存成功--url-" + url+"--savePath-" + savePath);
			System.out.println("文件没有保存成功---url-"+url+"--savePath-" + savePath);

			return  IO_ERROR;    

		} catch (Exception e) {
			// Anything else, such as a ClassCastException when the url's connection is not an
			// HttpURLConnection, returns -5.
			File f = new File(savePath);
			if (f.exists()) {
				f.delete();
			}
			e.printStackTrace();
			Log.d("lx", "文件没有保存成功--" + savePath);
			System.out.println("文件没有保存成功---url-"+url+"--savePath-" + savePath);

			return  SYSTEM_ERROR;    
		}
	}

	//<editor-fold desc="cache file">
	private static ImageDownloader instance = null;
	private static ExecutorService executor;

	private boolean enabled = true;
	private boolean running = true;
	private final Object mPauseWorkLock = new Object();

	private int loadCount = 0;
	private int errorCount =0;
	// <editor-fold desc="static members">
	public static ImageDownloader getInstance(Context context) {
		try {
			// The instance is created only on the first call; later calls reuse it but still
			// re-check the folder at the current StoragePaths.cachePath.
			if (instance == null) {
				instance = new ImageDownloader(context.getApplicationContext()
						);
			}
			File cacheDir = new File(StoragePaths.cachePath);
           if(!cacheDir.exists())
           {
        	   cacheDir.mkdirs();//创建缓存文件夹
           }
		} catch (Exception e) {
			// On failure the stack trace is printed and the current instance is returned, which is
			// null if construction itself failed.
			e.printStackTrace();
		}
		return instance;
	}

	private ImageDownloader(Context context) {
		// Fixed pool of 3 threads with an unbounded queue, so the queue never fills;
		// DiscardOldestPolicy only comes into play after shutdown.
		executor =new ThreadPoolExecutor(3,3,0L,TimeUnit.MILLISECONDS,
		
				new  LinkedBlockingQueue<Runnable>(), 
				new ThreadPoolExecutor.DiscardOldestPolicy());
	}

	public static String getCachedFilePath(String url) {

		String ext;
		String dir = StoragePaths.cachePath;
		String result = null;
		// Returns null when there is no external storage, when cachePath is null, or when the
		// cache folder can't be created.
		if (StorageUtil.hasExternalStorage() && dir !=null) {
			File cache = new File(dir);
			if (cache.exists()|| cache.mkdirs()) {
				// The extension is everything from the last '.' in the last path segment; it is
				// empty when that segment has no '.', as for "a.com/x".
				int dot = url.lastIndexOf('.');
				// If the url has no '.' at all, ext is null and null is returned. A query string
				// stays in ext: "x/a.jpg?s=1" gives ".jpg?s=1".
				ext = dot==-1? null : (dot < url.lastIndexOf('/')? "" : url.substring(dot));
				if (ext != null ) {
					StringBuilder sb = new StringBuilder(dir);
					sb.append(File.separator);			
					sb.append(FileNameUtils.toFileName(url));
					sb.append(ext);
					result = sb.toString();
				}
			}
		}
		return result;
	}

	// </editor-fold>
	
	//<editor-fold desc="Bind (background image loading)">


	public void preload(String url,int dstWidth, int dstHeight,ExecutorService executor,GalleryHandler handler,int posision,int scale){
		try {
			// A null or empty url, or a null executor, does nothing. The task goes to the executor
			// passed in, not to the static pool, and is dropped if that executor is shut down.
			if (url==null||url.equals("")||executor==null) {
				return;
			}
			
			PreloadThread  preloadThread =new PreloadThread(this,url, dstWidth, dstHeight,handler,posision,scale);
			preloadThread.setDaemon(true);
			if (!executor.isShutdown()) {
				// The PreloadThread is used only as a Runnable: a pool thread calls its run(), and
				// the Thread object itself is never started.
				executor.submit(preloadThread);
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	//</editor-fold>
	//下载异常码
	private static  final int DOWNLOAD_TSUCESS = 0;
	/**
	 * These and DOWNLOAD_TSUCESS are downloadFile's results. Only 0 means the file was saved, and
	 * PreloadThread checks against 0 directly.
	 */
	private static  final int FILE_NOT_EXISTS = -1;
	private static  final int RESPONSE_FAILED = -2;
	private static  final int PROTOCOL_ERROR =  -3;
	private static  final int IO_ERROR = -4;
	private static  final int SYSTEM_ERROR = -5;
}

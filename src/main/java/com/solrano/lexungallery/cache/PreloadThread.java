/*
 * Preloads one gallery image on a worker thread. It downloads the image to its cache path if that
 * file is absent, decodes non-GIF images through ImageCache.getBitmap, and then sends the
 * GalleryHandler a message carrying the item's position. Urls downloaded here are moved to the
 * front of PhotoDetilActivity.loadedUrls, a static list shared with that activity.
 */
package com.solrano.lexungallery.cache;

import android.os.Message;
import android.util.Log;

import com.solrano.lexungallery.adapter.GalleryHandler;
import com.solrano.lexungallery.activity.PhotoDetilActivity;
import com.solrano.lexungallery.util.StorageUtil;

import java.io.File;

public   class PreloadThread extends  Thread{

	
	final ImageDownloader downloader;
	private String url;
	private String localPath;
	private int width;
	private int height;
	private GalleryHandler  handler;
	private int position;
	private int scale;

	public PreloadThread(ImageDownloader downloader ,String url,int dstWidth, int dstHeight,GalleryHandler handler,int posision,int scale){
		this.downloader = downloader;
		this.url=url;
		this.width=dstWidth;
		this.height=dstHeight;
		// localPath stays null for urls without "http:" or "https:"; run() then throws on new File(null), and
		// the catch swallows it, so no message is sent.
		if (url.contains("http:") || url.contains("https:")) {
			this.localPath = ImageDownloader.getCachedFilePath(url);
		}
		this.handler=handler;
		this.position=posision;
		this.scale=scale;
		
		
	}

	@Override
	public  void  run(){		
		try {
			Log.d("preloadthread","url:"+url+" isrun...............");
			int	downloadResCode=0;
			 File file =new File(localPath); 
			 if (!file.exists()) {
				 // downloadResCode is set only here. When the file already exists it stays 0, so
				 // the message reports success.
				 downloadResCode =ImageDownloader.downloadFile(url, localPath);		 
				  if (!StorageUtil.isGifFile(url)) {
					  //下载后 需要对图片进行解码以加入内存缓存
					  ImageCache.getBitmap(url, localPath, scale, width, height);
				  }
				  Log.d("preloadthread","图片预加载ok:"+url+"已经加载到内存中............");
				  // Keeps each url once, at the front of the list; a repeated url is removed and
				  // then added first again.
				  if (!PhotoDetilActivity.loadedUrls.contains(url)) {
				     PhotoDetilActivity.loadedUrls.addFirst(url);
					}else {
						PhotoDetilActivity.loadedUrls.remove(url);
						PhotoDetilActivity.loadedUrls.addFirst(url);
					} 				    
			}else {
				// 直接解码图片加入内存缓存
				if (!StorageUtil.isGifFile(url)) {
					ImageCache.getBitmap(url, localPath, scale, width, height);
					Log.d("preloadthread","图片预加载文件已经存在"+url+" :loclapth:="+localPath);
				}
			}

			if (handler!=null) {
				Message msg =handler.obtainMessage();		
				// what is 2 when downloadResCode is 0 (saved now or already on disk) and 1 for any
				// failure code, e.g. -4 after an IOException.
				msg.what=downloadResCode==0?
						2 : 1;
				msg.getData().putInt("position", position);
				handler.sendMessage(msg);
			}

		} catch (Exception e) {
			System.out.print(e.toString());
		}
	}



}

/*
 * Performs one icon load on an executor thread. It waits on the shared lock object while loading
 * is paused. If this position may load, it loads the path, caches the result under a soft
 * reference and posts it to the row's handler.
 */
package com.solrano.sendtopic.bitmap;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.SoftReference;

class IconLoadTask implements Runnable {
	
	public IconLoadTask( AsyncIconLoader asyncIconLoader, int pos, DataLoader load, String path,Handler handle) {
		this.owner    =   asyncIconLoader;	
		this.position = 0;
		this.position = pos;
		this.dataLoader = load;
		this.path = path;
		this.handler = handle;
	}
	final AsyncIconLoader owner;
	int position = 0;
	DataLoader dataLoader;
	String path;
	Handler handler;
	

	@Override
	public void run() {
		Log.v(AsyncIconLoader.TAG,  owner.position + " , 进线程Run函数");
		// block until unlock() is called
		synchronized (AsyncIconLoader.lockObject) {
			// A loop rather than one wait, so a spurious wakeup rechecks the flag; an interrupt
			// breaks out and the task carries on.
			while(!AsyncIconLoader.allowLoad){
				try {
					AsyncIconLoader.lockObject.wait();
				}catch (InterruptedException e) { e.printStackTrace(); break;}					
			}
		}
		// The range check reads this task's own pos.
		if (position <= 0 || AsyncIconLoader.forceLoad ||
		   (position >= AsyncIconLoader.rangeStart && position <= AsyncIconLoader.rangeEnd)
		   ) {
			// Reached when position is 0 or less, forceLoad is still set, or position lies within
			// rangeStart..rangeEnd inclusive; otherwise nothing is posted and the row keeps its
			// current image.
			Object obj = dataLoader.load( path);
			// A null result is cached too, as a reference that yields null, so loadIcon treats it
			// as a miss and loads again.
			AsyncIconLoader.cache.put(path, new SoftReference<Object>(obj));// 将加载的图片放入缓存
			Message msg = handler.obtainMessage(0, obj);
			handler.sendMessage(msg);// 发送消息给Handler
		}
		Log.v(AsyncIconLoader.TAG, "线程执行,pos = " + owner.position + ",IsAllowLoad=" + AsyncIconLoader.allowLoad);
	}
	
}

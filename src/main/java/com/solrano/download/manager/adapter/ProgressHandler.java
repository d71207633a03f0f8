/*
 * Receives download progress messages and applies them to the adapter's item list. Each bundle
 * carries a file id, sizes, speed and a state code; the listener hears every message with a valid
 * id. The item matching fileId is then updated for progress (1), removed on completion (4), marked
 * paused on failure (22) or removed on deletion (5). Removals also drop the url's saved path from
 * AppConfig.pathByUrl and may ask the activity to delete its copy of the item.
 */
package com.solrano.download.manager.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.solrano.download.manager.model.FileInfo;
import com.solrano.download.manager.util.AppConfig;
import com.solrano.download.manager.util.FileFormatter;
import com.solrano.download.manager.util.UiUtil;

import java.io.File;

/**
 * 下载进度处理器
 */
class ProgressHandler extends Handler{
	final DownloadingAdapter adapter;
	 ProgressHandler(DownloadingAdapter a){
	 	adapter = a;
	 }
		@Override
		public void handleMessage(Message msg) {
			Bundle data = msg.getData();
			int fileId = data.getInt("fileid");
			// Ids below 1 are dropped before either the listener or the list sees them.
			if(fileId < 1){
				Log.d("lx","fileid==0------------ ");
				return;
			}
			long filesize = data.getLong("totalsize");	
			long completeSize = data.getLong("downsize");
			long speed = data.getLong("speed");
			int state = data.getInt("downstate");
			//监听接口
			if(adapter.listener!=null){
				adapter.listener.onProgress(filesize, completeSize, state);
			}
			if(adapter.items == null ){
				return;
			}
			//处理下载状况
			if(state == 1){//刷新进度
				for(int i = 0 ; i <adapter.items.size(); i++ ){	
					if(adapter.items.get(i).fileId == fileId){
						FileInfo file = adapter.items.get(i);
						file.totalSize = filesize;
						file.downSize = completeSize;
						// The speed is kept in extraFlag, cast to int, and getView shows it as a
						// size per second.
						file.extraFlag = (int) speed;
						adapter.notifyDataSetChanged();
						adapter.notifyServiceProgress(file,filesize,completeSize,speed);
						break;
					}
			   }
		    }else if(state == 4){//下载完成
		    	 for(int i = 0 ; i <adapter.items.size(); i++ ){	
					if(adapter.items.get(i).fileId == fileId){
						FileInfo task = adapter.items.get(i);
						AppConfig.pathByUrl.remove(task.url);
						adapter.items.remove(i);
						adapter.notifyDataSetChanged();
						if(adapter.activity!=null){//刷新界面
							// When the last row finishes, the activity's toggleDownloaded(true) is
							// called, and any error from it is swallowed.
							if(adapter.items.size()<=0){
								try {
									adapter.activity.toggleDownloaded(true);
								} catch (Exception e) {
								}
							}
						}
						String fileName = task.fileName.toLowerCase();
						try {
							// Without a listener, a finished .apk is handed to
							// FileFormatter.installApk using savePath and fileName; with a
							// listener, a toast reports the finished file instead.
							if(adapter.listener==null){
								if(fileName.endsWith(".apk")){
									FileFormatter.installApk(new File(task.savePath,task.fileName), adapter.application.getApplicationContext());
								}
							}else{
								UiUtil.showToast(adapter.application, task.fileName
										+ " 下载完成");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						// For an .apk the service notification is cancelled; any other file gets a
						// last progress update with the final sizes.
						if(!TextUtils.isEmpty(fileName) 
								&& fileName.endsWith(".apk")){
							adapter.cancelServiceTask(task.url);
						}else{
							adapter.notifyServiceProgress(task,
									filesize, completeSize, speed);
						}
						break;
					}
			   }
					Log.d("lx", "下载完成，更新显示");
					// This runs after the loop even when no item matched the id, and the activity
					// is asked to delete the item only when a callbackHandler is set.
					if(adapter.callbackHandler!=null){
						Message msg_ = new Message();
						msg_.getData().putInt("typeid", 1);
						msg_.getData().putInt("fileid", fileId);
						adapter.callbackHandler.sendMessage(msg_);
						if(adapter.activity!=null){
							adapter.activity.deleteItem(fileId);
						}
					}
		    }else if(state == 22){//下载失败
				for(int i = 0 ; i <adapter.items.size(); i++ ){	
					if(adapter.items.get(i).fileId == fileId){
						AppConfig.pathByUrl.remove(adapter.items.get(i).url);
						adapter.items.get(i).totalSize = filesize;
						adapter.items.get(i).downSize =completeSize;
						adapter.items.get(i).extraFlag = (int)speed;
						// A failed download keeps its row but is set to state 2, so getView shows
						// it with the continue button.
						adapter.items.get(i).state = 2;
						adapter.notifyDataSetChanged();
						break;
					}
			    }
			}else if(state == 5){//删除
				for(int i = 0 ;i <adapter.items.size(); i++ ){	
					if(adapter.items.get(i).fileId == fileId){
						AppConfig.pathByUrl.remove(adapter.items.get(i).url);
						adapter.items.remove(i);
						adapter.notifyDataSetChanged();
						break;
					}
			    }
				if(adapter.activity!=null){
					adapter.activity.deleteItem(fileId);
				}
			}
		}
	}

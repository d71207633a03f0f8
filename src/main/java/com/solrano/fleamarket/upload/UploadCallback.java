/*
 * Receives upload results for a publish run and writes them back onto the shared PublishUploader
 * state. Each result's key is the photo's 1-based list position. A finished file fills that
 * photo's fields, a failed one is queued again under the same key, and the all-done state joins
 * the results into the item and starts the post.
 */
package com.solrano.fleamarket.upload;

import android.util.Log;

import com.solrano.login.utils.NumberUtil;
import com.solrano.socketuploadfile.UploadListener;
import com.solrano.socketuploadfile.bean.UploadResult;

import java.io.File;

class UploadCallback implements UploadListener {
	final PublishUploader uploader;
	UploadCallback(PublishUploader uploader){
		this.uploader=uploader;
	}
	@Override
	public void onResult(UploadResult result) {
		if (result!=null){
			long filesize=result.filesize;
			long uploadsize=result.uploadsize;
			long speed=result.speed;
			int uploadstate=result.uploadstate;
			int time=result.time;
			int isok=result.isok;
			String key=result.key;
			String prevpath=result.prevpath;
			String actpath=result.actpath;
			int exrid=result.exrid;
			
			//单个文件上传完成
			if (2 == uploadstate) {
				// Key "3" maps to photos index 2; the size check below skips keys past the end of
				// the list.
				int index=NumberUtil.toInt(key) - 1;
				if(uploader.photos.size()>=(index+1)){
					uploader.photos.get(index).exid=exrid;
					uploader.photos.get(index).prevpath=prevpath;
					uploader.photos.get(index).actpath=actpath;
					uploader.photos.get(index).filesize=filesize;
					uploader.photos.get(index).filetitle=uploader.fileTitle;
				}
				
				Log.v("HTTP", "key=" + key + ",单个文件上传完成");
			}
			
			if(3==uploadstate||5==uploadstate){
				
				int index=NumberUtil.toInt(key) - 1;
				
				//上传异常，重新加入上传队列
				if(uploader.uploadManager!=null&&uploader.retryCount<=uploader.maxRetry){
					if(uploader.photos.size()>=(index+1)){
						File fileUpload=new File(uploader.photos.get(index).filepath);
						if (fileUpload.exists()) {
							String curKey=String.valueOf(index + 1);
							Log.v("TMQ",uploader.retryCount+"重试:添加上传文件:"+fileUpload.getAbsolutePath());
							uploader.uploadManager.uploadFile(fileUpload, uploader.uploadName, uploader.uploadType,uploader.uploadFlag, curKey);
							uploader.retryCount++;
						}
					}
				}
				if(uploader.retryCount>uploader.maxRetry){
				}
				
			}
			//整个上传成功
			if(7==uploadstate){
				Log.v("TMQ","全部上传完成");
				
				//填充publishInfo
				uploader.fillPublishInfo();
				uploader.post();
			}
			
		}
	}

}

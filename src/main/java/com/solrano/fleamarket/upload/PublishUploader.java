package com.solrano.fleamarket.upload;

import android.content.Context;

import com.solrano.fleamarket.bean.PublishInfo;
import com.solrano.fleamarket.bean.UploadPhotoInfo;
import com.solrano.sjgslib.api.TopicService;
import com.solrano.sjgslib.pagebean.WriteTopicPageBean;
import com.solrano.socketuploadfile.UploadListener;
import com.solrano.socketuploadfile.UploadManager;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide singleton that collects photo upload results and joins them into the PublishInfo
 * fields.
 */
public class PublishUploader{
	private static PublishUploader instance = null;
	private PublishInfo publishInfo;
	public static boolean enabled=true;
	UploadManager uploadManager;
	int uploadFlag;
	String uploadName;
	private ExecutorService executor = null;
	public final int uploadType=103;/*上传类型*/
	public final String fileTitle="附近跳蚤";//图片描述
	public final int maxThreads=3;/*控制并发线程数量*/
	List<UploadPhotoInfo> photos = null;/*等待上传的图片集合*/
	public int maxRetry=20;//最大的重连次数
	int retryCount=0;//当前已经重连次数
	private boolean uploading=false;
	private WriteTopicPageBean result;
	private final UploadListener listener=new UploadCallback(this);
	private final Context context;
	
	private PublishUploader(Context context){
		this.context=context;
		executor = Executors.newFixedThreadPool(maxThreads);
	}
	
	/**
	 * Lazy and unsynchronized, so it should only be called from one thread. The first caller's
	 * Context is kept for the life of the process.
	 */
	public static PublishUploader getInstance(Context context){
		if (instance==null){
			instance=new PublishUploader(context);
		}
		return instance;
	}
	
	/**
	 * Publishes an item: its photos go up through the socket upload (keys "1", "2"... in list
	 * order, sent as the poster's), and when all are up the item is posted as a topic with them
	 * (fillPublishInfo, then postItem). An item without photos is posted at once.
	 */
	public synchronized void publish(PublishInfo info, List<UploadPhotoInfo> photoList){
		publishInfo=info;
		photos=photoList;
		retryCount=0;
		uploading=true;
		result=null;
		uploadName=fileTitle;
		uploadFlag=info.userid;
		if(photos==null||photos.isEmpty()){
			fillPublishInfo();
			post();
			return;
		}
		uploadManager=UploadManager.getInstance(context, listener, executor);
		for(int i=0;i<photos.size();i++){
			UploadPhotoInfo photo=photos.get(i);
			if(photo.ext==null){
				photo.ext=photo.filepath.substring(photo.filepath.lastIndexOf('.')+1);
			}
			uploadManager.uploadFile(new File(photo.filepath), uploadName, uploadType, uploadFlag, String.valueOf(i+1));
		}
	}

	/** Posts the filled item on the uploader's own threads (not the upload's, which end with it). */
	void post(){
		executor.execute(new PostRunnable(this));
	}

	/** Posts the filled item to its forum as a topic with the uploaded photos. */
	void postItem(){
		result=new TopicService(context).addTopicWithAttachments(publishInfo.forumid, publishInfo.cid,
				publishInfo.cateid, publishInfo.title, publishInfo.content, publishInfo.exid,
				publishInfo.prevpath, publishInfo.actpath, publishInfo.fileext, publishInfo.filesize,
				publishInfo.filetitle, "", "", "", "", "");
		uploading=false;
	}

	/** True from publish until the item was posted. */
	public boolean isUploading(){
		return uploading;
	}

	/** The forum's reply to the last post, or null before it came. */
	public WriteTopicPageBean getResult(){
		return result;
	}

	/**
	 * Joins each photo's fields with commas in list order, so the same index lines up across every
	 * field. For example, exids 11 and 12 give "11,12". With no photos, every field becomes an
	 * empty string. publishInfo must be set before this runs.
	 */
	public void fillPublishInfo(){
		retryCount=0;//初始化重连次数
		String str_exid="";
		String str_prevpath="";
		String str_actpath="";
		String str_fileext="";
		String str_filesize="";
		String str_filetitle="";
		
		String strdot="";
		if(photos!=null&&photos.size()>0){
			str_exid="";
			str_prevpath="";
			str_actpath="";
			str_fileext="";
			str_filesize="";
			str_filetitle="";
			
			strdot="";
			// The separator stays empty for the first item, so no leading comma is added.
			for (UploadPhotoInfo info : photos){
				str_exid=str_exid+strdot+info.exid;
				str_prevpath=str_prevpath+strdot+info.prevpath;
				str_actpath=str_actpath+strdot+info.actpath;
				str_fileext=str_fileext+strdot+info.ext;
				str_filesize=str_filesize+strdot+info.filesize;
				str_filetitle=str_filetitle+strdot+info.filetitle;
				strdot=",";
			}
		}
		publishInfo.exid=str_exid;
		publishInfo.prevpath=str_prevpath;
		publishInfo.actpath=str_actpath;
		publishInfo.fileext=str_fileext;
		publishInfo.filesize=str_filesize;
		publishInfo.filetitle=str_filetitle;
	}
	
}

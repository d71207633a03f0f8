/*
 * Renders a received-file message as a list row: the sender name, a time stamp, the file name and
 * size, a type icon, and a download status with a progress bar. bindItem reloads the message from
 * ChatroomMsgDao by its item number so that the download state, size and progress are current
 * rather than taken from the passed bean. The stored upload state chooses which status views are
 * visible. The file name is the first field of the content, split on the separator, and the icon
 * comes from substring checks on the content. Click and long-click listeners on the body receive
 * this view and the original bean.
 */
package com.solrano.message.chatroom.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrano.message.lexunframemessageback.KeyValuePair;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 一个消息的Item
 * 
 * @类名:ChatRoomMessageFileReceiveItem
 * @功能:接收人下载页面的Item
 * 
 * 
 */
public class ChatRoomMessageFileReceiveItem extends ChatRoomMessageBaseItem{
	// 消息列表主容器
	public View listItemMain = null;
	// 日期
	public TextView dateView = null;
	// 内容容器
	public LinearLayout bodyContainer = null;
	// 消息发送朋友头像
	public ImageView photoView = null;
	// 文档类型图标
	public ImageView fileTypeIcon = null;
	// 任务进度指示，用于文档消息。
	private ProgressBar downloadProgress = null;
	/**
	 * Created only by the two-argument constructor.
	 */
	private LayoutInflater inflater;
	// 文档名显示
	public TextView fileNameView = null;
	// 文档大小显示
	public TextView fileSizeView = null;
	// 文档接收状态
	public TextView statusView = null;
	// 上传进度百分比。
	public TextView progressText = null;
	// 暂停/继续控制
	public ImageView controlButton = null;
	// 发送人的容器
	private  TextView sendNameView= null;
	
	/**
	 * Visible only in the failed state (-1); every other state hides it.
	 */
	private  View failurePicView = null;
	 /**
	  * Compared with the sender id in bindNick, so it must be set through setmUserId before
	  * bindItem, or it keeps its default of 0.
	  */
	 public int userId;
	/**
	 * 5 * 60 * 1000 = 300000 ms, which is five minutes.
	 */
	public final long timeoutMillis = 5 * 60 * 1000;
	 Activity activity=null;
	/**
	 * 构造器
	 * @param context
	 * @param attrs
	 */
	public ChatRoomMessageFileReceiveItem(Context context,AttributeSet attrs) {
		super(context,attrs);
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	


	/**
	 * 构造器
	 * @param context
	 */
	public ChatRoomMessageFileReceiveItem(Context context) {
		super(context);
	}
	/**
	 * Looks up each child view once after inflation, and bindItem relies on all of them being
	 * present in the layout.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		listItemMain = this.findViewById(ViewIds.message_list_item_main);
		dateView = (TextView) this.findViewById(ViewIds.message_detail_date);
		bodyContainer = (LinearLayout) this.findViewById(ViewIds.message_detail_body);
		photoView = (ImageView) this.findViewById(ViewIds.message_photo_id);
		fileTypeIcon = (ImageView) this.findViewById(ViewIds.message_convey_file_type_ico);
		downloadProgress = (ProgressBar) this.findViewById(ViewIds.record__download_progress);
		fileNameView = (TextView) this.findViewById(ViewIds.message_convey_file_name);
		fileSizeView = (TextView) this.findViewById(ViewIds.message_convey_file_szie);
		failurePicView = this.findViewById(ViewIds.message_receive_failure_pic);
		statusView = (TextView) this.findViewById(ViewIds.message_convey_file_receive);
		progressText = (TextView) this.findViewById(ViewIds.record__upload_progress_text);
		controlButton = (ImageView) this.findViewById(ViewIds.message_control_id);
		sendNameView = (TextView) this.findViewById(ViewIds.message_send_name_id);
	}


	/**
	 * 根据下载的名字，判断文件类型
	 * 
	 * @param fileName
	 * @return
	 */
	public FileType detectFileType(String fileName){
		// Null, empty, or unmatched input stays Unkown.
		FileType fileType = FileType.Unkown;	
		if (fileName != null&&!TextUtils.isEmpty(fileName)) {
			// The checks are substring tests anywhere in the text, tried in this order, so
			// "apk_photo.png" is an AndroidApp and "song.mp3" is Music.
			if(fileName.contains("apk"))
			{
				fileType =  FileType.AndroidApp;
			}else if(fileName.contains("gif")||fileName.contains("png")||fileName.contains("jpg")||fileName.contains("jpeg")||fileName.contains("bmp"))
			{
				fileType = FileType.Picture;
			}else if(fileName.contains("mp3")||fileName.contains("wav"))
			{
				fileType = FileType.Music;
			}else if(fileName.contains("zip")||fileName.contains("rar")||fileName.contains("gzip"))
			{
				fileType = FileType.CompressFile;
			}else if(fileName.contains("mp4")||fileName.contains("rmv")||fileName.contains("wmv")|| fileName.contains("rmvb")||fileName.contains("avi"))
			{
				fileType = FileType.Video;
			}
		}

	   return fileType;
	}
	
	
	
	/**绑定用户名字*/
	public void bindNick(ChatroomMsgBeanAttach item){
		
		
           	 if(sendNameView != null)
           	 {
           		 // The name is hidden for the current user's own messages and for a null item, and
           		 // shown for everyone else.
           		 if (item != null && item.userid !=userId)
           		 {
           			 sendNameView.setVisibility(View.VISIBLE);
        			 sendNameView.setText(item.nick+"");
           		 }else
           		 {
           			 sendNameView.setVisibility(View.GONE);
           		 }
           	 }
		
	}

	/**
	 * 绑定item数据；
	 */
	@Override
	public void bindItem(ChatroomMsgBeanAttach item, ChatroomMsgBeanAttach lastitem) {
		if (item != null) {
			//设置名字的容器
			bindNick(item);
			Date itemDate = new Date(item.writetime);
			if (lastitem != null) {
				// 与上一条相隔超过一分钟才显示日期
				Date lastDate = new Date(lastitem.writetime + 60000L);
				// The date is shown only if more than one minute separates this message from the
				// previous one; the first row always shows it.
				if (item.writetime > lastDate.getTime()) {
					dateView.setVisibility(View.VISIBLE);
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
					StringBuilder buffer = new StringBuilder();
					buffer.append(simpleDateFormat.format(item.writetime));
					dateView.setText(buffer.toString());
				} else {
					dateView.setVisibility(View.GONE);
				}
			} else {
				dateView.setVisibility(View.VISIBLE);
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
				StringBuilder buffer = new StringBuilder();
				buffer.append(simpleDateFormat.format(item.writetime));
				dateView.setText(buffer.toString());
			}
			
			
			//绑定数据
			//重新获取该消息的数据
			ChatroomMsgBeanAttach newItem = new ChatroomMsgDao(context).getOne(item.itemno);
			// States: 0 not downloaded, 2 received, -1 failed, 3 paused, and any other value is
			// treated as downloading; the first three hide the progress bar, the percentage text
			// and the control button.
			int StateInt=newItem.uploadstate;
			//设置下载的总大小
			 this.fileSizeView.setText(MessageUtils.formatFileSize(newItem.filesize));
			
				 //设置下载的状态与进度条
		    	 if(StateInt==0)
		    	 {
		    		 //未下载
		    		 downloadProgress.setVisibility(View.GONE);
		    		 failurePicView.setVisibility(View.GONE);
		    		 progressText.setVisibility(View.GONE);
		    		 controlButton.setVisibility(View.GONE);
		    		 statusView.setVisibility(View.VISIBLE);
		    		 statusView.setText(StringResources.message_undownLoad_label);
		    	 }else if(StateInt==2)
		    	 {
		    		 //下载成功
		    		 downloadProgress.setVisibility(View.GONE);
		    		 failurePicView.setVisibility(View.GONE);
		    		 progressText.setVisibility(View.GONE);
		    		 controlButton.setVisibility(View.GONE);
		    		 statusView.setVisibility(View.VISIBLE);
		    		 statusView.setText(StringResources.message_have_received_label);
		    	 }else if(StateInt==-1)
		    	 {
		    		//下载失败
		    		downloadProgress.setVisibility(View.GONE);
		    		progressText.setVisibility(View.GONE);
		    		controlButton.setVisibility(View.GONE);
		    		failurePicView.setVisibility(View.VISIBLE);
		    		statusView.setVisibility(View.VISIBLE);
		    		statusView.setText(StringResources.message_downLoad_failure_label);
		    	 }else
		    	 {
		    		 //下载中
		    		 statusView.setVisibility(View.VISIBLE);
		    		 progressText.setVisibility(View.VISIBLE);
		    		 controlButton.setVisibility(View.VISIBLE);
		    		 // The control button shows play when paused and pause while downloading, so a
		    		 // tap offers the opposite action.
		    		 if(StateInt==3)
		    		 {
		    			 //暂停
		    			 statusView.setText(StringResources.message_downLoadpause_label);
		    			 controlButton.setImageResource(DrawableResources.messager_ico_play_btn);
		    		 }else{
		    			 statusView.setText(StringResources.message_downLoading_label);
		    			 controlButton.setImageResource(DrawableResources.messager_ico_pause_btn);
		    		 }
		    	 
		    		 failurePicView.setVisibility(View.GONE);
		    		 downloadProgress.setVisibility(View.VISIBLE);
		    		 int percentage = 0;
		    		 // A size of zero or less leaves the percentage at 0 and avoids dividing by
		    		 // zero; otherwise it is truncated, so 512 of 2048 bytes gives 25, and 2047 of
		    		 // 2048 gives 99.
		    		 if (newItem.filesize > 0) {
		    			 int uploaded = 0;
		    			 try {
		    				 uploaded = newItem.uploadsize;
						} catch (Exception e) {
						}
				    	 	percentage = (int) ((uploaded * 1.0 / newItem.filesize) * 100);
						}
		    		 downloadProgress.setProgress(percentage);
		    		 // The string resource is used as a format pattern, with the percentage as its
		    		 // only argument.
		    		 this.progressText.setText(String.format(context.getString(StringResources.message_upload_process_label), percentage));
		    	 }
			
		   //绑定文件名称;
			bindFileName(newItem);
			 // 绑定文件类型图标；
		    bindFileIcon(item.content);
		    //点击事件
		    bodyContainer.setOnClickListener(new FileReceiveClickListener(this,item));
		    //设置背景
		    listItemMain.setBackgroundDrawable(getResources().getDrawable(DrawableResources.message_detail_list_item_bg));
			//设置长按事件
			bodyContainer.setOnLongClickListener(new FileReceiveLongClickListener(this, item));
		}
	}
	 //绑定文件名称
	 public void bindFileName(ChatroomMsgBeanAttach item) {
		 // The view is cleared first, so a null item or an empty first field leaves it blank
		 // instead of showing the previous row's name.
		 if(item == null)
		 {
			 fileNameView.setText("");
		 }else
		 {
			 fileNameView.setText("");
			 // The pattern is a regex that matches the literal "|||", so content of
			 // "report.pdf|||rest" shows "report.pdf".
			 KeyValuePair keyValuePair = new KeyValuePair().parse(item.content, "\\|\\|\\|");
			 fileNameView.setText(keyValuePair.first);
		 }
	}
	 
	//绑定文件类型图标；
     public void bindFileIcon(String fileName) {
    	int resource=DrawableResources.post_ico_sel_unknown_img;
		// bindItem passes the whole content string, not only the name, so the type checks also see
		// any text after the separator.
		FileType fileType = detectFileType(fileName)
		 ;switch (fileType) {
		case AndroidApp:
			resource=DrawableResources.post_ico_sel_apk_img;
			break;
		case CompressFile:
			resource=DrawableResources.post_ico_sel_rar_img;
			break;
		case Music:
			resource=DrawableResources.post_ico_sel_music_img;
			break;
		case Picture:
			resource=DrawableResources.post_ico_sel_picture_img;
			break;
		case Video:
			resource=DrawableResources.post_ico_sel_video_img;
			break;
		default:
			resource=DrawableResources.post_ico_sel_unknown_img;
			break;
		}
		// Unknown types still set an image, so a recycled row never keeps the previous row's icon.
		this.fileTypeIcon.setImageResource(resource);

  }
	
	@Override
	public void onClick(View v) {
	}

	@Override
	public ImageView getPhotoView() {
		return photoView;
	}
	

	public Activity getmActivity() {
		return activity;
	}

	@Override
	public void setmActivity(Activity activity) {
		this.activity = activity;
	}

	public int getmUserId() {
		return userId;
	}

	/**
	 * Must be called before bindItem, because bindNick reads userId during binding.
	 */
	@Override
	public void setmUserId(int userId) {
		this.userId = userId;
	}

	/**
	 * 文档类型标记
	 *
	 */
	public enum FileType {
		/**
		 * Android 应用类型
		 */
		AndroidApp, 
		/**
		 * 音频类型
		 */
		Music, 
		/**
		 * 图片类型
		 */
		Picture, 
		/**
		 * 压缩文件类型
		 */
		CompressFile, 
		/**
		 * 视频类型
		 */
		Video, 
		/**
		 * 未知类型，用于未识别的文件
		 */
		Unkown
	}
	
}

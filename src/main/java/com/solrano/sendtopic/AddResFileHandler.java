/*
 * Main-thread dispatcher for the resource picker, switching on msg.what. Code 2 starts a
 * background FileListRefreshRunnable for the current path; that runnable fills allFiles and posts
 * 11, which copies allFiles into currentFiles and refreshes the list, path buttons and empty tip.
 * Code 6 writes the category counts into their labels; 12 and 20 return a category file by index;
 * 61 and 62 add or remove a file, keyed by the string in msg.obj, in the chosen list and update
 * the confirm button's count.
 */
package com.solrano.sendtopic;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.solrano.parts.StringResources;
import com.solrano.sendtopic.bean.CAPP;
import com.solrano.sendtopic.bean.CFileM;
import com.solrano.sendtopic.file.FileItem;

public class AddResFileHandler extends Handler {
	

	final AddResActivity activity;
	public AddResFileHandler(AddResActivity activity) {
		this.activity =activity;
	}

	public void handleMessage(android.os.Message msg) {
		super.handleMessage(msg);
		Log.e("handler", "msg.what："+msg.what);
		if (msg.what == 11) {
			activity.currentFiles.clear();
			activity.currentFiles.addAll(activity.allFiles);
			activity.fileAdapter.notifyDataSetChanged();
			activity.fileListView.setVisibility(View.VISIBLE);
			activity.noResultLayout.setVisibility(View.GONE);
			activity.refreshPathButtons();
			// The no-result tip is shown only when the copied list is empty.
			activity.showTips(activity.currentFiles.size() == 0, StringResources.tips_no_result_file);
			
			Log.e(activity.className, "MSG_REFESH_FILELSIT   size:" + activity.currentFiles.size());
		} else if (msg.what == 2) {
			
			new Thread(new FileListRefreshRunnable(activity, activity.currentPath)).start();
		} else if (msg.what == 6) {
			activity.docText.setText("文档("+activity.docCount+")");
			activity.rarText.setText("压缩包("+activity.zipCount+")");
			activity.apkText.setText("安装包("+activity.apkCount+")");
		}else if (msg.what ==12) {
			System.out.println("picGridView  setOnItemClickListener......pos:"+msg.arg1);
			// An arg1 below zero means no item was picked, so nothing is returned.
			if(msg.arg1 >-1){
				FileItem file = activity.categoryFiles.get(msg.arg1);
				activity.returnResult(file);
			}
		}else if (msg.what ==9) {
			System.out.println("picGridView  notifyDataSetChanged......");
		}else if (msg.what ==20) {
			System.out.println("listview_category  setOnItemClickListener......");
			// Here the index arrives boxed in msg.obj rather than in arg1.
			FileItem file = activity.categoryFiles.get((Integer)msg.obj);
			activity.returnResult(file);
		}else if(msg.what ==61){
			//添加
			CFileM f = CAPP.uploadfileMap.get((String)msg.obj);
			((AddResActivity)activity).chosenFiles.add(f);
			activity.chosenAdapter.notifyDataSetChanged();
			// The label shows the shared map's size against a fixed 10; with 3 files queued it
			// ends in (3/10).
			String label = "确定\n("+CAPP.uploadfileMap.size()+"/10)";
			activity.confirmButton.setText(label);
			// The gallery strip is shown only when maxSelectCount is exactly 11.
			if(activity.maxSelectCount==11){
				activity.galleryLayout.setVisibility(View.VISIBLE);
			}
		}else if(msg.what ==62){
			//删除
			CFileM f = CAPP.removeUploadList((String)msg.obj);
			((AddResActivity)activity).chosenFiles.remove(f);
			activity.chosenAdapter.notifyDataSetChanged();
			String label = "确定\n("+CAPP.uploadfileMap.size()+"/10)";
			activity.confirmButton.setText(label);
			
		}
	}

}

/*
 * Click handler for a FileListAdapter row. In mode 10 it only posts the row position as message
 * 20. Otherwise it toggles selection. Selecting passes three checks (extension, rank and upload
 * count), then shows the check mark, adds a CFileM record through CAPP.addUploadList and posts
 * message 61 with the path. Deselecting hides the mark and posts message 62.
 */
package com.solrano.sendtopic.adapter;

import android.view.View;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.StringResources;
import com.solrano.sendtopic.bean.CAPP;
import com.solrano.sendtopic.bean.CFileM;
import com.solrano.sendtopic.bean.Constant;
import com.solrano.sendtopic.face.FileUtils;
import com.solrano.sendtopic.file.FileItem;

class FileItemClickListener implements View.OnClickListener {
    final FileListAdapter adapter;
    private final int position;
    private final FileItem file;
    private final FileItemHolder holder;
    
    FileItemClickListener(FileListAdapter adapter, int position, FileItem file, FileItemHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.file = file;
        this.holder = holder;
    }
    
    @Override
    public void onClick(View v) {
        if(adapter.mode == 10){
            
            adapter.handler.obtainMessage(20, position).sendToTarget();
            
        }else{
            if(!file.checked){
            	
            	
            	String file_tag = FileUtils.getFileExtension(file.path);
            	// The extension is lower-cased before Constant.canUpload decides whether it
            	// passes.
            	if(!Constant.canUpload(file_tag.toLowerCase())) {
            		ToastUtils.showToast(adapter.activity, StringResources.tips_cannot_upload);
            		return;
            	}
            	
            	// Applies only when rankCent is 1 to 299; the default -1 skips it. For example,
            	// rankCent 150 with a .zip file is refused, while rankCent 300 is allowed.
            	if (adapter.rankCent > 0 && adapter.rankCent < 300 && ("apk".equalsIgnoreCase(file_tag) || "jar".equalsIgnoreCase(file_tag)||"sis".equalsIgnoreCase(file_tag)||
            			"sisx".equalsIgnoreCase(file_tag)||"zip".equalsIgnoreCase(file_tag)||"rar".equalsIgnoreCase(file_tag))){
            		 ToastUtils.showToast(adapter.activity, StringResources.tips_cannot_upload_apk_300);
            		return;
            		
            	}
        
            	// Refuses once the map holds 10 or more entries; with 9 entries this selection
            	// still proceeds.
            	if(CAPP.uploadfileMap.size() > 9){
            		 ToastUtils.showToast(adapter.activity, StringResources.tip_select_pic_num);
            		 return;
            		 
            	}
            	
                holder.checkView.setVisibility(View.VISIBLE);
                file.checked = true;
                CFileM conn = new CFileM();
                conn.prevpath = file.path;
                // checked was just set to true, so check is always 1 here.
                conn.check = file.checked ? 1 : 0;
                conn.filepathandName = file.path;
                conn.dirPath = file.path;
                conn.size = file.size;
                conn.bitmap = file.bitmap;
                
                CAPP.addUploadList(conn);
                adapter.handler.obtainMessage(61, file.path).sendToTarget();
            }else{
                // Deselecting changes no upload list in this class; message 62 with the path is
                // its only report.
                holder.checkView.setVisibility(View.GONE);
                file.checked = false;
                adapter.handler.obtainMessage(62, file.path).sendToTarget();
            }
        }
    }
}

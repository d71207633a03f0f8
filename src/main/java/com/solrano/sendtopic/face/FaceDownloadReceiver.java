/*
 * Updates a FacePanel when a face-pack download reports back, after looking up the face type by
 * the face_name extra. On result_type 1 it extracts the downloaded file and marks the type's
 * status as 2, redrawing the current page if that type is on screen. On any other result it resets
 * the status to 0 and refreshes the download-status view.
 */
package com.solrano.sendtopic.face;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrano.sjgslib.bean.FaceTypeBean;

//表情下载广播接收器
class FaceDownloadReceiver extends BroadcastReceiver{
	
	final FacePanel panel;
	
	public FaceDownloadReceiver(FacePanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			if(intent!=null && intent.getAction().equals("com.solrano.action.sjgs.facedowndload.msg")){
				
				System.out.println("接收到广播......"+intent.getAction());
				
				// result_type defaults to 0, so a broadcast without it is handled as a failed
				// download.
				int result = intent.getIntExtra("result_type", 0);
				String name = intent.getStringExtra("face_name");
				intent.getStringExtra("reult_msg");
				String path = intent.getStringExtra("reult_localpath");
				
				FaceTypeBean typeBean = panel.findFaceType(name);
				
				if(result == 1){
					// Extraction runs even when no matching face type is found; only the status
					// update needs typeBean.
					panel.extractFace(path);
					if(typeBean!=null){
						typeBean.downdload_status = 2;
						if(panel.currentType !=null && name.equals(panel.currentType.name))
						{
							panel.showPage(panel.currentPage);
						}						
					}
				}else{
					if(typeBean!=null){
						typeBean.downdload_status = 0;
						panel.showDownloadStatus();
					}
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}		
}

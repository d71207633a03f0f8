/*
 * Receives the face-info list and prepares each non-null face type with fixed layout numbers, the
 * faces directory and the shared face preferences. It then appends the whole list to the panel's
 * types and shows page 0.
 */
package com.solrano.sendtopic.face;

import com.solrano.sendtopic.task.FaceInfoListener;
import com.solrano.sjgslib.bean.FaceTypeBean;
import com.solrano.sjgslib.pagebean.FaceInfosJsonBean;

/**
 * 表情回调类
 */
class FaceInfoHandler implements FaceInfoListener {
	
	final FacePanel panel ;

	FaceInfoHandler(FacePanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void onFaceInfosLoaded(FaceInfosJsonBean bean) {
		
		try {
			if(bean !=null && bean.faceList!=null && bean.faceList.size() >0){
				for (FaceTypeBean type : bean.faceList) {
					if(type==null) continue;
					// Its return value is unused; the static FacePanel.facesDir is what the next
					// call reads.
					FacePanel.getFacesDir(panel.context);
					type.initLocalParams(2, 3, 5, FacePanel.facesDir, FacePrefs.getPrefs(panel.context));
				}
				panel.faceTypes.addAll(bean.faceList);
			}
			// The type list and first page are rebuilt even when the bean is null or empty.
			panel.initTypeList();
			panel.showPage(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}

/*
 * Callback that receives the face information FaceDownloader loads.
 */
package com.solrano.sendtopic.task;

import com.solrano.sjgslib.pagebean.FaceInfosJsonBean;

public interface FaceInfoListener {
	public void onFaceInfosLoaded(FaceInfosJsonBean faceinfo);
}

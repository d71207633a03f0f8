/*
 * Callback that receives the face chosen in the face list.
 */
package com.solrano.sendtopic.adapter;

import com.solrano.sjgslib.bean.FaceBean;

/**
 * 当选择表情时触发的事件
 * 
 */
public interface FaceSelectListener {
	
	public void onFaceSelected(FaceBean face);

}

/*
 * Callback that receives the position and the type of the chosen face type.
 */
package com.solrano.sendtopic.adapter;

import com.solrano.sjgslib.bean.FaceTypeBean;

/**
 * 选择表情类型时触发的事件
 * 
 */
public interface FaceTypeSelectListener {
	
	public void onFaceTypeSelected(int position, FaceTypeBean type);

}

/*
 * Handles a tap on a face cell: the delete cell sends a delete key to the input field, and any
 * other face is inserted at the cursor unless it would push the text past 4000 characters.
 */
package com.solrano.sendtopic.face;

import android.view.KeyEvent;

import com.solrano.lexunlottery.view.ToastHelper;
import com.solrano.sjgslib.bean.FaceBean;

/**
 * 选择表情监听
 * 
 */
class InsertFaceListener implements
		com.solrano.sendtopic.adapter.FaceSelectListener {

	final FacePanel panel;
	
	InsertFaceListener(FacePanel panel) {
		this.panel=panel;
	}
	
	@Override
	public void onFaceSelected(FaceBean bean) {
		try {
			if (panel.inputText != null && bean != null) {
				if (bean.isDeleteBtn) {
					panel.sendKey(KeyEvent.KEYCODE_DEL);
				} else {
					// 计算剩余的字数
					String currentStr = panel.inputText.getText().toString();
					// The limit leaves room for the flag: a six-character flag allows insertion
					// only while the text is shorter than 3994 characters.
					int len = 4000 - bean.flag.length();
					if (currentStr != null && currentStr.length() >= len) {
						// 如果已经超过了最大的长度，就直接返回，不再添加表情
						ToastHelper
								.showToast(panel.activity, "很抱歉，您的输入超过了最大字数4000");
						return;
					}
				}
				// Reached for normal faces within the limit; for the delete cell insertFace
				// returns early because that bean has no flag.
				panel.insertFace(bean);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}

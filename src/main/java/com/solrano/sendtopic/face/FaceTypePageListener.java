/*
 * Handles a tap on a face category by showing that category's page and moving the highlight in the
 * type adapter to the tapped index, then asking the list to redraw.
 */
package com.solrano.sendtopic.face;

import com.solrano.sendtopic.adapter.FaceTypeSelectListener;
import com.solrano.sjgslib.bean.FaceTypeBean;

/**
 * 页面变动监听
 * 
 */
class FaceTypePageListener implements FaceTypeSelectListener {

	final FacePanel panel;

	FaceTypePageListener(FacePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onFaceTypeSelected(int index, FaceTypeBean bean) {
		try {
			panel.showPage(index);
			if (panel.typeAdapter != null) {
				// The highlight is updated after showPage, so it follows the raw index even when
				// showPage clamps it.
				panel.typeAdapter.setSelectedIndex(index);
				panel.typeAdapter.notifyDataSetChanged();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}

/*
 * Moves the category list's selection to the category after the one shown, wrapping past the end
 * to the first entry.
 */
package com.solrano.sendtopic.face;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {

	final FacePanel panel;

	NextPageClickListener(FacePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		try {
			if (panel.typeList.getAdapter() != null
					&& panel.typeList.getAdapter().getCount() > 0) {
				int count = panel.typeList.getAdapter().getCount();
				int index = panel.currentPage + 1;
				// With three categories and currentPage 2, the index becomes 3 and wraps to 0.
				if (index >= count)
					index = 0;
				// Only the list's selection changes here; showPage is not called directly.
				panel.typeList.setSelection(index);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}

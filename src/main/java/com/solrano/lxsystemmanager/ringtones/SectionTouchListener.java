/*
 * Turns touches on the alphabet index bar into list jumps. The touch height picks a letter, the
 * list moves to that letter's first row, and an overlay shows the letter while the finger is down.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.view.MotionEvent;
import android.view.View;

import com.solrano.parts.DrawableResources;

class SectionTouchListener implements View.OnTouchListener {

	final RingtonesListActivity _self;

	SectionTouchListener(RingtonesListActivity activity) {
		this._self = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		final int SECOTR_COUNT = 26;
		int height = _self.indexBar.getHeight();
		float yPstion = event.getY();
		// 按触摸位置占索引栏高度的比例换算成字母索引
		int value = (int) (yPstion / height / 0.037037037F);
		if (value < 0) {
			value = 0;
		} else if (value > SECOTR_COUNT) {
			value = SECOTR_COUNT;
		}
		String strIndex = String.valueOf(_self.alphabet
				.charAt(value));
		// 得到对应的title位置
		int position = _self.sectionIndexer.getPositionForSection(value);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			_self.indexBar.setBackgroundResource(DrawableResources.a_z_click);
			_self.indexOverlay.setVisibility(View.VISIBLE);
			_self.indexOverlayText.setText(strIndex);
			_self.listView.setSelection(position);
			break;
		case MotionEvent.ACTION_MOVE:
			_self.indexOverlayText.setText(strIndex);
			_self.listView.setSelection(position);
			break;
		// Up, cancel and any other action restore the bar background and hide the overlay. The
		// list stays where the last down or move put it.
		default:
			_self.indexBar.setBackgroundResource(DrawableResources.a_z);
			_self.indexOverlay.setVisibility(View.GONE);
			break;
		}
		return true;
	}
}

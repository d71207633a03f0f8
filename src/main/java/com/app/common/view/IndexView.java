/*
 * Holds the index characters in one string. setIndexChars stores that string and queues a rebuild
 * on the view's message queue, and refresh lays out one equally weighted label per character.
 * Touch handling never looks at the labels: it maps the finger's height to a character position
 * from the string and the view height alone.
 */
package com.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.common.util.LayoutHelper;

/**
 * A vertical bar of index characters (A to Z, say). Touching it reports the character under the
 * finger to the CharEventCallback and its position to the IndexCallback.
 */
public class IndexView extends LinearLayout {
	private String indexChars = "";
	private IndexCallback indexCallback;
	private CharEventCallback charEventCallback;

	public IndexView(Context context) {
		this(context, null);
	}

	public IndexView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setIndexChars(String chars) {
		indexChars = chars == null ? "" : chars;
		post(new IndexViewRefreshTask(this));
	}

	public void setIndexCallback(IndexCallback callback) {
		indexCallback = callback;
	}

	public void setCharEventCallback(CharEventCallback callback) {
		charEventCallback = callback;
	}

	/** Rebuilds one label per index character. */
	public void refresh() {
		removeAllViews();
		for (int i = 0; i < indexChars.length(); i++) {
			TextView label = new TextView(getContext());
			label.setText(String.valueOf(indexChars.charAt(i)));
			label.setGravity(Gravity.CENTER);
			addView(label, LayoutHelper.createLinearLayoutParamsWithWeight(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (indexChars.length() == 0 || getHeight() == 0) {
			return false;
		}
		// Scales y into the string's length: with 26 characters and a height of 520 px, y = 130
		// gives 130 * 26 / 520 = 6.5, which truncates to 6.
		int index = (int) (event.getY() * indexChars.length() / getHeight());
		// A drag that leaves the view gives y below 0 or past the height, and the clamp keeps the
		// index inside the string.
		index = Math.max(0, Math.min(indexChars.length() - 1, index));
		if (charEventCallback != null) {
			charEventCallback.onCharEvent(event.getAction(), indexChars.charAt(index));
		}
		if (indexCallback != null && event.getAction() != MotionEvent.ACTION_UP) {
			indexCallback.onIndexSelected(index);
		}
		return true;
	}
}

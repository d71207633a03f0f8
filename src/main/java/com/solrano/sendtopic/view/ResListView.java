/*
 * Measures its height with an unbounded AT_MOST spec so that every row is laid out.
 */
package com.solrano.sendtopic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that shows all its rows at full height, for use inside a ScrollView.
 */
public class ResListView extends ListView {

	public ResListView(Context context) {
		super(context);
	}

	public ResListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifted right by two because MeasureSpec keeps its mode in the top two bits of the int.
		int expand = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expand);
	}
}

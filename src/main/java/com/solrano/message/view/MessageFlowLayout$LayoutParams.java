/*
 * Per-child layout parameters for MessageFlowLayout: optional margins that override the layout's
 * spacing, a flag that forces a new line, and the x and y offsets that onMeasure stores through
 * setPosition and onLayout reads back.
 */
package com.solrano.message.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.solrano.parts.ResourceIds;

public class MessageFlowLayout$LayoutParams extends ViewGroup.LayoutParams
{
	/**
	 * -1 marks a margin as not given, so the layout's spacing applies instead.
	 */
	private static int UNSET = -1;

	int horizontalMargin = UNSET;
	int verticalMargin = UNSET;
	boolean breakLine = false;
	int positionX;
	int positionY;

	public MessageFlowLayout$LayoutParams(int width, int height)
	{
		super(width, height);
	}
	
	public MessageFlowLayout$LayoutParams(ViewGroup.LayoutParams p)
	{
		super(p);
	}
	
	public MessageFlowLayout$LayoutParams(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initAttributes(context, attrs);
	}
	
	public void setPosition(final int x, final int y)
	{
		positionX = x;
		positionY = y;
	}
	
	private void initAttributes(Context context, AttributeSet attrs)
	{
		TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.FlowLayout_LayoutParams);

		try
		{
			// Styled attribute indices: 0 breakLine, 1 horizontal margin, 2 vertical margin; a
			// margin that is not given stays -1.
			horizontalMargin = a.getDimensionPixelSize(1, UNSET);
			verticalMargin = a.getDimensionPixelSize(2, UNSET);
			breakLine = a.getBoolean(0, false);
		} finally
		{
			a.recycle();
		}
	}
	
	public boolean hasHorizontalMargin()
	{
		return horizontalMargin != UNSET;
	}
	
	public boolean hasVerticalMargin()
	{
		return verticalMargin != UNSET;
	}
}

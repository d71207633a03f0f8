/*
 * A row of clickable children laid out in equal segments of the content width; one item shows as
 * selected by being disabled. onMeasure gets each visible child's width from measureChildSlot.
 * onLayout then centres each child in its segment, or places it at its measured width when
 * fixedWidth is set. GONE children take no segment and are skipped by the index helpers.
 */
package com.solrano.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import com.solrano.common.util.ViewUtils;

public class MenuBar extends ViewGroup
{
	
	private int defaultIndex = -1;
	
	private View selectedView;
	
	private ColorStateList textColor = ColorStateList.valueOf(Color.WHITE);
	
	AdapterView.OnItemClickListener itemClickListener;
	
	public MenuBar(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}
	
	public MenuBar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	/**
	 * FILL_PARENT gets exactly segmentSize/childCount, e.g. 100 of 300 for three children.
	 * WRAP_CONTENT gets at most that share when the width is exact; otherwise it gets at most the
	 * whole width and returns its measured width. An explicit width is measured exactly. The last
	 * two cases set fixedWidth to 1.
	 */
	int measureChildSlot(int widthMode, int segmentSize, int childCount, int height, View child, MenuBar$LayoutParams params)
	{
		int wSize, hSize;
		
		hSize = MeasureSpec.makeMeasureSpec(height,
				params.height == LayoutParams.WRAP_CONTENT
				? MeasureSpec.AT_MOST
				: MeasureSpec.EXACTLY);
		
		if(params.width == LayoutParams.FILL_PARENT)
		{
			wSize = segmentSize / childCount;
			child.measure(
					MeasureSpec.makeMeasureSpec(wSize, MeasureSpec.EXACTLY),
					hSize);
			
			return wSize;
		}
		else if(params.width == LayoutParams.WRAP_CONTENT)
		{
			if(widthMode == MeasureSpec.EXACTLY)
			{
				wSize = segmentSize / childCount;
				child.measure(
						MeasureSpec.makeMeasureSpec(wSize,
								MeasureSpec.AT_MOST),
						hSize);
				
				// The whole share is returned, not the measured width.
				return wSize;
			}
			else
			{
				child.measure(
						MeasureSpec.makeMeasureSpec(segmentSize,
								MeasureSpec.AT_MOST),
						hSize);
				params.fixedWidth = 1;
			}
			
			wSize = child.getMeasuredWidth();
			
			return wSize;
		}
		else
		{
			child.measure(MeasureSpec.makeMeasureSpec(params.width,
					MeasureSpec.EXACTLY), hSize);
			params.fixedWidth = 1;
			wSize = child.getMeasuredWidth();
		}
		
		return wSize;
	}
	
	/**
	 * Counts only non-GONE children; returns -1 for null, for a view that is not a child here, or
	 * for a GONE child.
	 */
	int indexOfVisibleChild(View view)
	{
		if(view != null && view.getParent() == this)
		{
			int index = 0;
			int itemCount = getChildCount();
			View item;
			
			for(int i = 0; i < itemCount; i++)
			{
				item = getChildAt(i);
				
				if(item != null && item.getVisibility() != GONE)
				{
					if(item == view)
					{
						return index;
					}
					else
					{
						index++;
					}
				}
			}
		}
		
		return -1;
	}
	
	View getVisibleChild(int index)
	{
		int i = 0;
		int itemCount = getChildCount();
		View view;
		
		for(int j = 0; j < itemCount; j++)
		{
			view = getChildAt(j);
			
			if(view != null && view.getVisibility() != GONE)
			{
				if(i == index)
				{
					return view;
				}
				else
				{
					i++;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * The colour is read now, so setColor affects only buttons added later. A drawableId of -1
	 * keeps the default background.
	 */
	void addButton(String text, int drawableId, boolean sameWidth)
	{
		Button button = new Button(getContext());
		button.setTextColor(textColor);
		LayoutParams params = ViewUtils.createMenuBarLayoutParams(
				sameWidth ? LayoutParams.FILL_PARENT : LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		
		button.setLayoutParams(params);
		button.setText(text);
		if(drawableId != -1)
		{
			button.setBackgroundResource(drawableId);
		}
		addView(button);
	}
	
	/**
	 * Without append, all children are removed first. Afterwards, defaultIndex is selected again
	 * if one is set.
	 */
	public void setButtons(String[] texts, int drawableId, boolean append, boolean same)
	{
		
		if(!append)
		{
			removeAllViews();
		}
		
		if(!(texts == null || texts.length == 0))
		{
			int i = 0;
			
			for(int max = texts.length; i < max; i++)
			{
				String text = texts[i];
				
				addButton(text, drawableId, same);
			}
			
			if(defaultIndex != -1)
			{
				setClickedView(defaultIndex);
			}
			
		}
	}
	
	/**
	 * The other ViewGroup addView overloads route here, so every child is made clickable and gets
	 * a MenuItemClickListener.
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params)
	{
		super.addView(child, index, params);
		
		if(!child.isClickable())
		{
			child.setClickable(true);
		}
		
		child.setOnClickListener(new MenuItemClickListener(this));
	}
	
	/**
	 * Other params are converted by generateLayoutParams, which keeps only width and height. This
	 * lets onMeasure and onLayout cast to MenuBar$LayoutParams.
	 */
	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p)
	{
		return p instanceof MenuBar$LayoutParams;
	}
	
	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p)
	{
		return new MenuBar$LayoutParams(p);
	}
	
	int getVisibleChildCount()
	{
		int l = 0;
		int childCount = getChildCount();
		View child;
		
		for(int i = 0; i < childCount; i++)
		{
			child = getChildAt(i);
			
			if(child != null && child.getVisibility() != GONE)
			{
				l++;
			}
		}
		
		return l;
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		int visibleCount;
		int height;
		int left;
		int segment;
		int childCount;
		View child;
		int childW;
		int childH;
		MenuBar$LayoutParams lp;
		int top;
		int right;
		int bottom;
		
		// With no visible child nothing is laid out, which also avoids a division by zero for
		// segment.
		visibleCount = getVisibleChildCount();
		
		if(visibleCount == 0)
		{
			return;
		}
		else
		{
			height = getBottom() - getTop() - getPaddingTop() - getPaddingBottom();
			left = getPaddingLeft();
			segment = (getRight() - getLeft() - getPaddingLeft() - getPaddingRight()) / visibleCount;
			childCount = getChildCount();
		}
		
		for(int i = 0; i < childCount; i++)
		{
			child = getChildAt(i);
			
			if(child != null && child.getVisibility() != GONE)
			{
				childW = child.getMeasuredWidth();
				childH = child.getMeasuredHeight();
				lp = (MenuBar$LayoutParams) child.getLayoutParams();
				top = getPaddingTop() + (height - childH) / 2;
				bottom = top + Math.min(childH, height);
				
				// Example: segment 100, child 60. Left moves 20 in, so the child spans 20 to 80,
				// and the step below adds 80 to reach 100. The same halved value is added and then
				// taken back, so rounding never shifts later segments.
				if(lp.fixedWidth == 0)
				{
					// center the child inside its segment
					left += (segment - childW) / 2;
					right = Math.min(segment, childW) + left;
				}
				else
				{
					right = left + childW;
				}
				
				child.layout(left, top, right, bottom);
				
				if(lp.fixedWidth == 0)
				{
					left += segment - (segment - childW) / 2;
				}
				else
				{
					left += childW;
				}
			}
		}
		
	}
	
	/**
	 * Width is the sum of the slot widths; height is the tallest child plus padding. Both go
	 * through resolveSize.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int totalWidth;
		int viewCount;
		int i;
		int childCount;
		View child;
		int childWidth;
		int childHeight;
		totalWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
		childCount = getChildCount();
		viewCount = getVisibleChildCount();
		int usedWidth = 0;
		childHeight = 0;
		
		for(i = 0; i < childCount; i++)
		{
			child = getChildAt(i);
			
			if(child != null && child.getVisibility() != GONE)
			{
				childWidth = measureChildSlot(widthMode, totalWidth, viewCount, heightSize, child, (MenuBar$LayoutParams) child.getLayoutParams());
				usedWidth += childWidth;
				childHeight = Math.max(childHeight, child.getMeasuredHeight());
			}
		}
		
		i = getPaddingTop() + getPaddingBottom() + childHeight;
		setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(i, heightMeasureSpec));
	}
	
	/**
	 * Replaces all buttons with equal-width ones on the default background.
	 */
	public void setAdapter(String[] values)
	{
		setButtons(values, -1, false, true);
	}
	
	/**
	 * Disables the chosen view and re-enables the previous one; an index outside the visible
	 * children is ignored.
	 */
	public void setClickedView(int index)
	{
		if(index >= 0 && index < getVisibleChildCount())
		{
			View view = getVisibleChild(index);
			
			if(view != null)
			{
				if(selectedView != null)
				{
					selectedView.setEnabled(true);
				}
				
				view.setEnabled(false);
				selectedView = view;
			}
		}
	}
	
	public void setClickedView(View view)
	{
		if(view != null && view.getParent() == this)
		{
			if(selectedView != null)
			{
				selectedView.setEnabled(true);
			}
			
			view.setEnabled(false);
			selectedView = view;
		}
	}
	
	public void setColor(int color)
	{
		textColor = ColorStateList.valueOf(color);
	}
	
	public void setColor(ColorStateList colorStateList)
	{
		textColor = colorStateList;
	}
	
	/**
	 * Stored so that setButtons re-applies it; it is applied now only when children are visible.
	 */
	public void setDefaultView(int index)
	{
		defaultIndex = index;
		
		if(getVisibleChildCount() > 0)
		{
			setClickedView(index);
		}
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener)
	{
		itemClickListener = listener;
	}
}

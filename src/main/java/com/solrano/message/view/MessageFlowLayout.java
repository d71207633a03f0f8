/*
 * Arranges children in lines that wrap when the next child would pass the available length or when
 * a child's params request a break. onMeasure does all the placement: it measures each visible
 * child, works out its offset and stores it in the child's params through setPosition. onLayout
 * only applies those stored offsets, so it relies on a measure pass having run first. Orientation
 * 0 fills lines left to right and stacks them downward; any other value swaps the axes.
 */
package com.solrano.message.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.solrano.parts.ResourceIds;

public class MessageFlowLayout extends ViewGroup
{
	private int horizontalSpacing = 0;
	private int verticalSpacing = 0;
	// 0: horizontal, otherwise vertical
	private int orientation = 0;
	private boolean showArrows = false;
	
	public MessageFlowLayout(Context context)
	{
		super(context);
		initAttributes(context, null);
	}

	public MessageFlowLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public MessageFlowLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}
	
	private Paint createPaint(int color)
	{
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setStrokeWidth(2.0f);
		return paint;
	}

	private void initAttributes(Context context, AttributeSet attrs)
	{
		// Attribute indices are positions in the styled array: 0 horizontal spacing, 1 vertical
		// spacing, 2 orientation, 3 showArrows; missing values fall back to 6 px, 6 px, 0 and
		// false.
		TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.FlowLayout);

		try
		{
			horizontalSpacing = a.getDimensionPixelSize(0, 6);
			verticalSpacing = a.getDimensionPixelSize(1, 6);
			orientation = a.getInteger(2, 0);
			showArrows = a.getBoolean(3, false);
		} finally
		{
			// recycle sits in finally so the TypedArray is released even if a read throws.
			a.recycle();
		}
	}
	
	public MessageFlowLayout$LayoutParams createParams(AttributeSet attrs)
	{
		return new MessageFlowLayout$LayoutParams(getContext(), attrs);
	}
	
	protected MessageFlowLayout$LayoutParams createDefaultParams()
	{
		return new MessageFlowLayout$LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}
	
	protected MessageFlowLayout$LayoutParams createParams(ViewGroup.LayoutParams p)
	{
		return new MessageFlowLayout$LayoutParams(p);
	}

	/**
	 * Rejecting other params makes the framework convert them through generateLayoutParams, which
	 * keeps the casts in onMeasure, onLayout and drawArrows valid.
	 */
	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p)
	{
		return p instanceof MessageFlowLayout$LayoutParams;
	}
	
	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime)
	{
		boolean ret = super.drawChild(canvas, child, drawingTime);

		drawArrows(canvas, child);

		return ret;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams()
	{
		return createDefaultParams();
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p)
	{
		return createParams(p);
	}
	
	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs)
	{
		return createParams(attrs);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		final int count = getChildCount();

		for (int i = 0; i < count; i++)
		{
			final View child = getChildAt(i);

			final MessageFlowLayout$LayoutParams lp = (MessageFlowLayout$LayoutParams) child.getLayoutParams();
			// The positions already include padding, added in onMeasure; the size comes from the
			// last measure pass.
			child.layout(lp.positionX, lp.positionY, lp.positionX + child.getMeasuredWidth(), lp.positionY + child
					.getMeasuredHeight());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// The available sizes exclude padding; the left and top padding are added back to each
		// position later.
		int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
		int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		int sizeDimension = 0;

		int elementSize = 0;
		int maxSizeDimension = 0;
		int currentLineLength = 0;
		int currentLineThickness = 0;
		int delta = 0;
		int prevLinesThickness = 0;
		int dimension = 0;
		int linesThickness = 0;

		// sizeMode is the parent's mode along the line direction; when it is UNSPECIFIED, lines
		// wrap only at breakLine.
		int sizeMode = widthMode;

		if (orientation == 0)
		{
			elementSize = widthSize;
		} else
		{
			sizeMode = heightMode;
			elementSize = heightSize;
		}

		final int count = getChildCount();

		for (int i = 0; i < count; ++i)
		{
			View child = getChildAt(i);

			if (child.getVisibility() == GONE)
			{
				continue;
			}

			// EXACTLY is relaxed to AT_MOST so a child may be smaller than the whole area; AT_MOST
			// and UNSPECIFIED pass through unchanged.
			child.measure(MeasureSpec.makeMeasureSpec(widthSize, (widthMode == MeasureSpec.EXACTLY) ? MeasureSpec.AT_MOST
					: widthMode), MeasureSpec.makeMeasureSpec(heightSize, (heightMode == MeasureSpec.EXACTLY) ? MeasureSpec.AT_MOST
					: heightMode));

			MessageFlowLayout$LayoutParams lp = (MessageFlowLayout$LayoutParams) child.getLayoutParams();

			int horizontalMargin = getHorizontalMargin(lp);
			int verticalMargin = getVerticalMargin(lp);

			if (orientation == 0)
			{
				delta = child.getMeasuredWidth();
				dimension = child.getMeasuredHeight();
			} else
			{
				delta = child.getMeasuredHeight();
				dimension = child.getMeasuredWidth();
				// The swap makes horizontalMargin always mean the gap along a line and
				// verticalMargin the gap between lines.
				int tmp = horizontalMargin;
				horizontalMargin = verticalMargin;
				verticalMargin = tmp;
			}

			// line length up to the end of this child, without its trailing margin
			int lineLength = currentLineLength + delta;
			currentLineLength = lineLength + horizontalMargin;

			// Worked case, horizontal with 100 px available, 6 px spacing and three children 40 px
			// wide: the first ends at 40 (x 0) and the second at 86 (x 46). The third would end at
			// 132, which is over 100, so it starts a new line at x 0. The trailing margin is left
			// out of the test, so a child ending exactly at 100 still fits.
			if (lp.breakLine || ((sizeMode != MeasureSpec.UNSPECIFIED) && (lineLength > elementSize)))
			{
				// The finished line adds the largest cross size plus margin among its children; a
				// break on the very first child adds 0.
				prevLinesThickness += maxSizeDimension;

				lineLength = delta;
				currentLineLength = delta + horizontalMargin;

				currentLineThickness = 0;
				maxSizeDimension = 0;

			}

			maxSizeDimension = Math.max(maxSizeDimension, dimension + verticalMargin);

			// currentLineThickness leaves the margin out, so the last line adds no trailing gap to
			// the total cross size.
			currentLineThickness = Math.max(currentLineThickness, dimension);

			int x = 0;
			int y = 0;

			if (orientation == 0)
			{
				x = lineLength - delta;
				y = prevLinesThickness;

				x += getPaddingLeft();
				y += getPaddingTop();

			} else
			{
				x = prevLinesThickness;
				y = lineLength - delta;

				x += getPaddingLeft();
				y += getPaddingTop();
			}

			lp.setPosition(x, y);

			// linesThickness tracks the longest line length, trailing margin excluded.
			// sizeDimension tracks the cross extent through the current line. Their final values
			// give the content size.
			linesThickness = Math.max(linesThickness, lineLength);
			sizeDimension = prevLinesThickness + currentLineThickness;
		}

		if (orientation == 0)
		{
			widthSize = linesThickness;
			heightSize = sizeDimension;
		} else
		{
			heightSize = linesThickness;
			widthSize = sizeDimension;
		}

		// resolveSize reconciles the content size plus padding with the parent's spec, for example
		// capping it under AT_MOST or replacing it under EXACTLY.
		setMeasuredDimension(resolveSize(widthSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(heightSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	/**
	 * A child's own margin overrides the layout-wide spacing when it is anything other than -1.
	 */
	private int getHorizontalMargin(MessageFlowLayout$LayoutParams lp)
	{
		return lp.hasHorizontalMargin() ? lp.horizontalMargin : horizontalSpacing;
	}

	private int getVerticalMargin(MessageFlowLayout$LayoutParams lp)
	{
		return lp.hasVerticalMargin() ? lp.verticalMargin : verticalSpacing;
	}
	
	/**
	 * Draws the overlay only when showArrows is set. A yellow arrow shows a child's own positive
	 * margin, and a green one shows the layout spacing when the child has none; the arrows start
	 * at the child's right and bottom edges. A red 12 px tick marks a child that forces a line
	 * break. The checks use > 0, so an unset -1 margin falls back to the spacing arrow.
	 */
	private void drawArrows(Canvas canvas, View child)
	{
		if (!showArrows)
		{
			return;
		}

		Paint yellowPaint = createPaint(0xFFFFFF00);
		Paint greenPaint = createPaint(0xFF00FF00);
		Paint redPaint = createPaint(0xFFFF0000);
		MessageFlowLayout$LayoutParams lp = (MessageFlowLayout$LayoutParams) child.getLayoutParams();

		if (lp.horizontalMargin > 0)
		{
			float x = child.getRight();
			float y = child.getTop() + ((float) child.getHeight() / 2);
			canvas.drawLine(x, y, x + lp.horizontalMargin, y, yellowPaint);
			canvas.drawLine(x + lp.horizontalMargin - 4.0f, y - 4.0f, x + lp.horizontalMargin, y, yellowPaint);
			canvas.drawLine(x + lp.horizontalMargin - 4.0f, y + 4.0f, x + lp.horizontalMargin, y, yellowPaint);
		} else if (horizontalSpacing > 0)
		{
			float x = child.getRight();
			float y = child.getTop() + ((float) child.getHeight() / 2);
			canvas.drawLine(x, y, x + horizontalSpacing, y, greenPaint);
			canvas.drawLine(x + horizontalSpacing - 4.0f, y - 4.0f, x + horizontalSpacing, y, greenPaint);
			canvas.drawLine(x + horizontalSpacing - 4.0f, y + 4.0f, x + horizontalSpacing, y, greenPaint);
		}

		if (lp.verticalMargin > 0)
		{
			float x = child.getLeft() + ((float) child.getWidth() / 2);
			float y = child.getBottom();
			canvas.drawLine(x, y, x, y + lp.verticalMargin, yellowPaint);
			canvas.drawLine(x - 4.0f, y + lp.verticalMargin - 4.0f, x, y + lp.verticalMargin, yellowPaint);
			canvas.drawLine(x + 4.0f, y + lp.verticalMargin - 4.0f, x, y + lp.verticalMargin, yellowPaint);
		} else if (verticalSpacing > 0)
		{
			float x = child.getLeft() + ((float) child.getWidth() / 2);
			float y = child.getBottom();
			canvas.drawLine(x, y, x, y + verticalSpacing, greenPaint);
			canvas.drawLine(x - 4.0f, y + verticalSpacing - 4.0f, x, y + verticalSpacing, greenPaint);
			canvas.drawLine(x + 4.0f, y + verticalSpacing - 4.0f, x, y + verticalSpacing, greenPaint);
		}

		if (lp.breakLine)
		{
			if (orientation == 0)
			{
				float x = child.getLeft();
				float y = child.getTop() + ((float) child.getHeight() / 2);
				canvas.drawLine(x, y - 6.0f, x, y + 6.0f, redPaint);
			} else
			{
				float x = child.getLeft() + ((float) child.getWidth() / 2);
				float y = child.getTop();
				canvas.drawLine(x - 6.0f, y, x + 6.0f, y, redPaint);
			}
		}
	}
}

/*
 * A horizontal menu strip that lays out its visible children in one row and marks one of them as
 * selected by disabling it. onMeasure asks measureChild for each visible child's width share and
 * sums them into the strip's width; measureChild also flags children with a fixed width, which
 * onLayout then packs at their measured size while the rest are centred in equal slots. Buttons
 * built from a string array through setItems get the current text colour, and every child added
 * gets the click listener from addView. Gone children are skipped by measurement, layout and all
 * index lookups.
 */
package com.app.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import com.app.common.util.LayoutHelper;

public class MenuBar extends ViewGroup {
	/**
	 * Carries fixedWidth: 0 means the child is centred in an equal slot, 1 means it keeps its
	 * measured width.
	 */
	public static class LayoutParams extends MarginLayoutParams {
		int fixedWidth = 0;

		public LayoutParams(int width, int height) {
			super(width, height);
		}

		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
		}

		/**
		 * Only width and height are copied, so margins of converted params are dropped.
		 */
		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source.width, source.height);
		}
	}

	AdapterView.OnItemClickListener onItemClickListener;
	private ColorStateList textColor;
	private int defaultIndex;
	private View selectedView;

	public MenuBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MenuBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		defaultIndex = -1;
		// -1 as a colour int is opaque white, used by buttons created later.
		textColor = ColorStateList.valueOf(-1);
	}

	/**
	 * Returns the width this child contributes to the strip. MATCH_PARENT gets exactly
	 * width/childCount; WRAP_CONTENT under an exact parent width is capped at that share and still
	 * reports the whole share; WRAP_CONTENT otherwise may use the whole width and is marked fixed;
	 * an explicit width is exact and marked fixed. Height is exact unless the child wraps its
	 * height.
	 */
	int measureChild(int widthMode, int width, int childCount,
			int heightRestriction, View child, LayoutParams lp) {
		int childHeightSpec = MeasureSpec.makeMeasureSpec(heightRestriction,
				lp.height == LayoutParams.WRAP_CONTENT ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY);
		if (lp.width == LayoutParams.MATCH_PARENT) {
			int spec = MeasureSpec.makeMeasureSpec(width / childCount,
					MeasureSpec.EXACTLY);
			child.measure(spec, childHeightSpec);
		} else if (lp.width == LayoutParams.WRAP_CONTENT) {
			if (widthMode == MeasureSpec.EXACTLY) {
				int spec = MeasureSpec.makeMeasureSpec(width / childCount,
						MeasureSpec.AT_MOST);
				child.measure(spec, childHeightSpec);
				return width / childCount;
			} else {
				int spec = MeasureSpec.makeMeasureSpec(width,
						MeasureSpec.AT_MOST);
				child.measure(spec, childHeightSpec);
				lp.fixedWidth = 1;
			}
			return child.getMeasuredWidth();
		} else {
			int spec = MeasureSpec.makeMeasureSpec(lp.width,
					MeasureSpec.EXACTLY);
			child.measure(spec, childHeightSpec);
			lp.fixedWidth = 1;
			return child.getMeasuredWidth();
		}
		return width / childCount;
	}

	/**
	 * Position among visible children only, or -1 when v is null, belongs to another parent or is
	 * gone.
	 */
	int indexOfVisibleChild(View v) {
		if ((v == null) || (v.getParent() != this)) {
			return -1;
		}
		int index = 0;
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if ((child != null) && (child.getVisibility() != View.GONE)) {
				if (child == v) {
					return index;
				}
				index++;
			}
		}
		return -1;
	}

	View getVisibleChild(int index) {
		int i = 0;
		int count = getChildCount();
		for (int j = 0; j < count; j++) {
			View v = getChildAt(j);
			if ((v != null) && (v.getVisibility() != View.GONE)) {
				if (i == index)
					return v;
				i++;
			}
		}
		return null;
	}

	/**
	 * The text colour is read now, so a later setColor affects only buttons added afterwards; -1
	 * for paddingResId keeps the default button background.
	 */
	void addButton(String text, int paddingResId, boolean fill) {
		Button b = new Button(getContext());
		b.setTextColor(textColor);
		b.setLayoutParams(LayoutHelper.createMenuBarLayoutParams(fill ? LayoutParams.MATCH_PARENT
				: LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		b.setText(text);
		if (paddingResId != -1) {
			b.setBackgroundResource(paddingResId);
		}
		addView(b);
	}

	/**
	 * newItem true appends to the existing buttons, false replaces them; a null or empty array
	 * still clears in the replace case. The stored default index is reapplied after the buttons
	 * are built.
	 */
	public void setItems(String[] textArray, int paddingResId, boolean newItem,
			boolean fill) {
		if (!newItem) {
			removeAllViews();
		}
		if ((textArray == null) || (textArray.length == 0)) {
			return;
		}
		for (String text : textArray) {
			addButton(text, paddingResId, fill);
		}
		if (defaultIndex != -1) {
			setClickedView(defaultIndex);
		}
	}

	/**
	 * The other addView overloads of ViewGroup end up here, so each child, buttons included,
	 * becomes clickable and gets its own MenuBarClickListener.
	 */
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		if (!child.isClickable()) {
			child.setClickable(true);
		}
		child.setOnClickListener(new MenuBarClickListener(this));
	}

	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	/**
	 * Params of another type are converted, so every child ends up with MenuBar.LayoutParams,
	 * which onLayout and onMeasure cast to.
	 */
	protected ViewGroup.LayoutParams generateLayoutParams(
			ViewGroup.LayoutParams p) {
		return new LayoutParams(p);
	}

	int getVisibleChildCount() {
		int i = 0;
		int count = getChildCount();
		for (int j = 0; j < count; j++) {
			View child = getChildAt(j);
			if ((child != null) && (child.getVisibility() != View.GONE)) {
				i++;
			}
		}
		return i;
	}

	/**
	 * Each child is centred vertically in the padded height, its bottom capped at that height.
	 * Example: 300 pixels of width and 3 visible children give 100-pixel slots; a non-fixed child
	 * 60 wide starts 20 into its slot and dx then advances 80 more, a full 100 in total, while a
	 * fixed child simply advances dx by its own width.
	 */
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int visCount = getVisibleChildCount();
		if (visCount == 0) {
			return;
		}
		int count = getChildCount();

		int height = getBottom() - getTop();
		int childArea = height - getPaddingTop() - getPaddingBottom();
		int paddingLeft = getPaddingLeft();
		int paddingTop = getPaddingTop();
		int paddingBottom = getPaddingBottom();
		int center = height - paddingBottom;
		int width = getRight() - getLeft() - paddingLeft - getPaddingRight();
		int averageWidth = width / visCount;
		int dx = paddingLeft;

		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if ((child != null) && (child.getVisibility() != View.GONE)) {
				int cw = child.getMeasuredWidth();
				int ch = child.getMeasuredHeight();
				LayoutParams lp = (LayoutParams) child.getLayoutParams();
				int top = paddingTop + (childArea - ch) / 2;
				int bottom = top + Math.min(ch, childArea);
				int right;
				if (lp.fixedWidth == 0) {
					int paddingAdd = (averageWidth - cw) / 2;
					dx += paddingAdd;
					right = dx + Math.min(averageWidth, cw);
				} else {
					right = dx + cw;
				}
				child.layout(dx, top, right, bottom);
				if (lp.fixedWidth == 0) {
					dx += averageWidth - (averageWidth - cw) / 2;
				} else {
					dx += cw;
				}
			}
		}
	}

	/**
	 * The strip's width is the sum of the children's contributions and its height the tallest
	 * visible child plus padding, each resolved against the parent's spec.
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()
				- getPaddingRight();
		int mode = MeasureSpec.getMode(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop()
				- getPaddingBottom();

		int count = getChildCount();
		int visCount = getVisibleChildCount();
		int childHeight = 0;
		int turns = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if ((child != null) && (child.getVisibility() != View.GONE)) {
				turns += measureChild(mode, width, visCount, height, child,
						(LayoutParams) child.getLayoutParams());
				childHeight = Math.max(childHeight, child.getMeasuredHeight());
			}
		}

		int totalHeight = getPaddingTop() + getPaddingBottom() + childHeight;
		setMeasuredDimension(resolveSize(turns, widthMeasureSpec),
				resolveSize(totalHeight, heightMeasureSpec));
	}

	public void setAdapter(String[] dataSource) {
		setItems(dataSource, -1, false, true);
	}

	/**
	 * The index counts visible children only; out-of-range values are ignored. The previously
	 * selected view is re-enabled and the new one disabled, which is how selection is shown.
	 */
	public void setClickedView(int index) {
		if ((index < 0) || (index >= getVisibleChildCount())) {
			return;
		}
		View clickView = getVisibleChild(index);

		if (clickView != null) {
			if (selectedView != null) {
				selectedView.setEnabled(true);
			}
			clickView.setEnabled(false);
			selectedView = clickView;
		}
	}

	public void setClickedView(View v) {
		if ((v == null) || (v.getParent() != this)) {
			return;
		}
		if (selectedView != null) {
			selectedView.setEnabled(true);
		}
		v.setEnabled(false);
		selectedView = v;
	}

	public void setColor(int color) {
		textColor = ColorStateList.valueOf(color);
	}

	public void setColor(ColorStateList color) {
		textColor = color;
	}

	/**
	 * Stored so setItems can restore it; applied at once only if there are visible children.
	 */
	public void setDefaultView(int index) {
		defaultIndex = index;
		if (getVisibleChildCount() > 0)
			setClickedView(index);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
}

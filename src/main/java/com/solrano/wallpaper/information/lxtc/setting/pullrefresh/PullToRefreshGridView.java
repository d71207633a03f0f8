/*
 * A pull-to-refresh container whose refreshable view is an InnerGridView with equal padding on all
 * sides, built in createRefreshableView. Most public methods forward grid settings (adapter,
 * columns, spacing, selector, click listener, fading edge) to that inner grid by casting
 * getRefreshableView. Those casts hold only because createRefreshableView returns an
 * InnerGridView. initEmptyView installs a hidden transparent ImageView as the empty view on both
 * this container and the grid. The header text setters require getHeaderView to return a TextView,
 * or the cast throws.
 */
package com.solrano.wallpaper.information.lxtc.setting.pullrefresh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.app.common.util.LayoutHelper;

public class PullToRefreshGridView extends PullToRefreshAdapterViewBase {
	
	public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	@Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {

        // Whatever this returns is what getRefreshableView later yields, so it must stay an
        // InnerGridView for the casts below.
        return createGridView(context, attrs);
        
    }
	
	@Override
	public void smoothScrollRefreshableViewBy(int scrollBy) {
		// AbsListView.smoothScrollBy exists only from API level 8, so on older versions this call
		// does nothing. The 10 ms duration makes the scroll nearly immediate.
		if (Build.VERSION.SDK_INT > 7) {
	        ((InnerGridView) getRefreshableView()).smoothScrollBy(scrollBy, 10);
		}
    }
	
	@Override
	protected View createEmptyView(Context context, AttributeSet attrs) {
		TextView gzEmpty = new TextView(context);
		// Text size is 50 sp, set in scaled pixels so it follows the user's font scale.
		gzEmpty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
		int padding = (int) LayoutHelper.dpToPx(context, 10f);
		// Top padding is one fortieth of the screen height in pixels; for example, a 1920 px tall
		// screen gives 48 px.
		int pading_top = context.getResources().getDisplayMetrics().heightPixels / 40;
		gzEmpty.setPadding(padding, pading_top, padding, 0);
		return gzEmpty;
	}
	
	protected final GridView createGridView(Context context, AttributeSet attrs) {
        final GridView gv;
        // Uses the value LayoutHelper.dpToPx returns for 10 dp, truncated to int, on all four
        // sides of the grid.
        int padding = (int) LayoutHelper.dpToPx(context, 10f);
        gv = new InnerGridView(this, context, attrs);
        gv.setPadding(padding, padding, padding, padding);
        return gv;
    }

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// Returns the inner grid's context menu info rather than this container's own.
		return ((InnerGridView) getRefreshableView()).getContextMenuInfo();
	}

	public int getFirstVisiblePosition() {
		return ((InnerGridView) getRefreshableView()).getFirstVisiblePosition();
	}

	public int getLastVisiblePosition() {
		return ((InnerGridView) getRefreshableView()).getLastVisiblePosition();
	}
	
	@Override
    protected void initEmptyView() {
		// The base setup runs first. The ImageView built next is then passed both to this
		// container's setEmptyView and to the grid's own, so InnerGridView.setVisibility finds it
		// through getEmptyView.
		super.initEmptyView();
		ImageView emptyView = new ImageView(getContext());
		emptyView.setBackgroundResource(0);
		emptyView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// It starts GONE with no background and a transparent drawable, so it shows nothing until
		// made visible.
		emptyView.setVisibility(View.GONE);
		emptyView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
		setEmptyView(emptyView);
		((GridView) getRefreshableView()).setEmptyView(emptyView);
	}

	/**
	 * InnerGridView.setVisibility checks for this adapter when deciding whether a GONE request
	 * hides only the empty view.
	 */
	public void setAdapter(ListAdapter adapter) {
		((InnerGridView) getRefreshableView()).setAdapter(adapter);
	}

	public void setColumnWidth(int columnWidth) {
		((InnerGridView) getRefreshableView()).setColumnWidth(columnWidth);
	}

	/**
	 * Applies to the inner grid rather than to this container.
	 */
	@Override
	public void setFadingEdgeLength(int length) {
		((InnerGridView) getRefreshableView()).setFadingEdgeLength(length);
	}

	/**
	 * Throws ClassCastException unless the header view is a TextView; the same holds for the
	 * colour setter below.
	 */
	public void setHeaderViewText(CharSequence text) {
		((TextView)getHeaderView()).setText(text);
	}

	public void setHeaderViewTextColor(int color) {
		((TextView)getHeaderView()).setTextColor(color);
	}

	public void setHorizontalSpacing(int horizontalSpacing) {
		((InnerGridView) getRefreshableView())
				.setHorizontalSpacing(horizontalSpacing);
	}


	public void setNumColumns(int n) {
		((InnerGridView) getRefreshableView()).setNumColumns(n);
	}

	public void setOnItemClickListener(
			AdapterView.OnItemClickListener onItemClickListener) {
		((InnerGridView) getRefreshableView())
				.setOnItemClickListener(onItemClickListener);
	}

	public void setSelector(Drawable drawable) {
		((InnerGridView) getRefreshableView()).setSelector(drawable);
	}

	public void setStretchMode(int stretchMode) {
		((InnerGridView) getRefreshableView()).setStretchMode(stretchMode);
	}

	public void setVerticalSpacing(int verticalSpacing) {
		((InnerGridView) getRefreshableView())
				.setVerticalSpacing(verticalSpacing);
	}

}

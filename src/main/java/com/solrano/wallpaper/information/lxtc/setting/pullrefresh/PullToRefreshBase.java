/*
 * Hosts a subclass-made view under a text header in a vertical LinearLayout, with the header
 * hidden by a negative top padding equal to its height. The two touch methods share
 * initialMotionY, lastMotionY and isBeingDragged. onInterceptTouchEvent takes the gesture once
 * isReadyForPull holds and the finger has moved down past the touch slop, and onTouchEvent then
 * scrolls the layout by half the pull. state moves through PULL_TO_REFRESH, RELEASE_TO_REFRESH and
 * REFRESHING, and the owner must call onRefreshComplete to leave REFRESHING, since until then
 * every touch is swallowed.
 */
package com.solrano.wallpaper.information.lxtc.setting.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A refreshable view under a hidden text header. Pulling down while the view is at its top shows
 * the header; released past the header's height it runs the pull action until
 * onRefreshComplete, otherwise the header slides back.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	static final int PULL_TO_REFRESH = 0;
	static final int RELEASE_TO_REFRESH = 1;
	static final int REFRESHING = 2;

	private final TextView headerView;
	private final T refreshableView;
	/**
	 * Package-visible so the list subclass can place its empty view over the refreshable view in
	 * the same frame.
	 */
	final FrameLayout refreshableViewWrapper;
	private final int touchSlop;
	/**
	 * Measured once in the constructor; it is both the hidden offset and the pull distance needed
	 * to reach RELEASE_TO_REFRESH.
	 */
	private int headerHeight;
	private int state = PULL_TO_REFRESH;
	private float initialMotionY;
	private float lastMotionY;
	private boolean isBeingDragged;
	private PullAction pullAction;
	private HeaderScroller currentScroller;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		headerView.setPadding(0, padding, 0, padding);
		addView(headerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// createRefreshableView is an abstract call made during construction, so the subclass's
		// own fields are not yet initialized when it runs.
		refreshableView = createRefreshableView(context, attrs);
		refreshableViewWrapper = new FrameLayout(context);
		refreshableViewWrapper.addView(refreshableView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Height 0 with weight 1 gives the wrapper all the space left under the header.
		addView(refreshableViewWrapper, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));

		// the header sits above the top edge until pulled
		headerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		// Measuring with UNSPECIFIED specs gives the header's natural height before any layout
		// pass, which the negative top padding needs; scrolling to -headerHeight later shows the
		// header completely.
		headerHeight = headerView.getMeasuredHeight();
		setPadding(getPaddingLeft(), -headerHeight, getPaddingRight(), getPaddingBottom());
		updateHeader();
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Whether the refreshable view is scrolled to its top, so that a pull may start. */
	protected abstract boolean isReadyForPull();

	public abstract void smoothScrollRefreshableViewBy(int scrollBy);

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final View getHeaderView() {
		return headerView;
	}

	public void setPullAction(PullAction pullAction) {
		this.pullAction = pullAction;
	}

	public final boolean isRefreshing() {
		return state == REFRESHING;
	}

	public final void onRefreshComplete() {
		// In PULL_TO_REFRESH nothing happens; otherwise the header text resets and the layout
		// slides back to 0, hiding the header.
		if (state != PULL_TO_REFRESH) {
			state = PULL_TO_REFRESH;
			updateHeader();
			smoothScrollTo(0);
		}
	}

	protected final void setHeaderScroll(int y) {
		// A negative y reveals the header, because the header sits in the space opened by the
		// negative top padding.
		scrollTo(0, y);
	}

	protected final void smoothScrollTo(int y) {
		// Any running HeaderScroller is stopped first, so only one animation drives the scroll;
		// none is started when the layout is already at y.
		if (currentScroller != null) {
			currentScroller.stop();
		}
		if (getScrollY() != y) {
			currentScroller = new HeaderScroller(this, getScrollY(), y);
			post(currentScroller);
		}
	}

	private void updateHeader() {
		if (state == REFRESHING) {
			headerView.setText("正在刷新...");
		} else if (state == RELEASE_TO_REFRESH) {
			headerView.setText("松开即可刷新");
		} else {
			headerView.setText("下拉可以刷新");
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// While refreshing, every touch is intercepted and then consumed by onTouchEvent, so the
		// child can be neither scrolled nor tapped until onRefreshComplete.
		if (state == REFRESHING) {
			return true;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				isBeingDragged = false;
				initialMotionY = lastMotionY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// Only a downward move larger than touchSlop, made while the view is at its top,
				// starts a drag; upward moves, and moves while the list is scrolled, go to the
				// child.
				if (isReadyForPull() && event.getY() - lastMotionY > touchSlop) {
					lastMotionY = event.getY();
					isBeingDragged = true;
				}
				break;
			// UP and CANCEL end any drag, so the next gesture starts clean.
			default:
				isBeingDragged = false;
				break;
		}
		return isBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (state == REFRESHING) {
			return true;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Returning false on DOWN when not at the top means this view receives no further
				// events from that gesture.
				if (!isReadyForPull()) {
					return false;
				}
				initialMotionY = lastMotionY = event.getY();
				return true;
			case MotionEvent.ACTION_MOVE:
				if (!isBeingDragged) {
					// A drag can also begin here when the child did not take the gesture, using
					// the same slop test as onInterceptTouchEvent.
					if (!isReadyForPull() || event.getY() - lastMotionY <= touchSlop) {
						return false;
					}
					isBeingDragged = true;
				}
				lastMotionY = event.getY();
				// the header follows the finger at half speed
				int pull = Math.round(Math.min(initialMotionY - lastMotionY, 0) / 2);
				// Example: DOWN at y 100 with the finger now at y 300 gives min(-200, 0) / 2 =
				// -100, so the layout scrolls to -100; moving above the start point clamps to 0,
				// so the view never scrolls the other way.
				setHeaderScroll(pull);
				// With headerHeight 80, the pull of -100 above is past the header, so the state
				// becomes RELEASE_TO_REFRESH; the text changes only when the state flips.
				int newState = -pull >= headerHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
				if (newState != state) {
					state = newState;
					updateHeader();
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (!isBeingDragged) {
					return false;
				}
				isBeingDragged = false;
				// Without a PullAction a full pull just slides back; with one, the header stays
				// shown at -headerHeight while the action runs.
				if (state == RELEASE_TO_REFRESH && pullAction != null) {
					state = REFRESHING;
					updateHeader();
					smoothScrollTo(-headerHeight);
					// Runs on the thread delivering touch events, right after the scroll to
					// -headerHeight is queued; the state stays REFRESHING until onRefreshComplete.
					pullAction.execute();
				} else {
					state = PULL_TO_REFRESH;
					updateHeader();
					smoothScrollTo(0);
				}
				return true;
		}
		return false;
	}
}

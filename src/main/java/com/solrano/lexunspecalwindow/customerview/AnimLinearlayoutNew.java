/*
 * Lets the user drag the parent view sideways to dismiss it, and also plays a one-shot slide-out
 * animation on a quick rightward swipe. onLayout captures the parent as contentView and this
 * view's width. onInterceptTouchEvent claims a gesture once the finger moves horizontally beyond
 * the touch slop, and onTouchEvent then scrolls the parent by each move delta. On ACTION_UP a
 * settle scroll goes to the Scroller, which computeScroll steps frame by frame. When a scroll
 * toward the hidden side ends, pendingFinish routes to the OnSlidingFinishListener, or without one
 * the parent scrolls back to its start.
 */
package com.solrano.lexunspecalwindow.customerview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.solrano.parts.AnimResources;

@SuppressLint("NewApi")
public class AnimLinearlayoutNew extends LinearLayout {

	float downX, downY, upX, upY;
	private Animation slideAnimation;
	private float minSwipeDistance = 0;
	private float maxVerticalOffset = 0;
	Activity activity;
	private final int fixedWidth = 100, fixedHeight = 100;

	public AnimLinearlayoutNew(Context context) {
		this(context, null);
	}

	public AnimLinearlayoutNew(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public AnimLinearlayoutNew(Context context, AttributeSet attrs,
			int defStyle) {
		this(context, attrs);
	}

	/**
	 * Uses the same 100 dp thresholds as the swipe check, plus the platform touch slop for drag
	 * detection and the Scroller that computeScroll polls.
	 */
	private void init(Context context) {
		try {
			if (context instanceof Activity) {
				activity = (Activity) context;
			}
			final float density = context.getResources().getDisplayMetrics().density;
			minSwipeDistance = fixedWidth * density + 0.5f;
			if (minSwipeDistance < fixedWidth) {
				minSwipeDistance = fixedWidth;
			}
			maxVerticalOffset = fixedHeight * density + 0.5f;
			if (maxVerticalOffset < fixedHeight) {
				maxVerticalOffset = fixedHeight;
			}
			touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
			scroller = new Scroller(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			slideAnimation = AnimationUtils.loadAnimation(context,
					AnimResources.layout_out_from_left);
			slideAnimation
					.setAnimationListener(new SlideAnimationListener(this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 缓慢关闭到隐藏区域
	 */
	private void scrollToHidden() {
		try {
			// While dragged right, scrollX is negative and delta is the distance left to travel.
			// With width 400 and scrollX -250, delta is 150, so the scroll goes from -250 by -149
			// to -399 over 150 ms.
			int delta = contentWidth + contentView.getScrollX();
			// 调用startScroll方法来设置一些滚动的参数，我们在computeScroll()方法中调用scrollTo来滚动item
			scroller.startScroll(contentView.getScrollX(), 0, -delta + 1, 0,
					Math.abs(delta));
			// The redraw makes computeScroll run, which steps the Scroller.
			postInvalidate();
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
	}

	/**
	 * 缓慢滚动到起始位置
	 */
	private void scrollBackToStart() {
		try {
			// Scrolling by -scrollX returns to 0, and the duration in ms equals the distance in
			// pixels: scrollX -120 animates back over 120 ms.
			int delta = contentView.getScrollX();
			// 调用startScroll方法来设置一些滚动的参数，我们在computeScroll()方法中调用scrollTo来滚动item
			scroller.startScroll(contentView.getScrollX(), 0, -delta, 0,
					Math.abs(delta));
			postInvalidate();
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
	}

	/**
	 * Cleared on the first slide-out so repeated swipes do not restart the animation; nothing here
	 * sets it back to true.
	 */
	boolean canSlide = true;

	/**
	 * 开始关闭动画
	 */
	public void startSlideOut() {
		try {
			if (slideAnimation != null && canSlide) {
				canSlide = false;
				startAnimation(slideAnimation);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void computeScroll() {
		// 调用startScroll时scroller.computeScrollOffset()返回true，
		try {
			// computeScrollOffset is true while a startScroll runs, including the frame where it
			// reaches its end. That is when isFinished becomes true and the finish branch can run.
			// Each frame reposts an invalidate to keep frames coming.
			if (scroller.computeScrollOffset()) {
				// 让ContentView滚动到当前scroller，也就是动画关键处的x，y
				contentView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
				postInvalidate();
				// 滚动动画结束的时候调用回调接口
				if (scroller.isFinished() && pendingFinish) {
					if (onSlidingFinishListener != null) {
						onSlidingFinishListener.onSlidingFinish();
					} else {
						// With no listener, the content is animated back. pendingFinish is cleared
						// so this branch does not run again at the end of the return scroll.
						scrollBackToStart();
						pendingFinish = false;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean rs = false;
		if (ev != null) {
			try {
				if (ev.getAction() == MotionEvent.ACTION_DOWN) {
					downX = ev.getX();
					upX = 0;
					downY = ev.getY();
					upY = 0;
				} else if (ev.getAction() == MotionEvent.ACTION_UP) {
					upX = ev.getX();
					upY = ev.getY();
					// This is the same rightward swipe test as the other layouts, in view-local
					// coordinates, while dragging uses raw screen coordinates.
					if (upX > 0
							&& downX > 0
							&& upX - downX > minSwipeDistance
							&& upY > 0
							&& downY > 0
							&& Math.abs(upY - downY) < maxVerticalOffset) { // 向右滑动
						startSlideOut();
					}
				}
				rs = super.dispatchTouchEvent(ev);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return rs;
	}

	private int touchSlop;
	/**
	 * These are raw screen coordinates from the last ACTION_DOWN seen by onInterceptTouchEvent.
	 * lastRawX is then updated on each move so onTouchEvent can compute per-move deltas.
	 */
	private int downRawX, downRawY, lastRawX;
	private ViewGroup contentView;
	/** 滚动辅助类 */
	private Scroller scroller;
	/** 本控件的宽度 */
	private int contentWidth;
	/** 回调接口 */
	private OnSlidingFinishListener onSlidingFinishListener;
	/** 是否正在手动滚动 */
	private boolean isSliding;
	/** 在ACTION_UP之后是否返回当前界面还是执行回调 */
	private boolean pendingFinish;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		try {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 记录起始位置
				lastRawX = downRawX = (int) event.getRawX();
				downRawY = (int) event.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				int moveRawX = (int) event.getRawX();
				int moveRawY = (int) event.getRawY();
				// Intercepts only a mostly horizontal drag: more than the slop horizontally and
				// less than it vertically. Returning true routes the rest of the gesture to this
				// view's onTouchEvent.
				if (Math.abs(moveRawX - downRawX) > touchSlop
						&& Math.abs(moveRawY - downRawY) < touchSlop) { // 手指移动距离大于系统认为的滑动距离才进行拦截，屏幕滚动才执行onTOuchEvent
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
		// 如果没有横向滑动，就是用默认设置，不是捕获点击等事件
		return super.onInterceptTouchEvent(event);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		try {
			super.onLayout(changed, l, t, r, b);
			if (changed) {
				// 父布局作为滚动的内容视图
				contentView = (ViewGroup) getParent();
				contentWidth = getWidth();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				int currentx = (int) event.getRawX();
				// deltaX is positive when the finger moves left. A negative scrollBy value moves
				// the parent's content right.
				int deltaX = lastRawX - currentx;
				lastRawX = currentx;
				if (Math.abs(currentx - downRawX) > touchSlop
						&& Math.abs((int) event.getRawY() - downRawY) < touchSlop) {
					isSliding = true;
				}
				// Content follows the finger only while it is right of the down point, so it
				// cannot be dragged left past its start.
				if (currentx - downRawX >= 0 && isSliding) { // 限制不能向左边移动
					contentView.scrollBy(deltaX, 0);
				}
				System.out.println("----onTouchEvent--deltaX-" + deltaX);
				break;
			case MotionEvent.ACTION_UP:
				isSliding = false;
				// Half the width is the dismissal line. With width 400, a release at scrollX -200
				// or lower slides out, while -199 springs back.
				if (contentView.getScrollX() <= -contentWidth / 2) {
					pendingFinish = true;
					scrollToHidden();
				} else {
					scrollBackToStart();
					pendingFinish = false;
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 设置滑动结束的回调监听
	 */
	public void setOnSildingFinishListener(OnSlidingFinishListener listener) {
		this.onSlidingFinishListener = listener;
	}
}

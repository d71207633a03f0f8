/*
 * ScrollView that reports when scrolling has come to rest. Lifting the finger starts or wakes a
 * ScrollWatcher thread, which polls the scroll position and, once it stops changing, posts
 * onScrollStop to the activity's UI thread. stopNotified keeps the watcher from being woken on
 * every scroll step, and the watcher clears it after each stop. The callback needs both the
 * listener and the activity given to setScrollStopListener.
 */
package com.solrano.phoneacespecial.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class OnScrollScrollView extends ScrollView {
    /**
     * 上次记录的滚动位置
     */
    int lastScrollY;
    /**
     * 是否处于滚动中，停止回调后重置
     */
    boolean stopNotified;
    /**
     * 活动
     */
    Activity activity;
    /**
     * 滚动停止的监听者
     */
    ScrollStopListener stopListener;
    /**
     * 滑动检测者
     */
    ScrollWatcher watcher;
    View.OnTouchListener touchListener = null;

    public OnScrollScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public OnScrollScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnScrollScrollView(Context context) {
        super(context);
    }

    public void setScrollStopListener(ScrollStopListener scrollStopRunnable,
            Activity activity) {
        // 设置新的监听者
        stopListener = scrollStopRunnable;
        this.activity = activity;
    }

    /**
     * 滚动开始时唤醒检测线程
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Only the first scroll change after a stop wakes the watcher; later changes in the same
        // scroll skip it until the watcher resets the flag.
        if (stopNotified) {
            // 已在滚动中
        } else {
        	 stopNotified = true;
        	 if (watcher != null) {
                 watcher.wake();
             }
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The stored listener sees every event, but its return value is ignored, so the ScrollView
        // always handles the event as well.
        if (touchListener != null) {
            touchListener.onTouch(this, ev);
        }
        // 触屏动作结束
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // The watcher compares the live position against this value to decide whether
            // scrolling has stopped.
            lastScrollY = this.getScrollY();
            if (watcher == null) {
                watcher = new ScrollWatcher(this);
            }
            // 上次还未结束,恢复即可
            if (watcher.isAlive()) {
                watcher.wake();
            } else {
                // 首次或已经结束
                watcher.wake();
                // Calling wake before start clears paused, so the new thread begins polling at
                // once instead of waiting.
                watcher.start();
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        // The listener is kept here instead of being registered with View, so it is called only
        // from onTouchEvent above.
        this.touchListener = l;
    }

}

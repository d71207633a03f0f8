/*
 * Image carousel built on ViewPager. setData takes a list of views and wires ImagePagerAdapter for
 * endless paging and PageChangeListener for the dot indicators and selection callbacks. When there
 * are at least two views and a nonzero interval, it also starts a Timer that advances one page per
 * interval. The fields views, curIndex, prevIndex and activity are shared state that those helper
 * classes read and write. setData starts from reset, so calling it again replaces the previous
 * pages, dots and timer.
 */
package com.solrano.phoneacespecial.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;
import java.util.Timer;

/**
 * 图片左右滚动控件
 * 
 */
// 通过极大的页数及从size*100处开始显示实现循环滚动
public class MyImgScroll extends ViewPager {

    /**
     * Set by setData. It is the inflater context for the dots and the scroller's context, and
     * timer ticks are run on its UI thread.
     */
    Activity activity;
    /**
     * 当前的页面列表
     */
    List<View> views;
    /**
     * 自动滚动使用的计时器
     */
    Timer timer;
    /**
     * 页面点击监听者
     */
    PageClickListener pageClickListener;
    /**
     * 自动滚动间隔
     */
    int scrollInterval = 0;
    /**
     * 上一个可见的页面
     */
    int prevIndex = 0;
    /**
     * 当前可见的页面
     */
    int curIndex = 0;
    /**
     * 滑动开始的点
     */
    PointF downPoint = new PointF();
    /**
     * 滑动结束的点
     */
    PointF upPoint = new PointF();

    public MyImgScroll(Context context) {
        super(context);
    }

    public MyImgScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化滚动点,增加页面监听器
     * 
     * @param layout 包含滚动点的容器
     * @param itemRes 滚动点的布局
     * @param id 滚动点的资源id
     * @param resSelected 滚动点被选中的资源id
     * @param resUnselected 滚动点未被选中的资源id
     * 
     */
    private void initIndicators(LinearLayout layout, int itemRes,
            final int id, final int resSelected, final int resUnselected,
            final PageItemListener pageItemListener) {
        // 设置监听器; without a dot layout it still tracks the page and tells the listener
        setOnPageChangeListener(new PageChangeListener(this, layout, id,
                resUnselected, resSelected, pageItemListener));
        // Reached only when there are at least two views, so the loop below adds at least two dots
        // and getChildAt(0) exists.
        if (layout == null) {
            return;
        }
        // 创建点视图
        LayoutInflater inflater = LayoutInflater.from(activity);
        // One dot per view in list order, so dot i matches curIndex i in PageChangeListener.
        for (int i = 0; i < views.size(); i++) {
            layout.addView(inflater.inflate(itemRes, null));
        }
        // 设置第一个默认引索
        layout.getChildAt(0).findViewById(id).setBackgroundResource(resSelected);
    }

    /**
     * 还原控件状态
     */
    public void reset() {
        // The steps run in order inside one try. If any step throws, for example because
        // getAdapter() is null on a pager that has never had an adapter, the timer and index
        // fields below are left unchanged.
        try {
            if (views != null) {
                // views is the same list object that the caller passed to setData, so this empties
                // the caller's list.
                views.clear();
            }
            this.removeAllViews();
            this.getAdapter().notifyDataSetChanged();
            stopAutoScroll();

            // Index 0 matches the first dot, which initIndicators selects on the next setup.
            scrollInterval = 0;
            timer = null;
            prevIndex = 0;
            curIndex = 0;
        } catch (Exception ex) {
        };
    }

    /**
     * 初始化滚动控件数据
     * 
     * @param activity
     * @param data 需要轮转的控件列表
     * @param autoScrollInterval 自动滚动的时间周期
     * @param itemRes 小点排版文件
     * @param id 附加控件Id，例如可以根据当前排版自动设置文字说明
     * @param resSelected 被选中的附加控件显示图
     * @param resUnselected 未被选中的附加控件显示图
     * @param pageItemListener 调用者监听
     */
    public void setData(Activity activity, List<View> data,
            int autoScrollInterval, LinearLayout layout, int itemRes, int id,
            int resSelected, int resUnselected, PageItemListener pageItemListener) {
        // The layout may be null; it is only cleared when present. Any exception aborts the setup
        // silently.
        try {
            // 清除临时数据
            reset();
            if (layout != null) {
                layout.removeAllViews();
            }
            // 初始化参数
            this.activity = activity;
            // Set before initIndicators and setAdapter, because the inflater reads activity and
            // the adapter reads views through this pager.
            this.views = data;
            scrollInterval = autoScrollInterval;

            // 需要轮转2个以上才能发挥轮转效果,否则只显示，不设置滚动
            if (views == null || views.size() <= 1) {
                if (layout != null) {
                    layout.removeAllViews();
                }
            } else {
                // 初始化点
                initIndicators(layout, itemRes, id, resSelected, resUnselected,
                        pageItemListener);
            }
            // 自动展示第一个
            this.setAdapter(new ImagePagerAdapter(this));
            // 设置滑动及自动滑动
            if (autoScrollInterval == 0 || data.size() <= 1) {
                // 只有一个元素或不需要自动滚动
            } else {
                // 设置自动滑动的速度
                FixedSpeedScroller scroller = new FixedSpeedScroller(this,
                        this.activity);
                // Every page change, automatic or swiped, then animates over 700 ms. This is done
                // only when auto-scroll is active.
                scroller.injectScroller(this, 700);
                // 开始定时器初始化数据
                this.startAutoScroll();
                // 触屏动作停止自动停止
                this.setOnTouchListener(new TouchAutoScrollListener(this));
            }
            // Starting at size*100 leaves room to swipe backward and still lands on the first
            // view: 5 views start at item 500, and 500 % 5 = 0.
            if (views.size() > 1) {
                this.setCurrentItem(views.size() * 100);
            } else if (views.size() > 0) {
                if (pageItemListener != null) {
                    pageItemListener.onPageItemSelected(0, views.get(0));
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 停止自动滚动
     */
    public void stopAutoScroll() {
        try {
            // A cancelled Timer cannot be scheduled again, so it is dropped and startAutoScroll
            // builds a new one.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 开启自动滚动
     */
    public void startAutoScroll() {
        try {
            // The first delay and the period both equal scrollInterval: 3000 gives one page every
            // 3 s, starting 3 s from now. A zero interval makes schedule throw, which is
            // swallowed. Any earlier timer is not cancelled here, so it has to be stopped first or
            // both keep ticking.
            timer = new Timer();
            timer.schedule(new AutoScrollTask(this), scrollInterval,
                    scrollInterval);
        } catch (Exception ex) {
        }
    }

    public int getCurIndex() {
        return curIndex;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        // Claims every touch for the pager, so the child page views never receive them; taps are
        // detected in onTouchEvent instead.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        // upPoint is overwritten on every event, so on ACTION_UP it holds the point where the
        // finger lifted.
        upPoint.x = event.getX();
        upPoint.y = event.getY();

        // 触摸时禁止父控件拦截事件

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.x = event.getX();
            downPoint.y = event.getY();
            // Stops enclosing scrolling parents from taking over the gesture while the pager is
            // being touched or dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // A lift within 10 px of the press on both axes counts as a tap, such as down at (100,50)
        // and up at (106,58). That UP is not passed to ViewPager. pageClickListener is called
        // without a null check, so it has to be set beforehand.
        if (event.getAction() == MotionEvent.ACTION_UP
                && Math.abs(downPoint.x - upPoint.x) < 10
                && Math.abs(downPoint.y - upPoint.y) < 10) {
            pageClickListener.onPageClick(curIndex);
            return result;
        } else {
            result = super.onTouchEvent(event);
            return result;
        }
    }

    /**
     * 设置页面被点击是的监听器
     * 
     * @param l
     */
    public void setOnPageClickListener(PageClickListener l) {
        pageClickListener = l;
    }
}

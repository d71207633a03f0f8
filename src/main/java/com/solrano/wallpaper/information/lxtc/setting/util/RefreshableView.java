/*
 * A pull-to-refresh container: a vertical LinearLayout whose child 0 is an inflated header and
 * whose child 1 must be a GridView. On the first changed layout, the header is hidden with a
 * negative top margin equal to its height, and this view becomes the grid's touch listener. While
 * the grid is scrolled to its top, downward drags move the header margin by half the finger
 * distance. The state switches between pull and release depending on whether the header is fully
 * shown. `updateHeaderByState` changes the label and animations only on a state change. Lifting
 * the finger starts `HeaderResetTask` or `HeaderScrollUpTask` according to the state, and
 * `PullRefreshListener` is told about the begin and reset.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.util.Calendar;
import java.util.Date;

// 下拉刷新控件

public class RefreshableView extends LinearLayout implements View.OnTouchListener {

    /**
     * Values for `refreshState`. Touch handling sets only pull and release, `refresh` sets
     * finished, and refreshing is only compared against in this class.
     */
    private static final int STATUS_PULL_TO_REFRESH = 0;
    private static final int STATUS_RELEASE_TO_REFRESH = 1;
    private static final int STATUS_REFRESHING = 2;
    private static final int STATUS_REFRESH_FINISHED = 3;
    PullRefreshListener refreshListener;
    ViewGroup.MarginLayoutParams headerParams;
    View headerView;
    int refreshState = STATUS_REFRESH_FINISHED;
    /**
     * The negative header height, set at the first layout. A top margin of this value hides the
     * header exactly, and 0 shows it fully.
     */
    int hiddenTopMargin;
    private GridView gridView;
    private ImageView progressView;
    private AnimationDrawable progressAnimation;
    private ImageView arrowView;
    private AnimationDrawable arrowAnimation;
    private TextView descriptionView;
    private TextView updatedAtView;
    private SharedPreferences prefs;
    /**
     * The raw screen Y where the current pull began. `onTouch` measures drag distance from it.
     */
    private float startY;
    private boolean laidOut;
    private boolean ableToPull;
    private int touchSlop;
    private int pointerId = -1;
    /**
     * The last state rendered by `updateHeaderByState`, starting at finished because
     * `refreshState` is initialised first. `onTouch` updates it after rendering, so the header is
     * redrawn only on transitions.
     */
    private int prevState = refreshState;

    public RefreshableView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Inflated without a root, then added by index with no params, so it gets LinearLayout's
        // default params. These are margin params, which `onLayout` casts to.
        headerView = LayoutInflater.from(context).inflate(LayoutRes.meitu_pull_to_refresh, null, true);
        progressView = (ImageView) headerView.findViewById(ViewIds.progress_bar);
        progressView.setBackgroundResource(DrawableResources.meitu_begin_refresh_animation_bg);
        // The background must be an animation-list drawable for this cast to hold. The arrow below
        // has the same requirement.
        progressAnimation = (AnimationDrawable) progressView.getBackground();
        arrowView = (ImageView) headerView.findViewById(ViewIds.arrow);
        arrowView.setBackgroundResource(DrawableResources.meitu_refreshing_animation_bg);
        arrowAnimation = (AnimationDrawable) arrowView.getBackground();
        descriptionView = (TextView) headerView.findViewById(ViewIds.description);
        updatedAtView = (TextView) headerView.findViewById(ViewIds.updated_at);
        // Drags shorter than this many pixels are ignored by `onTouch`.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOrientation(LinearLayout.VERTICAL);
        addView(headerView, 0);
    }

    /**
     * Sleeps the calling thread for `msec` milliseconds. An interrupt is printed and ends the
     * sleep early.
     */
    final void pause(int msec) {
        try {
            Thread.sleep(msec);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the state differs from `prevState`. Finished has no branch, so in that
     * state the header is left as it is.
     */
    final void updateHeaderByState() {
        if (prevState != refreshState) {
            if (refreshState == STATUS_PULL_TO_REFRESH) {
                descriptionView.setText(getResources().getString(StringResources.pull_to_refresh_pull_label));
                arrowView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                updateArrowAnimation();
            } else if (refreshState == STATUS_RELEASE_TO_REFRESH) {
                descriptionView.setText(getResources().getString(StringResources.pull_to_refresh_release_label));
                arrowView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                updateArrowAnimation();
            } else if (refreshState == STATUS_REFRESHING) {
                descriptionView.setText(getResources().getString(StringResources.pull_to_refresh_refreshing_label));
                progressView.setVisibility(View.VISIBLE);
                progressAnimation.start();
                arrowView.clearAnimation();
                arrowView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pull uses one animation and release the rotating one. The background is re-read after each
     * `setBackgroundResource` because that call replaces the drawable. In any other state, the
     * last stored animation is restarted.
     */
    private void updateArrowAnimation() {
        if (arrowView != null) {
            arrowView.clearAnimation();
            if (refreshState == STATUS_PULL_TO_REFRESH) {
                arrowView.setBackgroundResource(DrawableResources.meitu_refreshing_animation_bg);
                arrowAnimation = (AnimationDrawable) arrowView.getBackground();
            } else if (refreshState == STATUS_RELEASE_TO_REFRESH) {
                arrowView.setBackgroundResource(DrawableResources.meitu_rotate_refreshing_animation_bg);
                arrowAnimation = (AnimationDrawable) arrowView.getBackground();
            }
            arrowAnimation.start();
        }
    }

    /**
     * Shows a fixed label followed by the current hour, minute and second. The fields are not
     * zero-padded, so 9:05:03 appears as 9:5:3.
     */
    final void updateLastUpdatedText() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        String str = "\u6700\u8fd1\u4e00\u6b21\u66f4\u65b0\uff1a" + hour + ":" + minute + ":" + second;
        updatedAtView.setText(str);
    }

    /**
     * The grid counts as at its top when the first visible position is 0 and that child's top is
     * 0. An empty grid also counts as at its top. Otherwise the header is snapped back to hidden.
     */
    private void setIsAbleToPull(MotionEvent motionEvent) {
        View childAt = gridView.getChildAt(0);
        if (childAt != null) {
            if (gridView.getFirstVisiblePosition() == 0 && childAt.getTop() == 0) {
                if (!ableToPull) {
                    // `startY` is recorded on entering the top state, so a drag that began
                    // mid-scroll is measured from here rather than from its `ACTION_DOWN`.
                    startY = motionEvent.getRawY();
                }
                ableToPull = true;
            } else {
                if (headerParams.topMargin != hiddenTopMargin) {
                    headerParams.topMargin = hiddenTopMargin;
                    headerView.setLayoutParams(headerParams);
                }
                ableToPull = false;
            }
        } else {
            ableToPull = true;
        }
    }

    /**
     * The state is set to finished before the header scrolls up, so the touch branches that act on
     * pull or release ignore the header from then on.
     */
    public void refresh() {
        refreshState = STATUS_REFRESH_FINISHED;
        new HeaderScrollUpTask(this).execute();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r,
                            int b) {
        try {
            super.onLayout(changed, l, t, r, b);
            // Runs once, on the first changed layout after `super.onLayout` has given the header
            // its height. An exception, for example when child 1 is not a GridView, is swallowed
            // and leaves `laidOut` false, so the next changed layout retries.
            if (changed && !laidOut) {
                hiddenTopMargin = (0 - headerView.getHeight());
                headerParams = (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();
                headerParams.topMargin = hiddenTopMargin;
                gridView = (GridView) getChildAt(1);
                gridView.setOnTouchListener(this);
                laidOut = true;
            }
        } catch (Exception e) {
        }

    }

    /**
     * Returns true only while in the pull or release state, so the grid does not also scroll
     * during a pull. Any exception yields false.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            boolean consumed = false;
            setIsAbleToPull(event);
            if (ableToPull) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        try {
                            startY = event.getRawY();
                        } catch (Exception e) {

                        }
                        break;
                    // `ACTION_UP` notifies the listener and then falls into `default` to settle
                    // the header.
                    case MotionEvent.ACTION_UP:
                        if (refreshListener != null) {
                            refreshListener.onRefreshReset();
                        }
                        // 松手后继续执行默认分支，按状态回弹或收起头部
                    default:
                        // `default` also handles actions not listed, such as cancel. `ACTION_MOVE`
                        // still reaches its own case even though it is written after `default`.
                        if (refreshState == STATUS_RELEASE_TO_REFRESH) {
                            new HeaderResetTask(this).execute();
                        } else if (refreshState == STATUS_PULL_TO_REFRESH) {
                            new HeaderScrollUpTask(this).execute();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float nowY = 0f;
                        try {
                            nowY = event.getRawY();
                        } catch (Exception e) {
                        }
                        // Example: `startY` is 300 and `nowY` is 500, so the distance is 200. With
                        // a 120-pixel header, `hiddenTopMargin` is -120, and the new margin is 100
                        // - 120 = -20.
                        int nowHeaderPadding = (int) (nowY - startY);
                        if (nowHeaderPadding <= 0 && (headerParams.topMargin <= hiddenTopMargin)) {
                            return consumed;
                        }
                        // Any distance below `touchSlop`, including upward moves while the header
                        // is partly shown, returns before the margin changes.
                        if (nowHeaderPadding < touchSlop) {
                            return consumed;
                        }
                        if (refreshState != STATUS_REFRESHING) {
                            // The state comes from the margin set by the previous move, so it lags
                            // one event. In the example, a 480-pixel drag sets the margin to 120,
                            // and the next move switches to release.
                            if (headerParams.topMargin > 0) {
                                refreshState = STATUS_RELEASE_TO_REFRESH;
                            } else {
                                refreshState = STATUS_PULL_TO_REFRESH;
                                // Called on every move event while in the pull range, not just
                                // once per pull.
                                if (refreshListener != null) {
                                    refreshListener.onRefreshBegin();
                                }
                            }
                            headerParams.topMargin = (nowHeaderPadding / 2 + hiddenTopMargin);
                            headerView.setLayoutParams(headerParams);
                        }
                        break;
                }
                // Runs after every action while pulling or releasing. It redraws the header, stops
                // the grid showing press or focus, records the rendered state and consumes the
                // event.
                if (refreshState == STATUS_PULL_TO_REFRESH
                        || refreshState == STATUS_RELEASE_TO_REFRESH) {
                    updateHeaderByState();
                    gridView.setPressed(false);
                    gridView.setFocusable(false);
                    gridView.setFocusableInTouchMode(false);
                    prevState = refreshState;
                    consumed = true;
                }
            }
            return consumed;
        } catch (Exception e) {
        }
        return false;

    }


}

/*
 * A vertical, centred container that shows one of three child views, loading, error or empty, each
 * found by its State value stored as the view's tag. initViews installs a default progress bar,
 * retry button and text label, and starts in LOADING. The set*View methods replace the child
 * carrying a tag, and setState shows the matching child and hides the others. A retry view is
 * given an EmptyViewRetryListener built around this view, and dispatchState calls freshListener
 * only for ERROR.
 */
package com.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.common.util.LayoutHelper;

public class EmptyView extends LinearLayout {

    public enum State {
        LOADING,
        ERROR,
        EMPTY
    }

    /**
     * Last state applied by setState, letting it skip repeated calls.
     */
    State state;
    ActionCallback freshListener;
    
    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        // initViews has already set state to LOADING through setState; this assignment leaves it
        // unchanged.
        state = State.LOADING;
    }

    private void updateStateView(State state, State currentState) {
        // A state with no child carrying its tag is skipped.
        View view = findViewWithTag(state);
        if (null != view) {
            if (state == currentState) {
                view.setVisibility(VISIBLE);
            } else {
                view.setVisibility(GONE);
            }
        }
    }
    
    /**
     * Only ERROR triggers the refresh callback; LOADING and EMPTY do nothing.
     */
    void dispatchState(State state) {
        switch (state) {
        case LOADING:
            break;
        case EMPTY:
            break;
        case ERROR:
            if (this.freshListener != null) {
                this.freshListener.onAction();
            }
            break;
        default:
            break;
        }
    }
    
    // 设置Empty界面
    public void setEmptyView(View emptyView) {
        if (null != emptyView) {
            emptyView.setTag(State.EMPTY);
            // Removing the old child first keeps one view per tag, since findViewWithTag returns
            // only the first match.
            removeStateView(State.EMPTY);
            // The added view starts visible whatever the current state, and setState with the same
            // state returns early, so it stays shown until the state changes.
            this.addView(emptyView);
        }
    }

    // 设置Error界面
    public void setErrorView(View errorView, View retryView) {
        if (null != errorView) {
            errorView.setTag(State.ERROR);
            removeStateView(State.ERROR);
            // The listener is attached only if the retry view is the error view itself or its
            // direct child; deeper descendants get nothing.
            if (null != retryView
                    && (retryView == errorView
                            || retryView.getParent() == errorView)) {
                retryView.setOnClickListener(new EmptyViewRetryListener(this));
            }
            this.addView(errorView);
        }
    }

    // 设置Loading界面
    public void setLoadingView(View loadingView) {
        if (null != loadingView) {
            loadingView.setTag(State.LOADING);
            removeStateView(State.LOADING);
            this.addView(loadingView);
        }
    }

    boolean removeStateView(State state) {
        View view = findViewWithTag(state);
        if (null != view) {
            this.removeView(view);
            return true;
        }
        return false;
    }

    public void setState(State state) {
        if (this.state == state) {
            return;
        }
        // e.g. LOADING to ERROR: the loading view becomes GONE, the error view VISIBLE and the
        // empty view GONE.
        State stateAry[] = State.values();
        for (State s : stateAry) {
            updateStateView(s, state);
        }
        this.state = state;
    }

    
    protected void initViews() {
        // MATCH_PARENT is negative, so it skips the dp conversion.
        this.setLayoutParams(LayoutHelper.createLinearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);
        this.setBackgroundResource(0);
        
        ProgressBar loading = new ProgressBar(this.getContext());
        loading.setLayoutParams(LayoutHelper.createLinearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        loading.setBackgroundResource(0);
        setLoadingView(loading);
        
        Button errorBtn = new Button(this.getContext());
        errorBtn.setLayoutParams(LayoutHelper.createLinearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        errorBtn.setBackgroundColor(0);
        errorBtn.setText("重新请求");
        // The button is both the error view and the retry target, so tapping it goes through the
        // retry listener.
        setErrorView(errorBtn, errorBtn);
        
        TextView textView = new TextView(this.getContext());
        textView.setLayoutParams(LayoutHelper.createLinearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setBackgroundResource(0);
        textView.setText("暂无记录");
        // All three default children start visible; the setState call that follows hides the error
        // and empty views.
        setEmptyView(textView);
        
        // 初始状态默认是loading
        this.setState(State.LOADING);
    }

    /**
     * May be null, in which case dispatchState(ERROR) calls nothing.
     */
    public void setFreshListener(ActionCallback freshListener) {
        this.freshListener = freshListener;
    }

}

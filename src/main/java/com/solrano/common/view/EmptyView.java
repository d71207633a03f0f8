/*
 * Centered vertical layout that shows one of three placeholder children: a spinner while loading,
 * a retry button on error and a text when empty. Each child is tagged with its State, and setState
 * looks children up by tag to show the matching one and hide the others. The retry view's click is
 * routed through EmptyViewRetryListener, and the ERROR case of handleStateRequest calls the fresh
 * listener.
 */
package com.solrano.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrano.common.util.ViewUtils;

public class EmptyView extends LinearLayout {
	public enum State {
		LOADING, ERROR, EMPTY
	}

	/**
	 * Null until initViews calls setState, so that first call always applies visibility.
	 */
	State state;

	ActionCallback freshListener;

	public EmptyView(Context context) {
		this(context, null);
	}

	public EmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
		// Already LOADING after initViews; this assignment repeats it.
		state = State.LOADING;
	}

	/**
	 * Shows the child tagged with state when it equals currentState and hides it otherwise; does
	 * nothing when no child carries that tag.
	 */
	private void updateVisibility(State state, State currentState) {
		View view = findViewWithTag(state);
		if (view != null) {
			if (state == currentState) {
				view.setVisibility(VISIBLE);
			} else {
				view.setVisibility(GONE);
			}
		}
	}

	protected void initViews() {
		LinearLayout.LayoutParams lp = ViewUtils.createLinearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		setLayoutParams(lp);
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER);
		
		setBackgroundResource(0);

		ProgressBar progressBar = new ProgressBar(getContext());
		lp = ViewUtils.createLinearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		progressBar.setLayoutParams(lp);
		progressBar.setBackgroundResource(0);
		setLoadingView(progressBar);

		Button button = new Button(getContext());
		lp = ViewUtils.createLinearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		button.setLayoutParams(lp);
		button.setBackgroundColor(Color.TRANSPARENT);
		button.setText("重新请求");
		setRetryView(button, button);

		TextView textView = new TextView(getContext());
		lp = ViewUtils.createLinearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(lp);
		textView.setBackgroundResource(0);
		textView.setText("暂无记录");
		setEmptyView(textView);

		// state is still null here, so this call takes effect: the spinner stays visible and the
		// button and text are set GONE.
		setState(State.LOADING);
	}

	/**
	 * Replaces the ERROR child. The click listener is attached only when retryListener is
	 * retryView itself or its direct child; any other view gets none.
	 */
	public  void setRetryView(View retryView, View retryListener) {
		if (retryView == null) {
			return;
		}
		retryView.setTag(State.ERROR);
		removeStateView(State.ERROR);
		if (retryListener != null) {
			if ((retryListener == retryView) || ((retryListener.getParent() == retryView))) {
				retryListener.setOnClickListener(new EmptyViewRetryListener(EmptyView.this));
			}
		}
		addView(retryView);
	}

	public void setState(State state) {
		// Setting the current state again does nothing, so a view swapped in by a setter stays
		// visible until the state changes.
		if (this.state != state) {
			for (State state2 : State.values()) {
				updateVisibility(state2, state);
			}
			this.state = state;
		}
	}

	/**
	 * Only ERROR acts, calling the fresh listener if one is set; LOADING and EMPTY are ignored.
	 */
	void handleStateRequest(State state) {
		switch (state) {
		case LOADING:
			break;
		case ERROR:
			// retry
			if (freshListener != null) {
				freshListener.onAction();
			}
			break;
		case EMPTY:
			break;
		}
	}

	/**
	 * Returns true only if a child tagged with state was found and removed.
	 */
	boolean removeStateView(State state) {
		boolean remove = false;
		View view = findViewWithTag(state);
		if (view != null) {
			remove = true;
			removeView(view);
		}
		return remove;
	}

	// ////////////////////////////////////////////////////////////////
	// ////////////////////// public interface////////////////////////
	// ///////////////////////////////////////////////////////////////
	public void setEmptyView(View view) {
		if (view == null) {
			return;
		}
		view.setTag(State.EMPTY);
		removeStateView(State.EMPTY);
		addView(view);
	}

	public void setFreshListener(ActionCallback listener) {
		this.freshListener = listener;
	}

	public void setLoadingView(View view) {
		if (view == null) {
			return;
		}
		view.setTag(State.LOADING);
		removeStateView(State.LOADING);
		addView(view);
	}
}

/*
 * Animation listener that, once a keyword label's animation ends, drops the label's click
 * listener, makes it unclickable and removes it from the layout with GONE; start and repeat events
 * do nothing.
 */
package com.solrano.common.view;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

class HideOnAnimationEndListener implements Animation.AnimationListener {

	final KeywordsFlow flow;
	
	private final TextView label;

	HideOnAnimationEndListener(KeywordsFlow keywordsFlow, TextView label) {
		this.flow = keywordsFlow;
		this.label = label;
	}

	public void onAnimationEnd(Animation animation) {
		label.setOnClickListener(null);
		label.setClickable(false);
		label.setVisibility(View.GONE);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}

/*
 * Click listener that, on any click, makes the EmptyView it was built with dispatch the ERROR
 * state.
 */
package com.app.common.view;

import android.view.View;

class EmptyViewRetryListener implements View.OnClickListener {

    final EmptyView emptyView;

    EmptyViewRetryListener(EmptyView emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void onClick(View v) {
        emptyView.dispatchState(EmptyView.State.ERROR);
    }
}

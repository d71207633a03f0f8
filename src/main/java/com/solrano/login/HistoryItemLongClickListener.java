/*
 * Long-pressing a history avatar reveals that row's delete button. Returning true consumes the
 * press, so no ordinary click follows.
 */
package com.solrano.login;

import android.view.View;

class HistoryItemLongClickListener implements View.OnLongClickListener {
    final LoginHistoryAdapter adapter;
    private final HistoryViewHolder holder;

    HistoryItemLongClickListener(LoginHistoryAdapter adapter, HistoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        holder.deleteButton.setVisibility(View.VISIBLE);
        return true;
    }
}

/*
 * Holds the three views of one history row. It is stored as the row's tag, so recycled rows skip
 * view lookups.
 */
package com.solrano.login;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class HistoryViewHolder {
    final LoginHistoryAdapter adapter;
    public ImageView headImage;
    public TextView nickText;
    public ImageButton deleteButton;

    public HistoryViewHolder(LoginHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}

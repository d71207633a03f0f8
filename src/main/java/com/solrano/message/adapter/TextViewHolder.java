/*
 * Holds the TextView of a StringListAdapter row, kept in the row's tag for reuse.
 */
package com.solrano.message.adapter;

import android.widget.TextView;

/**
 * 联系人列表项的ViewHolder
 */
class TextViewHolder {

    final StringListAdapter adapter;

    TextView textView;

    TextViewHolder(StringListAdapter adapter) {

        this.adapter = adapter;

        textView = null;
    }
}

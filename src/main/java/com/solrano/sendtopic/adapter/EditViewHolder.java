/*
 * Caches the label and edit field of one ChoiceAdapter row; EditFocusListener reads editText when
 * focus is lost.
 */
package com.solrano.sendtopic.adapter;

import android.widget.EditText;
import android.widget.TextView;

public class EditViewHolder {
    public TextView label;
    public EditText editText;
    final ChoiceAdapter adapter;

    public EditViewHolder(ChoiceAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Drives the conversation search from the search box, and only afterTextChanged acts. Non-empty
 * text shows the clear button and runs searchConversations with the full text. Once the text is
 * empty, the watcher hides that button, reloads all sessions and clears the adapter's filter text.
 */
package com.solrano.message.message;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final MessageConversationList activity;

    SearchTextWatcher(MessageConversationList activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            if (activity.clearInputView != null) {
                activity.clearInputView.setVisibility(View.VISIBLE);
            }
            activity.searchConversations(editable.toString());
        } else {
            if (activity.clearInputView != null) {
                activity.clearInputView.setVisibility(View.GONE);
            }
            activity.reloadSessions();// 加载数据
            // 清空适配器的关键字
            activity.adapter.setFilterText((String) null);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}

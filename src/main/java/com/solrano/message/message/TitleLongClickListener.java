/*
 * Copies the title text to the clipboard on a long press and confirms with a toast. It always
 * returns true, so the long press is consumed.
 */
package com.solrano.message.message;

import com.solrano.common.util.ToastUtils;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;


class TitleLongClickListener implements View.OnLongClickListener {
    final MessageDetailActivity activity;

    TitleLongClickListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // When titleView is null nothing is copied, but the event is still consumed.
        if (activity.titleView != null) {
            ClipboardManager cui = (ClipboardManager) activity.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cui.setText(activity.titleView.getText());
            ToastUtils.showShortToast(activity.context, "已复制到粘贴板！");
        }
        return true;
    }
}

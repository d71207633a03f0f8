/*
 * Bound to a row's unreceive button, this listener opens the more-options dialog of the adapter's
 * screen for that row's setting item.
 */
package com.solrano.message.message;

import android.view.View;

import com.solrano.message.lexunframemessageback.bean.PushSettingBean;

class PushItemClickListener implements View.OnClickListener {

    final PushSettingAdapter adapter;

    private final PushSettingBean item;

    PushItemClickListener(PushSettingAdapter adapter, PushSettingBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.showMoreDialog(item);
    }
}

/*
 * Click handler that simply finishes the invite activity, closing that screen.
 */
package com.solrano.message.group;

import android.view.View;

/**
 * 返回按钮事件监听器
 *
 */
class InviteBackClickListener implements View.OnClickListener {

    final InviteGroupAct activity;

    InviteBackClickListener(InviteGroupAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}

/*
 * Starts a fresh friend search from the search box.
 */
package com.solrano.message.group;

import android.view.View;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.parts.StringResources;

/**
 * 搜索按钮的事件监听器
 *
 */
class InviteSearchClickListener implements View.OnClickListener {

    final InviteGroupAct activity;

    InviteSearchClickListener(InviteGroupAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // Cleared first so the adapter drops the friends tip for search results, even when the
        // search below does not start.
        this.activity.canLoadMore = false;
        // A search starts only while idleScroll is true; a blank keyword or a missing cache,
        // handler or user list also skips it.
        if (this.activity.idleScroll) {
            this.activity.keyword = this.activity.searchEdit.getText().toString();
            if (!"".equals(this.activity.keyword.trim()) && this.activity.userCache != null
                    && this.activity.handler != null && this.activity.users != null) {
                FriendUiUtils.hideSoftInputForView(this.activity, this.activity.searchEdit);
                // The list is reset before the thread starts; the thread reads keyword, page,
                // pageSize and offset from the activity when it runs.
                this.activity.resetList();
                // 开启线程获取查询的数据
                new Thread(new InviteSearchThreadRunnable(this)).start();
                // The dialog is closed by InviteResultHandler when the result message arrives.
                LoadingDialog.showLoading(this.activity.context13, this.activity.getString(StringResources.friend_searching_data), true);
            }
        }

    }
}

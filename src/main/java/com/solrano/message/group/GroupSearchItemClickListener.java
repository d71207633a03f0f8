/*
 * Opens the group card for a tapped search result. The clicked row position is one ahead of the
 * adapter index, so row 1 maps to item 0; a null item opens nothing.
 */
package com.solrano.message.group;

import android.view.View;
import android.widget.AdapterView;

import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.bean.GroupBean;

/**
 * 搜索到群的点击事件监听器
 *
 */
class GroupSearchItemClickListener implements AdapterView.OnItemClickListener {

    final GroupSearchAct activity;

    GroupSearchItemClickListener(GroupSearchAct act) {
        this.activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GroupBean group = (GroupBean) this.activity.adapter.getItem(position - 1);
        if (group != null) {
            ActivityLauncher.startGroupCard(this.activity.context, group.groupid);
        }
    }


}

/*
 * Opens the group card for a tapped hot group.
 */
package com.solrano.message.group;

import android.view.View;
import android.widget.AdapterView;

import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.bean.GroupBean;

class GroupHotItemClickListener implements AdapterView.OnItemClickListener {
    final GroupHotAct activity;

    GroupHotItemClickListener(GroupHotAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are shifted down by one before the adapter lookup. For example, tapping
        // position 3 reads item 2.
        GroupBean item = (GroupBean) activity.groupAdapter.getItem(position - 1);
        if(item != null) {
            ActivityLauncher.startGroupCard(activity.context, item.groupid);
        }
    }
}

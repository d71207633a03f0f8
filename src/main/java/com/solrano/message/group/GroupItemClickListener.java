/*
 * Opens the message screen for a tapped group in the user's group list. It passes the current
 * user's id, nick and face from AppConfig along with the group's id, name and icon.
 */
package com.solrano.message.group;

import android.view.View;
import android.widget.AdapterView;

import com.solrano.common.config.AppConfig;
import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.bean.GroupBean;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final MySolranoGroupAct activity;

    GroupItemClickListener(MySolranoGroupAct act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // the list has a header row, so positions are shifted by one
        GroupBean group = (GroupBean) activity.adapter
                .getItem(position - 1);
        // Nothing is opened when the adapter returns no group for the shifted position.
        if (group != null) {
            ActivityLauncher.startMessageDetail(activity.context,
                    AppConfig.userId, AppConfig.nick, AppConfig.userFace,
                    group.groupid, group.groupname, group.groupicon, 1);
        }
    }

}

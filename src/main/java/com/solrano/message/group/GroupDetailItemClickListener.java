/*
 * Opens the message view for a tapped group, then closes the list screen. It passes the signed-in
 * user's id, nick and face from AppConfig, the group's id, name and icon, and a trailing 1.
 */
package com.solrano.message.group;

import android.view.View;
import android.widget.AdapterView;

import com.solrano.common.config.AppConfig;
import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.bean.GroupBean;

class GroupDetailItemClickListener implements AdapterView.OnItemClickListener {
    final GroupDetailListAct activity;

    GroupDetailItemClickListener(GroupDetailListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        GroupBean groupBean = (GroupBean) activity.groupAdapter.getItem(position);
        // When the adapter returns null nothing happens and the list stays open.
        if (null != groupBean) {
            ActivityLauncher.startMessageDetail(activity.context, AppConfig.userId,
                    AppConfig.nick, AppConfig.userFace, groupBean.groupid,
                    groupBean.groupname, groupBean.groupicon, 1);
            activity.finish();
        }
    }
}

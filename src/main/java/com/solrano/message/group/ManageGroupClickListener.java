/*
 * Click handler for the delete action: it disables the delete layout first, so further taps do
 * nothing until it is enabled again, then calls refreshMembers.
 */
package com.solrano.message.group;

import android.view.View;

/**
 * 群人员编辑删除按钮事件监听器
 *
 */
class ManageGroupClickListener implements View.OnClickListener {

    final ManageGroupAct activity;

    ManageGroupClickListener(ManageGroupAct act) {
        this.activity = act;
    }

    /**
     * 点击后禁用按钮并处理成员的变化
     */
    @Override
    public void onClick(View v) {
        this.activity.deleteLayout.setEnabled(false);
        this.activity.refreshMembers();
    }

}

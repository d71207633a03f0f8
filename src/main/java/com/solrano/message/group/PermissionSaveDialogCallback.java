/*
 * Finishes the permission-settings activity, reached through the save task, once the success
 * notice closes; the field named activity holds the task, not the activity.
 */
package com.solrano.message.group;

import com.solrano.message.view.DismissCallback;

/**
 * 权限保存提示框关闭后的回调
 */
class PermissionSaveDialogCallback implements DismissCallback {

    final GroupPermissionSaveTask activity;

    PermissionSaveDialogCallback(GroupPermissionSaveTask act) {
        this.activity = act;
    }

    @Override
    public void onDismissed() {
        this.activity.activity.finish();

    }

}

/*
 * Click handler for the cancel button of a ProgressTask dialog.
 */
package com.app.common.task;

import android.content.DialogInterface;

/**
 * 弹出框"取消"按钮事件监听器
 *
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    final ProgressTask task;

    CancelClickListener(ProgressTask task) {
        this.task = task;
    }

    /**
     * Only cancels the dialog; the task reference held in the field is not used here.
     */
    public void onClick(DialogInterface dia, int which) {
        dia.cancel();
    }

}

/*
 * Starts a draw when the spin button is tapped. The checks run in order: the wheel must be ready
 * with at least one segment, the network up, the activity unlocked and the draw count above 0. The
 * listener then resets the wheel, restarts the pointer animation and requests the result through
 * SpinAwardLoadCallback.
 */
package com.solrano.lexunlottery;

import android.view.View;

import com.solrano.common.util.ToastUtils;
import com.solrano.lexunlottery.task.LoadTask;
import com.solrano.lexunlottery.util.AppUtil;

class SpinClickListener implements View.OnClickListener {
    final CircleActivity activity;

    SpinClickListener(CircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.spinning || activity.segmentCount <= 0) {
            ToastUtils.showShortToast(activity.context, "抽奖信息加载失败，请重试！");
            return;
        }

        if (!AppUtil.isNetworkAvailable(activity)) {
            return;
        }
        if (activity.locked) {
            return;
        }

        // With no activity info this check is skipped; a count of 0 shows the get-chances toast.
        if (activity.activityInfo != null && activity.activityInfo.count <= 0) {
            ToastUtils.showShortToast(activity.context, "请先获取抽奖机会！");
            return;
        }

        // Disabled before the request so that further taps cannot start a second draw.
        activity.setButtonsEnabled(false);

        activity.spinTask.reset();
        activity.spinTask.setStopPlace(0);
        activity.spinTask.setStopRoter(false);
        activity.recordStartTime();
        activity.pointerAnimation.stop();
        activity.pointerImage.setImageDrawable(null);
        activity.pointerAnimation.start();
        new LoadTask().setListener(new SpinAwardLoadCallback(this)).execute();
    }
}

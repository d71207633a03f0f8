/*
 * Splits one spin's award request between a background step and a completion step, which share
 * state only through the wheel activity. onBackground clears and then sets awardInfo and
 * decrements activityInfo.count. onComplete reads awardInfo to aim spinTask. The two must run in
 * that order, because onComplete takes a null awardInfo as a failed request. A failure is reported
 * only through handler message 10, and onComplete then leaves the wheel untouched.
 */
package com.solrano.lexunlottery;

import android.text.TextUtils;
import android.util.Log;

import com.solrano.clientaward.jsonbean.AwardJsonBean;
import com.solrano.clientaward.service.AwardApi;
import com.solrano.lexunlottery.task.TaskListener;

/**
 * Fetches the award for one spin in the background. On completion it tells the wheel where to
 * stop.
 */
class SpinAwardLoadCallback implements TaskListener {
    final SpinClickListener outer;

    SpinAwardLoadCallback(SpinClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onComplete(Object bean) {
        // ---------------------------------------------------------------------
        // 设置将要停靠的位置，与当前显示的位置之间，需要再旋转几圈
        // ---------------------------------------------------------------------
        try {
            // awardInfo stays null on failure, so the wheel keeps the stop place 0 set at click
            // time.
            if (outer.activity.awardInfo != null) {
                Log.v(outer.activity.logTag, "设置后台取到的抽奖结果：" + outer.activity.awardInfo.seqno);
                // Two more full turns are asked for before the wheel settles on the slot numbered
                // seqno.
                outer.activity.spinTask.setCircleCount(2);
                outer.activity.spinTask.setStopPlace(outer.activity.awardInfo.seqno);
                outer.activity.spinTask.setStopRoter(false);
                // count was already decremented in onBackground, so the flag shows the remaining
                // chances.
                outer.activity.setAwardFlag(outer.activity.activityInfo.count);
            }
        } catch (Exception e) {
            // Any exception here, for example from a null activityInfo or spinTask, is only
            // printed and never reaches the task.
            e.printStackTrace();

        }
    }

    @Override
    public void onBackground() {
        // Cleared first so a failed request never leaves the previous spin's award in place.
        outer.activity.awardInfo = null;
        // getAward may return null, and every use below checks for that.
        AwardJsonBean awardJsonBean = AwardApi.getAward(outer.activity.activityId, "");
        if (awardJsonBean != null) Log.v(outer.activity.logTag, "result:" + awardJsonBean.result + "msg:" + awardJsonBean.msg + awardJsonBean.award);
        // Success needs all three: a parsed reply, an award object, and result 1. Any other result
        // counts as a failure even if award is set.
        if (awardJsonBean != null && awardJsonBean.award != null && awardJsonBean.result == 1) {
            outer.activity.awardInfo = awardJsonBean.award;
            // A chance is used up only when the server returned an award.
            outer.activity.activityInfo.count--;
            Log.v(outer.activity.logTag, "seqno:" + outer.activity.awardInfo.seqno);
        } else {
            if (awardJsonBean != null && !TextUtils.isEmpty(awardJsonBean.msg)) {
                String errorMsg = awardJsonBean.msg;
            }
            // Sent as message 10 with the server text in obj, so it is displayed on the handler's
            // thread.
            outer.activity.handler.obtainMessage(10, awardJsonBean != null ? awardJsonBean.msg : null).sendToTarget();
        }
    }
}

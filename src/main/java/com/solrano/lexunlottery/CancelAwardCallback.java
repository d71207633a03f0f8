/*
 * Redeems the won award in the background by passing its logrid to AwardApi.redeemAward with an
 * empty second argument. On completion it toasts the server message and dismisses the animation
 * dialog, reaching CircleActivity through the outer.outer.task.activity chain.
 */
package com.solrano.lexunlottery;

import android.util.Log;

import com.solrano.common.json.bean.BaseJsonBean;
import com.solrano.clientaward.service.AwardApi;
import com.solrano.common.util.ToastUtils;
import com.solrano.lexunlottery.task.TaskListener;

class CancelAwardCallback implements TaskListener {
    final AwardRetryClickListener outer;
    BaseJsonBean result;

    CancelAwardCallback(AwardRetryClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onComplete(Object bean) {
        // result stays null when there is no award info or the call returned nothing, and then no
        // toast appears.
        if (result != null) {
            ToastUtils.showShortToast(outer.outer.task.activity.context, result.msg);
        }

        if (outer.outer.task.activity.animTask != null) {
            outer.outer.task.activity.animTask.dismiss();
            // Cleared so that later code treats the dialog as gone.
            outer.outer.task.activity.animTask = null;
        }
    }

    @Override
    public void onBackground() {
        if (outer.outer.task.activity.awardInfo != null) {
            result = AwardApi.redeemAward(
                    outer.outer.task.activity.awardInfo.logrid, "");
            if (result != null) Log.v(outer.outer.task.activity.logTag, "result:" + result.result + "msg:" + result.msg);
        }
    }
}

/*
 * Loads the lottery activity for CircleActivity and builds the prize wheel. doInBackground fetches
 * the activity info and, when it has an image path, a 290dp wheel bitmap, and writes both into
 * activity fields. onPostExecute then enables or disables the draw buttons and replaces any
 * previous CircleView with one drawn from the cached bitmap; with no bitmap it finishes the
 * activity. Results travel through activityBean, errorMsg and the activity's fields, not through
 * the returned array, which is always null.
 */
package com.solrano.lexunlottery;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.solrano.clientaward.jsonbean.AwardActivityJsonBean;
import com.solrano.clientaward.service.AwardApi;
import com.solrano.common.config.AppConfig;
import com.solrano.common.util.ToastUtils;
import com.solrano.lexunlottery.util.DisplayUtil;
import com.solrano.lexunlottery.util.ImageLoader;
import com.solrano.lexunlottery.view.CircleView;

class LoadAwardTask extends AsyncTask<Void, Void, String[]> {
    final CircleActivity activity;
    /**
     * Default message, replaced by the server's msg whenever the response carries a non-empty one.
     */
    String errorMsg = "获取抽奖信息失败，请重试";
    AwardActivityJsonBean activityBean = null;
    /** The wheel's picture before this load, freed once a new wheel replaces the old one. */
    final Bitmap previousBitmap;

    LoadAwardTask(CircleActivity activity) {
        this.activity = activity;
        // Captured in the constructor, before loadActivityInfo can overwrite activity.cachedBitmap
        // on the worker thread.
        previousBitmap = activity.cachedBitmap;
    }

    protected void showResult(String[] result) {
        // A draw count of zero counts as failure: the buttons are disabled and both the award flag
        // and the segment count drop to 0.
        if (activityBean != null && activityBean.result == 1 &&
                activity.activityInfo != null && activity.activityInfo.count > 0) {
            activity.setButtonsEnabled(true);
            activity.setAwardFlag(activity.activityInfo.count);
            activity.segmentCount = activity.activityInfo.giftcount;

            Log.v(activity.logTag, "--giftcount:" + activity.activityInfo.giftcount
                    + "----count:" + activity.activityInfo.count
                    + "  path:" + activity.activityInfo.imgpath
                    + "--name:" + activity.activityInfo.acname
                    + "--remark:" + activity.activityInfo.remark);

        } else {
            activity.setButtonsEnabled(false);
            activity.setAwardFlag(0);
            activity.segmentCount = 0;
            // The generic toast appears only when setLoginNotice did not handle the response.
            if (!activity.setLoginNotice(activityBean)) {
                ToastUtils.showShortToast(activity.context.getApplicationContext(), errorMsg);
            }
        }

        // The wheel is built whenever a bitmap exists, even after a failed load, in which case it
        // has 0 segments.
        if (activity.cachedBitmap != null) {
            // A reload after login replaces the old wheel: it stops and leaves the layout.
            if (activity.spinTask != null) {
                activity.spinTask.setStopped(true);
                ((ViewGroup) activity.spinTask.getParent()).removeView(activity.spinTask);
                // Freed only when the reload brought a different bitmap; if the new response had
                // no image path, cachedBitmap still holds the old one, and the new wheel draws it.
                if (previousBitmap != null && previousBitmap != activity.cachedBitmap) {
                    previousBitmap.recycle();
                }
            }
            activity.spinTask = new CircleView(activity.context,
                    DisplayUtil.dpToPx(activity.context, 290f), activity.segmentCount);
            activity.spinTask.setAinmListerner(activity);
            activity.spinTask.setImage(activity.cachedBitmap);
            activity.showWheel(activity.spinTask);

            // Marks the wheel ready; SpinClickListener refuses to spin while this is false.
            activity.spinning = true;
        } else {
            ToastUtils.showShortToast(activity.context, errorMsg);
            activity.finish();
        }


        activity.hideLoading();
        super.onPostExecute(result);

    }

    protected String[] loadActivityInfo(Void... unused) {
        try {
            Log.v(activity.logTag, " UserBean.lxt :" + AppConfig.appType + "--id:" + AppConfig.userId);
            activityBean = AwardApi.getActivity(activity.activityId);
            Log.v(activity.logTag, "result:" + activityBean.result + "msg:" + activityBean.msg);
            if (activityBean != null && activityBean.activity != null) {
                activity.activityInfo = activityBean.activity;
                // Without an image path, cachedBitmap keeps whatever it held before.
                if (!TextUtils.isEmpty(activity.activityInfo.imgpath)) {
                    Log.v(activity.logTag, "path:" + activity.activityInfo.imgpath);
                    activity.cachedBitmap = ImageLoader.loadBitmap(activity.activityInfo.imgpath,
                            DisplayUtil.dpToPx(activity.context, 290f),
                            DisplayUtil.dpToPx(activity.context, 290f));
                    Log.v(activity.logTag, "path:" + activity.activityInfo.imgpath);
                }

            }

            if (activityBean != null && !TextUtils.isEmpty(activityBean.msg)) {
                errorMsg = activityBean.msg;
            }

        } catch (Exception e) {
            // Any exception is printed; fields keep the values set before it, and showResult
            // decides from those.
            e.printStackTrace();
        }
        return null;
    }




    @Override
    protected String[] doInBackground(Void... params) {
        return loadActivityInfo(params);
    }

    @Override
    protected void onPostExecute(String[] result) {
        showResult(result);
    }
}

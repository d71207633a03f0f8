/*
 * Task listener for the ROM detail request that copies the result into RomDetailAct's fields and
 * views. On success it first stores the detail, picture list and entity on the activity, then
 * fills the text views, builds the fragments and hides the loading view. Last, it looks up the
 * saved download record for the ROM's URL through DownloadDao to choose the button's look. A
 * failure only hides the loading view.
 */
package com.solrano.romload.information.lxtc.view;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.solrano.download.manager.dao.DownloadDao;
import com.solrano.download.manager.model.FileInfo;
import com.solrano.parts.DrawableResources;
import com.solrano.romload.information.framework.bean.RomDetail;
import com.solrano.romload.information.framework.error.BaseException;
import com.solrano.romload.information.framework.task.SimpleTaskListener;

/**
 * Fills the ROM detail screen once the detail request returns, then sets the download button from
 * the stored download state.
 */
class RomDetailCallback extends SimpleTaskListener<RomDetail> {
    final RomDetailAct activity;

    RomDetailCallback(RomDetailAct act) {
        activity = act;
    }

    /**
     * A failure closes the loading view; the fields stay blank.
     */
    @Override
    public void onFailure(BaseException ex) {
        activity.dismissLoading();
    }

    @Override
    public void onSuccess(RomDetail resultObj) {
        // A result without romentity is dropped entirely, because every field below reads from it.
        if (resultObj != null && resultObj.romentity != null) {
            activity.romDetail = resultObj;
            activity.picList = resultObj.piclist;
            activity.romInfo = resultObj.romentity;
            // tabIndex is taken from the entity's topicid on every successful load.
            activity.tabIndex = resultObj.romentity.topicid;
            activity.titleView.setText(resultObj.romentity.romname);
            activity.versionView.setText(resultObj.romentity.sysvsname);
            // downcount becomes text by appending an empty string, e.g. 1234 shows as "1234".
            activity.downloadCountView.setText(resultObj.romentity.downcount + "");
            // Integer division rounds down to whole megabytes, e.g. 5,767,168 bytes gives 5MB and
            // anything under 1 MB gives 0MB.
            activity.sizeView.setText((resultObj.romentity.filelength / 1024 / 1024) + "MB");
            // A source URL, when present, takes the place of the author name and switches the
            // label to "来自：".
            if (!TextUtils.isEmpty(resultObj.romentity.fromurl)) {
                activity.authorView.setText(resultObj.romentity.fromurl);
                activity.authorNameView.setText("来自：");
            } else {
                activity.authorView.setText(resultObj.romentity.author);
                activity.authorNameView.setText("分享：");
            }
            // Fragments are built only after romDetail and picList are set, since they are read
            // from the activity.
            activity.initFragments();
            activity.dismissLoading();
            // The URL is read back through activity.romDetail, the same object as resultObj, so it
            // belongs to the ROM just shown.
            String url = activity.romDetail.romentity.romurl;
            Log.v("rom", "URL--" + url);
            // Each successful load makes a new DownloadDao and keeps it on the activity as
            // downloadTask.
            activity.downloadTask = new DownloadDao();
            // The stored record for this ROM's URL is looked up; info is dereferenced with no null
            // check.
            FileInfo info = activity.downloadTask.getFileByUrl(activity.getApplication(),
                    url);
            // 切换下载按钮
            if (info.fileId > 0 && info.url != null) {
                Log.v("rom", info + " 1111");
                Log.v("rom", "状态:" + info.state + "----RRL:" + info.url + "----ID:"
                        + info.fileId);
                // States 1, 3 and 5 all show the downloading look, 2 shows paused and 4 shows
                // finished; any other state leaves the button unchanged. In every handled state
                // the button is made unclickable.
                switch (info.state) {

                    case 1: {
                        // Each handled case sets text, clickability, background and icon
                        // visibility together, so all four always match the stored state.
                        activity.downloadButton.setText("下载中....");
                        activity.downloadButton.setClickable(false);
                        activity.downloadButton.setBackgroundDrawable(activity.getResources()
                                .getDrawable(DrawableResources.lexunrom_dr_btn_download));
                        // 0 is View.VISIBLE.
                        activity.downloadIcon.setVisibility(View.VISIBLE);
                    }
                        break;
                    case 2: {
                        // A paused download uses the plain button background and hides the icon,
                        // as the finished state does.
                        activity.downloadButton.setText("暂停");
                        activity.downloadButton.setClickable(false);
                        activity.downloadButton.setBackgroundDrawable(activity.getResources()
                                .getDrawable(DrawableResources.lexunrom_dr_btn));
                        activity.downloadIcon.setVisibility(View.GONE);
                    }
                        break;
                    case 3: {
                        activity.downloadButton.setText("下载中....");
                        activity.downloadButton.setClickable(false);
                        activity.downloadButton.setBackgroundDrawable(activity.getResources()
                                .getDrawable(DrawableResources.lexunrom_dr_btn_download));
                        activity.downloadIcon.setVisibility(View.VISIBLE);
                    }
                        break;
                    case 4: {
                        activity.downloadButton.setText("完成");
                        activity.downloadButton.setClickable(false);
                        activity.downloadButton.setBackgroundDrawable(activity.getResources()
                                .getDrawable(DrawableResources.lexunrom_dr_btn));
                        activity.downloadIcon.setVisibility(View.GONE);
                    }
                        break;
                    case 5: {
                        // State 5 is drawn exactly like states 1 and 3.
                        activity.downloadButton.setText("下载中....");
                        activity.downloadButton.setClickable(false);
                        activity.downloadButton.setBackgroundDrawable(activity.getResources()
                                .getDrawable(DrawableResources.lexunrom_dr_btn_download));
                        activity.downloadIcon.setVisibility(View.VISIBLE);
                    }
                        break;
                    default:
                        break;
                }
            }

        }
    }
}

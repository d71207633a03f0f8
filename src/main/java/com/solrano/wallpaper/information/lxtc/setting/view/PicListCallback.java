/*
 * Receives a page of pictures for WallpaperLookAct, appends them to its list and moves the page
 * counter forward. Errors, exceptions and failures are ignored, so only a success clears
 * isLoadingMore.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import com.solrano.wallpaper.information.framework.exception.FrameworkException;
import com.solrano.wallpaper.information.framework.task.SimpleCallback;
import com.solrano.wallpaper.information.lxtc.setting.bean.PicListBean;
import com.solrano.wallpaper.information.lxtc.setting.pagebean.PicListPageBean;

class PicListCallback extends SimpleCallback<PicListPageBean> {
    final WallpaperLookAct activity;

    PicListCallback(WallpaperLookAct act)
    {
        super();
        activity = act;
    }

    @Override
    public void onError(Error error) {
    }

    @Override
    public void onException(Exception exception) {
    }

    @Override
    public void onFailure(FrameworkException exception) {
    }

    @Override
    public void onSuccess(PicListPageBean pagebean) {
        try {
            // Cleared first so that even an empty or null page ends the loading state.
            activity.isLoadingMore = false;
            if(activity.picList != null && pagebean != null && pagebean.pic != null && pagebean.pic.size() > 0) {
                // Advanced only for a non-empty page; e.g. page 3 with 20 items, one of them null,
                // becomes page 4 with 19 added.
                activity.page = activity.page + 1;
                for (PicListBean picListBean : pagebean.pic) {
                    if (picListBean != null) {
                        activity.picList.add(picListBean);
                    }
                }
                return;
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}

/*
 * Serves both viewers, chosen by which constructor set lookAct or localAct. For an online picture,
 * the local path comes from PathUtil.getWallpaperPath with the viewer's typeId. The choice between
 * requestPicture and startDownload rests on whether that file exists and whether DownBitmapService
 * still has a download for it.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.text.TextUtils;
import android.view.View;

import com.solrano.wallpaper.information.framework.util.PathUtil;
import com.solrano.wallpaper.information.lxtc.setting.bean.PicListBean;
import com.solrano.wallpaper.information.lxtc.setting.service.DownBitmapService;

import java.io.File;

/**
 * The viewers' "set as wallpaper" button. An online picture already downloaded is set at once;
 * otherwise it is downloaded first and set when the download ends (DownloadReceiver). A local
 * file is set directly.
 */
class SetWallpaperClickListener implements View.OnClickListener {
    private final WallpaperLookAct lookAct;
    private final WallpaperLocalLookAct localAct;

    SetWallpaperClickListener(WallpaperLookAct act) {
        lookAct = act;
        localAct = null;
    }

    SetWallpaperClickListener(WallpaperLocalLookAct act) {
        lookAct = null;
        localAct = act;
    }

    public void onClick(View view) {
        if (localAct != null) {
            localAct.loadImage(localAct.currentPath);
            return;
        }
        PicListBean pic = lookAct.currentPic;
        // No picture, or an empty acturl, does nothing.
        if (pic == null || TextUtils.isEmpty(pic.acturl)) {
            return;
        }
        String path = PathUtil.getWallpaperPath(pic.acturl, lookAct.typeId);
        // A file that exists while DownBitmapService still has a download for the url is treated
        // as not ready, so the download branch is taken instead.
        if (!TextUtils.isEmpty(path) && new File(path).exists()
                && DownBitmapService.findDownload(pic.acturl) == null) {
            lookAct.requestPicture(pic.acturl, path, true);
        } else {
            // The progress bar is reset to 0 and shown before the download starts, so it begins
            // empty.
            lookAct.progressBar.setProgress(0);
            lookAct.progressBar.setVisibility(View.VISIBLE);
            lookAct.startDownload(pic.acturl, true);
        }
    }
}

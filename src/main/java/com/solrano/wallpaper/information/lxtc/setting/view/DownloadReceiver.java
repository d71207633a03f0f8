/*
 * Receives download broadcasts and reflects them in WallpaperLookAct: its progress bar, image
 * view, cached bitmap and the selected and clickable state of the set-wallpaper button. An intent
 * is ignored unless it carries the expected action and a DowndLoadImgBean extra. Finished
 * downloads marked for wallpaper use go to requestPicture whatever their URL, flagged true only
 * for the picture on screen. Other events touch the screen only when their URL matches the current
 * picture. Any exception is printed and the broadcast dropped.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.solrano.wallpaper.information.lxtc.setting.bean.DowndLoadImgBean;
import com.solrano.common.util.ToastUtils;

import java.io.File;

class DownloadReceiver extends BroadcastReceiver {
    final WallpaperLookAct activity;

    DownloadReceiver(WallpaperLookAct act)
    {
        super();
        activity = act;
    }

    public void onReceive(Context context, Intent intent) {
        DowndLoadImgBean bean;
        try {
            if(intent == null || !"com.solrano.wallpaper.receiver.downdload".equals(intent.getAction()) || (bean = (DowndLoadImgBean)intent.getSerializableExtra("DowndLoadImgBean")) == null) {
                return;
            }
            // Type 2 is the finished state, as below, where the picture is decoded from its local
            // path.
            if(bean.isNeedToWallPaper && bean.downdloadType == 2) {
                if(bean.url.equals(activity.currentPic.acturl)) {
                    // The button stays disabled and selected here, unlike a plain finished
                    // download, which re-enables it.
                    activity.progressBar.setProgress(0);
                    activity.progressBar.setVisibility(View.GONE);
                    activity.bitmap = activity.imageLoader.decodeBitmap(bean.localPath);
                    activity.imageLoader.putCachedBitmap(bean.url, activity.bitmap);
                    activity.imageView.setImageBitmap(activity.bitmap);
                    activity.setWallpaperButton.setClickable(false);
                    activity.setWallpaperButton.setSelected(true);
                    activity.requestPicture(bean.url, bean.localPath, true);
                } else {
                    activity.requestPicture(bean.url, bean.localPath, false);
                }
                return;
            }
            if(bean.url.equals(activity.currentPic.acturl)) {
                // The bar is updated for every event on the current URL; types 2 and 3 then reset
                // it to zero.
                activity.progressBar.setProgress(activity.computeProgress(activity.progressBar.getMax(), bean));
                // Type 1 means still downloading: the bar stays visible and the button stays
                // locked.
                if(bean.downdloadType == 1) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.setWallpaperButton.setClickable(false);
                    activity.setWallpaperButton.setSelected(true);
                    return;
                }
                if(bean.downdloadType == 2) {
                    activity.setWallpaperButton.setClickable(true);
                    activity.setWallpaperButton.setSelected(false);
                    ToastUtils.showShortToast(context, "下载完成");
                    activity.progressBar.setProgress(0);
                    activity.progressBar.setVisibility(View.GONE);
                    // The decoded bitmap is kept on the activity and stored under the download URL
                    // in the image loader's cache.
                    activity.bitmap = activity.imageLoader.decodeBitmap(bean.localPath);
                    activity.imageLoader.putCachedBitmap(bean.url, activity.bitmap);
                    activity.imageView.setImageBitmap(activity.bitmap);
                    return;
                }
                // Type 3 means the download failed: any file at localPath is removed and the user
                // is asked to retry.
                if(bean.downdloadType == 3) {
                    activity.setWallpaperButton.setClickable(false);
                    activity.setWallpaperButton.setSelected(true);
                    try {
                        if(!TextUtils.isEmpty(bean.localPath)) {
                            File file = new File(bean.localPath);
                            if(file.exists()) {
                                file.delete();
                            }
                        }
                        activity.progressBar.setProgress(0);
                        activity.progressBar.setVisibility(View.GONE);
                        ToastUtils.showShortToast(context, "很抱歉，下载失败,请重新下载！");
                    } catch(Exception ex) {
                        ex.printStackTrace();
                    }
                    return;
                }
            }
            return;
        } catch(Exception e){
            e.printStackTrace();
        }
    }
}

/*
 * Fills a ShareContent from either the online viewer's current picture or a local file and hands
 * it to ShareManager for the activity. The constructor decides the source: lookAct is null for a
 * local file.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.view.View;
import android.widget.PopupWindow;

import com.solrano.share.ShareManager;
import com.solrano.share.model.ShareContent;
import com.solrano.wallpaper.information.lxtc.setting.bean.PicListBean;

import java.io.File;

/**
 * The menu's share button: opens the share screen for the picture shown, an online one (its
 * title, preview and full picture's address) or a local file.
 */
class ShareClickListener implements View.OnClickListener {
    final MBaseActivity activity;
    private final WallpaperLookAct lookAct;
    private final File file;
    private final PopupWindow popupWindow;

    ShareClickListener(WallpaperLookAct act, PopupWindow window) {
        activity = act;
        lookAct = act;
        file = null;
        popupWindow = window;
    }

    ShareClickListener(WallpaperLocalLookAct act, File file, PopupWindow window) {
        activity = act;
        lookAct = null;
        this.file = file;
        popupWindow = window;
    }

    public void onClick(View view) {
        // The popup closes before anything else, so it also closes when there is no picture to
        // share.
        popupWindow.dismiss();
        ShareContent content = new ShareContent();
        if (lookAct != null) {
            PicListBean pic = lookAct.currentPic;
            if (pic == null) {
                return;
            }
            content.title = pic.title;
            content.summary = pic.title;
            // The full picture's acturl is the link and the preview's prevurl the image, while the
            // title doubles as the summary.
            content.targetUrl = pic.acturl;
            content.imageUrl = pic.prevurl;
        } else {
            // A local share has no targetUrl; the file name is the title and summary, and the path
            // is the image.
            content.title = file.getName();
            content.summary = file.getName();
            content.imageUrl = file.getPath();
        }
        // The single image is also appended to imageUrls, so both fields carry the same picture.
        content.imageUrls.add(content.imageUrl);
        ShareManager.from(activity).share(content);
    }
}

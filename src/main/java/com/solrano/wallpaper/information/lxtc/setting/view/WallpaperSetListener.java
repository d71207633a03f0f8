/*
 * Receives the outcome of a wallpaper set for either viewer. done clears that viewer's busy flag
 * on every outcome, and onSuccess then shows a toast unless isSet is false. Failure, error and
 * exception all run through onSuccess(false), so they share the failure path.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import com.solrano.common.util.ToastUtils;
import com.solrano.wallpaper.information.framework.exception.FrameworkException;
import com.solrano.wallpaper.information.framework.task.TaskCallback;

/**
 * Result of setting a picture as the wallpaper (WallpaperSetController): frees the viewer for the
 * next request and tells the user. For the online viewer, isSet is false when the picture set is
 * not the one on screen, which then stays as it is.
 */
class WallpaperSetListener implements TaskCallback<Boolean> {
    private final WallpaperLookAct lookAct;
    private final WallpaperLocalLookAct localAct;
    private final boolean isSet;

    WallpaperSetListener(WallpaperLookAct act, boolean isSet) {
        lookAct = act;
        localAct = null;
        this.isSet = isSet;
    }

    WallpaperSetListener(WallpaperLocalLookAct act) {
        lookAct = null;
        localAct = act;
        isSet = true;
    }

    private void done() {
        if (lookAct != null) {
            // Clearing the flag lets the viewer start another request.
            lookAct.isRequestingDetail = false;
        } else {
            localAct.loading = false;
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Boolean result) {
        done();
        // With isSet false, nothing is shown and the online viewer's button is left untouched.
        if (!isSet) {
            return;
        }
        if (lookAct != null) {
            lookAct.setWallpaperButton.setClickable(true);
            lookAct.setWallpaperButton.setSelected(false);
        }
        // Only a non-null true counts as success; a null result shows the failure message.
        boolean ok = result != null && result;
        ToastUtils.showShortToast(lookAct != null ? lookAct : localAct, ok ? "设置壁纸成功" : "设置壁纸失败");
    }

    @Override
    public void onFailure(FrameworkException e) {
        onSuccess(false);
    }

    @Override
    public void onError(Error e) {
        onSuccess(false);
    }

    @Override
    public void onException(Exception e) {
        onSuccess(false);
    }

    @Override
    public void onCancel() {
        // A cancel only frees the viewer: no toast is shown, and the online button is not
        // re-enabled.
        done();
    }
}

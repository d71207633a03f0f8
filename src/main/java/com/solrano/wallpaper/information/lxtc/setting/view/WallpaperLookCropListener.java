/*
 * Opens the crop screen for the given image file when clicked, then closes the popup that offered
 * the option. The screen is started for a result with request code 1, so the crop outcome comes
 * back through the owning activity's onActivityResult.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.solrano.wallpaper.information.lxtc.setting.cutphoto.CropImageAct;

import java.io.File;

class WallpaperLookCropListener implements View.OnClickListener {
    final MBaseActivity activity;
    private final File imageFile;
    private final PopupWindow popupWindow;
    WallpaperLookCropListener(MBaseActivity activity, File imageFile, PopupWindow popupWindow) {
        this.activity = activity;
        this.imageFile = imageFile;
        this.popupWindow = popupWindow;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CropImageAct.class);
        intent.putExtra("mJustCrop", true);
        intent.putExtra("noFaceDetection", true);
        // The file is passed as a file URI with a wildcard image type, which the crop screen
        // receives as its input data.
        intent.setDataAndType(Uri.fromFile(imageFile), "image/*");
        activity.startActivityForResult(intent, 1);
        popupWindow.dismiss();
    }
}

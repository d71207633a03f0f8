/*
 * Receives a finished image load for SpecialMainAct and routes the bitmap by the ImageBean's type.
 * Type 1 with a nonzero num is tagged with the bean's url and shown scaled in the bean's
 * ImageView, and any type above 1 becomes a compound icon on the bean's TextView.
 */
package com.solrano.phoneacespecial;

import android.graphics.Bitmap;
import android.view.View;

import com.solrano.phoneacespecial.databean.ImageBean;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ThemeImageLoadListener extends SimpleImageLoadingListener {

    final SpecialMainAct activity;
    private ImageBean imageBean;

    public ThemeImageLoadListener(SpecialMainAct activity, ImageBean imageBean) {
        super();
        this.activity = activity;
        this.imageBean = imageBean;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Type 1 with num 0, and any type below 1, fall through both branches, so the loaded
        // bitmap is dropped.
        if (imageBean.type == 1 && imageBean.num != 0) {
            activity.bindImageTag(imageBean.imageView, imageBean.url);
            activity.showScaledBitmap(imageBean.imageView, loadedImage, imageBean.num);
        } else if (imageBean.type > 1) {
            activity.setCompoundIcon(loadedImage, imageBean.textView, imageBean.type);
        }
    }

}

/*
 * Opens WallpaperLocalLookAct for a tapped thumbnail. It hands the adapter's file list over
 * through a static setter, then passes the holder's position, page 1 and the adapter's typeId as
 * extras.
 */
package com.solrano.wallpaper.information.lxtc.setting.thumbnail;

import android.content.Intent;
import android.view.View;

import com.solrano.wallpaper.information.lxtc.setting.view.WallpaperLocalLookAct;

class ThumbClickListener implements View.OnClickListener {
    final ThumbHolder holder;

    ThumbClickListener(ThumbHolder h) {
        holder = h;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(holder.owner.context, WallpaperLocalLookAct.class);
        // The file list is set before startActivity so it is in place when the new screen starts.
        WallpaperLocalLookAct.setImageFiles(holder.owner.files);
        intent.putExtra("position", holder.position);
        intent.putExtra("page", 1);
        intent.putExtra("wallpapertype", holder.owner.typeId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        holder.owner.context.startActivity(intent);

    }

}

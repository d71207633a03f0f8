/*
 * Receives a map snapshot and crops the status-bar height off its top. It writes the crop as a PNG
 * to the path the activity builds, then has the activity finish with its result. finishWithResult
 * runs after the write attempt, whether or not cropping or writing failed.
 */
package com.solrano.message.message;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.baidu.mapapi.map.BaiduMap;
import com.solrano.message.util.ScreenSizeHolder;

import java.io.File;
import java.io.FileOutputStream;

class LocationSnapshotCallback implements BaiduMap.SnapshotReadyCallback {
    final LocationOverlayAct activity;
    
    LocationSnapshotCallback(final LocationOverlayAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSnapshotReady(Bitmap bitmap) {
        // Must run first, because mapPath is read from the activity on the next line.
        activity.buildMapPath();
        File mapFile = new File(activity.mapPath);
        FileOutputStream out;
        try {
            out = new FileOutputStream(mapFile);
            Rect frame = new Rect();
            activity.getWindow().getDecorView()
                    .getWindowVisibleDisplayFrame(frame);
            // 截掉状态栏部分
            int statusBarHeight = frame.top;
            int mHeight = bitmap.getHeight();
            // Width comes from ScreenSizeHolder.values[0], not from the bitmap, so it must not
            // exceed the bitmap width or createBitmap throws.
            Bitmap mapBitmap = Bitmap.createBitmap(bitmap, 0,
                    statusBarHeight, ScreenSizeHolder.values[0], mHeight
                            - statusBarHeight);
            if (mapBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                out.flush();
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.finishWithResult();
    }

}

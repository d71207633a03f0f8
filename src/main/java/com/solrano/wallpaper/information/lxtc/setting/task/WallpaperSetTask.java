/*
 * Untyped Job that casts args[0] to Activity and args[1], args[2] to String, builds a
 * WallpaperSetService for that activity and returns the Boolean from its setWallPaper.
 */
package com.solrano.wallpaper.information.lxtc.setting.task;

import android.app.Activity;

import com.solrano.wallpaper.information.framework.task.Job;
import com.solrano.wallpaper.information.lxtc.setting.service.WallpaperSetService;

 class WallpaperSetTask implements Job {
    final WallpaperSetController controller;
    WallpaperSetTask(WallpaperSetController client) {
        controller = client;
    }

    @Override
    public Object run(Object... args) {
        return setWallPaperInBackground( args );
    }

    public Boolean setWallPaperInBackground( Object... args) {

        // An argument array in another order fails here with ClassCastException.
        return new WallpaperSetService((Activity) args[0]).setWallPaper((Activity) args[0], (String) args[1], (String) args[2]);
    }
}

/*
 * Submits wallpaper-setting jobs to the inherited TaskManager under a fixed string tag, packing
 * the activity, image URL and file path into an Object array that WallpaperSetTask reads by
 * position.
 */
package com.solrano.wallpaper.information.lxtc.setting.task;

import android.app.Activity;

import com.solrano.wallpaper.information.framework.task.TaskCallback;
import com.solrano.wallpaper.information.framework.task.TaskManager;

public class WallpaperSetController extends TaskManager {

    private final String taskTag="PicDetailController_setWallPaper";

    public WallpaperSetController() {

    }

    public void setWallPaper(Activity activity,String imgUrl,String filePath,TaskCallback<Boolean> callback) {
        execute(taskTag, callback, new WallpaperSetTask(this), new Object[]{activity,imgUrl,filePath});
    }

}

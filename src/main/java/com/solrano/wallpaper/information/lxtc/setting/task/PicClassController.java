/*
 * Runs picture-class requests through the inherited TaskManager: requestPicClass submits a
 * PicClassTask under task id 2, which calls this controller's PicClassService with the five string
 * arguments and hands a PicClassPageBean to the callback.
 */
package com.solrano.wallpaper.information.lxtc.setting.task;

import android.app.Activity;

import com.solrano.wallpaper.information.framework.task.TaskCallback;
import com.solrano.wallpaper.information.framework.task.TaskManager;
import com.solrano.wallpaper.information.lxtc.setting.service.PicClassService;
import com.solrano.wallpaper.information.lxtc.setting.pagebean.PicClassPageBean;

public class PicClassController extends TaskManager {

    //级列表数据来源

    PicClassService service ;

    /**
     * PicClassTask reads this package-private service field directly, so it is set here before any
     * request can run.
     */
    public PicClassController(Activity act) {
        service = new  PicClassService( act);

    }

    // 2: task id
    public void requestPicClass( TaskCallback<PicClassPageBean> callback,String page,String pagesize,String typeid,String width,String height) {
        // Argument order here must match the indexes PicClassTask reads: page, pagesize,
        // typeid, width, height.
        execute( 2, callback, new PicClassTask(this ), new String[] {page,pagesize,typeid,width,height});
    }

}

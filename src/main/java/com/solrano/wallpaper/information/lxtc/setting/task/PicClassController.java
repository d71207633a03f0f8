package com.solrano.wallpaper.information.lxtc.setting.task;

import android.app.Activity;

import com.solrano.wallpaper.information.framework.task.TaskCallback;
import com.solrano.wallpaper.information.framework.task.TaskManager;
import com.solrano.wallpaper.information.lxtc.setting.service.PicClassService;
import com.solrano.wallpaper.information.lxtc.setting.pagebean.PicClassPageBean;

/**
 * Fetches picture-class pages through PicClassService on the TaskManager, under task id 2.
 */
public class PicClassController extends TaskManager {

    //级列表数据来源

    PicClassService service ;

    public PicClassController(Activity act) {
        service = new  PicClassService( act);

    }

    // 2: task id
    public void requestPicClass( TaskCallback<PicClassPageBean> callback,String typeid,String adslocation,String articleid,String pageIndex,String pageSize) {
        // Argument order here must match the indexes PicClassTask reads: typeid, adslocation,
        // articleid, pageIndex, pageSize.
        execute( 2, callback, new PicClassTask(this ), new String[] {typeid,adslocation,articleid,pageIndex,pageSize});
    }

}

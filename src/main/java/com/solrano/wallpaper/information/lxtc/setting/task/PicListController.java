/*
 * requestPicList packs seven strings in the order page, pagesize, typeid, classid, orid, width,
 * height and submits a PicListTask to the inherited TaskManager. loadFirstPage only calls cancel
 * with that same task id.
 */
package com.solrano.wallpaper.information.lxtc.setting.task;

import android.app.Activity;

import com.solrano.wallpaper.information.framework.task.TaskCallback;
import com.solrano.wallpaper.information.framework.task.TaskManager;
import com.solrano.wallpaper.information.lxtc.setting.service.PicListService;
import com.solrano.wallpaper.information.lxtc.setting.pagebean.PicListPageBean;

/**
 * Loads picture-list pages through PicListService under task id 1.
 */
public class PicListController extends TaskManager {

   //二级列表数据来源
    PicListService service ;

    public PicListController(Activity act) {
            service = new PicListService( act );
    }

    public void loadFirstPage() {
         cancel( 1 );
    }

    // 1: task id
    public void requestPicList(TaskCallback<PicListPageBean> callback,String page,String pagesize,String typeid,String classid,String orid,String width,String height) {
        try {
            // Any exception thrown while submitting is printed and not passed on to the caller.
            execute(  1, callback, new PicListTask( this ), new String[] {page,pagesize,typeid,classid,orid,width,height});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}

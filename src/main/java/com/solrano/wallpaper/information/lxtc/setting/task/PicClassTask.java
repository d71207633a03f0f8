/*
 * Job that forwards args[0] through args[4] to the owning controller's PicClassService and returns
 * its page bean; fewer than five arguments throw ArrayIndexOutOfBoundsException.
 */
package com.solrano.wallpaper.information.lxtc.setting.task;

import com.solrano.wallpaper.information.framework.exception.AppException;
import com.solrano.wallpaper.information.framework.task.Job;
import com.solrano.wallpaper.information.lxtc.setting.pagebean.PicClassPageBean;

 class PicClassTask implements Job<String, PicClassPageBean> {

    final PicClassController controller;
    PicClassTask(PicClassController client) {
        controller = client;
    }

    @Override
    public PicClassPageBean run(String... args) throws AppException {
         return controller.service.requestPicClass( args[0] ,args[1] ,args[2] ,args[3] ,args[4] );
    }
}

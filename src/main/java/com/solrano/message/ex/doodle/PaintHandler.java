/*
 * Runs the paint screen's undo and send commands as messages on this handler. Undo works
 * differently in each mode. In doodle mode it asks the doodle view to undo, and it can reset the
 * background when nothing is left to undo. In finger mode it drops the last stored bitmap. Send
 * saves the image for the current mode, returns its path in the result and closes the screen.
 */
package com.solrano.message.ex.doodle;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class PaintHandler extends Handler {
    final PaintActivity activity;

    PaintHandler(PaintActivity activity) {
        this.activity=activity;
    }
    public void handleMessage(final Message msg) {
        switch (msg.what) {
        case 1:
            if(activity.doodleMode){
                // A negative count from undo means there is nothing left to undo in the doodle
                // view.
                final int undoCount = activity.doodleView.undo();
                System.out.println("可以撤销："+undoCount);
                if(undoCount<0){
                    // If mode was 0 it becomes 1, the background is reset to plain white with no
                    // image, and mode goes back to 0. Any other value is only incremented.
                    activity.mode++;
                    switch (activity.mode) {
                    case 1:
                        System.out.println("设置imageview为默认");
                        activity.backgroundView.setBackgroundColor(activity.whiteColor);
                        activity.backgroundView.setImageBitmap(null);
                        activity.mode = 0;
                        break;
                    default:
                        break;
                    }
                }
            }else{
                //仅删除一次
                if(activity.bitmaps != null && activity.bitmaps.size() > 0){
                    // Removes only the newest bitmap, and only when the list exists and is not
                    // empty.
                    activity.bitmaps.remove(activity.bitmaps.size()-1);
                }
                Log.d(activity.logTag, "fingerView.undo()");
            }
            break;
        case 5:
            Log.d(activity.logTag, "SEND_PIC");
            String path = "";
            if(activity.doodleMode){
                path = activity.saveDoodleImage();
            }else{
                path = activity.saveFingerImage();
            }
            // The result Intent with the saved path under "imgurl" is set only when saving gave a
            // non-empty path.
            if(path != null && path.length() > 0){
                Intent data = new Intent();
                data.putExtra("imgurl", path);
                activity.setResult(Activity.RESULT_OK,data);
                activity.finish();
            }
            // This finish also runs when the save failed, so the screen closes with no result set.
            activity.finish();
            break;
        }
    }
};

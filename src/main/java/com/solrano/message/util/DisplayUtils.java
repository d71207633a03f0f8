/*
 * Static helpers for camera display orientation, assertions and a blocking alert dialog.
 */
package com.solrano.message.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.view.Surface;

public class DisplayUtils {

    /**
     * Maps Surface rotation constants to degrees; any unknown value gives 0.
     */
    public static int getDisplayRotation(Activity activity) {
        final int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        switch (rotation) {
        case Surface.ROTATION_0:
            return 0;
        case Surface.ROTATION_90:
            return 90;
        case Surface.ROTATION_180:
            return 180;
        case Surface.ROTATION_270:
            return 270;
        }
        return 0;
    }

    /**
     * Example: a front camera with orientation 270 and display rotation 90 gives (270+90)%360 = 0,
     * then (360-0)%360 = 0. A back camera with orientation 90 and rotation 90 gives
     * (90-90+360)%360 = 0.
     */
    public static void setCameraDisplayOrientation(Activity activity,
            int cameraId, android.hardware.Camera camera) {
        android.hardware.Camera.CameraInfo info =
                new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        int degrees = getDisplayRotation(activity);
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /**
     * Throws AssertionError directly, so the check runs even when Java assertions are disabled.
     */
    public static void requireTrue(boolean condition) {
        if (!condition) {
            throw new AssertionError();
        }
    }
    
    /**
     * The dialog cannot be cancelled, so the OK button, which finishes the activity, is the only
     * way to close it. Nothing is shown for a null or finishing activity.
     */
    public static void showAlertDialog(Activity activity,String title, String msg) {
    	DialogInterface.OnClickListener listener = new DismissOnClickListener(activity);
    	if(!(activity == null || activity.isFinishing())) { 
    		new AlertDialog.Builder(activity)
    		.setCancelable(false)
    		.setIcon(android.R.drawable.ic_dialog_alert)
    		.setTitle(title)
    		.setMessage(msg)
    		.setNeutralButton(com.solrano.parts.StringResources.details_ok, listener) 
    		.show();
    	}
    }

}

/*
 * Shares one Camera across the app through a lazily made singleton. One user at a time is
 * expected. open needs refCount 0 and raises it to 1, and closeCamera needs 1 and lowers it to 0.
 * Closing stops the preview and then releases the camera right away, unless releaseTime is still
 * ahead of now. In that case ReleaseHandler retries on a background thread. Opening again with the
 * same id reconnects the held camera and reapplies its cached parameters instead of opening it
 * anew.
 */
package com.solrano.message.launcher;

import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.solrano.message.util.DisplayUtils;

import java.io.IOException;

public class CameraHolder {
    private static CameraHolder instance;

    private Camera camera;
    private Parameters parameters;
    /**
     * Release is put off until this time; open resets it to 0.
     */
    private long releaseTime;
    private final Handler handler;
    /**
     * Package-visible so ReleaseHandler can check it while holding this object's lock.
     */
    int refCount;
    /**
     * -1 means no camera is held.
     */
    private int cameraId;
    private int cameraCount;
    /**
     * Filled once in the constructor and never refreshed afterwards.
     */
    private CameraInfo[] cameraInfos;

    /**
     * Starts the background looper used for delayed releases and reads the info of every camera
     * once.
     */
    private CameraHolder() {
        releaseTime = 0L;
        refCount = 0;
        cameraId = -1;

        HandlerThread handlerThread = new HandlerThread("CameraHolder");
        handlerThread.start();

        handler = new ReleaseHandler(this,handlerThread.getLooper());
        cameraCount = Camera.getNumberOfCameras();
        cameraInfos = new CameraInfo[cameraCount];
        for (int i = 0; i < cameraCount; i++) {
            cameraInfos[i] = new CameraInfo();
            Camera.getCameraInfo(i, cameraInfos[i]);
        }
    }

    /**
     * Synchronized so two first calls cannot build two holders.
     */
    public static synchronized CameraHolder getInstance() {
        if (instance == null) {
            instance = new CameraHolder();
        }
        return instance;
    }

    final synchronized void tryRelease() {
        DisplayUtils.requireTrue(refCount == 0);
        DisplayUtils.requireTrue(camera != null);

        long now = System.currentTimeMillis();
        // The delayed path runs only when releaseTime is still ahead of now. It posts message 1
        // for the remaining milliseconds, and ReleaseHandler calls back here.
        if (now < releaseTime) {
            handler.sendEmptyMessageDelayed(1, releaseTime - now);
        } else {
            camera.release();
            camera = null;
            cameraId = -1;
        }

    }

    public synchronized Camera open(int newCameraId)throws CameraException {
        DisplayUtils.requireTrue(refCount == 0);
        // Asking for a different camera id releases the one held first, so at most one camera is
        // open at a time.
        if (camera != null && this.cameraId != newCameraId) {
            camera.release();
            camera = null;
            cameraId = -1;
        }

        if (camera == null) {
            try {
                Log.v("CameraHolder", "open camera " + newCameraId);
                camera = Camera.open(newCameraId);
                cameraId = newCameraId;
            } catch (RuntimeException e) {
                Log.e("CameraHolder", "fail to connect Camera", e);
                throw new CameraException(e);
            }
            // Parameters are cached here so a later reconnect can restore them.
            parameters = camera.getParameters();
        } else {
            try {
                // The same id is still held, so the camera is reconnected and the cached
                // parameters are reapplied.
                camera.reconnect();
            } catch (IOException e) {
                Log.e("CameraHolder", "reconnect failed.");
                throw new CameraException(e);
            }
            camera.setParameters(parameters);
        }

        refCount++;
        // Cancels any pending delayed release so the camera just handed out is not freed.
        this.handler.removeMessages(1);
        this.releaseTime = 0L;
        return camera;
    }

    public int getCameraCount() {
        return cameraCount;
    }

    /**
     * Returns the internal array itself, so changes by a caller are seen by everyone.
     */
    public CameraInfo[] getCameraInfos(){
        return cameraInfos;
    }

    public synchronized void closeCamera() {
        DisplayUtils.requireTrue(refCount == 1);
        refCount--;
        // The preview is stopped before the release attempt.
        camera.stopPreview();
        tryRelease();
    }
}

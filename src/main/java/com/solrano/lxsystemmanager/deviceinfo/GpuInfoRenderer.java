/*
 * Reads the GL renderer, vendor, version and extension strings on the GL thread when the surface
 * is created. It copies them into the SystemInfoFragment, then posts message 0 to the fragment's
 * uiHandler so that GpuInfoHandler sets the GPU text on its looper thread. Drawing does nothing,
 * and size changes only log.
 */
package com.solrano.lxsystemmanager.deviceinfo;

import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GLSurfaceView Renderer类
 * 
 * 
 */
class GpuInfoRenderer implements GLSurfaceView.Renderer {
	final SystemInfoFragment _host;
    GpuInfoRenderer(SystemInfoFragment host) {
		_host = host;
	}

    @Override
    public void onDrawFrame(GL10 gl) {
        // 不做任何操作
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // 获取gl表面信息
        Log.d("SystemInfo", "GL_RENDERER = " + gl.glGetString(GL10.GL_RENDERER));
        Log.d("SystemInfo", "GL_VENDOR = " + gl.glGetString(GL10.GL_VENDOR));

        Log.d("SystemInfo", "GL_VERSION = " + gl.glGetString(GL10.GL_VERSION));

        Log.i("SystemInfo", "GL_EXTENSIONS = " + gl.glGetString(GL10.GL_EXTENSIONS));
    }

    @Override
    public void onSurfaceCreated(final GL10 gl, EGLConfig config) {
        // With no GL object nothing is stored and no message is sent, so the GPU text keeps
        // whatever it already showed.
        if (gl == null) {
            return;
        }

        // 获取gl表面信息
        Log.d("SystemInfo", "GL_RENDERER = " + gl.glGetString(GL10.GL_RENDERER));
        Log.d("SystemInfo", "GL_VENDOR = " + gl.glGetString(GL10.GL_VENDOR));

        Log.d("SystemInfo", "GL_VERSION = " + gl.glGetString(GL10.GL_VERSION));
        Log.i("SystemInfo", "GL_EXTENSIONS = " + gl.glGetString(GL10.GL_EXTENSIONS));

        _host.glRenderer = gl.glGetString(GL10.GL_RENDERER);
        _host.glVendor = gl.glGetString(GL10.GL_VENDOR);
        _host.glVersion = gl.glGetString(GL10.GL_VERSION);
        _host.glExtensions = gl.glGetString(GL10.GL_EXTENSIONS);



        // Sent only after all four fields are set, so the handler reads a filled glRenderer.
        _host.uiHandler.sendEmptyMessage(0);
    }
}

/*
 * Renderer that draws nothing and only logs the GL renderer, vendor, version and extension strings
 * when its surface is created and again on every size change. GLSurfaceView calls these methods on
 * its own GL thread, not on the UI thread.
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
class GlInfoRenderer implements GLSurfaceView.Renderer
{
	//地址引用
	final DeviceInfoFragment _host;
	GlInfoRenderer(DeviceInfoFragment host)
	{
		_host=host;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.opengl.GLSurfaceView.Renderer#onDrawFrame(javax.microedition.khronos.opengles.GL10)
	 */
	public void onDrawFrame( GL10 gl )
	{
		//不做任何操作
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.opengl.GLSurfaceView.Renderer#onSurfaceChanged(javax.microedition.khronos.opengles.GL10, int, int)
	 */
	public void onSurfaceChanged( GL10 gl, int width, int height )
	{
		// 获取gl表面信息
		Log.d("SystemInfo", "GL_RENDERER = " + gl.glGetString(GL10.GL_RENDERER));
		// onSurfaceChanged also follows surface creation, so these lines are logged at least twice
		// for each surface.
		Log.d("SystemInfo", "GL_VENDOR = " + gl.glGetString(GL10.GL_VENDOR));
		
		Log.d("SystemInfo", "GL_VERSION = " + gl.glGetString(GL10.GL_VERSION));
		
		// Extensions are logged at info level and the other three strings at debug level, so a
		// filter on info level shows only this line.
		Log.i("SystemInfo", "GL_EXTENSIONS = " + gl.glGetString(GL10.GL_EXTENSIONS));
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.opengl.GLSurfaceView.Renderer#onSurfaceCreated(javax.microedition.khronos.opengles.GL10, javax.microedition.khronos.egl.EGLConfig)
	 */
	public void onSurfaceCreated( GL10 gl, EGLConfig config )
	{
		// 获取gl表面信息
		Log.d("SystemInfo", "GL_RENDERER = " + gl.glGetString(GL10.GL_RENDERER));
		Log.d("SystemInfo", "GL_VENDOR = " + gl.glGetString(GL10.GL_VENDOR));
		
		Log.d("SystemInfo", "GL_VERSION = " + gl.glGetString(GL10.GL_VERSION));
		
		// Same four strings as in onSurfaceChanged; nothing is stored in the host here.
		Log.i("SystemInfo", "GL_EXTENSIONS = " + gl.glGetString(GL10.GL_EXTENSIONS));
	}
}

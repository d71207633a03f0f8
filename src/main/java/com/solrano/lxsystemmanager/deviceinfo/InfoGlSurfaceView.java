/*
 * GL surface for DeviceInfoFragment with an RGBA8888 config, no depth or stencil buffer, and a
 * GlInfoRenderer that only logs; the chooser is set before setRenderer.
 */
package com.solrano.lxsystemmanager.deviceinfo;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * OpenGLES 1.0 UI容器
 * 
 *
 */
class InfoGlSurfaceView extends GLSurfaceView{

	final DeviceInfoFragment _host;
	public InfoGlSurfaceView(DeviceInfoFragment host,Context context )
	{
		super( context );
		_host=host;

		setEGLConfigChooser( 8, 8, 8, 8, 0, 0 ); //RGBA8888，无深度和模板缓冲区

		// 必须最后设置renderer对象
		setRenderer( new GlInfoRenderer(host));
	}
}

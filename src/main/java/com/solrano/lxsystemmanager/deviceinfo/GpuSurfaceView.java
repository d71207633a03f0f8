/*
 * GL surface for SystemInfoFragment that asks for an RGBA8888 config with no depth or stencil
 * buffer and installs a GpuInfoRenderer; the chooser has to be set before setRenderer.
 */
package com.solrano.lxsystemmanager.deviceinfo;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * OpenGLES 1.0 UI容器
 * 
 * 
 */
class GpuSurfaceView extends GLSurfaceView {

	final SystemInfoFragment _host;

	public GpuSurfaceView(SystemInfoFragment host, Context context) {
		super(context);
		_host = host;

		setEGLConfigChooser(8, 8, 8, 8, 0, 0); // RGBA8888，无深度和模板缓冲区

		// 必须最后设置renderer对象
		setRenderer(new GpuInfoRenderer(host));
	}
}

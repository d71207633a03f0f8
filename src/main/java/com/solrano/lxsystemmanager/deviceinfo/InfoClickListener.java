/*
 * Opens DetailAct for the tapped info line, passing a type code chosen from the clicked view id
 * and, for the GPU line, the GL strings held by the host.
 */
package com.solrano.lxsystemmanager.deviceinfo;

import android.content.Intent;
import android.view.View;

import com.solrano.lxsystemmanager.deviceinfor.DetailAct;
import com.solrano.parts.ViewIds;

class InfoClickListener implements View.OnClickListener
{
	final SystemInfoFragment _host;

	InfoClickListener(SystemInfoFragment host) {
		_host = host;
	}

	@Override
	public void onClick(View v)
	{

		int type = 0;
		int id = v.getId();
		Intent intent = new Intent(_host.getActivity(), DetailAct.class);
		// Any id other than the three matched here keeps type 0, the same as the phone-name line;
		// the GL extras are null until the renderer has stored them.
		if (id == ViewIds.sys_infor_main_text_phone_name)
			type = 0;
		else if (id == ViewIds.sys_infor_main_text_cpu_size)
			type = 1;
		else if (id == ViewIds.sys_infor_main_text_gpu_size)
		{
			type = 2;

			intent.putExtra("GL_RENDERER", _host.glRenderer);
			intent.putExtra("GL_VENDOR", _host.glVendor);
			intent.putExtra("GL_VERSION", _host.glVersion);
			intent.putExtra("GL_EXTENSIONS", _host.glExtensions);
		}

		intent.putExtra("type", type);
		_host.getActivity().startActivity(intent);

	}
}

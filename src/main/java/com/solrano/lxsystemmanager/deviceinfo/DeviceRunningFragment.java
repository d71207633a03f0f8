/*
 * Shows two live wave views, one fed by CpuUsageGetter and one by MemoryUsageGetter, each with a
 * text line. The getters read this fragment's package-private text views, unit divisors and
 * formatter, so those fields must stay visible within the package. The shared #.00 formatter
 * always prints two decimals and drops a zero integer part, so 1.5 becomes 1.50 and 0.5 becomes
 * .50.
 */
package com.solrano.lxsystemmanager.deviceinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrano.lxsystemmanager.view.WaveSurfaceView;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.text.DecimalFormat;

public class DeviceRunningFragment extends Fragment {

	//cpu折线图
	private WaveSurfaceView cpuSurface;
	//内存折线图
	private WaveSurfaceView memorySurface;
	//文字显示
		TextView cpuText,memoryText;
	
	/**
	 * 1024*1024
	 */
	int kbPerGb = 1024*1024;
	/**
	 * 1024
	 */
	int kbPerMb = 1024;
	
	/**
	 * mhz、gb、kb、mb
	 */
	DecimalFormat decimalFormat=new DecimalFormat("#.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null root, the layout_ attributes on the layout file's root element are not
		// applied.
		View pRootView = inflater.inflate(LayoutRes.fragment_device_running,
				null);

		// Both text views are bound before either getter is attached, so the getters' null checks
		// on them pass from the first poll.
		cpuSurface=(WaveSurfaceView) pRootView.findViewById(ViewIds.device_running_cpu_surface);
		memorySurface=(WaveSurfaceView) pRootView.findViewById(ViewIds.device_running_memory_surface);
		//文字显示
		cpuText=(TextView) pRootView.findViewById(ViewIds.device_running_cpu_text);
		memoryText=(TextView) pRootView.findViewById(ViewIds.device_running_memory_text);
		//显示曲线
		cpuSurface.setmGetPoint(new CpuUsageGetter(this));
		memorySurface.setmGetPoint(new MemoryUsageGetter(this));
		return pRootView;
	}
}

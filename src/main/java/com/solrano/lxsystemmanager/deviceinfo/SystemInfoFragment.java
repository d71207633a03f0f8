/*
 * Fills the system information page: memory, external storage and internal storage use as animated
 * round bars with text, the battery level through a receiver, the phone name, the CPU model and
 * the GPU renderer. Package-private fields are shared with the receiver, renderer, handler,
 * callback and click listener in this package. The GPU string arrives late, because a tiny GL
 * surface's renderer stores the strings and posts to uiHandler, which then sets gpuText. The
 * battery receiver is registered in onResume and unregistered in onPause, so the two calls must
 * stay paired.
 */
package com.solrano.lxsystemmanager.deviceinfo;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.common.config.AppConfig;
import com.solrano.common.util.SignPrefs;
import com.solrano.lxsystemmanager.util.CpuInfo;
import com.solrano.lxsystemmanager.util.DeviceInfo;
import com.solrano.lxsystemmanagerui.view.RoundProgressBar;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

public class SystemInfoFragment extends Fragment
{
	// 内存进度条
	private RoundProgressBar memoryBar;
	// 内存百分比
	private TextView memoryPercent;
	// 内存详细说明
	private TextView memoryDetail;

	// sdcard进度条
	private RoundProgressBar sdcardBar;
	// sdcard百分比
	private TextView sdcardPercent;
	// sdcard进度条详细说明
	private TextView sdcardDetail;

	// 电池进度条
	RoundProgressBar batteryBar;
	// 电池百分比
	TextView batteryPercent;

	// 存储进度条
	private RoundProgressBar storageBar;
	// 存储百分比
	private TextView storagePercent;
	// 存储详细说明
	private TextView storageDetail;

	// 手机型号
	TextView phoneName;

	// CPU型号
	private TextView cpuText;

	// GPU型号
	TextView gpuText;

	// 主控件
	private LinearLayout container;

	// 详细信息bean
	String glRenderer,glVendor,glVersion,glExtensions;

	/**
	 * 1024*1024
	 */
	private int kbPerGb = 1024 * 1024;
	/**
	 * 1024
	 */
	private int kbPerMb = 1024;

	/**
	 * BatteryLevelReceiver clears this on the first broadcast, so only that broadcast animates the
	 * battery bar; refresh does not set it again.
	 */
	boolean firstUpdate=true;




	/**
	 * Built during field initialisation, so it posts to the looper of the thread that creates the
	 * fragment; GpuInfoRenderer sends it message 0.
	 */
	Handler uiHandler=new GpuInfoHandler(this);

	private View.OnClickListener clickListener = new InfoClickListener(this);


	private BroadcastReceiver batteryReceiver = new BatteryLevelReceiver(this);



	/**
	 * 获取当前手机的USER-AGENT
	 */
	public static String getUserAgent(Context context)
	{
		// A throwaway WebView supplies the default user agent; any exception yields null, which
		// makes PhoneTypeTask skip its query.
		String userAgent;
		try
		{
			@SuppressWarnings("unused")
			WebView kk = new WebView(context);
			kk.layout(0, 0, 0, 0);
			userAgent = kk.getSettings().getUserAgentString();
		}
		catch (Exception e)
		{
			userAgent = null;
		}

		return userAgent;
	}

	private void refreshAll()
	{

		// 内存使用情况
		showMemory();

		// 外存使用情况
		showSdcard();

		// 存储使用情况
		showStorage();

		// 电池使用情况
		showBattery();

		// 手机型号
		showPhoneName();

		// CPU型号
		showCpuModel();

		// GPU型号和版本号
		addGlSurface();
	}

	private void addGlSurface()
	{
		// Each call adds another surface, so every refresh appends one more view to the container
		// and runs the renderer again.
		GpuSurfaceView sufaceview = new GpuSurfaceView(this,getActivity());
		// A height of 1 pixel with zero weight keeps the surface nearly invisible while still
		// attached, and attaching it is what lets the GL surface be created and the renderer run.
		LinearLayout.LayoutParams lpam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1,
				0f);
		sufaceview.setLayoutParams(lpam);
		container.addView(sufaceview);
	}

	// cpu型号
	private void showCpuModel()
	{
		cpuText.setText(CpuInfo.getCpuModel());
	}

	// 设备名称
	private void showPhoneName()
	{
		// The preference defaults to Build.MODEL, so a value equal to the model counts as not
		// looked up yet, even when a lookup stored that same string.
		String phoneNameStr = SignPrefs.getString(getActivity(), "thisphoneName",
				android.os.Build.MODEL);
		if (phoneNameStr.equals(android.os.Build.MODEL))
		{// 还未获取
			// The lookup runs in the background; its callback stores and shows the name.
			PhoneTypeTask task = new PhoneTypeTask(getActivity());
			task.setContext(getActivity()).setQuery(AppConfig.userId, getUserAgent(getActivity()));
			task.setCallback(new PhoneNameCallback(this));
			task.execute();
		}
		// The model or cached name shows at once; PhoneNameCallback replaces it if the lookup
		// returns a phone.
		phoneName.setText(phoneNameStr);
	}

	// 电池使用
	private void showBattery()
	{
	}

	// 剩余存储空间
	private void showStorage()
	{
		// 返回剩余存储空间 第一个元素是，总的空间bytes，第二个元素是，还可用的空间bytes
		long[] sizeInfo = DeviceInfo.getDataStorageSizes();
		// sizeInfo[0] is the total in bytes and sizeInfo[1] the free space in bytes; 32 GB total
		// with 8 GB free gives 75 percent.
		if (sizeInfo != null && sizeInfo.length >= 2)
		{
			String totalStore = Formatter.formatFileSize(getActivity(), sizeInfo[0]);
			String usedStore = Formatter.formatFileSize(getActivity(), sizeInfo[0]
					- sizeInfo[1]);
			int percent = (int) ((sizeInfo[0] - sizeInfo[1]) * 100 / sizeInfo[0]);
			storagePercent.setText(new StringBuilder().append(percent).append("%").toString());// 使用量
			storageDetail.setText(new StringBuilder().append(usedStore).append("/").append(totalStore)
					.toString());// 总空间
			// The animator thread steps the bar from 0 to percent and rewrites the label at each
			// step, ending on the same text set above.
			new Thread(new ProgressAnimator(this).setTarget(percent).setBar(storageBar).setLabel(storagePercent)).start();
		}
	}

	// 外部存储空间
	private void showSdcard()
	{


		// 返回剩余存储空间 第一个元素是，总的空间bytes，第二个元素是，还可用的空间bytes
		long[] sizeInfo = DeviceInfo.getExternalStorageSizes();
		if (sizeInfo != null && sizeInfo.length >= 2)
		{
			String totalStore = Formatter.formatFileSize(getActivity(), sizeInfo[0]);
			String usedStore = Formatter.formatFileSize(getActivity(), sizeInfo[0]
					- sizeInfo[1]);
			// Same arithmetic as in showStorage; a zero total throws ArithmeticException from the
			// long division.
			int percent = (int) ((sizeInfo[0] - sizeInfo[1]) * 100 / sizeInfo[0]);
			sdcardPercent.setText(new StringBuilder().append(percent).append("%").toString());// 使用量
			sdcardDetail.setText(new StringBuilder().append(usedStore).append("/").append(totalStore)
					.toString());// 总空间
			new Thread(new ProgressAnimator(this).setTarget(percent).setBar(sdcardBar).setLabel(sdcardPercent)).start();

		}
	}

	// 内存动画
	private void showMemory()
	{

		ActivityManager pActivityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo pMemoryInfo = new ActivityManager.MemoryInfo();
		pActivityManager.getMemoryInfo( pMemoryInfo );
		long availMem = pMemoryInfo.availMem;
		String[] aMeminfos = DeviceInfo.getMemInfoLines();
		int percent = 0;//内存使用率
		// At least four meminfo lines must be present; the total comes from the second token of
		// the first line, in KB.
		if(aMeminfos!=null&&aMeminfos.length>3) {
			String[] totalMems = aMeminfos[0].split( "\\s+" ); //MemTotal
			String[] frees = aMeminfos[1].split( "\\s+" ); //MemFree
			String[] cacheds = aMeminfos[2].split( "\\s+" ); //cached
			String[] buffers = aMeminfos[3].split( "\\s+" ); //buffers

			long totalMem = Long.parseLong(totalMems[1]);//单位为KB
			long availMem1 = availMem/kbPerMb;//单位为KB
			long cacheds1 = Long.parseLong(cacheds[1]);
			long buffers1 = Long.parseLong(buffers[1]);

			// Used memory is the total minus the available amount in KB, so 4000000 - 1000000 =
			// 3000000 gives 75 percent.
			long useMem = totalMem - availMem1;//使用的内存

			percent = (int)(useMem*100/totalMem);
			// Formatter.formatFileSize takes bytes, so the KB values are multiplied back by 1024.
			String useMemString = Formatter.formatFileSize(getActivity(), (useMem*kbPerMb));//使用的内存
			String totalMemString = Formatter.formatFileSize(getActivity(), (totalMem*kbPerMb));//总的内存

			memoryPercent.setText(new StringBuilder().append(percent).append("%").toString());// 使用量
			memoryDetail.setText(new StringBuilder().append(useMemString).append("/").append(totalMemString).toString());// 总空间
			new Thread(new ProgressAnimator(this).setTarget(percent).setBar(memoryBar).setLabel(memoryPercent)).start();
		}
	}

	/**
	 * Public entry point that reruns every show step, which includes adding another GL surface.
	 */
	public void refresh() {
		refreshAll();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		// With a null root, the layout_ attributes on the layout file's root element are not
		// applied.
		View view = inflater.inflate(LayoutRes.system_information_main, null);

		this.container = (LinearLayout) view.findViewById(ViewIds.view_main);
		// 内存
		memoryBar = (RoundProgressBar) view.findViewById(ViewIds.sys_memory_progress_bar_id);
		memoryPercent = (TextView) view.findViewById(ViewIds.sys_text_used_storage_percent);
		memoryDetail = (TextView) view.findViewById(ViewIds.sys_text_used_storage_date);
		// sdcard
		sdcardBar = (RoundProgressBar) view.findViewById(ViewIds.sys_sdcard_progress_bar_id);
		sdcardPercent = (TextView) view.findViewById(ViewIds.sys_text_memory_card_percent);
		sdcardDetail = (TextView) view.findViewById(ViewIds.sys_text_memory_card_date);
		// 电池
		batteryBar = (RoundProgressBar) view.findViewById(ViewIds.sys_battery_progress_bar_id);
		batteryPercent = (TextView) view.findViewById(ViewIds.sys_text_battery_power_percent);
		// 存储
		storageBar = (RoundProgressBar) view.findViewById(ViewIds.sys_storage_progress_bar_id);
		storagePercent = (TextView) view.findViewById(ViewIds.sys_text_phone_memory_percent);
		storageDetail = (TextView) view.findViewById(ViewIds.sys_text_phone_memory_date);

		// 点击事件
		phoneName = (TextView) view.findViewById(ViewIds.sys_infor_main_text_phone_name);
		phoneName.setOnClickListener(clickListener);

		cpuText = (TextView) view.findViewById(ViewIds.sys_infor_main_text_cpu_size);
		cpuText.setOnClickListener(clickListener);

		gpuText = (TextView) view.findViewById(ViewIds.sys_infor_main_text_gpu_size);
		gpuText.setOnClickListener(clickListener);

		// Runs only after every view is bound, because the show methods write to these fields
		// without null checks.
		refreshAll();

		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with the registration in onResume; unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		getActivity().unregisterReceiver(batteryReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		IntentFilter batteryFilter = new IntentFilter();
		batteryFilter.addAction( Intent.ACTION_BATTERY_CHANGED );

		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level
		// right after it is registered.
		getActivity().registerReceiver( batteryReceiver, batteryFilter );
	}
}

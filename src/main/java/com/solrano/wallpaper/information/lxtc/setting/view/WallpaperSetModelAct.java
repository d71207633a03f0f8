/*
 * Settings screen for automatic wallpaper changes, backed by the private "wallpaperset"
 * preferences with the keys showtime, updatetime, sleep and screenmodel. onCreate sets the layout;
 * loadData then finds the views, bindViews fills them from the preferences and bindListeners wires
 * the rows to the small listener classes. Those listeners call back into the package-private
 * methods here, share prefsEditor and save through it with commit. The interval picker popup is
 * built once and reused.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.wallpaper.information.framework.util.PathUtil;
import com.solrano.wallpaper.information.lxtc.setting.service.WallpaperUpdatePicService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WallpaperSetModelAct extends MBaseActivity {
	
	private View headLayout;
	// 关闭按钮
	private ImageButton closeButton = null;
	TextView timeText = null;
	private FrameLayout timedLayout = null;
	private FrameLayout sleepLayout = null;
	private Button sleepButton = null;
	// 桌面显示模式设置区域
	private FrameLayout normalModeLayout = null;
	private FrameLayout splitModeLayout = null;
	private ImageButton normalModeCheck = null;
	private ImageButton splitModeCheck = null;
	
	/**
	 * Set in bindViews and shared with the listener classes, which write through the editor.
	 */
	SharedPreferences prefs = null;
	SharedPreferences.Editor prefsEditor = null;
	
	// 时间设置的controller
	PopupWindow timePopup = null;
	private TimeOptionAdapter timeAdapter;
	/**
	 * Parallel to timeValues: label i goes with value i; e.g. index 5 pairs "1小时" with 60, and
	 * index 0 pairs "关闭" with 0, the value that stops the timer.
	 */
	String[] timeOptions = new String[] {"关闭", "5分钟", "10分钟", "15分钟", "30分钟", "1小时", "2小时", "6小时", "12小时", "1天"};
	int[] timeValues = new int[] {0, 5, 10, 15, 30, 60, 120, 360, 720, 1440};
	private List<Map<String, Object>> itemList = new ArrayList<Map<String, Object>>();
	
	final void updateScreenModeCheck(int screenModel) {
		// Only modes 1 and 2 change the ticks; any other value leaves both as they are.
		if(screenModel == 1) {
			normalModeCheck.setVisibility(View.VISIBLE);
			splitModeCheck.setVisibility(View.INVISIBLE);
		} else if(screenModel == 2) {
			normalModeCheck.setVisibility(View.INVISIBLE);
			splitModeCheck.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 启动后台图片服务
	 */
	final void startBackgroundInit() {
		try {
			// The folder depends on the stored screen mode, which defaults to 1 as elsewhere on
			// this screen.
			String picPath = PathUtil.getWallpaperPath(null, prefs.getInt("screenmodel", 1));
			if(!TextUtils.isEmpty(picPath) && new File(picPath).exists()) {
				int delays = prefs.getInt("updatetime", 0);
				// Fewer than two entries with a timer of 5 or more resets the timer to off; e.g.
				// one picture and updatetime 10 become 0 and "关闭".
				if(new File(picPath).list().length < 2 && delays >= 5) {
					this.prefsEditor.putInt("updatetime", timeValues[0]);
					this.prefsEditor.putString("showtime", timeOptions[0]);
					this.prefsEditor.commit();
					timeText.setText(timeOptions[0]);
					Toast.makeText(this, "定时更换的图片需要两张以上", Toast.LENGTH_LONG).show();
				} else {
					// Otherwise a stored 0 stops the update service and any other value starts it.
					Intent launchIntent = new Intent(this, WallpaperUpdatePicService.class);
					if(delays != 0) {
						this.startService(launchIntent);
					} else {
						this.stopService(launchIntent);
					}
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	final void toggleSleep() {
		// Flips the stored flag and swaps the switch drawable to match the new value before
		// committing.
		if(prefs.getBoolean("sleep", false)) {
			prefsEditor.putBoolean("sleep", false);
			sleepButton.setBackgroundResource(DrawableResources.lexunwallpaper_switch_close_btn);
		} else {
			prefsEditor.putBoolean("sleep", true);
			sleepButton.setBackgroundResource(DrawableResources.lexunwallpaper_switch_open_btn);
		}
		prefsEditor.commit();
	}
	
	final void showTimePopup() {
		try {
			// The first call builds a full-screen picker in a transparent, focusable,
			// outside-touchable popup; later calls show it again and reset the adapter data.
			if(timePopup == null) {
				View timeContentView = LayoutInflater.from(getApplicationContext()).inflate(LayoutRes.lexunwallpaper_bz_set_time_dsgh, null);
				ListView timeListView = (ListView)timeContentView.findViewById(ViewIds.time_listview);
				timeAdapter = new TimeOptionAdapter(this, timeOptions);
				timeListView.setAdapter(timeAdapter);
				timePopup = new PopupWindow(timeContentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				timePopup.setContentView(timeContentView);
				timePopup.setFocusable(true);
				ColorDrawable dw = new ColorDrawable(0x00000000);
				timePopup.setBackgroundDrawable(dw);
				timePopup.setOutsideTouchable(true);
				// A touch anywhere on the content dismisses the popup through PopupTouchListener.
				timeContentView.setOnTouchListener(new PopupTouchListener(this));
				// Anchored under the header so the list appears below it.
				timePopup.showAsDropDown(headLayout, 0, 0);
			} else {
				timePopup.showAsDropDown(headLayout, 0, 0);
				if(timeAdapter != null) {
					timeAdapter.setData(timeOptions);
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	protected void loadData() {
		headLayout = this.findViewById(ViewIds.lexunwallpaper_set_head_layout);
		closeButton = (ImageButton)this.findViewById(ViewIds.lexunwallpaper_btn_close_id);
		timedLayout = (FrameLayout)this.findViewById(ViewIds.lexunwallpaper_bz_set_flly_dsgx_id);
		timeText = (TextView)this.findViewById(ViewIds.lexunwallpaper_bz_set_fenzhong_id);
		sleepLayout = (FrameLayout)this.findViewById(ViewIds.lexunwallpaper_bz_set_flly_smms_id);
		sleepButton = (Button)this.findViewById(ViewIds.lexunwallpaper_bz_set_btn_smms_id);
		normalModeLayout = (FrameLayout)this.findViewById(ViewIds.lexunwallpaper_bz_set_flly_mrms_id);
		normalModeCheck = (ImageButton)this.findViewById(ViewIds.lexunwallpaper_bz_set_chx_mrms_id);
		splitModeLayout = (FrameLayout)this.findViewById(ViewIds.lexunwallpaper_bz_set_flly_spms_id);
		splitModeCheck = (ImageButton)this.findViewById(ViewIds.lexunwallpaper_bz_set_chx_spms_id);
	}
	
	@Override
	protected void bindViews() {
		// Must run after loadData, since it writes into the views found there.
		prefs = getSharedPreferences("wallpaperset", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		// The defaults are the off timer, sleep off and normal mode 1.
		String showTime = prefs.getString("showtime", "关闭");
		timeText.setText(showTime);
		
		if(prefs.getBoolean("sleep", false)) {
			sleepButton.setBackgroundResource(DrawableResources.lexunwallpaper_switch_open_btn);
		} else {
			sleepButton.setBackgroundResource(DrawableResources.lexunwallpaper_switch_close_btn);
		}
		
		this.updateScreenModeCheck(prefs.getInt("screenmodel", 1));
	}
	
	@Override
	protected void bindListeners() {
		closeButton.setOnClickListener(new CloseClickListener(this));
		timedLayout.setOnClickListener(new TimeSettingClickListener(this));
		sleepLayout.setOnClickListener(new SleepClickListener(this));
		normalModeLayout.setOnClickListener(new NormalModeClickListener(this));
		splitModeLayout.setOnClickListener(new SplitModeClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called before setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.lexunwallpaper_bz_set_page);
		// Order matters: the views first, then their saved values, then the listeners that may
		// change them.
		loadData();
		bindViews();
		bindListeners();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Dismissed here so the popup does not outlive its window; the reference is nulled
			// only when the popup was showing.
			if(timePopup != null && timePopup.isShowing()) {
				timePopup.dismiss();
				timePopup = null;
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
}

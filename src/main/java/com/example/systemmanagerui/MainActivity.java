/*
 * Shows a list of labelled layouts and opens the chosen one full screen. onCreate sets a layout
 * from the "rid" extra or activity_main, fills entries through addItem, then hands entries to
 * AppListAdapter. Tapping a row makes ItemClickListener start MainActivityDetail with that row's
 * layoutId. The adapter and listener reach back through the public context and entries fields, so
 * context is set before any row is drawn.
 */
package com.example.systemmanagerui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity{
	/**
	 * Assigned to this activity in onCreate and used by the adapter and listener to build views
	 * and start activities; it stays null until then.
	 */
	public Context context;
	public List<AppEntry> entries = new ArrayList<AppEntry>();
	/**
	 * Appends in call order, which becomes row order; labels need not be unique, and each entry
	 * keeps a reference to this activity.
	 */
	public void addItem(String label ,int layoutid) {
		AppEntry entry = new AppEntry(this);
		entry.label = label;
		entry.layoutId = layoutid;
		entries.add(entry);
	}
   @Override
   protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // requestWindowFeature must run before setContentView, otherwise the framework throws
    // AndroidRuntimeException.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    context = MainActivity.this;
    int rid = LayoutRes.activity_main;
    Intent rIntent = getIntent();
    // getIntExtra returns activity_main when the extra is missing, so a plain launch shows the
    // main layout.
    if (rIntent != null)
    	rid = rIntent.getIntExtra("rid", LayoutRes.activity_main);
    setContentView(rid);
    // The layout just set must contain IdRes.app_list; otherwise findViewById returns null and
    // setAdapter below throws NullPointerException.
    ListView listView = (ListView) findViewById(IdRes.app_list);
    
    addItem("应用管理1-1",LayoutRes.activity_app_manager );
    addItem("item手机应用",LayoutRes.item_phoneapp);
    addItem("item应用缓存",LayoutRes.item_appcache);
    addItem("item系统应用",LayoutRes.item_systemapp);
    addItem("item，dalvik缓存",LayoutRes.item_dalvikcache);
    addItem("回收站列表",LayoutRes.activity_recycle_bin_list);
    addItem("item/备份or回收站",LayoutRes.item_systemapp_recycle);
 addItem("温馨提示，公用",LayoutRes.ring_hint_page);
 addItem("保存铃声",LayoutRes.preserve_ring_page);
addItem("系统应用更多的下拉菜单",LayoutRes.sys_app_more);
addItem("底部弹出一键卸载or一键清理",LayoutRes.sys_app_bottom_one_key_delete);
addItem("帮助说明应用",LayoutRes.sys_app_help);
addItem("帮助说明字体",LayoutRes.sys_font_help);
addItem("手机字体列表",LayoutRes.phone_fonts_list_main);
addItem("手机字体item",LayoutRes.phone_fonts_list_item);
addItem("系统信息的头部",LayoutRes.systemmanager_include_transparent);
addItem("系统信息主页",LayoutRes.system_information_main);
addItem("系统信息菜单",LayoutRes.system_information_more);
addItem("动态显示",LayoutRes.system_information_dynamic_display);
addItem("耗电信息",LayoutRes.system_information_power_consumption);
addItem("耗电信息item",LayoutRes.system_information_power_item);
addItem("设置",LayoutRes.system_information_setup);
addItem("基本信息", LayoutRes.system_information_basic);
addItem("选择联系人",LayoutRes.activity_choose_contact);
addItem("铃声编辑",LayoutRes.activity_ringtone_edit);
addItem("铃声编辑2", LayoutRes.activity_ringtone_editor);
addItem("铃声列表", LayoutRes.activity_ringtones_list);
addItem("保存铃声",LayoutRes.after_save_action);
addItem("保存文件",LayoutRes.file_save);
addItem("设备信息",LayoutRes.activity_device_info);
    // The adapter stores this same list object rather than a copy, so later changes to entries
    // show up in its rows.
    listView.setAdapter(new AppListAdapter(this, entries));
   }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}

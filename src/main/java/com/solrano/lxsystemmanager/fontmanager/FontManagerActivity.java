/*
 * Screen that lists the files in the system fonts directory and lets a rooted user replace the
 * system font with one of them. After onCreate builds the views, a delayed message makes
 * showRootHintDialog either show the root popup or call loadFontList. loadFontList fills fontItems
 * and starts a background backup when the factory font file is missing. Worker threads report
 * through handler: what=1 ends in a toast and what=2 in showResultDialog. The package-private
 * popup fields are shared with the listener classes, which dismiss or replace them.
 */
package com.solrano.lxsystemmanager.fontmanager;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solrano.lxsystemmanager.BaseAct;
import com.solrano.lxsystemmanager.util.FontFileUtils;
import com.solrano.lxsystemmanager.util.RootUtil;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FontManagerActivity extends BaseAct {
	/**
	 * Set to this in initViews; listeners use it to inflate views and start activities, so it is
	 * null until then.
	 */
	Context context;//上下文
	private View mainView;
	PopupWindow rootPopup;
	PopupWindow moreMenuPopup;//更多功能菜单
	PopupWindow replaceConfirmPopup;//替换字体确认提示框
	private ListView fontListView = null;
	private SimpleAdapter fontAdapter;
	/**
	 * Backing list of the adapter; each entry maps "name" to the file name and "length" to a
	 * formatted size label.
	 */
	List<Map<String, String>> fontItems = new ArrayList<Map<String, String>>();
	PopupWindow rebootPopup;//提示重启
	ProgressDialog progressDialog = null;
	/**
	 * ReplaceFontRunnable writes its staging copy under the literal "transition.ttf", so both
	 * names must match for that copy to stay out of the list.
	 */
	private String transitionFontName = "transition.ttf";//系统字体转换中文件名
	
	/**
	 * Created while the activity is constructed on the main thread, so results posted from worker
	 * threads are handled on that thread.
	 */
	Handler handler=new FontMessageHandler(this);

	/** 更多功能按钮的点击监听 */
	private View.OnClickListener moreMenuListener = new MoreMenuClickListener(this);

	/** 菜单项点击监听 */
	View.OnClickListener moreItemListener = new MoreItemClickListener(this);

	
	/**
	 * 显示字体替换结果的对话框
	 * 
	 * @param result
	 *            显示的文字
	 * @param sucess
	 *            是否替换成功
	 */
	final void showResultDialog(String result, boolean sucess) {
		// Replaces any earlier result popup so rebootPopup holds only one.
		if (rebootPopup != null) {
			rebootPopup.dismiss();
			rebootPopup = null;
		}
		View mainView = View.inflate(context, LayoutRes.ring_hint_page, null);
		View hintView2 = mainView.findViewById(ViewIds.sys_app_dialog_content_2_id);
		hintView2.setVisibility(View.GONE);

		TextView tv_content = (TextView) mainView.findViewById(ViewIds.sys_app_dialog_content_1_id);
		if (tv_content != null && result!=null) {
			tv_content.setText(result);
		}

		Button reboot = (Button) mainView.findViewById(ViewIds.preserve_ring_confirm_text_id);
		// The tag carries the outcome as "true" or "false" for RebootClickListener, which reboots
		// only on "true".
		reboot.setTag(String.valueOf(sucess));
		if (sucess) {
			reboot.setText("重启");
		} else {
			reboot.setText("确定");
		}
		Button cancle = (Button) mainView.findViewById(ViewIds.preserve_ring_cancel_text_id);
		reboot.setOnClickListener(new RebootClickListener(this));
		cancle.setOnClickListener(new DismissResultClickListener(this));

		rebootPopup = new PopupWindow(mainView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		rebootPopup.showAtLocation((View) findViewById(ViewIds.sjgs_top_describ_id), Gravity.CENTER, 0, 0);
	}

	/**
	 * 显示提示信息
	 * 
	 * @param text
	 *            显示的文字
	 */
	final void showToast(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/** 判断是否有root权限，没权限时弹出提示 */
	final void showRootHintDialog() {
		// With root the list loads at once; without it, a popup offers to get root or to leave.
		if (!RootUtil.hasRootAccess()) {
			View mainView = LayoutInflater.from(context).inflate(LayoutRes.ring_hint_page, null);
			TextView tv1 = (TextView) mainView.findViewById(ViewIds.sys_app_dialog_content_1_id);
			TextView tv2 = (TextView) mainView.findViewById(ViewIds.sys_app_dialog_content_2_id);
			tv2.setVisibility(View.GONE);
			tv1.setText("  更换手机字体功能需要获取ROOT权限，请允许手机高手获取ROOT权限，获取失败时，请点击右上角更多图标，查看ROOT教程，尝试ROOT权限。\n   若有疑问你可以在论坛中发帖子反馈，谢谢！");
			Button bt_confirm = (Button) mainView.findViewById(ViewIds.preserve_ring_confirm_text_id);
			bt_confirm.setText("获取");
			bt_confirm.setOnClickListener(new GetRootClickListener(this));
			Button bt_cancel = (Button) mainView.findViewById(ViewIds.preserve_ring_cancel_text_id);
			bt_cancel.setOnClickListener(new ExitClickListener(this));
			rootPopup = new PopupWindow(mainView, LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
			// Any exception from showing is swallowed, which leaves no popup and an empty list.
			try {
				rootPopup.showAtLocation(this.mainView, Gravity.CENTER, 0, 0);
			} catch (Exception e) {
				e.getMessage();
			}
		} else {
			loadFontList();
		}
	}

	/** 初始化界面控件 */
	private void initViews() {
		super.initBackButton();
		super.setHeaderTitle("手机字体");
		// Must be assigned before any listener runs, since they all read activity.context.
		context = this;
		mainView = findViewById(ViewIds.main_view);
		View pullView = findViewById(ViewIds.include_head_nomal_right_menu);
		if(pullView!=null)
		{
			pullView.setOnClickListener(moreMenuListener);
		}
		fontListView = (ListView) findViewById(ViewIds.phone_fonts_list_id);
		// "name" binds to the name view, whose typeface FontListAdapter sets, and "length" binds
		// to the size view.
		fontAdapter = new FontListAdapter(this, this, fontItems, LayoutRes.phone_fonts_list_item,
				new String[] { "name", "length" }, new int[] { ViewIds.phone_fonts_text_name_id,
						ViewIds.phone_fonts_text_size_id });
		fontListView.setAdapter(fontAdapter);
		fontListView.setOnItemClickListener(new FontItemClickListener(this));
	}

	/** 读取字体列表 */
	final void loadFontList() {
		//检测是否有备份的系统字体文件 ，没有就先备份
		boolean needBackup = true;
		String fontDir = FontFileUtils.getFontsDir();
		// With no fonts directory the list stays empty and no backup is attempted.
		if (fontDir == null) {
			return;
		}
		try {
			File sysDir = new File(fontDir);
			File[] items = sysDir.listFiles();
			// listFiles gives null when the path is not a readable directory; then nothing is
			// listed and no backup starts.
			if (items != null) {
				for (File f : items) {
					String fileName= f.getName();
					// The factory backup file is itself listed; finding it only turns off the
					// backup.
					if(fileName.equals("安卓手机出厂字体.ttf")){
						needBackup = false;
					}
					// The staging file is skipped, so a copy left by a replacement never appears
					// as a choice.
					if(fileName.equals(transitionFontName)){
						continue;
					}
					Map<String, String> map = new HashMap<String, String>();
					map.put("name", f.getName());
					map.put("length", "大小:" + Formatter.formatFileSize(this, f.length()));
					// Rows are appended to the existing list, which is not cleared first.
					fontItems.add(map);
				}
				fontAdapter.notifyDataSetChanged();
				if (needBackup) {
					// Opened before the worker starts so the what=1 result can dismiss it.
					showDialog(1);
					new Thread(new BackupFontRunnable(this))
							.start();
				}
			}
		} catch (Exception e) {
			// Failures while scanning are reported as a what=1 message, which also closes any
			// progress dialog.
			Message msg = new Message();
			msg.what = 1;
			Bundle bun = new Bundle();
			bun.putString("message", "备份字体失败");
			handler.sendMessage(msg);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks up its views.
		setContentView(LayoutRes.phone_fonts_list_main);
		initViews();
		// The 500 ms delay defers the root check and its popup until after creation.
		new Handler().postDelayed(new InitDelayRunnable(this),
				500);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Every dialog id yields a progress dialog; Activity creates a managed dialog once per id
		// and reuses it, so this field keeps the first instance.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("请稍候...");
		return progressDialog;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}

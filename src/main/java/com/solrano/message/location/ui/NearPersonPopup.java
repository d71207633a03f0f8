/*
 * Builds a bottom-anchored PopupWindow that holds a list of filter choices. The adapter and the
 * three helper listeners all read this object's package-visible context, inflater and items
 * fields. Picking a row goes through SexFilterListener; the cancel button and the menu key both
 * end in dismiss.
 */
package com.solrano.message.location.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.List;

/**
 * 附近的人筛选弹出Popup
 */
public class NearPersonPopup {

	/**
	 * SexFilterListener only acts on a row click when this context is a NearPersonListAct.
	 */
	Context context = null;
	LayoutInflater inflater = null;
	
	private ListView listView;	
	private PopupWindow popupWindow = null;

	/**
	 * Row labels shown by PersonListAdapter. The position of the clicked row decides which sex
	 * filter SexFilterListener applies.
	 */
	List<String> items = null;

	public NearPersonPopup(Context context, List<String> list) {
		this.context = context;
		this.items = list;
		inflater = LayoutInflater.from(context);
		View contentView = inflater.inflate(LayoutRes.solrano_near_person_tab_list, null);
		listView = (ListView) contentView.findViewById(ViewIds.solrano_near_person_listview);
		contentView.findViewById(ViewIds.solrano_near_person_tab_cancel).setOnClickListener(new PopupCancelListener(this));
		listView.setDivider(null);
		// A zero cache color hint keeps rows from painting an opaque background while scrolling
		// over the popup's transparent background.
		listView.setCacheColorHint(0);
		bindList(new PersonListAdapter(this), new SexFilterListener(this));
		// 创建一个PopupWindow 参数1：contentView 参数2：宽度 参数3：高度
		popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// 内容视图可获得焦点以接收按键
		contentView.setFocusableInTouchMode(true);
		// The key listener only receives events while contentView holds focus, which
		// setFocusableInTouchMode above allows.
		contentView.setOnKeyListener(new PopupKeyListener(this));
		// 设置PopupWindow弹出窗体的背景
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
	}

	private void bindList(BaseAdapter adapter, AdapterView.OnItemClickListener listener) {
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listener);
	}

	public void show(View parent) {
		// 显示在底部
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		// Focus and outside-touch are changed after showing, so the update() call is needed for
		// them to apply to the visible window.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// 刷新状态
		popupWindow.update();
	}

	public boolean isReleased() {
		return popupWindow == null;
	}

	public void dismiss() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	public boolean isShowing() {
		return popupWindow != null ? popupWindow.isShowing() : false;
	}
}

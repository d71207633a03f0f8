/*
 * Turns a long press on a conversation row into edit mode with only the pressed item toggled. It
 * hides the unreceived footer and the search header, then clears all selections. It flips the
 * item's check flag, switches the adapter to EditMode and refreshes the header, the select-all box
 * and the main tab.
 */
package com.solrano.message.message;

import android.view.View;
import android.widget.AdapterView;

import com.solrano.message.adapter.MessageConversationListAdapter;
import com.solrano.message.entity.MessaageConversationBean;

/**
 * 长按某项时的响应
 */	
class ConversationLongClickListener implements AdapterView.OnItemLongClickListener {
	final MessageConversationList list;
	ConversationLongClickListener(MessageConversationList list) {
		this.list = list;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view,
			int index, long id) {
		// A long press while already in edit mode (editMode 1) is consumed without any change.
		if (list.editMode != 1) { // 编辑模式为空时
			// 如果有header会造成位移
			int realIndex = index;
			// With a header at position 0, pressing row 3 maps to adapter item 2; pressing the
			// header itself gives -1 and is ignored.
			if (list.headerAdded)
				realIndex -= 1;
			if (realIndex == -1)
				return true;

			MessaageConversationBean bean = (MessaageConversationBean) list.adapter.getItem(realIndex);

			if (bean != null) {
				if (list.footerAdded)
					list.footerAdded = !list.listView.removeFooterView(list.unreceiveFooter);

				list.searchHeader.setVisibility(View.GONE);
				
				list.hideKeyboard();
				
				// 编辑模式为进入，且全不选
				list.editMode = 1; // 编辑模式
				list.allSelected = false;
				list.selectAllBox.setChecked(list.allSelected);
				list.uncheckAll(0);

				// 如果此前有选中的，取消掉，否则：选中
				if (bean.isCheck)
					bean.isCheck = false;
				else
					bean.isCheck = true;

				// 进入编辑模式
				list.adapter.setMode(MessageConversationListAdapter.Mode.EditMode);
				// Listview刷新一下
				list.adapter.notifyDataSetChanged();

				list.updateHeaderVisibility();
				
				list.updateSelectAllState();
				
				list.refreshMainTab();
			}
		}
		return true;
	}
}

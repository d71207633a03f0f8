/*
 * Toggles the checked state of the tapped member row; the list position goes straight to the
 * adapter with no header offset.
 */
package com.solrano.message.group;

import android.view.View;
import android.widget.AdapterView;

/**
 * ManageGroupAct的列表项点击事件监听器
 *
 */
class ManageGroupItemClickListener implements AdapterView.OnItemClickListener {

    final ManageGroupAct activity;

    ManageGroupItemClickListener(ManageGroupAct act) {
        this.activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.adapter.toggleChecked(position);
    }

}

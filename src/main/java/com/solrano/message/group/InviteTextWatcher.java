/*
 * Watches the invite search box: typing shows the clear button, and emptying the box restores the
 * full friend list.
 */
package com.solrano.message.group;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class InviteTextWatcher implements TextWatcher {

    final InviteGroupAct activity;

    InviteTextWatcher(InviteGroupAct act) {
        this.activity = act;
    }

    public void afterTextChanged(Editable s) {

    }

    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    /**
     * 文本框控件文本改变时触发 判断是否显示清空按钮
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            String strText = s.toString();
            if (!"".equals(strText)) {
                this.activity.clearButton.setVisibility(View.VISIBLE);
            } else {
                // 清空搜索框后重新加载好友到界面
                new InviteLoadFriendsTask(this.activity).execute();
                this.activity.footerLayout.setVisibility(View.GONE);
                this.activity.clearButton.setVisibility(View.INVISIBLE);
                // users is cleared only when an adapter exists.
                if (this.activity.adapter != null) {
                    // 清空集合数据
                    this.activity.users.clear();
                    this.activity.adapter.notifyDataSetChanged();
                }

            }
        }
    }
}

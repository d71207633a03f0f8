/*
 * Filters the member list on every edit of the search box by passing the whole text to
 * searchMembers, with an empty string once the box is cleared. Non-empty text shows the clear and
 * cancel buttons; empty text hides the clear button but leaves cancel as it was.
 */
package com.solrano.message.group;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ManageGroupTextWatcher implements TextWatcher {

    final ManageGroupAct activity;

    ManageGroupTextWatcher(ManageGroupAct act) {
        this.activity = act;
    }

    /**
     * 会实时检测搜索框是不有有数据。搜索相关数据显示处理
     */
    public void afterTextChanged(Editable s) {
        int length = s.length();
        if (length > 0) {
            if (this.activity.clearInputButton != null) {
                this.activity.clearInputButton.setVisibility(View.VISIBLE);
            }

            if (this.activity.cancelButton != null) {
                this.activity.cancelButton.setVisibility(View.VISIBLE);
            }
            
            activity.searchMembers(s.toString());
        } else {
            if (this.activity.clearInputButton != null) {
                this.activity.clearInputButton.setVisibility(View.GONE);
            }
            activity.searchMembers("");
        }
        
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {  
    }  

    public void onTextChanged(CharSequence s, int start, int before, int count) {  

    }


}

/*
 * Saves each toggle of the setting switches through SettingAct.saveSetting under a fixed key.
 * togbtn saves "mm_info", togbtn3 saves "cpu_info" and togbtn2 saves "click_clear". Ids matching
 * none of them are ignored, and isChecked is passed through unchanged as the value.
 */
package com.solrano.lxsystemmanager.deviceinfor;

import android.widget.CompoundButton;

import com.solrano.parts.ViewIds;

class SettingCheckListener implements CompoundButton.OnCheckedChangeListener
{

    final SettingAct settingActivity;

    SettingCheckListener(SettingAct settingActivity)
    {

        this.settingActivity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {

        int id = buttonView.getId();

        if (id == ViewIds.sys_information_set_item_togbtn_id)
        {
            settingActivity.saveSetting("mm_info", isChecked);
        }
        else if (id == ViewIds.sys_information_set_item_togbtn3_id)
        {
            settingActivity.saveSetting("cpu_info", isChecked);
        }
        else if (id == ViewIds.sys_information_set_item_togbtn2_id)
        {
            settingActivity.saveSetting("click_clear", isChecked);
        }
    }
}

/*
 * Shows three switches whose checked state is read from and written to the "systeminfo"
 * preferences in multi-process mode, so another process reading that file sees the change. Each
 * switch is bound to its key in onCreate and given a SettingCheckListener tied to this activity.
 * saveSetting writes one key with commit.
 */
package com.solrano.lxsystemmanager.deviceinfor;

import android.content.Context;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.solrano.lxsystemmanager.BaseAct;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

/**
 * Switches for ToolService, kept in the "systeminfo" preferences: the memory and CPU notifications
 * and clearing tasks from the memory chart or notification.
 */
public class SettingAct extends BaseAct
{
    /**
     * The stored flag is applied before the listener is attached, so setting the initial state
     * fires no change. A key that was never written reads as false.
     */
    private CompoundButton bindToggle(int viewId, String key)
    {
        CompoundButton toggle = (CompoundButton)findViewById(viewId);
        toggle.setChecked(getSharedPreferences("systeminfo", Context.MODE_MULTI_PROCESS).getBoolean(key, false));
        toggle.setOnCheckedChangeListener(new SettingCheckListener(this));
        return toggle;
    }

    /**
     * commit stores the value synchronously, so a read right after it sees the new state.
     */
    final void saveSetting(String key, boolean isOn)
    {
        getSharedPreferences("systeminfo", Context.MODE_MULTI_PROCESS).edit().putBoolean(key, isOn).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.system_information_setup);
        setHeaderTitle("设置");
        initBackButton();
        // The view ids don't follow the key order: togbtn3 is the CPU switch and togbtn2 the clear
        // switch.
        bindToggle(ViewIds.sys_information_set_item_togbtn_id, "mm_info");
        bindToggle(ViewIds.sys_information_set_item_togbtn3_id, "cpu_info");
        bindToggle(ViewIds.sys_information_set_item_togbtn2_id, "click_clear");
    }
}

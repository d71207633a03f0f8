/*
 * Handles the two buttons in the more popup: setup opens SettingAct, and refresh reloads the
 * system information fragment. A click on either button then dismisses the popup, which triggers
 * PopupDismissListener.
 */
package com.solrano.lxsystemmanager.deviceinfor;

import android.content.Intent;
import android.view.View;

import com.solrano.parts.ViewIds;

class MorePopupClickListener implements View.OnClickListener
{

    final SystemInforActivity activity;

    MorePopupClickListener(SystemInforActivity activity)
    {

        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();

        if (id == ViewIds.sys_information_btn_setup)
        {
            Intent intent = new Intent(activity, SettingAct.class);
            activity.startActivity(intent);

        }
        else if (id == ViewIds.sys_information_btn_refresh)
        {
            // Only tab 2 has a refresh action; on tab 1 the refresh button just closes the popup.
            switch (activity.currentTab)
            {
            case 2:
                activity.systemInfoFragment.refresh();
                break;
            }
        }

        if (activity.morePopup != null)
        {
            activity.morePopup.dismiss();
        }
    }
}

/*
 * Routes clicks from the header bar of SystemInforActivity by view id. The dynamic and date
 * buttons switch to tabs 1 and 2 and record the tab. Battery opens the system power usage screen,
 * more opens the popup, and back finishes the activity.
 */
package com.solrano.lxsystemmanager.deviceinfor;

import android.content.Intent;
import android.view.View;

import com.solrano.parts.ViewIds;

class HeaderClickListener implements View.OnClickListener
{

    final SystemInforActivity activity;

    HeaderClickListener(SystemInforActivity activity)
    {

        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();

        if (id == ViewIds.include_head_nomal_dynamic)
        {
            activity.showTab(1);

            // currentTab is set after showTab; MorePopupClickListener reads it to decide whether
            // refresh applies.
            activity.currentTab = 1;

        }
        else if (id == ViewIds.include_head_nomal_date)
        {

            activity.showTab(2);

            activity.currentTab = 2;

        }
        else if (id == ViewIds.include_head_nomal_battery)
        {
            Intent i = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
            // startActivity throws when no activity handles the action; the error is only printed.
            try
            {
                activity.startActivity(i);
            }
            catch (Exception e)
            {

                e.printStackTrace();
            }

        }
        else if (id == ViewIds.include_head_nomal_more)
        {
            activity.showMorePopup(v);
        }
        else if (id == ViewIds.include_head_nomal_back)
        {
            activity.finish();
        }
    }
}

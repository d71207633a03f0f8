/*
 * Handles a click by starting ToolService with an intent whose "action" extra is "clearTasks"; the
 * fragment supplies the activity used as the context.
 */
package com.solrano.lxsystemmanager.deviceinfor;

import android.content.Intent;
import android.view.View;

import com.solrano.lxsystemmanager.service.ToolService;

class ClearTasksClickListener implements View.OnClickListener
{

    final DynamicDisplayFragment fragment;

    ClearTasksClickListener(DynamicDisplayFragment fragment)
    {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(fragment.getActivity(), ToolService.class);

        intent.putExtra("action", "clearTasks");

        fragment.getActivity().startService(intent);

    }

}

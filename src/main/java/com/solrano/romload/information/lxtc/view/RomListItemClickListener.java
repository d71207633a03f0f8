/*
 * Opens the detail screen for a tapped ROM row, passing its romid and the list screen's pid as
 * extras.
 */
package com.solrano.romload.information.lxtc.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class RomListItemClickListener implements OnItemClickListener {
    final RomListAct activity;

    RomListItemClickListener(RomListAct act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        try {
            Intent intent = new Intent(activity, RomDetailAct.class);
            // Positions run one ahead of romlist indexes, so tapped position 1 reads index 0.
            position = position - 1;
            // Rejects a shifted position of -1 and any position past the last loaded ROM, so those
            // taps start nothing.
            if (activity.romList != null && activity.romList.romlist != null
                    && activity.romList.romlist.size() > 0 && position >= 0
                    && position <= activity.romList.romlist.size() - 1) {
                intent.putExtra("romid",
                        activity.romList.romlist.get(position).romid);
                intent.putExtra("pid", activity.pid);
                activity.startActivity(intent);
            }
        } catch (Exception ex) {
            // Any failure is printed, and no screen is opened.
            ex.printStackTrace();
        }
    }

}

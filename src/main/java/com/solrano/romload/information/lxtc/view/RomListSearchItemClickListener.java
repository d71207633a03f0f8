/*
 * Opens the detail screen for a tapped search result, passing only its romid.
 */
package com.solrano.romload.information.lxtc.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class RomListSearchItemClickListener implements OnItemClickListener {
    final RomListSearchAct activity;

    RomListSearchItemClickListener(RomListSearchAct act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent(activity, RomDetailAct.class);
        // Shifted by one, so tapped position 1 reads index 0. The checks below reject -1,
        // positions past the end of the results and null entries, and start nothing for them.
        position = position - 1;
        if (activity.romSearchList != null
                && activity.romSearchList.romlist != null
                && (position >= 0 && position < activity.romSearchList.romlist
                        .size())
                && activity.romSearchList.romlist.get(position) != null) {
            intent.putExtra("romid",
                    activity.romSearchList.romlist.get(position).romid);
            activity.startActivity(intent);
        }
    }

}

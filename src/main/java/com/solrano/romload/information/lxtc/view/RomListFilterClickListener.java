/*
 * Handles a pick in one of the ROM list screen's drop-down filters; one instance is built per
 * filter type, bound to the RomList that fills the popup. Each pick stores the row in tabCounters
 * under the type key and writes the chosen value into the shared requestParams. It then clears the
 * list, hides the popup, sets the tab highlight with highlightTab(5) and reloads through refresh.
 * Slot 1 takes the class id, 2 the system version id, 3 a sort code and 6 the source url.
 */
package com.solrano.romload.information.lxtc.view;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.solrano.romload.information.framework.bean.RomList;

class RomListFilterClickListener implements OnItemClickListener {
    final RomListAct activity;
    /**
     * Selects the filter list and requestParams slot; values other than 1 to 4 make a click do
     * nothing.
     */
    private final int type;
    /**
     * Its classlist, sysvslist and fromurllist are indexed by the clicked position, so the popup
     * rows must be in the same order as these lists.
     */
    private final RomList list;

    RomListFilterClickListener(RomListAct act, int type, RomList list) {
        activity = act;
        this.type = type;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        try {
            switch (type) {
            case 1:
                // Remembers the picked row per filter type, keyed by the same number as type.
                RomListAct.tabCounters.put(1, position);
                RomListAct.requestParams[1] = String
                        .valueOf(list.classlist.get(position).classid);
                Log.v("value",
                        RomListAct.requestParams[1]
                                + "1");
                // resetList runs before refresh so the reload starts from the reset state and the
                // callback treats the result as a first page.
                activity.resetList();
                activity.popupFrame.setVisibility(View.GONE); // 隐藏下拉筛选框
                activity.highlightTab(5);
                activity.refresh();
                activity.popupShown = true;
                break;
            // 安卓版本筛选
            case 2:
                RomListAct.tabCounters.put(2, position);
                RomListAct.requestParams[2] = String
                        .valueOf(list.sysvslist.get(position).sysvsid);
                Log.v("value",
                        RomListAct.requestParams[2]
                                + "2");
                activity.resetList();
                activity.popupFrame.setVisibility(View.GONE); // 隐藏下拉筛选框
                activity.refresh();
                activity.highlightTab(5);
                activity.popupShown = true;
                break;
            case 3:
                RomListAct.tabCounters.put(3, position);
                activity.highlightTab(5);
                activity.popupShown = true;
                // Only rows 0, 1 and 2 map to codes 1, 2 and 7; for example row 2 writes "7". Any
                // other row records the pick but neither hides the popup nor reloads.
                switch (position) {
                case 0:
                    activity.requestParams[3] = String.valueOf(1);
                    activity.resetList();
                    activity.popupFrame.setVisibility(View.GONE); // 隐藏下拉筛选框
                    activity.refresh();
                    break;
                case 1:
                    activity.requestParams[3] = String.valueOf(2);
                    activity.resetList();
                    activity.popupFrame.setVisibility(View.GONE); // 隐藏下拉筛选框
                    activity.refresh();
                    break;
                case 2:
                    activity.requestParams[3] = String.valueOf(7);
                    activity.resetList();
                    activity.popupFrame.setVisibility(View.GONE); // 隐藏下拉筛选框
                    activity.refresh();
                    break;

                default:
                    break;
                }
                break;
            case 4:
                RomListAct.tabCounters.put(4, position);
                activity.requestParams[6] = String
                        .valueOf(list.fromurllist.get(position).fromurl);
                activity.resetList();
                activity.popupFrame.setVisibility(View.GONE); // 隐藏下拉筛选框
                activity.refresh();
                activity.highlightTab(5);
                activity.popupShown = true;
                break;

            default:
                break;
            }

        } catch (Exception e) {
            // A failure here, such as a position past a filter list's end, is printed and ignored,
            // and no reload happens.
            e.printStackTrace();
        }
    }

}

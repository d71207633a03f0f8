/*
 * Feeds a ListView with `count` generated rows, each a centred TextView labelled with its
 * position. Both the item and its id are simply the position. `ProgressHandler` raises `count`
 * from outside, and `getView` reuses recycled TextViews so that rows stay cheap as the list grows.
 */
package com.solrano.wallpaper.information.lxtc.setting.test;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class ListItemAdapter extends BaseAdapter {

    final ListViewForLoading activity;
    /**
     * Starts at 10 rows and is changed only from outside, so each change must be followed by
     * `notifyDataSetChanged` before the list sees it.
     */
    int count = 10;

    ListItemAdapter(ListViewForLoading activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        TextView tv;
        if (convertView == null) {
            tv = new TextView(activity);
        } else {
            // This adapter only ever creates TextViews, so any view the list hands back for
            // recycling is one of them.
            tv = (TextView) convertView;
        }
        tv.setText("ListItem " + position);
        tv.setTextSize(20f);
        tv.setGravity(Gravity.CENTER);
        tv.setHeight(60);
        return tv;
    }

}

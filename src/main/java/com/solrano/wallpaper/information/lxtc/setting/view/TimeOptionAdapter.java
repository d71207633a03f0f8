/*
 * Lists timer choices for WallpaperSetModelAct and handles their clicks itself. getView tags each
 * row with its position. onClick uses that tag to index the activity's timeValues and timeOptions,
 * save both through its preferences editor, update timeText, close timePopup and call
 * startBackgroundInit.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

/**
 * The timer's choices on the settings screen. Choosing one saves its minutes ("updatetime") and
 * label ("showtime"), closes the list and starts or stops the timed wallpaper service.
 */
class TimeOptionAdapter extends BaseAdapter implements View.OnClickListener {
    final WallpaperSetModelAct activity;
    private String[] options;

    TimeOptionAdapter(WallpaperSetModelAct act, String[] options) {
        activity = act;
        this.options = options;
    }

    /**
     * Replaces the labels and redraws; the click handler still reads the activity's arrays, so
     * those must have an entry for every position shown.
     */
    public void setData(String[] options) {
        this.options = options;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null array shows an empty list rather than failing.
        return options == null ? 0 : options.length;
    }

    @Override
    public Object getItem(int position) {
        return options[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(LayoutRes.lexunwallpaper_bz_set_time_dsgh_item, parent, false);
            // The listener is attached once per inflated row and recycled rows keep it; the tag
            // set below is refreshed on every bind, so a click reports the row's current position.
            convertView.setOnClickListener(this);
        }
        ((TextView) convertView.findViewById(ViewIds.time_item_text)).setText(options[position]);
        convertView.setTag(position);
        return convertView;
    }

    public void onClick(View view) {
        int position = (Integer) view.getTag();
        activity.prefsEditor.putInt("updatetime", activity.timeValues[position]);
        activity.prefsEditor.putString("showtime", activity.timeOptions[position]);
        // commit writes synchronously, so the saved choice is in place by the time
        // startBackgroundInit runs.
        activity.prefsEditor.commit();
        activity.timeText.setText(activity.timeOptions[position]);
        // The popup is dismissed only if it exists and is showing, so a click made without it open
        // does not fail.
        if (activity.timePopup != null && activity.timePopup.isShowing()) {
            activity.timePopup.dismiss();
        }
        activity.startBackgroundInit();
    }
}

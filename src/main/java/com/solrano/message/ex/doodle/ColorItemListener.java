/*
 * Handles a tap on a colour swatch by turning its grid position into an index and reading that
 * entry's hex colour. In doodle mode it sets the shared DoodleView stroke colour. Otherwise it
 * sets the paint colour of the finger view. In both modes it updates the highlighted swatch and
 * remembers which swatch the mode is using.
 */
package com.solrano.message.ex.doodle;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class ColorItemListener implements AdapterView.OnItemClickListener{

    final PaintActivity activity;

    ColorItemListener(PaintActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        Log.d(activity.logTag,"OnItemClickListener int arg2, long arg3"+arg2+" "+arg3+" "+arg1.getId());
        // Each dot page holds 12 swatches and the index is 1-based, so page 1 at position 3 gives
        // 1*12+3+1 = 16, which reads colorItems entry 15.
        int index = activity.selectedDot * 12 + arg2 + 1;
        HashMap thisItem = (HashMap) activity.colorItems.get(index-1);
        // The map stores the colour without the leading '#', so it is added before parsing.
        int color = Color.parseColor("#"+thisItem.get("color"));
        if(activity.doodleMode){
            // Tapping the swatch already chosen for this mode does nothing; doodle and write modes
            // each track their own swatch.
            if(index == activity.doodleSwatch)
                return;
            DoodleView.strokeColor = color;

            activity.updateSwatchSelection(index);
            activity.doodleSwatch = index;
        }else{
            if(index == activity.writeSwatch)
                return;

            // The paint is fetched, changed and set back on the view, not just changed where it
            // sits.
            Paint p=activity.fingerView.getmPaint();
            p.setColor(color);
            activity.fingerView.setmPaint(p);
            activity.updateSwatchSelection(index);
            activity.writeSwatch = index;
        }
    }

}

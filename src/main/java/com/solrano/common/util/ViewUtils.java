/*
 * Android view helpers for dp-to-pixel conversion, resource lookup by name, colour and drawable
 * state lists, and layout params. The layout-param builders treat positive sizes as dp and convert
 * them; zero and negative sizes, such as MATCH_PARENT (-1) and WRAP_CONTENT (-2), pass through
 * unchanged.
 */
package com.solrano.common.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solrano.common.view.MenuBar;

public final class ViewUtils {
    public static float dipToPx(Context context, float dipValue) {
        Resources r = context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, r.getDisplayMetrics());
    }

    private static int dipToPxInt(int dipValue) {
        // Uses the system display metrics rather than a context's, and the cast truncates: 25 dp
        // at density 1.5 is 37.5, giving 37.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, Resources.getSystem().getDisplayMetrics());
    }

    public static int getDrawableId(Context context, String drawableName) {
        return getResourceId(context, drawableName, "drawable");
    }

    public static int getResourceId(Context context, String attrName, String attrType) {
        int id = 0;
        if (context != null) {
            // getIdentifier returns 0 when no resource matches, and a null context also gives 0,
            // so callers must treat 0 as not found.
            id = context.getResources().getIdentifier(attrName, attrType, context.getPackageName());
        }
        return id;
    }

    public static ColorStateList createColorStateList(int focused, int press, int select, int unSelect, int disabled) {
        int[] colors = new int[]{focused, press, select, unSelect, disabled};
        // Rows are tried in order and the first match wins. A view that is both focused and
        // pressed gets the focused colour, and the plain enabled row catches every other enabled
        // view before the last row is reached.
        int[][] states = new int[][]{
                {android.R.attr.state_enabled, android.R.attr.state_focused},
                {android.R.attr.state_enabled, android.R.attr.state_pressed},
                {android.R.attr.state_enabled, android.R.attr.state_selected},
                {android.R.attr.state_enabled}, {-android.R.attr.state_checkable}
        };
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }

    public static StateListDrawable createStateDrawable(Context context, int normal, int press) {
        // Traced through the overloads, normal fills the focused, pressed and selected slots,
        // while press fills both the enabled-default and the not-checkable slots.
        return createStateDrawable(context, normal, press, press);
    }

    public static StateListDrawable createStateDrawable(Context context, int normal, int press, int unSelect) {
        // Here press goes only to the enabled-default slot and unSelect to the not-checkable slot;
        // normal fills the other three.
        return createStateDrawable(context, normal, normal, normal, press, unSelect);
    }

    public static StateListDrawable createStateDrawable(Context context, int focused, int press, int select,
                                                        int unSelect, int disabled) {
        Resources res = context.getResources();
        // Each id is loaded through Resources.getDrawable, which throws
        // Resources.NotFoundException for an id it cannot resolve.
        return createStateDrawable(res.getDrawable(focused), res.getDrawable(press), res.getDrawable(select), res
                .getDrawable(unSelect), res.getDrawable(disabled));
    }

    public static StateListDrawable createStateDrawable(Drawable focused, Drawable press, Drawable select,
                                                        Drawable unSelect, Drawable disabled) {
        // States are added in the same order as in createColorStateList, since the first matching
        // entry is the one drawn.
        StateListDrawable stateListDrawable = new StateListDrawable();

        if (focused != null) {
            stateListDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, focused);
        }
        if (press != null) {
            stateListDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, press);
        }
        if (select != null) {
            stateListDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_selected}, select);
        }
        if (unSelect != null) {
            stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, unSelect);
        }
        // A null drawable skips its state, except the not-checkable slot, which falls back to
        // unSelect.
        if (disabled != null) {
            stateListDrawable.addState(new int[]{-android.R.attr.state_checkable}, disabled);
        } else {
            stateListDrawable.addState(new int[]{-android.R.attr.state_checkable}, unSelect);
        }
        return stateListDrawable;
    }

    public static ViewGroup.LayoutParams createLayoutParams(int width, int height) {
        // For example, 48 is converted to pixels while -2 stays -2.
        int _width = (width > 0) ? dipToPxInt(width) : width;
        int _height = (height > 0) ? dipToPxInt(height) : height;
        return new ViewGroup.LayoutParams(_width, _height);
    }

    public static LinearLayout.LayoutParams createLinearLayoutParams(int width, int height) {
        return createLinearLayoutParams(width, height, 0);
    }

    public static LinearLayout.LayoutParams createLinearLayoutParams(int width, int height, float weight) {
        int _width = (width > 0) ? dipToPxInt(width) : width;
        int _height = (height > 0) ? dipToPxInt(height) : height;
        return new LinearLayout.LayoutParams(_width, _height, weight);
    }

    public static FrameLayout.LayoutParams createFrameLayoutParams(int width, int height) {
        int _width = (width > 0) ? dipToPxInt(width) : width;
        int _height = (height > 0) ? dipToPxInt(height) : height;
        return new FrameLayout.LayoutParams(_width, _height);
    }

    public static FrameLayout.LayoutParams createFrameLayoutParams(int width, int height, int gravity) {
        FrameLayout.LayoutParams params = createFrameLayoutParams(width, height);
        params.gravity = gravity;
        return params;
    }

    public static MenuBar.LayoutParams createMenuBarLayoutParams(int width, int height) {
        int _width = (width > 0) ? dipToPxInt(width) : width;
        int _height = (height > 0) ? dipToPxInt(height) : height;
        return new MenuBar.LayoutParams(_width, _height);
    }
}

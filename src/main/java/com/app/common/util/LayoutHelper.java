/*
 * Static helpers for building views in code: converting dp to pixels, looking up resources by
 * name, and building colour and drawable state lists and layout params. The drawable builders
 * chain from the shorter signatures down to createStateDrawableFromDrawables, and the unspecified
 * focused, selected and activated states reuse the active image. The layout-param builders convert
 * positive sizes from dp using the system display metrics. Zero and negative sizes such as
 * MATCH_PARENT and WRAP_CONTENT pass through unchanged.
 */
package com.app.common.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.app.common.view.MenuBar;

public final class LayoutHelper {

    /**
     * Returns fractional pixels from the given context's display metrics, with no truncation.
     */
    public static float dpToPx(Context context, float dpValue) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 
                dpValue, 
                context.getResources().getDisplayMetrics());
    }

    /**
     * Uses the system display metrics, so no context is needed; the cast truncates, e.g. 3dp at
     * density 1.5 gives 4.5, which becomes 4.
     */
    private static int dpToPxSystem(int dpValue) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpValue,
                Resources.getSystem().getDisplayMetrics());
    }
    
    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, name, "drawable");
    }

    /**
     * Yields 0 for a null context, and getIdentifier also returns 0 when no resource of that name
     * and type exists.
     */
    public static int getResourceId(Context context, String name, String defType) {
        return context == null ? 0 :
            context.getResources().getIdentifier(
                    name, defType, context.getPackageName());
    }

    public static ColorStateList createColorStateList(
            int focusedColor, int selectedColor, int activeColor,
            int pressedColor, int normalColor) {
        // Colours pair with the states below by index; ColorStateList uses the first matching row,
        // so focused wins over selected, selected over activated, and so on.
        int[] colors = new int[] { 
                focusedColor, 
                selectedColor, 
                activeColor,
                pressedColor,
                normalColor
        };
        int[][] states = new int[][] { 
                new int[] {android.R.attr.state_enabled, android.R.attr.state_focused},
                new int[] {android.R.attr.state_enabled, android.R.attr.state_selected},
                new int[] {android.R.attr.state_enabled, android.R.attr.state_activated},
                new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed},
                new int[] {-android.R.attr.state_checkable}
        };
        return new ColorStateList(states, colors);
    }

    public static StateListDrawable createStateDrawable(Context context, int activeId, int normalId) {
        // activeId is also the pressed drawable, so pressing shows the active image.
        return createStateDrawableWithPressed(context, activeId, activeId, normalId);
    }

    /**
     * Focused, selected and activated all use activeId; only the pressed image can differ.
     */
    public static StateListDrawable createStateDrawableWithPressed(
            Context context, int activeId, int pressedId, int normalId) {
        return createStateDrawableFromIds(
                context, activeId, activeId, activeId, pressedId, normalId);
    }

    public static StateListDrawable createStateDrawableFromIds(
            Context context, int focusedId, int selectedId,
            int activedId, int pressedId, int normalId) {
        // Resources.getDrawable throws Resources.NotFoundException for an id with no resource, so
        // every id passed in must resolve.
        Resources resources = context.getResources();
        return createStateDrawableFromDrawables(
                resources.getDrawable(focusedId),
                resources.getDrawable(selectedId),
                resources.getDrawable(activedId),
                resources.getDrawable(pressedId),
                resources.getDrawable(normalId));
    }

    public static StateListDrawable createStateDrawableFromDrawables(
            Drawable focusedDrawable, Drawable selectedDrawabled,
            Drawable activedDrawable, Drawable pressedDrawable,
            Drawable normalDrawable) {
        // Entries are added in priority order because StateListDrawable picks the first match, so
        // a view that is both focused and pressed shows the focused image.
        StateListDrawable stateListDrawable = new StateListDrawable();
        if (focusedDrawable != null) {
            stateListDrawable.addState(
                    new int[] {android.R.attr.state_enabled, android.R.attr.state_focused},
                    focusedDrawable);
        }
        if (selectedDrawabled != null) {
            stateListDrawable.addState(
                    new int[] {android.R.attr.state_enabled, android.R.attr.state_selected},
                    selectedDrawabled);
        }
        if (activedDrawable != null) {
            stateListDrawable.addState(
                    new int[] {android.R.attr.state_enabled, android.R.attr.state_activated},
                    activedDrawable);
        }
        if (pressedDrawable != null) {
            stateListDrawable.addState(
                    new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed},
                    pressedDrawable);
        }
        if (normalDrawable != null) {
            stateListDrawable.addState(new int[] {-android.R.attr.state_checkable}, normalDrawable);
        } else {
            // When no normal drawable is given, the pressed drawable serves as the non-checkable
            // fallback.
            stateListDrawable.addState(new int[] {-android.R.attr.state_checkable}, pressedDrawable);
        }
        return stateListDrawable;
    }

    /**
     * e.g. (48, MATCH_PARENT) converts only the width; MATCH_PARENT is -1 and is kept as is.
     */
    public static ViewGroup.LayoutParams createLayoutParams(int width, int height) {
        if (width > 0) {
            width = dpToPxSystem(width);
        }
        if (height > 0) {
            height = dpToPxSystem(height);
        }
        return new ViewGroup.LayoutParams(width, height);
    }

    public static FrameLayout.LayoutParams createFrameLayoutParamsWithGravity(
            int width, int height, int gravity) {
        // The dp conversion happens inside createFrameLayoutParams, so sizes are given in dp here
        // too.
        FrameLayout.LayoutParams layoutparams =
                createFrameLayoutParams(width, height);
        layoutparams.gravity = gravity;
        return layoutparams;
    }

    public static LinearLayout.LayoutParams createLinearLayoutParamsWithWeight(
            int width, int height, float weight) {
        if (width > 0) {
            width = dpToPxSystem(width);
        }
        if (height > 0) {
            height = dpToPxSystem(height);
        }
        return new LinearLayout.LayoutParams(width, height, weight);
    }

    public static LinearLayout.LayoutParams createLinearLayoutParams(
            int width, int height) {
        // A weight of 0 means the child takes no share of leftover space in the LinearLayout.
        return createLinearLayoutParamsWithWeight(width, height, 0.0f);
    }

    public static FrameLayout.LayoutParams createFrameLayoutParams(int width, int height) {
        if (width > 0) {
            width = dpToPxSystem(width);
        }
        if (height > 0) {
            height = dpToPxSystem(height);
        }
        return new FrameLayout.LayoutParams(width, height);
    }

    /**
     * Same dp conversion as the other builders, producing MenuBar's own params type.
     */
    public static MenuBar.LayoutParams createMenuBarLayoutParams(int width, int height) {
        if (width > 0) {
            width = dpToPxSystem(width);
        }
        if (height > 0) {
            height = dpToPxSystem(height);
        }
        return new MenuBar.LayoutParams(width, height);
    }
    
}

/*
 * Builds a horizontal title bar in code with three slots. The left slot is a container with a
 * button. The center is a weighted container whose button takes the remaining width. The right is
 * a frame stacking a button with a centered progress spinner that starts INVISIBLE. Each button
 * takes its text color from a named color resource when one is found, otherwise from the textColor
 * field, and all three share textSize and have no background. setTextColor and setTextSize later
 * push a single value to all three buttons.
 */
package com.app.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.app.common.settings.ResourceNames;
import com.app.common.util.LayoutHelper;

public class TitleBar extends LinearLayout {

    public LinearLayout leftContainer;
    public Button leftButton;
    public LinearLayout centerContainer;
    public Button centerButton;
    public FrameLayout rightContainer;
    public Button rightButton;
    public ProgressBar progressBar;

    /**
     * Fallback color for buttons without a named color resource, and the value setTextColor
     * stores.
     */
    private ColorStateList textColor = ColorStateList.valueOf(Color.WHITE);
    /**
     * Interpreted by TextView.setTextSize(float) as scaled pixels.
     */
    private float textSize = 16;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        //默认横向
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The background drawable id is resolved by resource name at runtime.
        setBackgroundResource(
                LayoutHelper.getDrawableId(getContext(), ResourceNames.titleBarBg));
        initViews();
    }

    void initViews() {
        Context context = getContext();
        leftContainer = new LinearLayout(context);
        leftContainer.setLayoutParams(LayoutHelper.createLinearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        leftContainer.setGravity(Gravity.CENTER);
        leftButton = new Button(context);
        leftButton.setLayoutParams(LayoutHelper.createLinearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        int colorResId = LayoutHelper.getResourceId(context, "title_bar_c_left", "color");
        // Only a positive id counts as a found color, and zero or less falls back to the textColor
        // field.
        if (colorResId > 0) {
            leftButton.setTextColor(context.getResources().getColor(colorResId));
        } else {
            leftButton.setTextColor(textColor);
        }
        leftButton.setTextSize(textSize);
        leftButton.setBackgroundResource(0);
        leftContainer.addView(leftButton);

        centerContainer = new LinearLayout(context);
        // Weight 1 gives the center slot all width left after the wrap-content left and right
        // slots.
        centerContainer.setLayoutParams(LayoutHelper.createLinearLayoutParamsWithWeight(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.0F));
        centerContainer.setGravity(Gravity.CENTER);
        centerButton = new Button(context);
        centerButton.setLayoutParams(LayoutHelper.createLinearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        colorResId = LayoutHelper.getResourceId(context, "title_bar_c_center", "color");
        if (colorResId > 0)
            centerButton.setTextColor(context.getResources().getColor(colorResId));
        else
            centerButton.setTextColor(textColor);
        centerButton.setTextSize(textSize);
        centerButton.setBackgroundResource(0);
        centerContainer.addView(centerButton);

        // A FrameLayout lets the progress bar sit over the right button in the same spot.
        rightContainer = new FrameLayout(context);
        rightContainer.setLayoutParams(LayoutHelper.createLinearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightButton = new Button(context);
        rightButton.setLayoutParams(LayoutHelper.createFrameLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        colorResId = LayoutHelper.getResourceId(context, "title_bar_c_right", "color");
        if (colorResId > 0)
            rightButton.setTextColor(context.getResources().getColor(colorResId));
        else
            rightButton.setTextColor(textColor);
        rightButton.setTextSize(textSize);
        rightButton.setBackgroundResource(0);
        rightContainer.addView(rightButton);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setLayoutParams(LayoutHelper.createFrameLayoutParamsWithGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // INVISIBLE rather than GONE, so the spinner is still measured while hidden.
        progressBar.setVisibility(View.INVISIBLE);
        rightContainer.addView(progressBar);

        // The order of these calls sets the left, center, right placement.
        addView(leftContainer);
        addView(centerContainer);
        addView(rightContainer);
    }

    public void setTextColor(int textColor) {
        setTextColor(ColorStateList.valueOf(textColor));
    }

    /**
     * Overwrites every button's color, including any first taken from a named color resource.
     */
    public void setTextColor(ColorStateList textColor) {
        this.textColor = textColor;
        leftButton.setTextColor(this.textColor);
        centerButton.setTextColor(this.textColor);
        rightButton.setTextColor(this.textColor);
    }

    public void setTextSize(float textSize) {
        // Does nothing when the size is unchanged; otherwise all three buttons get the new size.
        if (this.textSize != textSize) {
            this.textSize = textSize;
            leftButton.setTextSize(this.textSize);
            centerButton.setTextSize(this.textSize);
            rightButton.setTextSize(this.textSize);
        }
    }
}

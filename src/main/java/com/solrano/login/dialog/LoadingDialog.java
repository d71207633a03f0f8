/*
 * Builds a title-less loading dialog whose only content is a spinning RotateIcon on a drawable
 * background. The constructor lays it out at once. show() starts the rotation after the window
 * appears and dismiss() clears it, so the animation runs only while the dialog is up.
 */
package com.solrano.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.solrano.parts.DrawableResources;
import com.solrano.parts.StyleIds;

public class LoadingDialog extends Dialog {
    private Context context;
    private RotateIcon rotateIcon;

    public LoadingDialog(Context context) {
        super(context, StyleIds.dialog);
        this.context = context;
        initLayout();
    }

    public void initLayout() {

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rotateIcon = new RotateIcon(getContext());
        LinearLayout ll = new LinearLayout(getContext());
        ll.setLayoutParams(layoutParams);
        ll.setGravity(Gravity.CENTER);
        ll.addView(rotateIcon);
        ll.setBackgroundResource(DrawableResources.icon);
        // Must run before setContentView below, because the framework throws if a window feature
        // is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(DrawableResources.icon);

        setContentView(ll);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Dialog.cancel also ends in dismiss(), so a back-key cancel stops the animation as well.
        rotateIcon.stopRotate();
    }

    @Override
    public void show() {
        super.show();
        rotateIcon.startRotate();
    }

}

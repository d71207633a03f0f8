/*
 * Dialog that shows a given layout and, when created, attaches listeners to buttons by index. The
 * listener at index i goes to the view whose id is buttonIds[i]. Binding happens only when both
 * are non-null and of equal length; otherwise no listener is attached. show then sets the window
 * width to widthRatio of the display width and centers the window.
 */
package com.solrano.message.friend.customer_view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class ButtonDialog extends Dialog {
    /**
     * Static, so one list serves every ButtonDialog. Each constructor call replaces it with a new
     * empty list sized to that dialog's id count.
     */
    private static List<View> buttons;
    private Context context;
    private int[] buttonIds;
    private List<View.OnClickListener> listeners;
    private int layoutRes;
    private float unusedRatio;
    private float widthRatio;

    public ButtonDialog(Context context, int theme, int layoutRes, float widthRatio, int[] buttonIds, List<View.OnClickListener> listeners) {
        super(context, theme);
        this.context = context;
        this.widthRatio = widthRatio;
        this.unusedRatio = this.unusedRatio;
        this.layoutRes = layoutRes;
        this.buttonIds = buttonIds;
        this.listeners = listeners;
        buttons = new ArrayList<>(buttonIds.length);
    }

    protected void bindButtons() {
        // For example, two ids with two listeners bind id 0 to listener 0 and id 1 to listener 1.
        // Two ids with three listeners bind nothing.
        if (this.buttonIds != null && this.listeners != null && this.listeners.size() == this.buttonIds.length) {
            for (int i = 0; i < this.buttonIds.length; i++) {
                // Each id must exist in the layout set in onCreate; otherwise findViewById returns
                // null and the next line throws.
                View button = findViewById(this.buttonIds[i]);
                button.setOnClickListener(this.listeners.get(i));
                buttons.add(button);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before bindButtons, since the button lookups search this content
        // view.
        setContentView(this.layoutRes);
        bindButtons();
    }

    @Override
    public void setCanceledOnTouchOutside(boolean z) {
        super.setCanceledOnTouchOutside(z);
    }

    @Override
    public void show() {
        super.show();
        Display defaultDisplay = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The display width is scaled and truncated, e.g. 1080 × 0.9 gives 972.
        attributes.width = (int) (((float) defaultDisplay.getWidth()) * this.widthRatio);
        getWindow().setAttributes(attributes);
        getWindow().setGravity(Gravity.CENTER);
    }
}

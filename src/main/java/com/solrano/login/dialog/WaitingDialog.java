/*
 * Alert dialog that shows a spinning waiting icon beside a message in one horizontal row. The
 * layout is built in the constructor, so setTipText works before show(), and show() starts the
 * rotation.
 */
package com.solrano.login.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.DrawableResources;

public class WaitingDialog extends AlertDialog {
    private Context context;
    private RotateIcon rotateIcon;
    private TextView messageView;

    public WaitingDialog(Context context) {
        super(context);
        this.context = context;
        initLayout();
    }

    /**
     * Returns this so a call like new WaitingDialog(ctx).setTipText(msg).show() can be chained.
     */
    public WaitingDialog setTipText(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    public void initLayout() {
        rotateIcon = new RotateIcon(context);
        // Replaces the logo that RotateIcon sets in its constructor, and the loaded animation
        // still applies.
        rotateIcon.setImageResource(DrawableResources.waiting);

        messageView = new TextView(context);
        messageView.setTextSize(16F);
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        ll.addView(rotateIcon);
        ll.addView(messageView);
        setView(ll);
    }

    @Override
    public void show() {
        super.show();
        rotateIcon.startRotate();
    }
}

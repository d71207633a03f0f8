/*
 * Image and message dialog that closes when its layout is tapped or on its own after a delay. show
 * sizes the window to widthRatio of the display width, centers it, and starts a new thread running
 * DismissTimerTask. That task sleeps delayMillis and then calls dismiss. Sizing and the timer
 * happen only when both the window manager and its default display are available. Otherwise the
 * dialog stays open until it is tapped.
 */
package com.solrano.message.friend.customer_view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.StyleIds;
import com.solrano.parts.ViewIds;

public class TimedNoticeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Package-visible because DismissTimerTask reads it and writes back 3000 when it is zero or
     * negative.
     */
    long delayMillis;
    private float heightRatio;
    private ImageView image;
    private LinearLayout layout;
    private String message;
    private TextView text;
    private int backgroundRes;
    private float widthRatio;

    public TimedNoticeDialog(Context context, float widthRatio, long delayMillis, int backgroundRes, String message) {
        super(context, StyleIds.friend_my_black_dialog_layout_style);
        this.context = context;
        this.widthRatio = widthRatio;
        this.backgroundRes = backgroundRes;
        this.message = message;
        this.delayMillis = delayMillis;
    }

    protected void initViews() {
        this.layout = (LinearLayout) findViewById(ViewIds.friend_customer_blcak_dialog_layout);
        this.image = (ImageView) findViewById(ViewIds.friend_customer_black_dialog_img);
        this.text = (TextView) findViewById(ViewIds.friend_customer_black_dialog_text_1);
        this.image.setAdjustViewBounds(true);
        // An OutOfMemoryError while loading the background is caught and a garbage collection is
        // requested. The dialog then shows without that background, and the message text is still
        // set.
        try {
            this.image.setBackgroundResource(this.backgroundRes);
        } catch (OutOfMemoryError e) {
            System.gc();
        }
        this.text.setText(this.message);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.solrano_pmsg_friend_customer_dialog_black_no_btn);
        initViews();
        // A tap on the root layout dismisses the dialog before the timer does.
        this.layout.setOnClickListener(this);
    }

    @Override
    public void show() {
        // Called first so that the window exists and onCreate has run before its size is changed.
        super.show();
        WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null) {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.width = (int) (((float) defaultDisplay.getWidth()) * this.widthRatio);
                // The height is applied only for ratios above 0 and up to 1, and it is also taken
                // from the display width. For example, a width of 720 with heightRatio 0.5 gives a
                // height of 360.
                if (this.heightRatio > 0.0f && this.heightRatio <= 1.0f) {
                    attributes.height = (int) (((float) defaultDisplay.getWidth()) * this.heightRatio);
                }
                getWindow().setAttributes(attributes);
                getWindow().setGravity(Gravity.CENTER);
                // Each show call starts its own timer thread.
                new Thread(new DismissTimerTask(this)).start();
            }
        }
    }
}

/*
 * Builds the notice in two stages. The constructor only stores the width ratio, background
 * resource and message. When the dialog is first created, onCreate sets the layout and initViews
 * applies the stored background and text to the found views. show then resizes the already-created
 * window and centers it.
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

/**
 * A tap-to-close notice with an image and text, centered at widthRatio of the display width.
 */
public class BlackNoticeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private LinearLayout layout;
    private ImageView image;
    private TextView text;
    private int backgroundRes;
    private String message;
    private float widthRatio;

    /**
     * Must run after setContentView, since before that findViewById finds none of these views;
     * onCreate keeps that order.
     */
    protected void initViews() {
        this.layout = (LinearLayout) findViewById(ViewIds.friend_customer_blcak_dialog_layout);
        this.image = (ImageView) findViewById(ViewIds.friend_customer_black_dialog_img);
        this.text = (TextView) findViewById(ViewIds.friend_customer_black_dialog_text_1);
        this.image.setAdjustViewBounds(true);
        this.image.setBackgroundResource(this.backgroundRes);
        this.text.setText(this.message);
    }

    @Override
    public void dismiss() {
        super.dismiss();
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
        // A tap on the root layout calls onClick, which dismisses the dialog.
        this.layout.setOnClickListener(this);
    }

    @Override
    public void show() {
        // super.show() comes first: it creates the window and runs onCreate on the first call, and
        // only then are the window attributes changed.
        super.show();
        // Uses the context the dialog was created with.
        Display defaultDisplay = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // For example, a 720-pixel-wide display with widthRatio 0.8 gives a 576-pixel-wide dialog;
        // the int cast drops any fraction.
        attributes.width = (int) (((float) defaultDisplay.getWidth()) * this.widthRatio);
        getWindow().setAttributes(attributes);
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Protected, so only subclasses or classes in this package can create one.
     */
    protected BlackNoticeDialog(Context context, float widthRatio, int backgroundRes, String message) {
        super(context, StyleIds.friend_my_black_dialog_layout_style);
        this.context = context;
        this.widthRatio = widthRatio;
        this.backgroundRes = backgroundRes;
        this.message = message;
    }
}

/*
 * Builds a dialog from an inflated layout with a title, a content text and two buttons, and shows
 * it while constructing. The constructor inflates the layout, finds the views, creates and shows
 * the dialog, attaches the button listeners, then sets default texts and the given content. Button
 * clicks reach the DialogCallback through NegativeClickListener and PositiveClickListener; closing
 * is up to the callback, which calls dismiss(). Without setCallback, neither button closes the
 * dialog.
 */
package com.solrano.download.manager;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * 两个button的dialog
 */
public class TwoButtonDialog {
        private Button negativeButton;
        private Button positiveButton;
        private Dialog dialog;
        private TextView titleView;
        private TextView contentView;
        private ViewGroup.LayoutParams layoutParams;
        private Activity activity;
        private View view;
        /**
         * Package-private so the two click listeners can read it; null until setCallback is
         * called.
         */
        DialogCallback callback;

        public TwoButtonDialog(Activity activity, String content) {
            this.activity = activity;
            view = LayoutInflater.from(this.activity).inflate(
                    LayoutIds.tips_two_btn_normal, null);
            // Must run before bindListeners, which uses the buttons found here; a missing id
            // leaves a button null and bindListeners then throws NullPointerException.
            bindViews();
            // The dialog is already showing once this returns, so the text setters called
            // afterwards change a visible dialog.
            initDialog();
            bindListeners();
            setNegativeText("取消");
            setPositiveText("确定");
            setTitle("提示");
            setContent(content);
        }

        private void bindViews() {
            titleView = (TextView) view
                    .findViewById(IdRes.ace_list_customer_dialog_title);
            contentView = (TextView) view
                    .findViewById(IdRes.ace_list_customer_dialog_content);
            negativeButton = (Button) view
                    .findViewById(IdRes.ace_white_dialog_negative_btn);
            positiveButton = (Button) view
                    .findViewById(IdRes.ace_white_dialog_positive_btn);
        }

        private void bindListeners() {
            negativeButton.setOnClickListener(new NegativeClickListener(this));
            positiveButton.setOnClickListener(new PositiveClickListener(this));
        }

        private void initDialog() {
            dialog = new Dialog(activity, StyleRes.dialog);
            layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT);
            dialog.addContentView(view, layoutParams);
            // The back key closes the dialog directly; no cancel listener is set, so onCancel is
            // not called then.
            dialog.setCancelable(true);
            // The dialog is shown only for a present activity that is not finishing; otherwise it
            // is built but stays hidden.
            if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
            int width = dialog.getWindow().getAttributes().width;
            int height = dialog.getWindow().getAttributes().height;
            dialog.getWindow().setLayout(width, height);
        }

        /**
         * Dismiss the dialog
         */
        public void dismiss() {
            // Does nothing when the dialog is hidden or the activity is finishing, so a second
            // call has no effect.
            if (dialog != null && dialog.isShowing() && activity != null
                    && !activity.isFinishing()) {
                dialog.dismiss();
            }
        }

        public void setCallback(DialogCallback callback) {
            this.callback = callback;
        }

        public void setContent(String content) {
            // The setters do nothing when their view was not found in the layout.
            if (contentView != null)
                contentView.setText(content);
        }

        public void setNegativeText(String text) {
            if (negativeButton != null)
                negativeButton.setText(text);
        }

        public void setPositiveText(String text) {
            if (positiveButton != null)
                positiveButton.setText(text);
        }

        public void setTitle(String title) {
            if (titleView != null)
                titleView.setText(title);
        }
    }

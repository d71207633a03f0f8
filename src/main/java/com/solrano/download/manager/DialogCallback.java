/*
 * Two callbacks: PositiveClickListener calls onConfirm and NegativeClickListener calls onCancel.
 */
package com.solrano.download.manager;

/**
 * 对话框回调
 */
public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }

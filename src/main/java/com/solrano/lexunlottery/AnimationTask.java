/*
 * Shows a frameless, translucent dialog fragment whose content is the view held in contentView.
 * show() first uses reflection to set any fields named mDismissed and mShownByMe that the runtime
 * class declares, then adds the fragment in a transaction that tolerates state loss. onCreate sets
 * the style, and onActivityCreated stores a self reference in dialog.
 */
package com.solrano.lexunlottery;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class AnimationTask extends DialogFragment {
    View contentView;
    /**
     * Set to this fragment in onActivityCreated and null before that.
     */
    DialogFragment dialog;

    private void initEvent() {
        System.out.println(" initEvent....   ");
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        System.out.println("onActivityCreated..");
        this.dialog = this;
        initEvent();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, or the frameless translucent
        // look does not apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.out.println("onCreateView..");
        // Returns contentView unchanged rather than inflating a layout, so the dialog shows
        // whatever view was placed there.
        return contentView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {

        Log.v("show", "FragmentManager tag:" + tag);
        try {
            // 通过反射设置本类中声明的显示状态标记
            Field[] fields = this.getClass().getDeclaredFields();
            System.out.println("------- .............." + fields.length);
            // getDeclaredFields lists only the fields the runtime class itself declares, not
            // inherited ones; a field matching either name is made accessible and overwritten.
            for (Field field : fields) {
                System.out.println(field.getName());
                if ("mDismissed".equals(field.getName())) {
                    field.setAccessible(true);
                    System.out.println("mDismissed before: " + field.get(this));
                    field.set(this, false);
                    System.out.println("mDismissed after: " + field.get(this));
                }
                if ("mShownByMe".equals(field.getName())) {
                    field.setAccessible(true);
                    System.out.println("mShownByMe before: " + field.get(this));
                    field.set(this, true);
                    System.out.println("mShownByMe after: " + field.get(this));
                }
            }

            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // Commits even after the host has saved its state, so show() does not throw at that
            // point; any reflection or transaction exception is printed, not rethrown.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

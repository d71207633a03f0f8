/*
 * Opens SignDetailAct with the bean's list as the "signdetail" serializable extra, then cancels
 * the owning dialog so it does not stay behind the new screen.
 */
package com.solrano.htc.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solrano.htc.SignDetailAct;
import com.solrano.htc.bean.SignBean;

import java.io.Serializable;

// 签到详情监听
class DetailClickListener implements View.OnClickListener {
    final SignDialog dialog;
    private final SignBean bean;

    DetailClickListener(SignDialog main, SignBean bean) {
        this.dialog = main;
        this.bean = bean;
    }

    public void onClick(View v) {
        try {
            Intent intent = new Intent(dialog.context, SignDetailAct.class);
            Bundle bundle = new Bundle();
            // A list that is not Serializable fails this cast; any exception here is only printed,
            // so the activity is not started and the dialog stays open.
            bundle.putSerializable("signdetail", (Serializable) bean.list);
            intent.putExtras(bundle);
            dialog.context.startActivity(intent);
            dialog.cancel();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

/*
 * Receives the result of the vote request that BlessingWidget sends on a button tap, and reports
 * it through the owning widget. It reads the owner's activity, entity and benedictionButton fields
 * directly, so the widget's init must have set them up before a tap can start the request.
 */
package com.solrano.phoneacespecial.widget2;

import com.solrano.phoneacespecial.databean.VotePageBean;
import com.solrano.phoneacespecial.error.LoadException;
import com.solrano.phoneacespecial.task.Callback;
import com.solrano.phoneacespecial.util.ToastUtil;

class BlessingVoteCallback implements Callback<VotePageBean> {
    final BlessingWidget owner;

    BlessingVoteCallback(BlessingWidget owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(LoadException e) {

    }

    @Override
    public void onSuccess(VotePageBean bean) {
        // Only the first returned entry's count is used to refresh the button text. A null bean
        // shows nothing.
        if (bean != null && bean.list != null && bean.list.size() > 0 && bean.errortype == 0) {
            ToastUtil.showToast(owner.activity, bean.msg);
            // Rebuilds the label as title plus count in parentheses, the same format bindData uses
            // at startup; e.g. title "Bless" and votetotal 12 give "Bless(12)".
            owner.benedictionButton.setText(owner.entity.texttitle + "(" + bean.list.get(0).votetotal + ")");//$NON-NLS-1$ //$NON-NLS-2$
        } else if (bean != null) {
            ToastUtil.showToast(owner.activity, bean.msg);
        }
    }

    @Override
    public void onCancel() {

    }
}

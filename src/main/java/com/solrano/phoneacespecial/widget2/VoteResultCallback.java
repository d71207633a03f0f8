/*
 * Applies a vote request's result to a VoteWidget by redrawing each option's bar and count. For
 * each returned entry it finds the option's row in the owner's itemViews map, keyed by voteid. It
 * scales that row's progress bar to the overall total in the bean and writes the entry's own total
 * beside the bar. This relies on the owner's bindData having filled itemViews before the vote was
 * sent.
 */
package com.solrano.phoneacespecial.widget2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ClientVoteEntity;
import com.solrano.phoneacespecial.databean.VotePageBean;
import com.solrano.phoneacespecial.error.LoadException;
import com.solrano.phoneacespecial.task.Callback;
import com.solrano.phoneacespecial.util.ToastUtil;

class VoteResultCallback implements Callback<VotePageBean> {
	final VoteWidget owner;

	VoteResultCallback(VoteWidget owner) {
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
        // Any other result only shows the message. A null bean shows nothing.
        if (bean != null && bean.list != null && bean.list.size() > 0 && bean.errortype == 0) {
            ToastUtil.showToast(owner.activity, bean.msg);
            ClientVoteEntity entity;
            View view;
            ProgressBar progressBar;
            TextView rightTextView;
            for (int i = 0; i < bean.list.size(); i++) {
                entity = bean.list.get(i);
                // The lookup uses the returned entry's voteid, the same key bindData used when it
                // stored the rows.
                view = owner.itemViews.get(entity.voteid);
                progressBar = (ProgressBar) view.findViewById(ViewIds.special_forum_item_mian_8_pbr_yellow_id);
                rightTextView = (TextView) view.findViewById(ViewIds.special_forum_item_mian_8_texfive_id);
                // Max is set before progress, so the value is measured against the new total; e.g.
                // an overall total of 40 and an entry of 10 fill a quarter of the bar.
                progressBar.setMax(bean.votetotal);
                progressBar.setProgress(entity.votetotal);
                rightTextView.setText(entity.votetotal + "");//$NON-NLS-1$
            }
        } else if (bean != null) {
            ToastUtil.showToast(owner.activity, bean.msg);
        }
    }

	@Override
	public void onCancel(){
		
	}
}

/*
 * Shows a single blessing button whose label carries a vote count, and sends a vote when a
 * logged-in user taps it. init inflates the layout and creates the PageLoader, then calls
 * bindData, which fills the label and calls bindListeners. A tap passes through checkLogin and
 * hands a BlessingVoteCallback to PageLoader.vote, and that callback rewrites the label from the
 * returned count.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.task.PageLoader;

import java.util.List;

public class BlessingWidget extends BaseItem {
    public BlessingWidget(Context context, WidgetsEntity entity, List<ImageBean> images) {
        super(context, entity, images);
    }

    /**
     * Package-visible so that BlessingVoteCallback can update its label after a vote.
     */
    Button benedictionButton;

    private PageLoader voteRequest;

    @Override
    public void init() {
        super.init();
        rootView = inflater.inflate(LayoutRes.special_forum_item_part_63, null);
        benedictionButton = (Button) rootView.findViewById(ViewIds.special_forum_item_btn_benediction_id);
        voteRequest = new PageLoader(activity);
        bindData();
    }

    @Override
    public void bindData() {
        super.bindData();

        if (!isTextEmpty(entity.texttitle)) {
            benedictionButton.setText(entity.texttitle + "(" + entity.votetotal + ")");
        }

        if (!isTextEmpty(entity.textpicpath)) {
            addTextImage(benedictionButton, entity.textpicpath, 2);
        }

        bindListeners();
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        benedictionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (checkLogin()) {
            // The theme id and vote id are each passed twice, as the first pair and as the second
            // pair of string arguments; adding "" turns each id into a string.
            voteRequest.vote(new BlessingVoteCallback(this), entity.themeid + "", entity.voteid + "", entity.themeid + "", entity.voteid + "");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        }


    }
}

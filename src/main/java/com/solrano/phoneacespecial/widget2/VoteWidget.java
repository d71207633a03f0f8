/*
 * Builds a multi-option vote. Each option becomes a row with a toggle button, a caption, a
 * coloured progress bar and a count, and a submit button sends the chosen options. bindData
 * creates the rows and the shared maps, and VoteItemClickListener adds options to selectedVotes or
 * removes them. onClick on the submit button joins the chosen ids, resets the toggles and calls
 * PageLoader.vote with a VoteResultCallback, which updates the bars through itemViews.
 * selectedVotes is created only when there are options, so a submit without options stops at the
 * empty-selection toast.
 */
package com.solrano.phoneacespecial.widget2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrano.parts.ColorRes;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.databean.WidgetsSubEntity;
import com.solrano.phoneacespecial.task.PageLoader;
import com.solrano.phoneacespecial.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * class multiple thumb widget
 */
public class VoteWidget extends BaseItem {

    private TextView textTitleView;
    private Button voteButton;

    public VoteWidget(Context context, WidgetsEntity entity, List<ImageBean> images) {
        super(context, entity, images);
    }

    /**
     * Options picked by the user, keyed by voteid as a string, each value holding {voteid,
     * themeid}. It is package-visible so VoteItemClickListener can change it.
     */
    Map<String, int[]> selectedVotes;
    /**
     * Option rows keyed by voteid; VoteResultCallback reads it to find the row to update.
     */
    Map<Integer, View> itemViews;
    private Map<Integer, WidgetsSubEntity> itemEntities;
    private LinearLayout voteLayout;
    private TextView leftTextView;
    private TextView rightTextView;
    private PageLoader voteRequest;
    /**
     * themeIds and voteIds hold the ids of every option, each followed by a comma, e.g. "3,3,4,"
     * and "7,8,9,". They are built once in bindData and sent with each vote.
     */
    private StringBuffer themeIds;
    private StringBuffer voteIds;
    /**
     * Resets every option button to its unselected background and gives each one a fresh listener.
     * Submit calls it just before it clears selectedVotes. The row views keep the listeners set in
     * bindData.
     */
    private void bindSubItemClicks() {
        if (itemViews == null || itemEntities == null) {
            return;
        }

        View item;
        ImageButton button;
        WidgetsSubEntity itemEntity;
        for (Entry<Integer, View> entry : itemViews.entrySet()) {
            item = entry.getValue();
            itemEntity = itemEntities.get(entry.getKey());
            button = (ImageButton) item.findViewById(ViewIds.special_forum_item_mian_8_imgbtn_id);
            button.setBackgroundResource(DrawableResources.special_forum_item_mian_8_img_nor);
            button.setOnClickListener(new VoteItemClickListener(this, itemEntity, button));
        }
    }

    private ProgressBar progressBar;

    /**
     * Wraps a solid colour in a horizontal ClipDrawable anchored on the left. A ClipDrawable shows
     * a share of its width set by its level, from 0 to 10000, so the background layer is set to
     * 10000 to show in full. The progress layer's level is left to the ProgressBar.
     */
    public ClipDrawable createProgressDrawable(int color, boolean isBack) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        ClipDrawable cd = new ClipDrawable(gd, Gravity.LEFT,
                ClipDrawable.HORIZONTAL);
        if (isBack)
            cd.setLevel(10000);
        return cd;
    }

    @Override
    public void init() {
        super.init();
        voteRequest = new PageLoader(activity);
        rootView = inflater.inflate(LayoutRes.special_forum_item_part_65, null);
        textTitleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_mian_8_text_id);
        voteButton = (Button) rootView.findViewById(ViewIds.special_forum_item_btn_refer_id);
        voteLayout = (LinearLayout) rootView.findViewById(ViewIds.special_forum_item_btn_refer_layout_id);
        bindData();
    }

    @Override
    @SuppressLint("ResourceAsColor") //$NON-NLS-1$
    public void bindData() {
        super.bindData();

        if (!isTextEmpty(entity.texttitle)) {
            textTitleView.setText(entity.texttitle);
        }

        if (!isTextEmpty(entity.textpicpath)) {
            addTextImage(textTitleView, entity.textpicpath, 2);
        }

        if (!isTextEmpty(entity.textcontent)) {
            voteButton.setText(entity.textcontent);
        }

        // The option maps are created only when there are options and otherwise stay null, which
        // both onClick and bindSubItemClicks check.
        if (entity.widgetssublist != null && entity.widgetssublist.size() > 0) {
            themeIds = new StringBuffer();
            voteIds = new StringBuffer();
            itemEntities = new HashMap<>();
            selectedVotes = new HashMap<>();
            itemViews = new HashMap<>();

            for (int i = 0; i < entity.widgetssublist.size(); i++) {
                // Each id is followed by a comma, so the strings end with one.
                themeIds.append(entity.widgetssublist.get(i).themeid)
                        .append(",");//$NON-NLS-1$
                voteIds.append(entity.widgetssublist.get(i).voteid).append(",");//$NON-NLS-1$

                final WidgetsSubEntity itemEntity = entity.widgetssublist.get(i);

                View itemView = inflater.inflate(LayoutRes.special_forum_item_part_65_item, null);

                final ImageButton button = (ImageButton) itemView.findViewById(ViewIds.special_forum_item_mian_8_imgbtn_id);
                leftTextView = (TextView) itemView.findViewById(ViewIds.special_forum_item_mian_8_texthree_id);
                rightTextView = (TextView) itemView.findViewById(ViewIds.special_forum_item_mian_8_texfive_id);
                progressBar = (ProgressBar) itemView.findViewById(ViewIds.special_forum_item_mian_8_pbr_yellow_id);

                // A custom bar is built only for a colour that begins with "#". Other values keep
                // the layout's default drawable.
                if (!isTextEmpty(itemEntity.color)
                        && itemEntity.color.startsWith("#")) {
                    ClipDrawable[] cd = {
                            createProgressDrawable(activity.getResources().getColor(ColorRes.special_forum_item_mian_6_llyt_bg), true),
                            createProgressDrawable(Color.parseColor(itemEntity.color), false)
                    };
                    LayerDrawable ld = new LayerDrawable(cd);
                    // The layer ids tie the two layers to the roles ProgressBar looks up: the
                    // full-width background and the clipped progress.
                    ld.setId(0, android.R.id.background);
                    ld.setId(1, android.R.id.progress);
                    progressBar.setProgressDrawable(ld);
                }

                if (itemEntity.votetotal == 0) {
                    progressBar.setProgress(1);
                } else {
                    progressBar.setProgress(0);
                }

                progressBar.setProgress(0);
                // Each bar is scaled to the widget's overall total; e.g. an option with 10 of 40
                // votes fills a quarter.
                progressBar.setMax(entity.votetotal);
                progressBar.setProgress(itemEntity.votetotal);
                progressBar.invalidate();

                if (!isTextEmpty(itemEntity.color)
                        && itemEntity.color.startsWith("#")) {
                    rightTextView.setTextColor(Color.parseColor(itemEntity.color));
                }

                leftTextView.setText(itemEntity.pictitle);
                rightTextView.setText(itemEntity.votetotal + "");//$NON-NLS-1$

                // The row and its button each get a listener for the same option. Both toggle the
                // same button, so tapping either one selects the option.
                itemView.setOnClickListener(new VoteItemClickListener(this, itemEntity, button));
                button.setOnClickListener(new VoteItemClickListener(this, itemEntity, button));

                // Rows are keyed by voteid, so if two options share a voteid, each map keeps only
                // the later one.
                itemViews.put(itemEntity.voteid, itemView);
                itemEntities.put(itemEntity.voteid, itemEntity);

                voteLayout.addView(itemView);
            }
        }

        bindListeners();
    }

    @Override
    public void bindListeners() {
        super.bindListeners();

        textTitleView.setOnClickListener(this);
        voteButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == ViewIds.special_forum_item_btn_refer_id) {
            // A null map means there were no options and an empty one means nothing is picked;
            // either way the method stops here with a toast.
            if (selectedVotes == null || selectedVotes.size() <= 0) {
                ToastUtil.showToast(activity, "请选择投票项"); //$NON-NLS-1$
                return;
            }

            if (!checkLogin()) {
                return;
            }

            // This local voteIds shadows the field: it holds only the chosen ids, while
            // this.voteIds holds all of them.
            StringBuffer voteIds = new StringBuffer();
            StringBuffer selectedThemeIds = new StringBuffer();
            int[] intTemp;

            // HashMap iteration has no fixed order, but both strings are built from the same
            // entries in the same pass, so they stay aligned.
            for (Entry<String, int[]> entry : selectedVotes.entrySet()) {
                intTemp = entry.getValue();
                voteIds.append(intTemp[0]).append(",");//$NON-NLS-1$
                selectedThemeIds.append(intTemp[1]).append(",");//$NON-NLS-1$
            }

            // The selection is reset before the request is sent, so the next submit starts empty
            // whatever the result.
            bindSubItemClicks();
            selectedVotes.clear();
            // The arguments are all theme ids, all vote ids, then the chosen theme ids and the
            // chosen vote ids, each list ending with a comma.
            voteRequest.vote(new VoteResultCallback(this), themeIds.toString(), this.voteIds.toString(), selectedThemeIds.toString(), voteIds.toString());

        } else if (v.getId() == ViewIds.special_forum_item_mian_8_text_id) {

            if (!isTextEmpty(entity.textlink)) {
                linkOpener.handleUrl(entity.textlink);
            }
        }

    }
}

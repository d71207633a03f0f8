/*
 * Builds one tappable row per entry in entity.widgetscontentlist, each followed by a divider, and
 * collects them in childViews instead of using a single rootView. Each row shows the entry's
 * textcontent and a texttitle label drawn in the entry's color, with a rounded outline of the same
 * color. The row stores textlink as its tag, and onClick reads that tag back, so one listener
 * serves every row.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.databean.WidgetsTextEntity;

import java.util.ArrayList;
import java.util.List;

public class WidgetListItem extends BaseItem {
    private TextView nameView;
    private View dividerView;

    public WidgetListItem(Context context, WidgetsEntity entity, List<ImageBean> imageBeans) {
        super(context, entity, imageBeans);
    }

    @Override
    public void init() {
        super.init();
        bindData();
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
     * entry's color must be a valid color string such as "#FF8800". The radius 19 and stroke 1 are
     * raw pixels, not dp.
     */
    public GradientDrawable createRoundBorder(String color) {
        int r = Color.parseColor(color);
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setCornerRadius(19);
        myGrad.setStroke(1, r);
        return myGrad;
    }

    @Override
    public void bindData() {
        super.bindData();
        // childViews is replaced on every call, so calling bindData() again drops the earlier rows
        // rather than adding to them.
        this.childViews = new ArrayList<>();
        // With a null list, childViews stays empty and rootView stays null.
        if (this.entity.widgetscontentlist != null) {
            for (int i = 0; i < this.entity.widgetscontentlist.size(); i++) {
                // rootView, titleView and nameView are reassigned on each pass, so after the loop
                // they point at the last row only. childViews holds every view in order (row,
                // divider, row, divider), so three entries give six views.
                this.rootView = (LinearLayout) this.inflater.inflate(LayoutRes.special_forum_item_part_28, null);
                this.dividerView = this.inflater.inflate(LayoutRes.special_forum_item_part_horizontal_line, null);
                this.titleView = (TextView) this.rootView.findViewById(ViewIds.special_forum_item_list_text_id);
                this.nameView = (TextView) this.rootView.findViewById(ViewIds.special_forum_item_list_duty_id);
                WidgetsTextEntity widgetEntity = this.entity.widgetscontentlist.get(i);
                this.titleView.setText(widgetEntity.textcontent);
                this.nameView.setText(widgetEntity.texttitle);
                this.nameView.setTextColor(Color.parseColor(widgetEntity.color));
                this.nameView.setBackgroundDrawable(createRoundBorder(widgetEntity.color));
                this.rootView.setTag(widgetEntity.textlink);
                this.rootView.setOnClickListener(this);
                this.childViews.add(this.rootView);
                this.childViews.add(this.dividerView);
            }
        }
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The tag is the row's textlink set in bindData(). A null or empty link makes the tap do
        // nothing.
        String url = (String) view.getTag();
        if (!isTextEmpty(url)) {
            this.linkOpener.handleUrl(url);
        }
    }
}

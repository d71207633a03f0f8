/*
 * Builds one tappable row for each text entry, each row followed by a divider line, and opens an
 * entry's link when its row is tapped. Instead of a single root view it fills childViews with rows
 * and dividers in turn, so three entries give six views. init only calls bindData, and bindData
 * does not call bindListeners, because each row gets its listener while it is built.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.databean.WidgetsTextEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * class than can click multiple rows of text
 */
public class TextLinesWidget extends BaseItem {
    public TextLinesWidget(Context context, WidgetsEntity entity, List<ImageBean> images) {
        super(context, entity, images);
    }

    private View lineView;

    @Override
    public void init() {
        super.init();

        bindData();
    }

    @Override
    public void bindData() {
        super.bindData();

        // A new list is made on every call, so calling bindData again replaces the rows instead of
        // adding to them.
        childViews = new ArrayList<>();

        if (entity.widgetscontentlist != null) {

            for (int i = 0; i < entity.widgetscontentlist.size(); i++) {
                // rootView and titleView are reassigned for each entry, so after the loop they
                // point to the last row only.
                rootView = inflater.inflate(LayoutRes.special_forum_item_part_30, null);
                lineView = inflater.inflate(LayoutRes.special_forum_item_part_horizontal_line, null);
                titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_list_text_id);
                final WidgetsTextEntity textEntity = entity.widgetscontentlist.get(i);
                titleView.setText(textEntity.textcontent);
                // A null textlink still becomes the tag; onClick checks the tag before it opens
                // anything.
                rootView.setTag(textEntity.textlink);
                rootView.setOnClickListener(this);
                childViews.add(rootView);
                childViews.add(lineView);
            }
        }
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        String link = (String) v.getTag();
        if (!isTextEmpty(link)) {
            linkOpener.handleUrl(link);
        }
    }
}

/*
 * Shows one picture with a caption and opens the picture's link when it is tapped. init inflates
 * the layout, finds the image and caption views and calls bindData, which sets the caption, adds
 * the picture and then calls bindListeners. The link is stored as the image view's tag, and
 * onClick reads it back.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;

import java.util.List;

/**
 * class picture widget
 */
public class PictureWidget extends BaseItem {
    private ImageView imageView;

    public PictureWidget(Context context, WidgetsEntity entity, List<ImageBean> images) {
        super(context, entity, images);
    }

    @Override
    public void init() {
        super.init();

        rootView = (LinearLayout) inflater.inflate(LayoutRes.special_forum_item_part_44, null);

        imageView = (ImageView) rootView.findViewById(ViewIds.special_forum_item_mian_images_img_id);
        titleView = (TextView) rootView.findViewById(ViewIds.special_forum_item_mian_images_tv_id);
        bindData();
    }

    @Override
    public void bindData() {
        super.bindData();
        titleView.setText(entity.pictitle);

        if (!isTextEmpty(entity.picpath)) {
            // The two 1 arguments go to the shared addImageWithNum helper. Without a picpath the
            // image view is left untouched.
            addImageWithNum(imageView, entity.picpath, 1, 1);
        }

        bindListeners();
    }

    @Override
    public void bindListeners() {
        super.bindListeners();

        // Without a piclink the image gets no listener, so taps on it never reach onClick.
        if (!isTextEmpty(entity.piclink)) {
            imageView.setOnClickListener(this);
            imageView.setTag(entity.piclink);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The tag is the piclink string that bindListeners stored.
        String link = (String) v.getTag();
        // This branch calls handleUrl when the link is empty.
        if (isTextEmpty(link)) {
            linkOpener.handleUrl(link);
        }

        if (!isTextEmpty(link)) {
            linkOpener.handleUrl(link);
        }
    }
}

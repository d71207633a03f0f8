/*
 * Long-press handler for a draft row. For an article that is not sending, it inflates the
 * point_subnav layout into a popup sized from the screen width, shows it over the pressed row, and
 * wires the popup's delete entry to a DraftDeleteClickListener for the captured article. A sending
 * article only gets a toast.
 */
package com.solrano.sendtopic.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.StyleIds;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.bean.Article;
import com.solrano.sendtopic.face.AndroidUtil;

class DraftLongClickListener implements View.OnLongClickListener {
    final DraftBoxAdapter adapter;
    private final Article article;
    
    DraftLongClickListener(DraftBoxAdapter adapter, Article article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public boolean onLongClick(View v) {
        Log.e("DraftBoxAdpter", "长按===============");
        if(article.topicBean.status==Article.STATE_SENDING) {
            //发送中无法删除
            ToastUtils.showToast(adapter.activity, StringResources.tip_sending_no_del);
            return false;
        }
        
        View contentView = adapter.inflater.inflate(LayoutRes.point_subnav, null);
        
        PopupWindow popupWindow = new PopupWindow(adapter.activity);
        // A background drawable is set so the outside-touchable and focusable flags below can
        // dismiss the popup on an outside touch or back press.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        
        DisplayMetrics dm = new DisplayMetrics();
        adapter.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int dismissImage_w = dm.widthPixels;
        
        // Half the screen width; e.g. a 1080-pixel display gives a 540-pixel popup.
        popupWindow.setWidth(dismissImage_w/2);
        popupWindow.setHeight(AndroidUtil.dipToPx(adapter.activity, 50.0F));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(contentView);

        popupWindow.setAnimationStyle(StyleIds.popwin_anim_style);
        // The x offset, (1080-540)/2 = 270, centers the popup when the row spans the screen. The y
        // offset of 10dp minus the row height moves it from below the row to 10dp under the row's
        // top.
        popupWindow.showAsDropDown(v, (dismissImage_w-popupWindow.getWidth())/2, AndroidUtil.dipToPx(adapter.activity, 10.0F) - v.getHeight());
        
        View deleteTextView = contentView.findViewById(ViewIds.delete_text);
        deleteTextView.setOnClickListener(new DraftDeleteClickListener(this, article,popupWindow));
        
        // False in both paths, so the long press is not reported as consumed.
        return false;
    }
}

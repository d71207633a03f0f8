/*
 * Builds a centered footer row in code. It holds a small progress spinner that starts GONE and a
 * text label, over a state-dependent background built from two drawables looked up by name. The
 * row is at least 65 dp tall. setFooterViewVisible shows or hides the whole row.
 */
package com.app.common.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.common.settings.ResourceNames;
import com.app.common.util.LayoutHelper;

public class LoadMoreFooter extends LinearLayout {

    public ProgressBar progressBar;
    public TextView loadMoreText;
    /**
     * Idle label text meaning "view more", applied to the text view in initViews.
     */
    private final String moreLabel = "查看更多";
    private final String loadingLabel = "正在加载";

    public LoadMoreFooter(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmallInverse);
        progressBar.setLayoutParams(params);
        // Starting GONE means only the label shows, and the spinner takes no width until it is
        // made visible.
        progressBar.setVisibility(GONE);
        // The 4 px right padding separates the spinner from the label when both are visible.
        progressBar.setPadding(0, 0, 4, 0);

        loadMoreText = new TextView(getContext());
        loadMoreText.setLayoutParams(params);
        loadMoreText.setGravity(Gravity.CENTER);
        loadMoreText.setTextColor(0xff144860);
        loadMoreText.setText(moreLabel);
        // The tag keeps the label as first set, so it still holds the idle text after the visible
        // text is changed.
        loadMoreText.setTag(loadMoreText.getText());
        loadMoreText.setTextSize(15);
        int selected = LayoutHelper.getDrawableId(getContext(), ResourceNames.itemSelectedBg);
        int defaultColor = LayoutHelper.getDrawableId(getContext(), ResourceNames.itemDefaultBg);
        // Both drawable ids are resolved by resource name at runtime and passed selected first,
        // default second.
        setBackgroundDrawable(LayoutHelper.createStateDrawable(getContext(), selected, defaultColor));
        addView(progressBar);
        addView(loadMoreText);
        // 65 dp goes through LayoutHelper.dpToPx, and the int cast drops any fraction.
        setMinimumHeight((int) LayoutHelper.dpToPx(getContext(), 65));
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden footer takes no space in its parent.
     */
    public void setFooterViewVisible(boolean visible) {
        if (visible) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }
}

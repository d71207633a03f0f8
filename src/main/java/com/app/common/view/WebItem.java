/*
 * Builds a vertical item view in code. A top row holds a black title text followed by a copy
 * button and a download button, each with 3 dp side margins. Beneath it is a full-width black
 * content text. The download button starts GONE, so only the copy button shows until a caller
 * makes it visible. All four child views are public fields for callers to fill and wire.
 */
package com.app.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.common.util.LayoutHelper;

public class WebItem extends  LinearLayout{

    public Button copyButton;
    public Button downloadButton;
    public TextView titleText;
    public TextView contentText;

    public WebItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Each call adds a new set of children, so calling it again after the constructor duplicates
     * the layout.
     */
    public void initViews() {
        this.setOrientation(LinearLayout.VERTICAL);
        Context context = getContext();
        LinearLayout idAndButtons = new LinearLayout(context);
        this.addView(idAndButtons, LayoutHelper.createLinearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        titleText = new TextView(context);
        titleText.setTextColor(Color.BLACK);
        idAndButtons.addView(titleText, LayoutHelper.createLinearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        copyButton = new Button(context);
        // The button labels are literal strings meaning "copy" and "download".
        copyButton.setText("复制");
        LinearLayout.LayoutParams copyButtonLP = LayoutHelper.createLinearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = (int)(LayoutHelper.dpToPx(context, 3));
        copyButtonLP.setMargins(margin, 0, margin, 0);
        idAndButtons.addView(copyButton, copyButtonLP);
        downloadButton = new Button(context);
        downloadButton.setText("下载");
        LinearLayout.LayoutParams downloadButtonLP = LayoutHelper.createLinearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margin is recomputed with the same 3 dp, so both buttons get equal side spacing.
        margin = (int)(LayoutHelper.dpToPx(context, 3));
        downloadButtonLP.setMargins(margin, 0, margin, 0);
        idAndButtons.addView(downloadButton, downloadButtonLP);
        contentText = new TextView(context);
        contentText.setTextColor(Color.BLACK);
        this.addView(contentText, LayoutHelper.createLinearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // It is hidden after being added, so it stays in the row and can be shown later without
        // re-adding.
        downloadButton.setVisibility(GONE);
    }

}

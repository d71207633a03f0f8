/*
 * A test screen for a list that loads more rows as it is scrolled. `onCreate` makes the ListView,
 * then `initList` builds a footer with a spinner and a loading label, attaches the adapter and
 * registers this activity as the scroll listener. `onScroll` starts a `LoadMoreThread` when the
 * last row shows. `ProgressHandler` reaches back through the package fields `adapter`, `listView`
 * and `footer` to add rows or remove the footer. `listView` must be assigned before `initList`
 * runs, because `initList` dereferences it.
 */
package com.solrano.wallpaper.information.lxtc.setting.test;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ListViewForLoading extends Activity implements AbsListView.OnScrollListener {

    /**
     * Built during field initialisation with this activity as its context. The context is only
     * used once the list asks for views, which happens after `onCreate`.
     */
    ListItemAdapter adapter = new ListItemAdapter(this);

    private ProgressBar progressBar;
    private LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    private LinearLayout.LayoutParams fillParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
    ListView listView;
    /**
     * The no-argument `Handler` constructor binds to the looper of the thread that builds the
     * activity, so messages are handled on that thread.
     */
    Handler handler = new ProgressHandler(this);
    LinearLayout footer;
    private Thread loadThread;

    private void initList() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        progressBar = new ProgressBar(this);
        progressBar.setPadding(0, 0, 15, 0);
        layout.addView(progressBar, wrapParams);
        TextView loadingText = new TextView(this);
        loadingText.setText("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd...");
        loadingText.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(loadingText, fillParams);
        layout.setGravity(Gravity.CENTER);
        footer = new LinearLayout(this);
        footer.addView(layout, wrapParams);
        footer.setGravity(Gravity.CENTER);

        // The footer is added before `setAdapter`, which older ListView versions require for
        // footers to appear.
        listView.addFooterView(footer);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        initList();
    }

    @Override
    public void onScrollStateChanged(AbsListView listView, int state) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisiableItem, int visiableItemCount, int totalItemCount) {
        // Example: with 10 rows plus the footer, `totalItemCount` is 11. If the first visible item
        // is 5 and 6 items are visible, 5 + 6 == 11, so the footer is on screen and loading
        // starts.
        if (firstVisiableItem + visiableItemCount == totalItemCount) {
            // At most one loader thread runs at a time. Repeated scroll callbacks while the footer
            // stays visible are ignored until the current thread finishes.
            if (loadThread == null || !loadThread.isAlive()) {
                loadThread = new LoadMoreThread(this);
                loadThread.start();
            }
        }

    }

}

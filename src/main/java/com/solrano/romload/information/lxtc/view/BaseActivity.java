/*
 * Base screen for the app's activities. onCreate stores the activity, context and application,
 * registers the instance with ActivityCollector under its simple class name and creates a
 * three-thread pool, which onDestroy shuts down. Subclasses set their layout after super.onCreate,
 * then call initViews, bindListeners and loadData; the base versions find and wire the shared
 * close button and error panel. The showError helpers fill that panel. Depending on exitOnBack,
 * the back key either asks for a second press to quit or finishes with a result.
 */
package com.solrano.romload.information.lxtc.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrano.parts.ViewIds;
import com.solrano.romload.information.lxtc.util.ActivityCollector;
import com.solrano.romload.information.lxtc.util.CommonUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BaseActivity extends Activity {

    protected String appTag = "DEV";

    protected Context context;
    protected Application application;
    protected Activity activity;
    protected String instanceTag;

    protected TextView headerTitleView;

    protected View closeButton;
    protected ActionListener helper;
    protected View errorLayout;
    protected TextView errorTextView;
    protected ImageView errorImageView;

    protected ExecutorService executor;

    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 means the first
     * press shows it.
     */
    private long lastBackTime = 0L;

    protected boolean hasPendingResult = false;
    /**
     * When true, back needs a second press within two seconds to quit the app; subclasses set it
     * false so back just finishes.
     */
    protected boolean exitOnBack = true;
    protected String simpleName = "";

    /** 关闭按钮监听器 */
    private View.OnClickListener closeListener = new BaseActivityBackClickListener(this);

    /** 初始化视图 */
    protected void initViews() {
        closeButton = findViewById(ViewIds.lexunrom_btn_close_id);
        headerTitleView = (TextView) findViewById(ViewIds.lexunrom_head_title_text_id);
        errorLayout = findViewById(ViewIds.show_error_status_layout);
        errorTextView = (TextView) findViewById(ViewIds.show_error_status_text);
        errorImageView = (ImageView) findViewById(ViewIds.show_error_status_image);
    }

    /** 创建线程池 */
    protected void createThreadPool(int coreThreadNum) {
        // Core and maximum are both coreThreadNum and the queue has no bound, so extra tasks wait
        // instead of being rejected. The discard-oldest handler only matters after shutdown, where
        // it drops new tasks.
        executor = new ThreadPoolExecutor(coreThreadNum, coreThreadNum, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    protected void showErrorRes(int resId, boolean showRetry) {
        String text = getString(resId);
        // An image id of 0 leaves the error image unchanged.
        showError(text, showRetry, 0);
    }

    public void setHeaderTitle(String title) {
        if (headerTitleView != null)
            headerTitleView.setText(title);
    }

    public void showErrorText(String text, boolean showRetry) {
        showError(text, showRetry, 0);
    }

    /**
     * Text is set only when both the panel and its text view were found. An image id above 0
     * replaces the picture, and showRetry decides whether the image is shown at all.
     */
    protected void showError(String text, boolean showRetry, int errorImageId) {
        if (errorLayout != null)
            errorLayout.setClickable(true); // 可点击状态

        if (errorLayout != null && errorTextView != null) {
            errorLayout.setVisibility(View.VISIBLE);
            errorTextView.setText(text);
        }

        if (errorImageView != null) {
            if (errorImageId > 0)
                errorImageView.setImageResource(errorImageId);
            errorImageView.setVisibility(showRetry ? View.VISIBLE : View.GONE);
        }
    }

    public boolean handleBack(int keyCode, KeyEvent event) {
        if (exitOnBack) {
            // Example: with lastBackTime 0, a press at 10000 ms is more than 2000 ms later, so the
            // hint shows and 10000 is stored; a press at 11500 is 1500 ms later, which exits. A
            // gap of exactly 2000 ms also exits.
            if (System.currentTimeMillis() - lastBackTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackTime = System.currentTimeMillis();
            } else {
                ActivityCollector.exitApp(activity, 0);
            }
        } else {
            finishWithResult();
        }
        // Returning true in every case keeps the back key from reaching the default handling.
        return true;
    }

    /** 绑定监听器 */
    protected void bindListeners() {
        // The null checks let layouts without these views use the base class.
        if (closeButton != null)
            closeButton.setOnClickListener(closeListener);

        if (errorLayout != null)
            errorLayout.setOnClickListener(new BaseActivityActionClickListener(this));
    }

    /** 加载数据 */
    protected void loadData() {
    }

    /** 默认的线程池处理 */
    protected void setupThreadPool() {
        // onCreate calls this; subclasses override it to change the thread count.
        createThreadPool(3);
    }

    public void hideError() {
        if (errorLayout != null)
            errorLayout.setVisibility(View.GONE);
    }

    protected void finishWithResult() {
        // Sends the launching intent back as the result data.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity and context stay null until this point, so subclass code that uses them must
        // run after super.onCreate.
        activity = this;
        context = activity;
        application = getApplication();
        simpleName = getClass().getSimpleName();
        instanceTag = toString();
        ActivityCollector.addActivity(simpleName, activity);
        setupThreadPool();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v("LIVE", "onDestroy");
        CommonUtils.shutdownExecutor(executor);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is intercepted; other keys, and the back key's up
        // event, go to the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return handleBack(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen.
        CommonUtils.restoreBrightness(activity);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}

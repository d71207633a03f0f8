/*
 * Gives FragmentActivity subclasses the same base behaviour as BaseActivity, so they can host
 * support-library fragments. onCreate records the activity, context and application, registers
 * with ActivityCollector and creates a three-thread pool through initExecutor; onDestroy shuts
 * that pool down. initViews and bindListeners find and wire the shared close button and error
 * panel, using this class's own BaseFragment click listeners. exitOnBack chooses whether back
 * needs a two-second double press to quit or finishes with RESULT_OK.
 */
package com.solrano.romload.information.lxtc.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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

public class BaseFragmentActvity extends FragmentActivity {

    protected String appTag = "DEV";

    protected Context context;
    protected Application application;
    protected Activity activity;
    protected String instanceTag;

    protected TextView headerTitleView;

    protected View closeButton;
    protected ReloadListener helper;
    protected View errorLayout;
    protected TextView errorTextView;
    protected ImageView errorImageView;

    protected ExecutorService executor;
    private long lastBackTime = 0L;

    protected boolean hasPendingResult = false;
    protected boolean exitOnBack = true;
    protected String simpleName = "";

    /** 关闭按钮监听器 */
    private View.OnClickListener closeListener = new BaseFragmentBackClickListener(this);

    /** 默认的线程池处理 */
    protected void initExecutor() {
        // Three threads by default; onCreate calls this, so a subclass override changes the pool
        // size.
        createThreadPool(3);
    }

    /** 创建线程池 */
    protected void createThreadPool(int coreThreadNum) {
        // Core and maximum sizes match and the queue has no bound, so tasks queue instead of being
        // rejected until the pool is shut down.
        executor = new ThreadPoolExecutor(coreThreadNum, coreThreadNum, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    public boolean handleBack(int keyCode, KeyEvent event) {
        if (exitOnBack) {
            // A press more than 2000 ms after the last hint shows the hint again and restarts the
            // window; a press within that window, or exactly 2000 ms later, exits the app.
            if (System.currentTimeMillis() - lastBackTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackTime = System.currentTimeMillis();
            } else {
                ActivityCollector.exitApp(activity, 0);
            }
        } else {
            finishWithResult();
        }
        // The key is consumed in every case.
        return true;
    }

    public void hideError() {
        if (errorLayout != null)
            errorLayout.setVisibility(View.GONE);
    }

    /** 初始化视图 */
    protected void initViews() {
        closeButton = findViewById(ViewIds.lexunrom_btn_close_id);
        headerTitleView = (TextView) findViewById(ViewIds.lexunrom_head_title_text_id);
        errorLayout = findViewById(ViewIds.show_error_status_layout);
        errorTextView = (TextView) findViewById(ViewIds.show_error_status_text);
        errorImageView = (ImageView) findViewById(ViewIds.show_error_status_image);
    }

    /** 绑定监听器 */
    protected void bindListeners() {
        // The null checks let layouts without a close button or error panel use this base.
        if (closeButton != null)
            closeButton.setOnClickListener(closeListener);

        if (errorLayout != null)
            errorLayout.setOnClickListener(new BaseFragmentActionClickListener(this));
    }

    /** 加载数据 */
    protected void loadData() {
    }

    protected void finishWithResult() {
        // Returns the launching intent as result data with RESULT_OK.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity and context are set here, so subclasses must call super.onCreate before using
        // them.
        activity = this;
        context = activity;
        application = getApplication();
        simpleName = getClass().getSimpleName();
        instanceTag = toString();
        ActivityCollector.addActivity(simpleName, activity);
        initExecutor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v("LIVE", "onDestroy");
        CommonUtils.shutdownExecutor(executor);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back-key down events are handled here; other keys and events fall through.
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
        // Brightness is restored on every resume.
        CommonUtils.restoreBrightness(activity);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}

package com.solrano.lexunspecalwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.solrano.download.manager.DloadMainAct;
import com.solrano.lexunspecalwindow.customerview.AnimLinearlayout;
import com.solrano.lexunspecalwindow.customerview.BottomLinearLayout;
import com.solrano.lexunspecalwindow.dialog.DialogHelper;
import com.solrano.lexunspecalwindow.dialog.TimeoutListener;
import com.solrano.parts.ViewIds;
import com.solrano.sjgs.StartTest;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The dialogs and views the other parts share, shown over the Downloads screen. */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {
    private Activity act;

    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void open() {
        act = Robolectric.buildActivity(DloadMainAct.class, StartTest.open("Downloads")).setup().get();
    }

    @Test
    public void theLoadingDialogIsSingleAndTimesOut() {
        final int[] timeouts = {0};
        Dialog loading = DialogHelper.showLoadingDialogWithTimeout(act, new TimeoutListener() {
            public void onTimeout() {
                timeouts[0]++;
            }
        }, true);
        assertTrue(loading.isShowing());
        assertNull(DialogHelper.showLoadingDialog(act, "again"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, timeouts[0]);
        assertFalse(loading.isShowing());
        Dialog next = DialogHelper.showLoadingDialog(act, "next");
        assertTrue(next.isShowing());
        DialogHelper.dismissLoadingDialog();
        assertFalse(next.isShowing());
    }

    @Test
    public void losingTheNetworkShowsTheTipOnTheScreenInFront() {
        assertSame(act, DialogHelper.activity);
        ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertNotNull(tip.findViewById(ViewIds.solrano_text_notwork_id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(tip.isShowing());
    }

    @Test
    public void theListFooterSwitchesBetweenLoadingAndNoMore() {
        BottomLinearLayout footer = new BottomLinearLayout(act);
        TextView text = (TextView) footer.findViewById(ViewIds.phone_ace_text_loading_id);
        assertEquals("正在加载…", text.getText().toString());
        footer.showNoMore(null);
        assertEquals("没有更多了", text.getText().toString());
        footer.showLoading("翻页中");
        assertEquals("翻页中", text.getText().toString());
        footer.hide();
        assertEquals(View.GONE, footer.getVisibility());
    }

    @Test
    public void aRightSwipeClosesTheScreen() {
        AnimLinearlayout layout = new AnimLinearlayout(act);
        act.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 110, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(act.isFinishing());
    }
}

/*
 * Runs ToolService through Robolectric's service controller, with the activity manager's memory
 * info fixed at half of total memory so every memory sample reads 50%. Calls go through
 * ToolServiceProxy wrapping the service's binder, callbacks append to a shared list in call order,
 * and the main looper's clock is advanced by hand to trigger samples. Flags in the "systeminfo"
 * preferences switch on the notifications and the clear-tasks action, and a toast is the only sign
 * that clear-tasks ran.
 */
package com.solrano.lxsystemmanager.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.solrano.lxsystemmanager.deviceinfor.ToolServiceCallbackStub;
import com.solrano.lxsystemmanager.util.SystemInfoUtil;
import com.solrano.parts.DrawableResources;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** ToolService samples CPU and memory, answers through its binder and calls its callbacks back. */
@RunWith(RobolectricTestRunner.class)
public class ToolServiceTest {
    /**
     * Built fresh before each test; each test calls create and destroy itself.
     */
    private ServiceController<ToolService> controller;
    /**
     * Callback log in call order, read by the assertions and cleared before the check after
     * destroy.
     */
    private final List<String> calls = new ArrayList<String>();

    class Recorder extends ToolServiceCallbackStub {
        public void onCpuInfoChanged(int info) {
            calls.add("cpu " + info);
        }

        public void onMemoryInfoChanged(int info) {
            calls.add("mem " + info);
        }
    }

    @Before
    public void memory() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // With half of total memory free, the service reports 50% use, seen as "mem 50" and in the
        // history.
        memory.availMem = SystemInfoUtil.getTotalMemory() / 2;
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setMemoryInfo(memory);
        controller = Robolectric.buildService(ToolService.class);
    }

    @Test
    public void answersThroughItsBinderAndCallsBack() throws Exception {
        ToolService service = controller.create().get();
        // the proxy side parcels every call through transact, as another process would
        IToolService remote = new ToolServiceProxy(service.onBind(new Intent()));
        remote.registerCallback(new Recorder());
        // the first sample was taken at creation; the next comes 1.5 s later
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);

        // In this window exactly one cpu call and then one mem call reach the registered callback.
        assertEquals(2, calls.size());
        assertTrue(calls.get(0), calls.get(0).matches("cpu \\d+"));
        assertEquals("mem 50", calls.get(1));
        assertEquals(SystemInfoUtil.getTotalMemory(), remote.getTotalMemory());
        assertTrue(remote.getCpuInfo(), remote.getCpuInfo().matches("CPU使用: +\\d+%  N/A"));
        assertTrue(remote.getMemInfo(), remote.getMemInfo().startsWith("内存使用:   50%  "));
        // After these samples the history holds a single entry, the 50% reading.
        assertEquals(1, remote.getMemHistory().length);
        assertEquals(50, remote.getMemHistory()[0]);

        // After destroy, running every queued looper task must add no callbacks; nothing scheduled
        // earlier reaches the recorder.
        controller.destroy();
        calls.clear();
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertTrue(calls.isEmpty());
    }

    @Test
    public void notifiesWhenTheSettingsAreOn() {
        // Both notification switches on; create alone, with no start command, is enough for both
        // notifications to appear.
        RuntimeEnvironment.getApplication().getSharedPreferences("systeminfo", Context.MODE_PRIVATE).edit()
                .putBoolean("cpu_info", true).putBoolean("mm_info", true).commit();
        controller.create();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are looked up by IDs equal to the cpu and memory icons' drawable resource
        // IDs.
        assertNotNull(shadowOf(nm).getNotification(DrawableResources.solrano_sjgs_systemmessages_icon_cpu));
        assertNotNull(shadowOf(nm).getNotification(DrawableResources.solrano_sjgs_systemmessages_icon_memory));
        controller.destroy();
    }

    @Test
    public void clearTasksEndsOtherAppsWhenAllowed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> running = new ArrayList<ActivityManager.RunningAppProcessInfo>();
        // This app's own package, a process named system and one other app; the toast below
        // expects one ended task.
        running.add(new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null));
        running.add(new ActivityManager.RunningAppProcessInfo("system", 2, null));
        running.add(new ActivityManager.RunningAppProcessInfo("com.other.game", 3, null));
        shadowOf(am).setProcesses(running);
        Intent clear = new Intent(app, ToolService.class).putExtra("action", "clearTasks");
        controller.create();

        // off by default
        controller.withIntent(clear).startCommand(0, 1);
        waitForTasks();
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        app.getSharedPreferences("systeminfo", Context.MODE_PRIVATE).edit().putBoolean("click_clear", true).commit();
        // A new start ID, as a second delivery of the same command.
        controller.withIntent(clear).startCommand(0, 2);
        waitForTasks();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("结束了1个任务"));
        controller.destroy();
    }

    /**
     * Polls up to 100 × 20 ms for any toast, idling the main looper each round so the service's
     * posted toast can show; returns early on the first toast, or quietly after about two seconds.
     */
    static void waitForTasks() throws Exception {
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

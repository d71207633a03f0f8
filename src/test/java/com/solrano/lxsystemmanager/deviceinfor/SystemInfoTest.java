/*
 * Checks SystemInforActivity and its helper screens against values set here. These are StatFs
 * sizes registered before each test, a sticky battery broadcast, a phone entry added to
 * ForumStub's list and, on the dynamic page, a ToolService whose binder is handed to bindService.
 * Stubs.start() runs once for the class, before any test. Each screen is polled with idleUntil
 * until its figures settle, then checked exactly.
 */
package com.solrano.lxsystemmanager.deviceinfor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.solrano.common.util.SignPrefs;
import com.solrano.lxsystemmanager.service.ToolService;
import com.solrano.lxsystemmanager.util.SystemInfoUtil;
import com.solrano.parts.ViewIds;
import com.solrano.sjgs.StartTest;
import com.solrano.stubs.ForumStub;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The system-info screen shows the storage, SD card and battery gauges from the sizes and the
 * battery broadcast the test provides, looks the phone's name up by its user agent, starts
 * ToolService and shows its live readings on the dynamic page.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemInfoTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper every 20 ms until done holds or 15 s of wall time pass, then once more.
     * A timeout returns quietly, leaving the failure to the assertions that follow.
     */
    static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        long until = System.currentTimeMillis() + 15000;
        while (!done.call() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void storage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 4 KB blocks: internal 1000 blocks with 500 free (50%), SD card 1000 with 800 free (20%)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 500, 500);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 800, 800);
    }

    @Test
    public void showsGaugesPhoneNameAndStartsTheToolService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String ua = new WebView(app).getSettings().getUserAgentString();
        Map<String, Object> phone = new LinkedHashMap<String, Object>();
        phone.put("pid", 77);
        phone.put("phonename", "Robo Phone 7");
        // The searchkey is the WebView's own user agent, so the lookup matches this phone as Robo
        // Phone 7.
        phone.put("searchkey", ua);
        ForumStub.phones.add(phone);
        // ForumStub.phones is shared, so the entry is removed even when a check fails.
        try {
            lookUpAndShow(app);
        } finally {
            ForumStub.phones.remove(phone);
        }
    }

    private void lookUpAndShow(Application app) throws Exception {
        final SystemInforActivity screen = Robolectric.buildActivity(SystemInforActivity.class, StartTest.open("System info")).setup().get();
        // Launching the screen starts ToolService, which the shadow application records as the
        // next started service.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ToolService.class.getName(), service.getComponent().getClassName());

        // The broadcast is sticky, so the battery receiver gets level 57 of scale 100, shown as
        // 57%, whenever it registers.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57).putExtra("scale", 100));
        idleUntil(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return text(screen, ViewIds.sys_infor_main_text_phone_name).equals("Robo Phone 7")
                        && text(screen, ViewIds.sys_text_phone_memory_percent).equals("50%")
                        && text(screen, ViewIds.sys_text_memory_card_percent).equals("20%")
                        && text(screen, ViewIds.sys_text_battery_power_percent).equals("57%");
            }
        });
        // the gauges count up by 2 for about 1.5 s and must stop on the odd figure, not one past it
        Thread.sleep(2000);
        // The real-time sleep outlasts the count-up, and idling then runs every step it posted, so
        // the figures below are final.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("50%", text(screen, ViewIds.sys_text_phone_memory_percent));
        // 500 free blocks of 4096 bytes are 2,048,000 bytes (2.05 MB) out of 4,096,000 (4.10 MB).
        assertEquals("2.05 MB/4.10 MB", text(screen, ViewIds.sys_text_phone_memory_date));
        assertEquals("20%", text(screen, ViewIds.sys_text_memory_card_percent));
        // The SD text shows the 200 used blocks, 819,200 bytes, as 819 kB of 4.10 MB.
        assertEquals("819 kB/4.10 MB", text(screen, ViewIds.sys_text_memory_card_date));
        assertEquals("57%", text(screen, ViewIds.sys_text_battery_power_percent));
        assertEquals("Robo Phone 7", text(screen, ViewIds.sys_infor_main_text_phone_name));
        // The looked-up name is also saved under thisphoneName.
        assertEquals("Robo Phone 7", SignPrefs.getString(app, "thisphoneName", null));

        // the phone name opens its detail page
        screen.findViewById(ViewIds.sys_infor_main_text_phone_name).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        // The detail intent carries type 0, and the page built from it shows the same name.
        assertEquals(0, detail.getIntExtra("type", -1));
        DetailAct page = Robolectric.buildActivity(DetailAct.class, detail).setup().get();
        assertEquals("Robo Phone 7", text(page, ViewIds.sys_information_phone_name_text));
    }

    @Test
    public void settingsAreKeptForTheToolService() {
        SettingAct settings = Robolectric.buildActivity(SettingAct.class).setup().get();
        ((CompoundButton) settings.findViewById(ViewIds.sys_information_set_item_togbtn3_id)).setChecked(true);
        // Switching the toggle writes cpu_info to the systeminfo preferences at once, and a new
        // SettingAct reads it back as checked.
        assertTrue(settings.getSharedPreferences("systeminfo", Context.MODE_PRIVATE).getBoolean("cpu_info", false));
        SettingAct again = Robolectric.buildActivity(SettingAct.class).setup().get();
        assertTrue(((CompoundButton) again.findViewById(ViewIds.sys_information_set_item_togbtn3_id)).isChecked());
    }

    @Test
    public void dynamicPageShowsTheServiceReadings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long total = SystemInfoUtil.getTotalMemory();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // With a quarter of the total free, the memory reading is 75%.
        memory.availMem = total / 4;
        memory.totalMem = total;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ServiceController<ToolService> controller = Robolectric.buildService(ToolService.class).create();
        // The screen's bind receives this controller's binder, so the dynamic page reads this
        // ToolService instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ToolService.class),
                controller.get().onBind(null));

        final SystemInforActivity screen = Robolectric.buildActivity(SystemInforActivity.class, StartTest.open("System info")).setup().get();
        screen.findViewById(ViewIds.include_head_nomal_dynamic).performClick();
        // 1.6 s of main-looper time lets the dynamic page post its readings.
        shadowOf(Looper.getMainLooper()).idleFor(1600, TimeUnit.MILLISECONDS);
        String cpu = text(screen, ViewIds.device_running_cpu_text);
        String mem = text(screen, ViewIds.device_running_memory_text);
        // Any CPU percent is accepted, but the second figure must read N/A on this machine.
        assertTrue(cpu, cpu.matches("CPU使用: +\\d+% +N/A"));
        assertTrue(mem, mem.startsWith("内存使用:   75%"));

        // tapping the memory chart asks the service to clear tasks
        screen.findViewById(ViewIds.device_running_memory_view).performClick();
        Intent clear = shadowOf(app).getNextStartedService();
        // Earlier started-service intents, such as the one from launch, carry no action extra and
        // are skipped.
        while (clear != null && clear.getStringExtra("action") == null) {
            clear = shadowOf(app).getNextStartedService();
        }
        assertEquals("clearTasks", clear.getStringExtra("action"));
        controller.destroy();
    }
}

/*
 * Robolectric tests of the wallpaper settings screen, opened the way a user opens it: a button on
 * the Wallpapers screen shows a popup menu, and the menu starts the settings. Choices are checked
 * in the wallpaperset preferences (updatetime, sleep, screenmodel) and in the services and
 * activities the screen starts or stops. PhoneWallpaper is installed as a shadow, and its sets()
 * count is how the timed service's changes are measured. Downloads are written straight to disk
 * with Wallpapers.saveDownload before the screen opens, because the timer is refused with fewer
 * than two.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrano.parts.ViewIds;
import com.solrano.sjgs.StartTest;
import com.solrano.stubs.Stubs;
import com.solrano.wallpaper.information.lxtc.setting.service.WallpaperUpdatePicService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** The settings screen (timer, sleep, display mode) and the timed wallpaper service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneWallpaper.class)
public class WallpaperSetModelActTest {
    /**
     * Set in fresh(), so each test works with the application Robolectric made for it.
     */
    private Application app;

    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void fresh() {
        Wallpapers.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /** Opens the settings from the Wallpapers screen's menu. */
    private WallpaperSetModelAct openSettings() {
        WallpaperMainAct main = Robolectric.buildActivity(WallpaperMainAct.class, StartTest.open("Wallpapers")).setup().get();
        main.findViewById(ViewIds.popupwindow_btn).performClick();
        // The menu is a PopupWindow, found through the application's shadow as the latest one
        // shown.
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(ViewIds.lexunwallpaper_seting_paper_btn).performClick();
        // Robolectric only records the started activity. Building the activity from that intent
        // gives the settings screen whatever extras the menu passed.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WallpaperSetModelAct.class, intent).setup().get();
    }

    /** Picks the timer choice at index from the timer's list. */
    private void chooseTimer(WallpaperSetModelAct settings, int index) {
        settings.findViewById(ViewIds.lexunwallpaper_bz_set_flly_dsgx_id).performClick();
        ListView list = (ListView) settings.timePopup.getContentView().findViewById(ViewIds.time_listview);
        // populateItems makes the ListView create its rows without a real layout pass; without it
        // getChildAt(index) would return null.
        shadowOf(list).populateItems();
        // Index 0 is the off choice, 1 saves 5 and 9 saves 1440, as the tests below check.
        list.getChildAt(index).performClick();
    }

    private SharedPreferences prefs() {
        // The screen saves its choices in this file. Reading any other name would give an empty
        // file and only the defaults.
        return app.getSharedPreferences("wallpaperset", Context.MODE_PRIVATE);
    }

    @Test
    public void timerSleepAndModeAreSavedAndTheServiceChangesTheWallpaperOnTheTimer() throws Exception {
        // Two downloads are saved because the screen refuses a timer with only one, as the next
        // test shows.
        Wallpapers.saveDownload(1);
        Wallpapers.saveDownload(4);
        WallpaperSetModelAct settings = openSettings();
        // With nothing saved yet, the timer shows its off text.
        assertEquals("关闭", settings.timeText.getText().toString());

        chooseTimer(settings, 1);
        assertEquals(5, prefs().getInt("updatetime", 0));
        assertEquals("5分钟", ((TextView) settings.findViewById(ViewIds.lexunwallpaper_bz_set_fenzhong_id)).getText().toString());
        // The start intent is kept, so the service can be built from it by hand below.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(WallpaperUpdatePicService.class.getName(), start.getComponent().getClassName());

        settings.findViewById(ViewIds.lexunwallpaper_bz_set_flly_smms_id).performClick();
        assertTrue(prefs().getBoolean("sleep", false));
        settings.findViewById(ViewIds.lexunwallpaper_bz_set_flly_spms_id).performClick();
        // The default passed to each getInt is the other mode, so a key that was never written
        // fails the assertion instead of passing by chance. The spms choice saves 2 and also
        // starts WallpaperMainAct.
        assertEquals(2, prefs().getInt("screenmodel", 1));
        assertEquals(WallpaperMainAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(ViewIds.lexunwallpaper_bz_set_flly_mrms_id).performClick();
        assertEquals(1, prefs().getInt("screenmodel", 2));
        // the rotation below must not wait for the morning
        prefs().edit().putBoolean("sleep", false).commit();

        // Robolectric does not run started services, so the test creates the service from the
        // recorded intent and calls its start command itself.
        Robolectric.buildService(WallpaperUpdatePicService.class, start).create().startCommand(0, 1);
        Wallpapers.await("the first change", new Callable<Boolean>() {
            public Boolean call() {
                return PhoneWallpaper.sets() == 1;
            }
        });
        // The service's timer runs on the main looper's clock. After 4 of the 5 minutes, no second
        // change may come; the short real sleep gives background work the looper may have started
        // time to finish, so an early change would be counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        Thread.sleep(300);
        assertEquals(1, PhoneWallpaper.sets());
        // One more minute makes the chosen 5, so the second change is now due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Wallpapers.await("the change five minutes on", new Callable<Boolean>() {
            public Boolean call() {
                return PhoneWallpaper.sets() == 2;
            }
        });
    }

    @Test
    public void aTimerNeedsTwoDownloadsAndOffStopsTheService() throws Exception {
        Wallpapers.saveDownload(1);
        WallpaperSetModelAct settings = openSettings();
        // With only one download, choice 4 is refused: updatetime stays 0, the text stays off, a
        // toast explains why, and no service is started.
        chooseTimer(settings, 4);
        assertEquals(0, prefs().getInt("updatetime", -1));
        assertEquals("关闭", settings.timeText.getText().toString());
        assertEquals("定时更换的图片需要两张以上", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        Wallpapers.saveDownload(4);
        // With the second download saved, choice 9 is accepted, saves 1440 and starts the service.
        chooseTimer(settings, 9);
        assertEquals(1440, prefs().getInt("updatetime", 0));
        assertEquals(WallpaperUpdatePicService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Choice 0 turns the timer off: it saves 0 and stops the service.
        chooseTimer(settings, 0);
        assertEquals(0, prefs().getInt("updatetime", -1));
        assertEquals(WallpaperUpdatePicService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}

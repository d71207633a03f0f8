/*
 * Walks the local wallpaper tab from start to end, with PhoneWallpaper installed as a shadow whose
 * get() the test reads to see which wallpaper was set. Two downloads are saved before the main
 * screen opens. The test switches to the local tab and waits until both thumbnails come from
 * BitmapCache. It opens the viewer for the first file, recreates it, sets the wallpaper and
 * deletes the file through the menu and a confirm dialog. Pausing and resuming the main screen
 * then has to leave one file in the grid. Each test starts after Wallpapers.reset, and the stubs
 * start once for the class.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.solrano.parts.ViewIds;
import com.solrano.sjgs.StartTest;
import com.solrano.stubs.Stubs;
import com.solrano.wallpaper.information.framework.cache.BitmapCache;
import com.solrano.wallpaper.information.lxtc.setting.thumbnail.WallpaperPagerAdapter;
import com.solrano.wallpaper.information.lxtc.setting.util.PicGridPage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.concurrent.Callable;

/** The local tab: downloaded wallpapers are listed, viewed, set as the wallpaper and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneWallpaper.class)
public class WallpaperLocalLookActTest {
    /**
     * Kept so that shadowOf(app) can read the activities and popup windows started during the
     * test.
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

    @Test
    public void localTabListsDownloadsWhichTheViewerShowsSetsAndDeletes() throws Exception {
        // Only the first file is kept, because it is the one opened and deleted, and the other
        // must later remain as "4.png".
        final File first = Wallpapers.saveDownload(1);
        Wallpapers.saveDownload(4);
        ActivityController<WallpaperMainAct> controller =
                Robolectric.buildActivity(WallpaperMainAct.class, StartTest.open("Wallpapers")).setup();
        WallpaperMainAct main = controller.get();
        main.findViewById(ViewIds.lexunwallpaper_tab_bendi_text_id).performClick();
        // The local tab is the pager's item at index 2.
        PicGridPage local = (PicGridPage) ((WallpaperPagerAdapter) main.viewPager.getAdapter()).getItemBean(2);
        final GridView grid = Wallpapers.grid(local);
        // Both the adapter count and the laid-out children must reach 2. Each cell must then draw
        // the very bitmap instance cached under its file path, which is checked with != rather
        // than equals, so a placeholder or a separately decoded copy keeps the wait going.
        Wallpapers.await("the local thumbnails", new Callable<Boolean>() {
            public Boolean call() {
                if (grid.getCount() != 2 || grid.getChildCount() != 2) {
                    return false;
                }
                for (int i = 0; i < 2; i++) {
                    String path = ((File) grid.getAdapter().getItem(i)).getPath();
                    ImageView cell = (ImageView) grid.getChildAt(i).findViewById(ViewIds.imageview_pic);
                    if (BitmapCache.get(path) == null || !(cell.getDrawable() instanceof BitmapDrawable)
                            || ((BitmapDrawable) cell.getDrawable()).getBitmap() != BitmapCache.get(path)) {
                        return false;
                    }
                }
                return true;
            }
        });

        // The grid's order of files is not assumed, so the first file's cell position is looked
        // up: 0 if the adapter lists it first, otherwise 1.
        int position = grid.getAdapter().getItem(0).equals(first) ? 0 : 1;
        grid.getChildAt(position).performClick();
        // Pops the intent that the cell's click started, which the viewer is then built from.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<WallpaperLocalLookAct> viewer = Robolectric.buildActivity(WallpaperLocalLookAct.class, intent).setup();
        // turning the phone builds the viewer again, and it still has the files
        final WallpaperLocalLookAct look = viewer.recreate().get();
        // After recreate the viewer must still point at the first file's path.
        assertEquals(first.getPath(), look.currentPath);
        // The full image is loaded asynchronously, and a bitmap 960 wide marks the full wallpaper
        // rather than a thumbnail.
        Wallpapers.await("the wallpaper shown", new Callable<Boolean>() {
            public Boolean call() {
                return look.imageView.getDrawable() instanceof BitmapDrawable
                        && ((BitmapDrawable) look.imageView.getDrawable()).getBitmap().getWidth() == 960;
            }
        });

        look.findViewById(ViewIds.btn_set_wallpaper).performClick();
        // The wait needs both a set wallpaper and loading back to false, so the set job has
        // finished before its width is checked.
        Wallpapers.await("the wallpaper set", new Callable<Boolean>() {
            public Boolean call() {
                return PhoneWallpaper.get() != null && !look.loading;
            }
        });
        assertEquals(960, PhoneWallpaper.get().getWidth());

        // The menu button opens a popup, its delete button raises a confirm dialog, and the
        // positive button confirms the delete.
        look.findViewById(ViewIds.popupwindow_btn).performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(ViewIds.lexunwallpaper_sjbz_list_btn_del_id).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main looper so the delete has happened before the file is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());

        // Pausing and resuming the main screen makes the local grid reflect the delete: one file
        // left, the one saved as 4.
        controller.pause().resume();
        assertEquals(1, grid.getCount());
        assertTrue(((File) grid.getAdapter().getItem(0)).getName().equals("4.png"));
    }
}

/*
 * Opens the wallpaper screen, waits for the hot tab's first thumbnail, clicks it, and builds
 * WallpaperLookAct from the recorded intent. Setting the wallpaper starts DownBitmapService, which
 * Robolectric only records, so the test creates the service and delivers the start command itself.
 * It then compares the downloaded bytes with what WallpaperStub serves and checks the set bitmap's
 * 960 by 800 size. The crop entry in the popup menu starts CropImageAct for a result; the test
 * builds it from that intent, and its button sets a cut in the screen's proportions.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.solrano.parts.ViewIds;
import com.solrano.sjgs.StartTest;
import com.solrano.stubs.Stubs;
import com.solrano.stubs.WallpaperStub;
import com.solrano.wallpaper.information.framework.cache.BitmapCache;
import com.solrano.wallpaper.information.framework.util.PathUtil;
import com.solrano.wallpaper.information.lxtc.setting.cutphoto.CropImageAct;
import com.solrano.wallpaper.information.lxtc.setting.service.DownBitmapService;
import com.solrano.wallpaper.information.lxtc.setting.thumbnail.WallpaperPagerAdapter;
import com.solrano.wallpaper.information.lxtc.setting.util.PicGridPage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** The online viewer: a wallpaper from the hot tab is shown, downloaded, set as the wallpaper and cropped. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneWallpaper.class)
public class WallpaperLookActTest {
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

    private static Bitmap wallpaper() {
        return PhoneWallpaper.get();
    }

    /** Opens the viewer on the hot tab's first wallpaper. */
    private WallpaperLookAct openFirstHot() throws Exception {
        WallpaperMainAct main = Robolectric.buildActivity(WallpaperMainAct.class, StartTest.open("Wallpapers")).setup().get();
        // Item 0 of the pager is the hot tab.
        final PicGridPage hot = (PicGridPage) ((WallpaperPagerAdapter) main.viewPager.getAdapter()).getItemBean(0);
        final GridView grid = Wallpapers.grid(hot);
        Wallpapers.await("the hot tab", new Callable<Boolean>() {
            public Boolean call() {
                // Any laid-out cell is enough, since only the first one is clicked.
                return grid.getChildCount() > 0;
            }
        });
        grid.getChildAt(0).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperLookAct.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WallpaperLookAct.class, intent).setup().get();
    }

    @Test
    public void setDownloadsTheWallpaperThenSetsItAndTheCropSetsItsCut() throws Exception {
        final WallpaperLookAct look = openFirstHot();
        // The preview url is also the key under which BitmapCache holds the preview bitmap.
        final String preview = look.currentPic.prevurl;
        Wallpapers.await("the preview", new Callable<Boolean>() {
            public Boolean call() {
                return look.imageView.getDrawable() instanceof BitmapDrawable
                        && ((BitmapDrawable) look.imageView.getDrawable()).getBitmap() == BitmapCache.get(preview);
            }
        });

        look.findViewById(ViewIds.btn_set_wallpaper).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownBitmapService.class.getName(), start.getComponent().getClassName());
        // The service runs only because the test drives it here, with flags 0 and start id 1.
        Robolectric.buildService(DownBitmapService.class, start).create().startCommand(0, 1);
        Wallpapers.await("the wallpaper set", new Callable<Boolean>() {
            public Boolean call() {
                // Waits for a wallpaper to be set and for the viewer to stop flagging a detail
                // request.
                return wallpaper() != null && !look.isRequestingDetail;
            }
        });
        File file = new File(PathUtil.getWallpaperPath(look.currentPic.acturl, 1));
        WallpaperStub.Picture pic = WallpaperStub.find(look.currentPic.picid);
        // The downloaded file must match, byte for byte, the stub's image for this picture.
        assertArrayEquals(WallpaperStub.image(pic, true), Files.readAllBytes(file.toPath()));
        assertEquals(960, wallpaper().getWidth());
        assertEquals(800, wallpaper().getHeight());
        // The set button is clickable again once the set has finished.
        assertTrue(look.setWallpaperButton.isClickable());

        look.findViewById(ViewIds.popupwindow_btn).performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(ViewIds.lexunwallpaper_sjbz_list_btn_cj_id).performClick();
        // The crop screen is started for a result, and its data path is the downloaded file, so
        // cropping works from the local copy.
        ShadowActivity.IntentForResult crop = shadowOf(look).getNextStartedActivityForResult();
        assertEquals(file.getPath(), crop.intent.getData().getPath());
        CropImageAct cropAct = Robolectric.buildActivity(CropImageAct.class, crop.intent).setup().get();
        cropAct.findViewById(ViewIds.btn_set_cut_and_wallpaper).performClick();
        // the cut has the screen's proportions: the whole height of the 960 x 800 picture
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        assertEquals(800, wallpaper().getHeight());
        // For example, a 480 x 800 screen gives Math.round(800 * 480 / 800) = 480 pixels wide.
        assertEquals(Math.round(800f * width / height), wallpaper().getWidth());
        // The crop screen reports RESULT_OK and finishes after setting the cut.
        assertEquals(Activity.RESULT_OK, shadowOf(cropAct).getResultCode());
        assertTrue(cropAct.isFinishing());
    }
}
